package unnamed;

import java.util.Arrays;

/**
 * Stands in for Compose's layout and drawing modifier elements (padding, size, weight, clip,
 * border, scroll, insets, pointer input, ...): the stand-in measures and draws nothing, so each is
 * an inert value that keeps its name and arguments for printing.
 */
public final class LayoutElement implements Modifier {
    public final String name;
    public final Object[] arguments;

    public LayoutElement(String name, Object... arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(arguments);
    }
}
