// Stands in for the library base class of ValidationError, which holds the message.
package unnamed;

public class BaseValidationError {
    public final String message;

    public BaseValidationError(String message) {
        this.message = message;
    }
}
