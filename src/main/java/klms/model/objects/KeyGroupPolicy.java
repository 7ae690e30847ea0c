/*
 * Holds one row of the key_group_policy table as a JPA entity. The row has a generated id,
 * s_nameValue and groupid strings, create_by/create_date and update_by/update_date pairs, seven
 * Integer settings and an ldapgroup string. Callers fill it through the setters, and the
 * persistence provider reads and writes the private fields directly because the id mapping sits on
 * a field. Equality, hashing and the text form are value-based over every field, id included, so
 * two instances match only when all fifteen values match.
 */
package klms.model.objects;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the one the
 * persistence provider uses to build instances when it loads rows.
 */
@Entity
@Table(name = "key_group_policy")
public class KeyGroupPolicy {

  /**
   * With GenerationType.AUTO the provider chooses the generation strategy. id stays null on a new
   * instance until the provider assigns it, typically at persist or flush, so code must not rely
   * on it before then.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Integer id;
  private String s_nameValue;
  private String groupid;
  private String create_by;
  private Date create_date;
  private String update_by;
  private Date update_date;
  /**
   * These seven settings are boxed Integers, so each can be null as well as hold a number. A
   * caller that unboxes one without a null check gets a NullPointerException.
   */
  private Integer encrypt;
  private Integer decrypt;
  private Integer sign;
  private Integer sign_verify;
  private Integer mac;
  private Integer macverify;
  private Integer export;
  private String ldapgroup;
  public Integer getId() {
    return this.id;
  }
  public String getS_nameValue() {
    return this.s_nameValue;
  }
  public String getGroupid() {
    return this.groupid;
  }
  public String getCreate_by() {
    return this.create_by;
  }
  /**
   * The stored Date is returned by reference, not copied. Changing it through the returned object
   * therefore changes this entity's state and its hash code.
   */
  public Date getCreate_date() {
    return this.create_date;
  }
  public String getUpdate_by() {
    return this.update_by;
  }
  public Date getUpdate_date() {
    return this.update_date;
  }
  public Integer getEncrypt() {
    return this.encrypt;
  }
  public Integer getDecrypt() {
    return this.decrypt;
  }
  public Integer getSign() {
    return this.sign;
  }
  public Integer getSign_verify() {
    return this.sign_verify;
  }
  public Integer getMac() {
    return this.mac;
  }
  public Integer getMacverify() {
    return this.macverify;
  }
  public Integer getExport() {
    return this.export;
  }
  public String getLdapgroup() {
    return this.ldapgroup;
  }
  public void setId(Integer id) {
    this.id = id;
  }
  public void setS_nameValue(String s_nameValue) {
    this.s_nameValue = s_nameValue;
  }
  public void setGroupid(String groupid) {
    this.groupid = groupid;
  }
  public void setCreate_by(String create_by) {
    this.create_by = create_by;
  }
  /**
   * Keeps the caller's Date reference as-is, so later changes the caller makes to that object show
   * up in this entity too.
   */
  public void setCreate_date(Date create_date) {
    this.create_date = create_date;
  }
  public void setUpdate_by(String update_by) {
    this.update_by = update_by;
  }
  public void setUpdate_date(Date update_date) {
    this.update_date = update_date;
  }
  public void setEncrypt(Integer encrypt) {
    this.encrypt = encrypt;
  }
  public void setDecrypt(Integer decrypt) {
    this.decrypt = decrypt;
  }
  public void setSign(Integer sign) {
    this.sign = sign;
  }
  public void setSign_verify(Integer sign_verify) {
    this.sign_verify = sign_verify;
  }
  public void setMac(Integer mac) {
    this.mac = mac;
  }
  public void setMacverify(Integer macverify) {
    this.macverify = macverify;
  }
  public void setExport(Integer export) {
    this.export = export;
  }
  public void setLdapgroup(String ldapgroup) {
    this.ldapgroup = ldapgroup;
  }
  /**
   * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
   * count as equal, and null against non-null counts as unequal.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeyGroupPolicy)) return false;
    KeyGroupPolicy other = (KeyGroupPolicy) o;
    // Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
    // canEqual to accept only its own type will refuse to equal a plain KeyGroupPolicy in both
    // directions.
    if (!other.canEqual(this)) return false;
    // The generated id takes part in the comparison. A new unsaved instance with a null id never
    // equals a stored copy of the same row whose id is set, even when every other value matches.
    Object this$id = this.getId();
    Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    Object this$s_nameValue = this.getS_nameValue();
    Object other$s_nameValue = other.getS_nameValue();
    if (this$s_nameValue == null ? other$s_nameValue != null : !this$s_nameValue.equals(other$s_nameValue)) return false;
    Object this$groupid = this.getGroupid();
    Object other$groupid = other.getGroupid();
    if (this$groupid == null ? other$groupid != null : !this$groupid.equals(other$groupid)) return false;
    Object this$create_by = this.getCreate_by();
    Object other$create_by = other.getCreate_by();
    if (this$create_by == null ? other$create_by != null : !this$create_by.equals(other$create_by)) return false;
    Object this$create_date = this.getCreate_date();
    Object other$create_date = other.getCreate_date();
    if (this$create_date == null ? other$create_date != null : !this$create_date.equals(other$create_date)) return false;
    Object this$update_by = this.getUpdate_by();
    Object other$update_by = other.getUpdate_by();
    if (this$update_by == null ? other$update_by != null : !this$update_by.equals(other$update_by)) return false;
    Object this$update_date = this.getUpdate_date();
    Object other$update_date = other.getUpdate_date();
    if (this$update_date == null ? other$update_date != null : !this$update_date.equals(other$update_date)) return false;
    Object this$encrypt = this.getEncrypt();
    Object other$encrypt = other.getEncrypt();
    if (this$encrypt == null ? other$encrypt != null : !this$encrypt.equals(other$encrypt)) return false;
    Object this$decrypt = this.getDecrypt();
    Object other$decrypt = other.getDecrypt();
    if (this$decrypt == null ? other$decrypt != null : !this$decrypt.equals(other$decrypt)) return false;
    Object this$sign = this.getSign();
    Object other$sign = other.getSign();
    if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
    Object this$sign_verify = this.getSign_verify();
    Object other$sign_verify = other.getSign_verify();
    if (this$sign_verify == null ? other$sign_verify != null : !this$sign_verify.equals(other$sign_verify)) return false;
    Object this$mac = this.getMac();
    Object other$mac = other.getMac();
    if (this$mac == null ? other$mac != null : !this$mac.equals(other$mac)) return false;
    Object this$macverify = this.getMacverify();
    Object other$macverify = other.getMacverify();
    if (this$macverify == null ? other$macverify != null : !this$macverify.equals(other$macverify)) return false;
    Object this$export = this.getExport();
    Object other$export = other.getExport();
    if (this$export == null ? other$export != null : !this$export.equals(other$export)) return false;
    Object this$ldapgroup = this.getLdapgroup();
    Object other$ldapgroup = other.getLdapgroup();
    if (this$ldapgroup == null ? other$ldapgroup != null : !this$ldapgroup.equals(other$ldapgroup)) return false;
    return true;
  }
  /**
   * Any KeyGroupPolicy, subclasses included, passes this check unless the subclass overrides it.
   */
  protected boolean canEqual(Object other) {
    return other instanceof KeyGroupPolicy;
  }
  /**
   * Uses the same fields as equals, so equal objects get equal hashes. Every field is mutable, so
   * the hash changes whenever a setter runs or the id is assigned. An instance must not be changed
   * while it is an element of a hash-based set or a key in a hash-based map.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    Object $id = this.getId();
    // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null. With
    // id 5 the first step gives 1*59+5 = 64; with id null it gives 1*59+43 = 102.
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    Object $s_nameValue = this.getS_nameValue();
    result = result * PRIME + ($s_nameValue == null ? 43 : $s_nameValue.hashCode());
    Object $groupid = this.getGroupid();
    result = result * PRIME + ($groupid == null ? 43 : $groupid.hashCode());
    Object $create_by = this.getCreate_by();
    result = result * PRIME + ($create_by == null ? 43 : $create_by.hashCode());
    Object $create_date = this.getCreate_date();
    result = result * PRIME + ($create_date == null ? 43 : $create_date.hashCode());
    Object $update_by = this.getUpdate_by();
    result = result * PRIME + ($update_by == null ? 43 : $update_by.hashCode());
    Object $update_date = this.getUpdate_date();
    result = result * PRIME + ($update_date == null ? 43 : $update_date.hashCode());
    Object $encrypt = this.getEncrypt();
    result = result * PRIME + ($encrypt == null ? 43 : $encrypt.hashCode());
    Object $decrypt = this.getDecrypt();
    result = result * PRIME + ($decrypt == null ? 43 : $decrypt.hashCode());
    Object $sign = this.getSign();
    result = result * PRIME + ($sign == null ? 43 : $sign.hashCode());
    Object $sign_verify = this.getSign_verify();
    result = result * PRIME + ($sign_verify == null ? 43 : $sign_verify.hashCode());
    Object $mac = this.getMac();
    result = result * PRIME + ($mac == null ? 43 : $mac.hashCode());
    Object $macverify = this.getMacverify();
    result = result * PRIME + ($macverify == null ? 43 : $macverify.hashCode());
    Object $export = this.getExport();
    result = result * PRIME + ($export == null ? 43 : $export.hashCode());
    Object $ldapgroup = this.getLdapgroup();
    result = result * PRIME + ($ldapgroup == null ? 43 : $ldapgroup.hashCode());
    // The int arithmetic wraps silently on overflow, which is normal after fifteen multiplications
    // by 59.
    return result;
  }
  public String toString() {
    // Builds the text from the getters, so null fields appear as the word null and dates use
    // Date.toString. Every field is included, so any log of this string carries all stored values.
    return "KeyGroupPolicy(id=" + this.getId() + ", s_nameValue=" + this.getS_nameValue() + ", groupid=" + this.getGroupid() + ", create_by=" + this.getCreate_by() + ", create_date=" + this.getCreate_date() + ", update_by=" + this.getUpdate_by() + ", update_date=" + this.getUpdate_date() + ", encrypt=" + this.getEncrypt() + ", decrypt=" + this.getDecrypt() + ", sign=" + this.getSign() + ", sign_verify=" + this.getSign_verify() + ", mac=" + this.getMac() + ", macverify=" + this.getMacverify() + ", export=" + this.getExport() + ", ldapgroup=" + this.getLdapgroup() + ")";
  }
}
