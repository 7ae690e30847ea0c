/*
 * JPA entity for the cryptographicobj_links table, each row pairing s_uniqueIdentifier with
 * linkId, ObjectType and linkType; Lombok @Data supplies accessors.
 */
package klms.model.objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "cryptographicobj_links")
@Data
public class CryptographicObjLinks {

	/**
	 * Generated primary key.
	 */
	@Id
    @GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;
	private String s_uniqueIdentifier;
	private String linkId;
	private String ObjectType;
	private String linkType;


}
