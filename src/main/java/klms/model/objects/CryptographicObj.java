/*
 * JPA entity mapped to the "cryptographicobj" table, storing one record per managed key with its
 * identifier, usage limits, lease, revocation, rotation and protection attributes as separate
 * columns. Lombok generates accessors, equals, hashCode, toString and the no-argument constructor
 * the persistence provider needs to load rows. The request-based constructor fills only the
 * identifier and LMK number; everything else starts null and is set through setters.
 */
package klms.model.objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import klms.request.CreateKeyRequest;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "cryptographicobj")
@Data
@NoArgsConstructor
public class CryptographicObj {
    /**
     * The persistence provider assigns this key (AUTO strategy), so it stays null until the entity
     * is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    private String s_uniqueIdentifier;
    private Integer s_UsageLimitsCount;
    private Integer s_UsageLimitsTotal;
    private String s_UsageLimitsUnit;
    private Integer s_leaseTime;
    private String s_revocationMessage;
    private String s_revocationReasonCode;
    private String s_rotationStatus;
    private String s_rotationStartTime;
    private String s_alreadyRotate;
    private String s_deleteable;


    private String AlwaysSensitive;
    private String Description;
    private String s_Fresh;
    private String ProtectionLevel;
    private String ProtectionPeriod;
    private String ProtectionStorageMask;
    private String QuantumSafe;
    private String RNGParameters;

    private String Sensitive1;
    private String CertSerialNumber;
    private String KeyValueLocationType;
    private String NeverExtractable;
    private String NISTKeyType;
    private String OpaqueDataType;
    private String OriginalCreationDate;
    private String PKCS12FriendlyName;


    //Metadata
    private String LMKNumber;
    private String s_contactInformation;
    private String s_operationPolicyName;
    private String s_Comment;
    private String CertIssuer;
    private String CertSubject;
    private String KeyValueLocationValue;





    /**
     * Every field besides these two stays null; for example, an lmkNumber of 3 is stored as the
     * string "3".
     */
    public CryptographicObj(String keyId, CreateKeyRequest createKeyRequest) {
        this.s_uniqueIdentifier = keyId;
        this.LMKNumber = Integer.toString(createKeyRequest.getLmkNumber());
    }
}
