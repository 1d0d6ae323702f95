/*
 * Checked exception that pairs a message with an integer code; the constructors without a code
 * leave it at 0.
 */
package component.net.exception;

public class NetWorkException extends Exception {

    public int code;

    public NetWorkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetWorkException(String message) {
        super(message);
    }

    public NetWorkException() {
        super();
    }

    public int getCode() {
        return code;
    }
}
