package unnamed;

import java.util.List;

/**
 * Stands in for the result of the library check SharedUtils.addSuppressedOnFailure runs.
 */
public final class CheckResult {
    public final boolean passed;
    public final List items;

    public CheckResult(boolean passed, List items) {
        this.passed = passed;
        this.items = items;
    }
}
