/*
 * Holds one managed cryptographic object as a JPA entity on the managedobj table. It stores the
 * object's identifiers, algorithm settings, key material, a SHA-256 digest of that material, and a
 * set of lifecycle times kept as Date.toString() text. The request constructor fills the entity
 * from a CreateKeyRequest, puts defaults in place of blank or zero inputs, and works out the
 * starting state from the given activation and deactivation times. The lifecycle methods then move
 * s_state along a fixed chain: 1 to 2 by activate, 2 to 3 by revoke and 3 to 5 by destroy. Each of
 * these throws on any other starting state and stamps the matching date plus s_lastChangeDate.
 * reKey builds an unsaved copy with a new identifier and a version one higher; equals, hashCode
 * and toString cover every field, and toString masks the key material.
 */
package klms.model.objects;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import klms.exception.KLMSObjectNotActiveException;
import klms.exception.KLMSObjectNotDeactiveException;
import klms.exception.KLMSObjectNotPreActiveException;
import klms.request.CreateKeyRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * 密钥实体类
 */
@Entity
@Table(name = "managedobj")
public class ManagedObj {
    /**
     * 自增id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    /**
     * 唯一标识符
     */
    private String s_uniqueIdentifier;

    /**
     * 密钥别名
     */
    private String s_nameValue;

    /**
     * 密钥别名类型
     */
    private String s_nameType;

    /**
     * 对象类型
     */
    private String s_objectType;

    /**
     * 密钥状态
     */
    private Integer s_state;

    /**
     * 密钥长度
     */
    private Integer keyLength;

    /**
     * 密钥格式
     */
    private String keyFormatType;

    /**
     * 加密算法
     */
    private String s_cryptographicAlgorithm;
    /**
     * 加密算法长度
     */

    private Integer s_cryptographicLength;

    /**
     * 密钥值来源
     */
    private String keyValueLocate;

    /**
     * 是否可导出
     */
    private String s_extractable;

    /**
     * 密钥开始计算时间
     */
    private String s_processStartDate;

    /**
     * 密钥停止计算时间
     */
    private String s_protectStopDate;
    /**
     * 加密用途掩码
     */

    private String s_cryptographicUsageMask;

    /**
     * 密钥策略总数
     */
    private Integer s_policyCount;

    /**
     * 密钥Q长度
     */
    private Integer qLength;

    /**
     * 曲线
     */
    private String curve;
    /**
     * 密钥值是否存在
     */
    private String keyValuePresent;

    /**
     * 创建类型
     */
    @Column(name = "groupFlag")
    private Integer createType;

    /**
     * 密钥
     */
    private String keyByteString;

    /**
     * 密钥摘要
     */
    private byte[] keyHash;

    /**
     * 短唯一标识符
     */
    private byte[] shortUniqueIdentifier;

    /**
     * 创建密钥者
     */
    private String ldapUser;

    /**
     * 创建密钥者用户名
     */
    private String userName;

    /**
     * 密钥版本
     */
    private Integer s_keyVersion;

    /**
     * 创建时间
     */
    private String s_initialDate;

    /**
     * 上次密钥改变时间
     */

    private String s_lastChangeDate;
    /**
     * 归档时间
     */

    private String s_archiveDate;
    /**
     * 激活时间
     */

    private String s_activationDate;
    /**
     * 密钥泄露时间
     */

    private String s_compromiseDate;
    /**
     * 泄露发生时间
     */

    private String s_compromiseOccurrenceDate;
    /**
     * 密钥撤销时间
     */

    private String s_deactivationDate;
    /**
     * 销毁密钥时间
     */

    private String s_destroyDate;

    /**
     * 加密向量
     */
    @Column(name = "s_extend1")
    private String iv;

    /**
     * mac模式
     */
    @Column(name = "s_extend2")
    private String macMode;

    /**
     * 加密算法模式
     */
    @Column(name = "s_extend3")
    private String algMode;

    /**
     * 描述来源
     */
    @Column(name = "s_extend4")
    private String remark;

    /**
     * 密钥用途
     */
    @Column(name = "s_extend5")
    private String keyApplicationType;

    /**
     * Leaves every field null. JPA needs this constructor to load rows, and reKey uses it to
     * create the copy target.
     */
    public ManagedObj() {
    }


    /**
     * Builds a new, unsaved entity from a creation request, and id stays null so persistence
     * assigns it. Some fields are not set here and stay null: keyLength, s_policyCount, qLength,
     * curve, keyValuePresent, shortUniqueIdentifier, ldapUser, and the archive, compromise and
     * destroy dates.
     */
    public ManagedObj(CreateKeyRequest createKeyRequest) {
        // The object type is resolved first because generateUID on the next line takes its first
        // four characters. A blank type becomes "SymmetricKey".
        this.s_objectType = StringUtils.isBlank(createKeyRequest.getObjectType()) ? "SymmetricKey" : createKeyRequest.getObjectType();
        // A blank key id gets a generated one: type "SymmetricKey" gives "Symm" followed by a
        // 36-character random UUID, 40 characters in all. A supplied id is used as given, and
        // nothing here checks that it is unique.
        this.s_uniqueIdentifier = StringUtils.isBlank(createKeyRequest.getKeyId()) ? generateUID(this.s_objectType) : createKeyRequest.getKeyId();
        // Creation and last-change times come from two separate new Date() calls. They normally
        // render the same, since Date.toString() drops milliseconds, but they can differ if a
        // second boundary falls between the calls.
        this.s_initialDate = new Date().toString();
        this.s_lastChangeDate = new Date().toString();
        // Every object built here starts out marked extractable, stored as the text "true" rather
        // than a boolean.
        this.s_extractable = "true";
        // The starting state is 1; the activation and deactivation checks further down may raise
        // it to 2 or 3.
        this.s_state = 1;
        // The request's key length goes into s_cryptographicLength; the separate keyLength field
        // is not set by this constructor.
        this.s_cryptographicLength = createKeyRequest.getKeyLength();
        // The algorithm number is stored as its decimal text, e.g. 3 becomes "3".
        this.s_cryptographicAlgorithm = Integer.toString(createKeyRequest.getAlg());
        // A usage mask of 0 counts as not given and is replaced by "127"; any other value is kept
        // as its decimal text.
        this.s_cryptographicUsageMask = createKeyRequest.getCryptographicUsageMask() == 0 ? "127" : Integer.toString(createKeyRequest.getCryptographicUsageMask());
        // Format type and name type are fixed to "1" for every object built here, whatever the
        // request holds.
        this.keyFormatType = "1";
        this.userName = createKeyRequest.getUserName();
        // Blank key material (null, empty or whitespace only) is stored as null rather than as an
        // empty string. That choice also decides whether the next line makes a digest.
        this.keyByteString = StringUtils.isBlank(createKeyRequest.getKeyMaterial()) ? null : createKeyRequest.getKeyMaterial();
        // The digest is SHA-256 over the material's bytes in the platform default charset, giving
        // 32 bytes. It stays null when there is no material or when createDigest returns null.
        this.keyHash = this.keyByteString == null ? null : createDigest(this.keyByteString.getBytes());
        // A version of 0 counts as unset and becomes 1, so a first key starts at 1 and reKey
        // counts up from there.
        this.s_keyVersion = createKeyRequest.getKeyVersion() == 0 ? 1 : createKeyRequest.getKeyVersion();
        this.s_nameType = "1";
        // Without a name, the unique identifier is also used as the name, so a generated "Symm"
        // identifier becomes s_nameValue too.
        this.s_nameValue = StringUtils.isBlank(createKeyRequest.getKeyName()) ? this.s_uniqueIdentifier : createKeyRequest.getKeyName();
        // Zero defaults work the same way for the application type, which becomes "1", and for
        // createType on the next line, which becomes 1 and is stored in the groupFlag column.
        this.keyApplicationType = createKeyRequest.getKeyApplicationType() == 0 ? "1" : Integer.toString(createKeyRequest.getKeyApplicationType());
        this.createType = createKeyRequest.getCreateType() == 0 ? 1 : createKeyRequest.getCreateType();
        // Both branches give "0" for an LMK number of 0, so the result is always the number as
        // decimal text.
        this.keyValueLocate = createKeyRequest.getLmkNumber() == 0 ? "0" : Integer.toString(createKeyRequest.getLmkNumber());

        // Dates arrive as epoch-millisecond strings, and a non-numeric value makes Long.parseLong
        // throw NumberFormatException, which ends construction. An activation time already passed,
        // e.g. 1000 ms before now, sets state 2. A future time leaves state 1 but still records
        // the date.
        if (StringUtils.isNotBlank(createKeyRequest.getActivationDate())) {
            if (System.currentTimeMillis() > Long.parseLong(createKeyRequest.getActivationDate())) {
                this.s_state = 2;
            }
            // The stored value is Date.toString() text of that instant in the JVM default time
            // zone, not the original millisecond number.
            this.s_activationDate = new Date(Long.parseLong(createKeyRequest.getActivationDate())).toString();
        }
        // This check runs after the activation check so that a past deactivation wins. With
        // activation 5000 ms ago and deactivation 1000 ms ago the state ends at 3, while a
        // deactivation 1000 ms ahead leaves it at 2. A past deactivation gives 3 even when no
        // activation date was supplied.
        if (StringUtils.isNotBlank(createKeyRequest.getDeactivationDate())) {
            if (System.currentTimeMillis() > Long.parseLong(createKeyRequest.getDeactivationDate())) {
                this.s_state = 3;
            }
            this.s_deactivationDate = new Date(Long.parseLong(createKeyRequest.getDeactivationDate())).toString();
        }
        // These two dates are only recorded as text; they never affect s_state.
        if (StringUtils.isNotBlank(createKeyRequest.getProcessStartDate())) {
            this.s_processStartDate = new Date(Long.parseLong(createKeyRequest.getProcessStartDate())).toString();
        }
        if (StringUtils.isNotBlank(createKeyRequest.getProtectStopDate())) {
            this.s_protectStopDate = new Date(Long.parseLong(createKeyRequest.getProtectStopDate())).toString();
        }
        // Each optional text setting is copied only when non-blank, so an empty or whitespace
        // value leaves the field null.
        if (StringUtils.isNotBlank(createKeyRequest.getIv())) {
            this.iv = createKeyRequest.getIv();
        }
        if (StringUtils.isNotBlank(createKeyRequest.getMacMode())) {
            this.macMode = createKeyRequest.getMacMode();
        }
        if (StringUtils.isNotBlank(createKeyRequest.getAlgMode())) {
            this.algMode = createKeyRequest.getAlgMode();
        }
        if (StringUtils.isNotBlank(createKeyRequest.getRemark())) {
            this.remark = createKeyRequest.getRemark();
        }
    }

    /**
     * Puts the first four characters of the type in front of a random UUID. objType must be
     * non-null and at least four characters long, or substring throws. Both the request
     * constructor and reKey call it, and because it is protected, a subclass override changes the
     * ids both of them produce.
     */
    protected String generateUID(String objType) {
        String uidHead = objType.substring(0, 4);
        return uidHead + UUID.randomUUID().toString();
    }

    /**
     * Hashes the given bytes with SHA-256 and returns the 32-byte digest. If the algorithm cannot
     * be found it prints the stack trace and returns null instead of throwing, so callers must
     * accept a null keyHash.
     */
    private byte[] createDigest(byte[] kmByteString) {
        try {
            // A new MessageDigest is taken on each call, so no digest state carries over between
            // calls.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return md.digest(kmByteString);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stamps the archive date and the last-change time without checking or changing s_state, so an
     * object in any state can be archived. Archiving again just moves the date forward.
     */
    public void archive() {
        this.s_archiveDate = new Date().toString();
        this.s_lastChangeDate = new Date().toString();
    }

    /**
     * Reverses archive by clearing the archive date. Like archive it ignores s_state, and it also
     * runs on an object that was never archived.
     */
    public void recover() {
        this.s_archiveDate = null;
        this.s_lastChangeDate = new Date().toString();
    }

    /**
     * Moves state 1 to 2 and records the activation and change times. Any other state, including
     * one already at 2, throws KLMSObjectNotPreActiveException and leaves the entity unchanged. A
     * null s_state throws NullPointerException when it is unboxed for the comparison.
     */
    public void activate() throws KLMSObjectNotPreActiveException {
        if (this.s_state == 1) {
            this.s_state = 2;
            this.s_activationDate = new Date().toString();
            this.s_lastChangeDate = new Date().toString();
        } else {
            throw new KLMSObjectNotPreActiveException();
        }

    }

    /**
     * Moves state 3 to 5, the last step of the chain, records the destroy and change times and
     * drops the key material, after which getKeyByteString returns null. keyHash and every other
     * field are kept. Any other starting state throws KLMSObjectNotDeactiveException, so an active
     * object has to be revoked first.
     */
    public void destroy() throws KLMSObjectNotDeactiveException {
        if (this.s_state == 3) {
            this.s_state = 5;
            this.s_destroyDate = new Date().toString();
            this.s_lastChangeDate = new Date().toString();
            this.keyByteString = null;
        } else {
            throw new KLMSObjectNotDeactiveException();
        }
    }

    /**
     * Moves state 2 to 3 and replaces any deactivation date set at creation with the current time.
     * Any other state throws KLMSObjectNotActiveException and changes nothing.
     */
    public void revoke() throws KLMSObjectNotActiveException {
        if (this.s_state == 2) {
            this.s_state = 3;
            this.s_deactivationDate = new Date().toString();
            this.s_lastChangeDate = new Date().toString();
        } else {
            throw new KLMSObjectNotActiveException();
        }
    }

    /**
     * Builds an unsaved successor by copying each getter/setter property of this object through
     * Spring's BeanUtils, then replacing the identity fields. State, key material, keyHash, name
     * and the lifecycle dates other than the two reset below carry over as copied, and this object
     * itself is not modified.
     */
    public ManagedObj reKey() {
        ManagedObj newKey = new ManagedObj();
        BeanUtils.copyProperties(this, newKey);
        // The copied id is cleared so the persistence layer generates a new id for the successor
        // instead of reusing the original's.
        newKey.id = null;
        // The version is one more than the original's, e.g. 1 becomes 2; a null version throws
        // NullPointerException on unboxing.
        newKey.s_keyVersion = this.s_keyVersion + 1;
        // A new identifier is always generated from the object type, even if the original id came
        // from the request. s_nameValue keeps its copied value, which may still equal the old
        // identifier.
        newKey.s_uniqueIdentifier = generateUID(this.s_objectType);
        // Only the creation and last-change times are reset; activation, deactivation, archive and
        // the other dates stay as copied.
        newKey.s_initialDate = new Date().toString();
        newKey.s_lastChangeDate = new Date().toString();
        return newKey;
    }

    public Integer getId() {
        return this.id;
    }

    public String getS_uniqueIdentifier() {
        return this.s_uniqueIdentifier;
    }

    public String getS_nameValue() {
        return this.s_nameValue;
    }

    public String getS_nameType() {
        return this.s_nameType;
    }

    public String getS_objectType() {
        return this.s_objectType;
    }

    public Integer getS_state() {
        return this.s_state;
    }

    public Integer getKeyLength() {
        return this.keyLength;
    }

    public String getKeyFormatType() {
        return this.keyFormatType;
    }

    public String getS_cryptographicAlgorithm() {
        return this.s_cryptographicAlgorithm;
    }

    public Integer getS_cryptographicLength() {
        return this.s_cryptographicLength;
    }

    public String getKeyValueLocate() {
        return this.keyValueLocate;
    }

    public String getS_extractable() {
        return this.s_extractable;
    }

    public String getS_processStartDate() {
        return this.s_processStartDate;
    }

    public String getS_protectStopDate() {
        return this.s_protectStopDate;
    }

    public String getS_cryptographicUsageMask() {
        return this.s_cryptographicUsageMask;
    }

    public Integer getS_policyCount() {
        return this.s_policyCount;
    }

    public Integer getQLength() {
        return this.qLength;
    }

    public String getCurve() {
        return this.curve;
    }

    public String getKeyValuePresent() {
        return this.keyValuePresent;
    }

    public Integer getCreateType() {
        return this.createType;
    }

    /**
     * Returns the raw key material, or null when none was supplied or after destroy.
     */
    public String getKeyByteString() {
        return this.keyByteString;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this entity's digest
     * and its equals and hashCode results.
     */
    public byte[] getKeyHash() {
        return this.keyHash;
    }

    public byte[] getShortUniqueIdentifier() {
        return this.shortUniqueIdentifier;
    }

    public String getLdapUser() {
        return this.ldapUser;
    }

    public String getUserName() {
        return this.userName;
    }

    public Integer getS_keyVersion() {
        return this.s_keyVersion;
    }

    public String getS_initialDate() {
        return this.s_initialDate;
    }

    public String getS_lastChangeDate() {
        return this.s_lastChangeDate;
    }

    public String getS_archiveDate() {
        return this.s_archiveDate;
    }

    public String getS_activationDate() {
        return this.s_activationDate;
    }

    public String getS_compromiseDate() {
        return this.s_compromiseDate;
    }

    public String getS_compromiseOccurrenceDate() {
        return this.s_compromiseOccurrenceDate;
    }

    public String getS_deactivationDate() {
        return this.s_deactivationDate;
    }

    public String getS_destroyDate() {
        return this.s_destroyDate;
    }

    public String getIv() {
        return this.iv;
    }

    public String getMacMode() {
        return this.macMode;
    }

    public String getAlgMode() {
        return this.algMode;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getKeyApplicationType() {
        return this.keyApplicationType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setS_uniqueIdentifier(String s_uniqueIdentifier) {
        this.s_uniqueIdentifier = s_uniqueIdentifier;
    }

    public void setS_nameValue(String s_nameValue) {
        this.s_nameValue = s_nameValue;
    }

    public void setS_nameType(String s_nameType) {
        this.s_nameType = s_nameType;
    }

    public void setS_objectType(String s_objectType) {
        this.s_objectType = s_objectType;
    }

    /**
     * Sets the state directly, skipping the order checks that activate, revoke and destroy
     * enforce.
     */
    public void setS_state(Integer s_state) {
        this.s_state = s_state;
    }

    public void setKeyLength(Integer keyLength) {
        this.keyLength = keyLength;
    }

    public void setKeyFormatType(String keyFormatType) {
        this.keyFormatType = keyFormatType;
    }

    public void setS_cryptographicAlgorithm(String s_cryptographicAlgorithm) {
        this.s_cryptographicAlgorithm = s_cryptographicAlgorithm;
    }

    public void setS_cryptographicLength(Integer s_cryptographicLength) {
        this.s_cryptographicLength = s_cryptographicLength;
    }

    public void setKeyValueLocate(String keyValueLocate) {
        this.keyValueLocate = keyValueLocate;
    }

    public void setS_extractable(String s_extractable) {
        this.s_extractable = s_extractable;
    }

    public void setS_processStartDate(String s_processStartDate) {
        this.s_processStartDate = s_processStartDate;
    }

    public void setS_protectStopDate(String s_protectStopDate) {
        this.s_protectStopDate = s_protectStopDate;
    }

    public void setS_cryptographicUsageMask(String s_cryptographicUsageMask) {
        this.s_cryptographicUsageMask = s_cryptographicUsageMask;
    }

    public void setS_policyCount(Integer s_policyCount) {
        this.s_policyCount = s_policyCount;
    }

    public void setQLength(Integer qLength) {
        this.qLength = qLength;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    public void setKeyValuePresent(String keyValuePresent) {
        this.keyValuePresent = keyValuePresent;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
    }

    /**
     * Replaces only the material; keyHash is not recomputed here, so a caller who changes the
     * material must also update keyHash to keep the two matching.
     */
    public void setKeyByteString(String keyByteString) {
        this.keyByteString = keyByteString;
    }

    public void setKeyHash(byte[] keyHash) {
        this.keyHash = keyHash;
    }

    public void setShortUniqueIdentifier(byte[] shortUniqueIdentifier) {
        this.shortUniqueIdentifier = shortUniqueIdentifier;
    }

    public void setLdapUser(String ldapUser) {
        this.ldapUser = ldapUser;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setS_keyVersion(Integer s_keyVersion) {
        this.s_keyVersion = s_keyVersion;
    }

    public void setS_initialDate(String s_initialDate) {
        this.s_initialDate = s_initialDate;
    }

    public void setS_lastChangeDate(String s_lastChangeDate) {
        this.s_lastChangeDate = s_lastChangeDate;
    }

    public void setS_archiveDate(String s_archiveDate) {
        this.s_archiveDate = s_archiveDate;
    }

    public void setS_activationDate(String s_activationDate) {
        this.s_activationDate = s_activationDate;
    }

    public void setS_compromiseDate(String s_compromiseDate) {
        this.s_compromiseDate = s_compromiseDate;
    }

    public void setS_compromiseOccurrenceDate(String s_compromiseOccurrenceDate) {
        this.s_compromiseOccurrenceDate = s_compromiseOccurrenceDate;
    }

    public void setS_deactivationDate(String s_deactivationDate) {
        this.s_deactivationDate = s_deactivationDate;
    }

    public void setS_destroyDate(String s_destroyDate) {
        this.s_destroyDate = s_destroyDate;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setMacMode(String macMode) {
        this.macMode = macMode;
    }

    public void setAlgMode(String algMode) {
        this.algMode = algMode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setKeyApplicationType(String keyApplicationType) {
        this.keyApplicationType = keyApplicationType;
    }

    /**
     * Compares every field, including id, key material and all date strings. Null fields equal
     * only null fields, and the two byte arrays are compared by content. Two instances with the
     * same s_uniqueIdentifier but different s_lastChangeDate are therefore unequal, e.g. one
     * object before and after activate.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ManagedObj)) return false;
        ManagedObj other = (ManagedObj) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain ManagedObj, so
        // that a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$s_uniqueIdentifier = getS_uniqueIdentifier();
        Object other$s_uniqueIdentifier = other.getS_uniqueIdentifier();
        if (this$s_uniqueIdentifier == null ? other$s_uniqueIdentifier != null : !this$s_uniqueIdentifier.equals(other$s_uniqueIdentifier))
            return false;
        Object this$s_nameValue = getS_nameValue();
        Object other$s_nameValue = other.getS_nameValue();
        if (this$s_nameValue == null ? other$s_nameValue != null : !this$s_nameValue.equals(other$s_nameValue))
            return false;
        Object this$s_nameType = getS_nameType();
        Object other$s_nameType = other.getS_nameType();
        if (this$s_nameType == null ? other$s_nameType != null : !this$s_nameType.equals(other$s_nameType))
            return false;
        Object this$s_objectType = getS_objectType();
        Object other$s_objectType = other.getS_objectType();
        if (this$s_objectType == null ? other$s_objectType != null : !this$s_objectType.equals(other$s_objectType))
            return false;
        Object this$s_state = getS_state();
        Object other$s_state = other.getS_state();
        if (this$s_state == null ? other$s_state != null : !this$s_state.equals(other$s_state)) return false;
        Object this$keyLength = getKeyLength();
        Object other$keyLength = other.getKeyLength();
        if (this$keyLength == null ? other$keyLength != null : !this$keyLength.equals(other$keyLength))
            return false;
        Object this$keyFormatType = getKeyFormatType();
        Object other$keyFormatType = other.getKeyFormatType();
        if (this$keyFormatType == null ? other$keyFormatType != null : !this$keyFormatType.equals(other$keyFormatType))
            return false;
        Object this$s_cryptographicAlgorithm = getS_cryptographicAlgorithm();
        Object other$s_cryptographicAlgorithm = other.getS_cryptographicAlgorithm();
        if (this$s_cryptographicAlgorithm == null ? other$s_cryptographicAlgorithm != null : !this$s_cryptographicAlgorithm.equals(other$s_cryptographicAlgorithm))
            return false;
        Object this$s_cryptographicLength = getS_cryptographicLength();
        Object other$s_cryptographicLength = other.getS_cryptographicLength();
        if (this$s_cryptographicLength == null ? other$s_cryptographicLength != null : !this$s_cryptographicLength.equals(other$s_cryptographicLength))
            return false;
        Object this$keyValueLocate = getKeyValueLocate();
        Object other$keyValueLocate = other.getKeyValueLocate();
        if (this$keyValueLocate == null ? other$keyValueLocate != null : !this$keyValueLocate.equals(other$keyValueLocate))
            return false;
        Object this$s_extractable = getS_extractable();
        Object other$s_extractable = other.getS_extractable();
        if (this$s_extractable == null ? other$s_extractable != null : !this$s_extractable.equals(other$s_extractable))
            return false;
        Object this$s_processStartDate = getS_processStartDate();
        Object other$s_processStartDate = other.getS_processStartDate();
        if (this$s_processStartDate == null ? other$s_processStartDate != null : !this$s_processStartDate.equals(other$s_processStartDate))
            return false;
        Object this$s_protectStopDate = getS_protectStopDate();
        Object other$s_protectStopDate = other.getS_protectStopDate();
        if (this$s_protectStopDate == null ? other$s_protectStopDate != null : !this$s_protectStopDate.equals(other$s_protectStopDate))
            return false;
        Object this$s_cryptographicUsageMask = getS_cryptographicUsageMask();
        Object other$s_cryptographicUsageMask = other.getS_cryptographicUsageMask();
        if (this$s_cryptographicUsageMask == null ? other$s_cryptographicUsageMask != null : !this$s_cryptographicUsageMask.equals(other$s_cryptographicUsageMask))
            return false;
        Object this$s_policyCount = getS_policyCount();
        Object other$s_policyCount = other.getS_policyCount();
        if (this$s_policyCount == null ? other$s_policyCount != null : !this$s_policyCount.equals(other$s_policyCount))
            return false;
        Object this$qLength = getQLength();
        Object other$qLength = other.getQLength();
        if (this$qLength == null ? other$qLength != null : !this$qLength.equals(other$qLength)) return false;
        Object this$curve = getCurve();
        Object other$curve = other.getCurve();
        if (this$curve == null ? other$curve != null : !this$curve.equals(other$curve)) return false;
        Object this$keyValuePresent = getKeyValuePresent();
        Object other$keyValuePresent = other.getKeyValuePresent();
        if (this$keyValuePresent == null ? other$keyValuePresent != null : !this$keyValuePresent.equals(other$keyValuePresent))
            return false;
        Object this$createType = getCreateType();
        Object other$createType = other.getCreateType();
        if (this$createType == null ? other$createType != null : !this$createType.equals(other$createType))
            return false;
        Object this$keyByteString = getKeyByteString();
        Object other$keyByteString = other.getKeyByteString();
        if (this$keyByteString == null ? other$keyByteString != null : !this$keyByteString.equals(other$keyByteString))
            return false;
        // Arrays.equals compares contents element by element and treats two null arrays as equal.
        if (!Arrays.equals(getKeyHash(), other.getKeyHash())) return false;
        if (!Arrays.equals(getShortUniqueIdentifier(), other.getShortUniqueIdentifier())) return false;
        Object this$ldapUser = getLdapUser();
        Object other$ldapUser = other.getLdapUser();
        if (this$ldapUser == null ? other$ldapUser != null : !this$ldapUser.equals(other$ldapUser))
            return false;
        Object this$userName = getUserName();
        Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
            return false;
        Object this$s_keyVersion = getS_keyVersion();
        Object other$s_keyVersion = other.getS_keyVersion();
        if (this$s_keyVersion == null ? other$s_keyVersion != null : !this$s_keyVersion.equals(other$s_keyVersion))
            return false;
        Object this$s_initialDate = getS_initialDate();
        Object other$s_initialDate = other.getS_initialDate();
        if (this$s_initialDate == null ? other$s_initialDate != null : !this$s_initialDate.equals(other$s_initialDate))
            return false;
        Object this$s_lastChangeDate = getS_lastChangeDate();
        Object other$s_lastChangeDate = other.getS_lastChangeDate();
        if (this$s_lastChangeDate == null ? other$s_lastChangeDate != null : !this$s_lastChangeDate.equals(other$s_lastChangeDate))
            return false;
        Object this$s_archiveDate = getS_archiveDate();
        Object other$s_archiveDate = other.getS_archiveDate();
        if (this$s_archiveDate == null ? other$s_archiveDate != null : !this$s_archiveDate.equals(other$s_archiveDate))
            return false;
        Object this$s_activationDate = getS_activationDate();
        Object other$s_activationDate = other.getS_activationDate();
        if (this$s_activationDate == null ? other$s_activationDate != null : !this$s_activationDate.equals(other$s_activationDate))
            return false;
        Object this$s_compromiseDate = getS_compromiseDate();
        Object other$s_compromiseDate = other.getS_compromiseDate();
        if (this$s_compromiseDate == null ? other$s_compromiseDate != null : !this$s_compromiseDate.equals(other$s_compromiseDate))
            return false;
        Object this$s_compromiseOccurrenceDate = getS_compromiseOccurrenceDate();
        Object other$s_compromiseOccurrenceDate = other.getS_compromiseOccurrenceDate();
        if (this$s_compromiseOccurrenceDate == null ? other$s_compromiseOccurrenceDate != null : !this$s_compromiseOccurrenceDate.equals(other$s_compromiseOccurrenceDate))
            return false;
        Object this$s_deactivationDate = getS_deactivationDate();
        Object other$s_deactivationDate = other.getS_deactivationDate();
        if (this$s_deactivationDate == null ? other$s_deactivationDate != null : !this$s_deactivationDate.equals(other$s_deactivationDate))
            return false;
        Object this$s_destroyDate = getS_destroyDate();
        Object other$s_destroyDate = other.getS_destroyDate();
        if (this$s_destroyDate == null ? other$s_destroyDate != null : !this$s_destroyDate.equals(other$s_destroyDate))
            return false;
        Object this$iv = getIv();
        Object other$iv = other.getIv();
        if (this$iv == null ? other$iv != null : !this$iv.equals(other$iv)) return false;
        Object this$macMode = getMacMode();
        Object other$macMode = other.getMacMode();
        if (this$macMode == null ? other$macMode != null : !this$macMode.equals(other$macMode))
            return false;
        Object this$algMode = getAlgMode();
        Object other$algMode = other.getAlgMode();
        if (this$algMode == null ? other$algMode != null : !this$algMode.equals(other$algMode))
            return false;
        Object this$remark = getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$keyApplicationType = getKeyApplicationType();
        Object other$keyApplicationType = other.getKeyApplicationType();
        if (this$keyApplicationType == null ? other$keyApplicationType != null : !this$keyApplicationType.equals(other$keyApplicationType))
            return false;
        return true;
    }

    /**
     * Accepts any ManagedObj or subclass; a subclass that adds compared fields needs to override
     * this together with equals and hashCode.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManagedObj;
    }

    /**
     * Combines the same fields as equals, in the same order: start from 1, then for each field
     * multiply by 59 and add that field's hash, with 43 for a null object field. Because state and
     * dates are included, the value changes after any lifecycle call, so an instance must not be
     * changed while it sits in a hash-based collection.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $s_uniqueIdentifier = getS_uniqueIdentifier();
        result = result * PRIME + ($s_uniqueIdentifier == null ? 43 : $s_uniqueIdentifier.hashCode());
        Object $s_nameValue = getS_nameValue();
        result = result * PRIME + ($s_nameValue == null ? 43 : $s_nameValue.hashCode());
        Object $s_nameType = getS_nameType();
        result = result * PRIME + ($s_nameType == null ? 43 : $s_nameType.hashCode());
        Object $s_objectType = getS_objectType();
        result = result * PRIME + ($s_objectType == null ? 43 : $s_objectType.hashCode());
        Object $s_state = getS_state();
        result = result * PRIME + ($s_state == null ? 43 : $s_state.hashCode());
        Object $keyLength = getKeyLength();
        result = result * PRIME + ($keyLength == null ? 43 : $keyLength.hashCode());
        Object $keyFormatType = getKeyFormatType();
        result = result * PRIME + ($keyFormatType == null ? 43 : $keyFormatType.hashCode());
        Object $s_cryptographicAlgorithm = getS_cryptographicAlgorithm();
        result = result * PRIME + ($s_cryptographicAlgorithm == null ? 43 : $s_cryptographicAlgorithm.hashCode());
        Object $s_cryptographicLength = getS_cryptographicLength();
        result = result * PRIME + ($s_cryptographicLength == null ? 43 : $s_cryptographicLength.hashCode());
        Object $keyValueLocate = getKeyValueLocate();
        result = result * PRIME + ($keyValueLocate == null ? 43 : $keyValueLocate.hashCode());
        Object $s_extractable = getS_extractable();
        result = result * PRIME + ($s_extractable == null ? 43 : $s_extractable.hashCode());
        Object $s_processStartDate = getS_processStartDate();
        result = result * PRIME + ($s_processStartDate == null ? 43 : $s_processStartDate.hashCode());
        Object $s_protectStopDate = getS_protectStopDate();
        result = result * PRIME + ($s_protectStopDate == null ? 43 : $s_protectStopDate.hashCode());
        Object $s_cryptographicUsageMask = getS_cryptographicUsageMask();
        result = result * PRIME + ($s_cryptographicUsageMask == null ? 43 : $s_cryptographicUsageMask.hashCode());
        Object $s_policyCount = getS_policyCount();
        result = result * PRIME + ($s_policyCount == null ? 43 : $s_policyCount.hashCode());
        Object $qLength = getQLength();
        result = result * PRIME + ($qLength == null ? 43 : $qLength.hashCode());
        Object $curve = getCurve();
        result = result * PRIME + ($curve == null ? 43 : $curve.hashCode());
        Object $keyValuePresent = getKeyValuePresent();
        result = result * PRIME + ($keyValuePresent == null ? 43 : $keyValuePresent.hashCode());
        Object $createType = getCreateType();
        result = result * PRIME + ($createType == null ? 43 : $createType.hashCode());
        Object $keyByteString = getKeyByteString();
        result = result * PRIME + ($keyByteString == null ? 43 : $keyByteString.hashCode());
        // Arrays.hashCode gives 0 for a null array, not the 43 used for other null fields. It
        // hashes by content, which keeps it consistent with the Arrays.equals checks in equals.
        result = result * PRIME + Arrays.hashCode(getKeyHash());
        result = result * PRIME + Arrays.hashCode(getShortUniqueIdentifier());
        Object $ldapUser = getLdapUser();
        result = result * PRIME + ($ldapUser == null ? 43 : $ldapUser.hashCode());
        Object $userName = getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        Object $s_keyVersion = getS_keyVersion();
        result = result * PRIME + ($s_keyVersion == null ? 43 : $s_keyVersion.hashCode());
        Object $s_initialDate = getS_initialDate();
        result = result * PRIME + ($s_initialDate == null ? 43 : $s_initialDate.hashCode());
        Object $s_lastChangeDate = getS_lastChangeDate();
        result = result * PRIME + ($s_lastChangeDate == null ? 43 : $s_lastChangeDate.hashCode());
        Object $s_archiveDate = getS_archiveDate();
        result = result * PRIME + ($s_archiveDate == null ? 43 : $s_archiveDate.hashCode());
        Object $s_activationDate = getS_activationDate();
        result = result * PRIME + ($s_activationDate == null ? 43 : $s_activationDate.hashCode());
        Object $s_compromiseDate = getS_compromiseDate();
        result = result * PRIME + ($s_compromiseDate == null ? 43 : $s_compromiseDate.hashCode());
        Object $s_compromiseOccurrenceDate = getS_compromiseOccurrenceDate();
        result = result * PRIME + ($s_compromiseOccurrenceDate == null ? 43 : $s_compromiseOccurrenceDate.hashCode());
        Object $s_deactivationDate = getS_deactivationDate();
        result = result * PRIME + ($s_deactivationDate == null ? 43 : $s_deactivationDate.hashCode());
        Object $s_destroyDate = getS_destroyDate();
        result = result * PRIME + ($s_destroyDate == null ? 43 : $s_destroyDate.hashCode());
        Object $iv = getIv();
        result = result * PRIME + ($iv == null ? 43 : $iv.hashCode());
        Object $macMode = getMacMode();
        result = result * PRIME + ($macMode == null ? 43 : $macMode.hashCode());
        Object $algMode = getAlgMode();
        result = result * PRIME + ($algMode == null ? 43 : $algMode.hashCode());
        Object $remark = getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $keyApplicationType = getKeyApplicationType();
        result = result * PRIME + ($keyApplicationType == null ? 43 : $keyApplicationType.hashCode());
        return result;
    }

    /**
     * Lists every field, but the key material appears only as "******" when present or null when
     * absent, so the material itself never appears in this text. keyHash and shortUniqueIdentifier
     * appear as signed decimal byte lists from Arrays.toString.
     */
    public String toString() {
        return "ManagedObj(id=" + getId() + ", s_uniqueIdentifier=" + getS_uniqueIdentifier() + ", s_nameValue=" + getS_nameValue() + ", s_nameType=" + getS_nameType() + ", s_objectType=" + getS_objectType() + ", s_state=" + getS_state() + ", keyLength=" + getKeyLength() + ", keyFormatType=" + getKeyFormatType() + ", s_cryptographicAlgorithm=" + getS_cryptographicAlgorithm() + ", s_cryptographicLength=" + getS_cryptographicLength() + ", keyValueLocate=" + getKeyValueLocate() + ", s_extractable=" + getS_extractable() + ", s_processStartDate=" + getS_processStartDate() + ", s_protectStopDate=" + getS_protectStopDate() + ", s_cryptographicUsageMask=" + getS_cryptographicUsageMask() + ", s_policyCount=" + getS_policyCount() + ", qLength=" + getQLength() + ", curve=" + getCurve() + ", keyValuePresent=" + getKeyValuePresent() + ", createType=" + getCreateType() + ", keyByteString=" + (getKeyByteString() == null ? null : "******") + ", keyHash=" + Arrays.toString(getKeyHash()) + ", shortUniqueIdentifier=" + Arrays.toString(getShortUniqueIdentifier()) + ", ldapUser=" + getLdapUser() + ", userName=" + getUserName() + ", s_keyVersion=" + getS_keyVersion() + ", s_initialDate=" + getS_initialDate() + ", s_lastChangeDate=" + getS_lastChangeDate() + ", s_archiveDate=" + getS_archiveDate() + ", s_activationDate=" + getS_activationDate() + ", s_compromiseDate=" + getS_compromiseDate() + ", s_compromiseOccurrenceDate=" + getS_compromiseOccurrenceDate() + ", s_deactivationDate=" + getS_deactivationDate() + ", s_destroyDate=" + getS_destroyDate() + ", iv=" + getIv() + ", macMode=" + getMacMode() + ", algMode=" + getAlgMode() + ", remark=" + getRemark() + ", keyApplicationType=" + getKeyApplicationType() + ")";
    }
}
