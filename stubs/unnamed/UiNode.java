package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's LayoutNode tree: what one pass of the stand-in composer recorded. A node
 * has a kind (a layout, a text, a button, a text field, a checkbox, a dialog, a list item, ...), the
 * text it shows, and the handlers the screen gave it; tests and the start read the tree and act on
 * it through click(), input() and toggle(), after which the Composition runs the content again.
 */
public final class UiNode {
    /** Compose's ComposeUiNode.Companion: the constructor and setters of a layout node. */
    public static final NodeUpdaters Companion = new NodeUpdaters();

    public static final String ROOT = "root";
    public static final String LAYOUT = "layout";
    public static final String TEXT = "text";
    public static final String BUTTON = "button";
    public static final String TEXT_FIELD = "textField";
    public static final String CHECKBOX = "checkbox";
    public static final String DIALOG = "dialog";
    public static final String LIST_ITEM = "listItem";
    public static final String PROGRESS = "progress";
    public static final String SPACER = "spacer";
    public static final String IMAGE = "image";
    public static final String DIVIDER = "divider";
    public static final String SNACKBAR = "snackbar";

    public final String kind;
    public final List<UiNode> children = new ArrayList<>();
    public UiNode parent;
    public String text;
    public Modifier modifier = Modifier.Companion;
    public boolean enabled = true;
    /** Button, clickable row or dialog dismissal. */
    public Function0 onClick;
    /** Text field: the value shown and its change handler. */
    public Function1 onValueChange;
    /** Text field: what the keyboard's action key does. */
    public Function0 onImeAction;
    /** Checkbox or switch. */
    public boolean checked;
    public Function1 onCheckedChange;
    /** The Composition that recorded the node, re-run after every action. */
    Composition composition;
    // Semantics as a SemanticsNode's readers see them (SharedUtils): the recorded tree keeps no
    // semantics values and no geometry, only the order its nodes were placed in.
    public final NodeConfig config = new NodeConfig();
    public final LayoutNode2 layoutNode = new LayoutNode2(true);

    public UiNode(String kind) {
        this.kind = kind;
    }

    public NodeConfig getConfig() {
        return config;
    }

    public UiNode getParent() {
        return parent;
    }

    public Bounds getBounds() {
        return Bounds.zero;
    }

    /** The node's children; Compose's flags choosing merged or unmerged children don't apply here. */
    public static List<UiNode> childrenOf(int flags, UiNode node) {
        return node.children;
    }

    UiNode add(UiNode child) {
        child.layoutNode.placeOrder = children.size();
        child.parent = this;
        child.composition = composition;
        children.add(child);
        return child;
    }

    /** The handler of a click: the node's own or that of a clickable modifier on it. */
    public Function0 clickHandler() {
        if (onClick != null) {
            return onClick;
        }
        ClickableElement clickable = modifier.find(ClickableElement.class);
        return clickable != null && clickable.enabled ? clickable.onClick : null;
    }

    public String testTag() {
        TestTagElement tag = modifier.find(TestTagElement.class);
        return tag == null ? null : tag.tag;
    }

    /** All texts below this node, in order, joined as the node's label. */
    public String label() {
        StringBuilder builder = new StringBuilder();
        collectText(builder);
        return builder.toString();
    }

    private void collectText(StringBuilder builder) {
        if (text != null && !kind.equals(TEXT_FIELD)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(text);
        }
        for (UiNode child : children) {
            child.collectText(builder);
        }
    }

    /** Every node below this one, depth first, that matches. */
    public List<UiNode> findAll(Predicate<UiNode> test) {
        List<UiNode> found = new ArrayList<>();
        collect(test, found);
        return found;
    }

    private void collect(Predicate<UiNode> test, List<UiNode> found) {
        for (UiNode child : children) {
            if (test.test(child)) {
                found.add(child);
            }
            child.collect(test, found);
        }
    }

    /** The first node showing text (a text, or a clickable whose label is text). */
    public UiNode find(String text) {
        for (UiNode node : findAll(node -> text.equals(node.text) || text.equals(node.testTag())
                || node.clickHandler() != null && text.equals(node.label()))) {
            return node.clickable();
        }
        return null;
    }

    /** This node, or its nearest clickable ancestor, so that finding a label finds its button. */
    public UiNode clickable() {
        for (UiNode node = this; node != null; node = node.parent) {
            if (node.clickHandler() != null || node.onValueChange != null || node.onCheckedChange != null) {
                return node;
            }
        }
        return this;
    }

    public void click() {
        Function0 handler = clickHandler();
        if (handler == null || !enabled) {
            throw new IllegalStateException("not clickable: " + this);
        }
        handler.invoke();
        settle();
    }

    public void input(String value) {
        onValueChange.invoke(value);
        settle();
    }

    public void imeAction() {
        onImeAction.invoke();
        settle();
    }

    public void toggle() {
        onCheckedChange.invoke(!checked);
        settle();
    }

    private void settle() {
        // Recomposition runs at once, inside the handler's call, while Compose only schedules it
        // and runs it on the next frame.
        if (composition != null) {
            composition.recompose();
        }
    }

    /** The tree as indented lines: what the screen shows. */
    public String dump() {
        StringBuilder builder = new StringBuilder();
        dump(builder, 0);
        return builder.toString();
    }

    private void dump(StringBuilder builder, int depth) {
        boolean shown = text != null || !kind.equals(LAYOUT) && !kind.equals(ROOT) && !kind.equals(SPACER) && !kind.equals(DIVIDER);
        if (shown) {
            builder.append("  ".repeat(depth)).append(this).append('\n');
        }
        for (UiNode child : children) {
            child.dump(builder, shown ? depth + 1 : depth);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(kind);
        if (text != null) {
            builder.append(" \"").append(text).append('"');
        }
        if (kind.equals(CHECKBOX)) {
            builder.append(checked ? " [x]" : " [ ]");
        }
        if (!enabled) {
            builder.append(" (disabled)");
        }
        if (clickHandler() != null && !kind.equals(BUTTON)) {
            builder.append(" (clickable)");
        }
        return builder.toString();
    }
}
