/*
 * Holds the parameters of a key-creation call as plain fields, with getters, setters, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package klms.request;

import lombok.Data;

@Data
public class CreateKeyRequest {
    private String userName;
    private String password;
    /**
     * Unset int fields read as 0 and unset strings as null, so an omitted value cannot be told
     * from an explicit zero.
     */
    private int alg;
    private int keyLength;
    private String groupName;
    private String keyName;
    private String keyId;
    private String objectType;
    private int cryptographicUsageMask;
    private String activationDate;
    private String deactivationDate;
    private String processStartDate;
    private String protectStopDate;
    private String extractable;
    private int groupFlag;
    private String keyMaterial;
    private int keyVersion;
    private String iv;
    private String algMode;
    private String macMode;
    private String remark;
    private int lmkNumber;
    private int createType;
    private int keyApplicationType;
}
