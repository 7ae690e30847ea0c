/*
 * JPA entity for the business_user table holding username, password, identifier, permission and
 * audit fields; Lombok @Data generates the other accessors, equals, hashCode and toString.
 */
package klms.model.objects;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "business_user")
@Data
public class Credential {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    private String credentialType;

    @Column(name = "user_name", length = 64)
    private String username;

    @Column(name = "pwd", length = 256)
    private String password;

    private String deviceSerialNumber;

    private String deviceIdentifier;

    private String networkIdentifier;

    private String machineIdentifier;

    private String mediaIdentifier;

    private String admin_permission;

    private String pwd_permission;

    private String group_id;

    private String update_by;

    private String update_date;

    private String create_by;

    private String create_date;

    /**
     * The default of 0 is part of the generated column definition; the Java field itself starts as
     * null.
     */
    @Column(name = "flag", columnDefinition = "int default 0")
    private Integer flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Marks the credential as "UsernameAndPassword" and records creation time as Date.toString()
     * text in the default time zone; other fields stay null.
     */
    public Credential(String username,String password){
        this.username = username;
        this.password = password;
        this.credentialType = "UsernameAndPassword";
        this.create_date = new Date().toString();
    }

    /**
     * No-argument constructor needed by JPA, since declaring the other constructor suppresses the
     * implicit one.
     */
    public Credential(){}

}
