package unnamed;

/**
 * Stands in for the library failure attached as suppressed when a check reports findings.
 */
public final class CheckFailedException extends RuntimeException {
    public final CheckResult result;

    public CheckFailedException(CheckResult result) {
        super(String.valueOf(result.items));
        this.result = result;
    }
}
