/*
 * Carries a key name, version and id, with accessors generated by Lombok's @Data.
 */
package klms.request;

import lombok.Data;

@Data
public class GetKeyRequest {
    private String keyName;
    private int keyVersion;
    private String keyId;
}
