/*
 * Checked exception naming an enumeration and an int value that is not defined in it.
 */
package klms.model.klmsenum;

public class KLMSEnumUndefinedValueException extends Exception {

	private static final long serialVersionUID = 2350136868109425073L;

	public KLMSEnumUndefinedValueException(int value, String name) {
		super ("Undefined Enum Value of "+name+": "+value);
	}

}
