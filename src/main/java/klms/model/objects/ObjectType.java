/*
 * Holds one row of the objecttype table as a JPA entity. The row has a generated id, s_objectType,
 * TypeValue, Remark and Createby strings, and a CreateTime date. It follows the same plain pattern
 * as KeyGroupPolicy: setters fill it, getters expose it, and equals, hashCode and toString work
 * over all six fields.
 */
package klms.model.objects;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "objecttype")
public class ObjectType {

  /**
   * AUTO leaves the generation strategy to the provider, and id is null on a new instance until it
   * is assigned. Because equals compares id, an unsaved instance never equals the persisted copy
   * of the same row.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Integer id;
  private String s_objectType;
  private String TypeValue;
  private String Remark;
  private String Createby;
  /**
   * CreateTime is a mutable Date held by reference. getCreateTime hands out the stored object
   * itself, and setCreateTime keeps the caller's object rather than a copy.
   */
  private Date CreateTime;

  public Integer getId() {
    return this.id;
  }

  public String getS_objectType() {
    return this.s_objectType;
  }

  public String getTypeValue() {
    return this.TypeValue;
  }

  public String getRemark() {
    return this.Remark;
  }

  public String getCreateby() {
    return this.Createby;
  }

  public Date getCreateTime() {
    return this.CreateTime;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setS_objectType(String s_objectType) {
    this.s_objectType = s_objectType;
  }

  public void setTypeValue(String TypeValue) {
    this.TypeValue = TypeValue;
  }

  public void setRemark(String Remark) {
    this.Remark = Remark;
  }

  public void setCreateby(String Createby) {
    this.Createby = Createby;
  }

  public void setCreateTime(Date CreateTime) {
    this.CreateTime = CreateTime;
  }

  /**
   * Checks the six fields in declaration order and stops at the first mismatch. Two nulls count as
   * equal.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ObjectType)) return false;
    ObjectType other = (ObjectType) o;
    // Letting the other object's canEqual decide keeps equality symmetric when a subclass
    // overrides canEqual.
    if (!other.canEqual(this)) return false;
    Object this$id = this.getId();
    Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    Object this$s_objectType = this.getS_objectType();
    Object other$s_objectType = other.getS_objectType();
    if (this$s_objectType == null ? other$s_objectType != null : !this$s_objectType.equals(other$s_objectType)) return false;
    Object this$TypeValue = this.getTypeValue();
    Object other$TypeValue = other.getTypeValue();
    if (this$TypeValue == null ? other$TypeValue != null : !this$TypeValue.equals(other$TypeValue)) return false;
    Object this$Remark = this.getRemark();
    Object other$Remark = other.getRemark();
    if (this$Remark == null ? other$Remark != null : !this$Remark.equals(other$Remark)) return false;
    Object this$Createby = this.getCreateby();
    Object other$Createby = other.getCreateby();
    if (this$Createby == null ? other$Createby != null : !this$Createby.equals(other$Createby)) return false;
    Object this$CreateTime = this.getCreateTime();
    Object other$CreateTime = other.getCreateTime();
    if (this$CreateTime == null ? other$CreateTime != null : !this$CreateTime.equals(other$CreateTime)) return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof ObjectType;
  }

  /**
   * Covers the same six fields as equals, so equal objects hash alike. With all fields null the
   * value runs 1, 102, 6061, 357642 over the first three fields, and later steps wrap around int
   * overflow without error.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    Object $s_objectType = this.getS_objectType();
    result = result * PRIME + ($s_objectType == null ? 43 : $s_objectType.hashCode());
    Object $TypeValue = this.getTypeValue();
    result = result * PRIME + ($TypeValue == null ? 43 : $TypeValue.hashCode());
    Object $Remark = this.getRemark();
    result = result * PRIME + ($Remark == null ? 43 : $Remark.hashCode());
    Object $Createby = this.getCreateby();
    result = result * PRIME + ($Createby == null ? 43 : $Createby.hashCode());
    Object $CreateTime = this.getCreateTime();
    result = result * PRIME + ($CreateTime == null ? 43 : $CreateTime.hashCode());
    return result;
  }

  public String toString() {
    // Every field is printed through its getter, with nulls shown as the word null and CreateTime
    // in Date.toString form.
    return "ObjectType(id=" + this.getId() + ", s_objectType=" + this.getS_objectType() + ", TypeValue=" + this.getTypeValue() + ", Remark=" + this.getRemark() + ", Createby=" + this.getCreateby() + ", CreateTime=" + this.getCreateTime() + ")";
  }
}
