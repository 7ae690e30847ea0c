/*
 * Checked exception with a fixed message, raised when an object is not in the deactive state.
 */
package klms.exception;

public class KLMSObjectNotDeactiveException extends Exception{
	
	private static final long serialVersionUID = 4605351197975505647L;
	
	public KLMSObjectNotDeactiveException() {
		super("Object is not in DeActive State");
	}

}
