/*
 * JPA entity mapping rows of the alternativename table, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package klms.model.objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "alternativename")
@Data
public class AlternativeName {

	/**
	 * Primary key chosen by the persistence provider.
	 */
	@Id
    @GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;
	
	private String AlternativeName;
	
	private String s_uniqueIdentifier;

}
