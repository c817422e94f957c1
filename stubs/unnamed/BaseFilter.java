// Stands in for jsoup's Evaluator as CachingFilter (a copy of jsoup's StructuralEvaluator) extends
// and wraps it: match an element or a leaf node under a root, evaluate, reset, and whether it is
// supported.
package unnamed;

public abstract class BaseFilter {
    public abstract boolean matchesNode(FilterNode root, FilterNode element);

    public abstract boolean matchesRef(FilterNode root, MarkupNode leaf);

    public abstract boolean evaluate(FilterNode root, Property node);

    public abstract boolean isSupported();

    public void reset() {
    }
}
