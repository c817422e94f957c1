package unnamed;

/**
 * Stands in for the base class of Compose's change list (Operations extends
 * OperationsDebugStringFormattable); it adds nothing the callers use.
 */
public class CommonUtils {
}
