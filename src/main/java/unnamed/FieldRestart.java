/*
 * Captures every argument of one fieldDecoration call as final fields, so that call can be run
 * again later. invoke passes them back in the same order, together with whatever composer it is
 * handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs AppHelpers.fieldDecoration again with the arguments of its last run (its restart block). */
public final class FieldRestart implements Function2 {
    public final AppHelpers helpers;
    public final String value;
    public final FieldContent innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final TextTransform visualTransformation;
    public final InteractionStream interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final FieldColors colors;
    public final ScaffoldLayout contentPadding;
    public final Function2 container;
    /**
     * The caller's change flags, as they were when the call was captured.
     */
    public final int changed;

    /**
     * Takes the arguments in fieldDecoration's order, with helpers first and changed last.
     */
    public FieldRestart(AppHelpers helpers, String value, FieldContent innerTextField, boolean enabled, boolean singleLine, TextTransform visualTransformation,
            InteractionStream interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, FieldColors colors, ScaffoldLayout contentPadding, Function2 container, int changed) {
        this.helpers = helpers;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
    }

    /**
     * Argument order must match fieldDecoration's parameters exactly. Five of them are Function2
     * slots, so swapping two would still compile but put content in the wrong slot.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the low bit before ChangeFlags.update; for example, 6 becomes 7 while
        // the other bits pass through unchanged.
        helpers.fieldDecoration(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, leadingIcon,
                trailingIcon, supportingText, colors, contentPadding, container, (Composer) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
