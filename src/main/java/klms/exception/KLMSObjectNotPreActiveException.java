/*
 * Checked exception with a fixed message, raised when an object is not in the pre-active state.
 */
package klms.exception;

public class KLMSObjectNotPreActiveException extends Exception{

	private static final long serialVersionUID = 4605351197975505647L;
	
	public KLMSObjectNotPreActiveException() {
		super("Object is not in PreActive State");
	}
	
	
	
}
