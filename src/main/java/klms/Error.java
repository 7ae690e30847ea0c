/*
 * Fixed error codes held as shared immutable constants. The private constructor limits creation to
 * these constants and setMessage copies.
 */
package klms;

/**
 * 错误码
 */
public class Error {
    public static final Error SUCCESS = new Error(0, "success");
    public static final Error No_Key_Record = new Error(1, "no key record");
    public static final Error Add_Key_Error = new Error(2, "add key error");
    public static final Error Key_State_Error = new Error(3, "key state error");

    //错误码
    public final int code;

    //描述
    public final String message;

    private Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 同一错误码，带上具体描述
     */
    public Error setMessage(String message) {
        // Returns a new instance, so the shared constant keeps its message, e.g.
        // No_Key_Record.setMessage("id x") gives code 1, "id x".
        return new Error(this.code, message);
    }
}
