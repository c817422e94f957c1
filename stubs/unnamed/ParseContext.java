package unnamed;

/**
 * Stands in for kotlinx-datetime's parser context as InstantParseError reads it: the label of the
 * part that failed to parse.
 */
public interface ParseContext {
    Object getLabel();
}
