/*
 * Checked exception naming an enumeration and a key that has no defined value in it.
 */
package klms.model.klmsenum;

public class KLMSEnumUndefinedKeyException extends Exception{

	private static final long serialVersionUID = -1436942087576545363L;

	public KLMSEnumUndefinedKeyException(String key, String name) {
		super ("Undefined Enum Value of "+name+": "+key);
	}

}
