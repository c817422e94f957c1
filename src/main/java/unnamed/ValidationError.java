/*
 * BaseValidationError subclass whose single constructor passes its message straight to the
 * superclass.
 */
package unnamed;

public final class ValidationError extends BaseValidationError {

    public ValidationError(String str) {
        super(str);
    }
}
