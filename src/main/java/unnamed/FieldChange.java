/*
 * Holds its value in one final field set by the constructor; the value's type is not checked.
 */
package unnamed;

/**
 * One changed field of a ContactDiff: the new value, which may itself be null (a cleared field).
 * An unchanged field has no FieldChange at all.
 */
public final class FieldChange {
    public final Object value;

    public FieldChange(Object value) {
        this.value = value;
    }
}
