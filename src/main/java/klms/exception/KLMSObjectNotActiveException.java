/*
 * Checked exception with a fixed message, raised when an object is not in the active state.
 */
package klms.exception;

public class KLMSObjectNotActiveException extends Exception {

	private static final long serialVersionUID = 4605351197975505647L;
	
	public KLMSObjectNotActiveException() {
		super("Object is not in Active State");
	}

}
