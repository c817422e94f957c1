/*
 * Carries the settings of a text field and turns them into a TextFieldNode. createState builds a
 * new node from them. applyState copies them onto an existing node, then invalidates the node and
 * rebinds the selection manager when needed. Both paths point the manager's nodeUpdater at the
 * node, which lets the manager reach it. equals and hashCode cover the same inputs, comparing
 * state and manager by identity and the rest by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoreTextFieldSemanticsModifier extends StatefulValue {
    public final TransformedText transformedText;
    public final CallbackHolder value;
    public final ServiceLocator state;
    public final boolean enabled;
    public final boolean isPassword;
    public final OffsetMapping offsetMapping;
    public final SelectionManager manager;
    public final ImeOptions imeOptions;
    /**
     * equals compares this field null-safely, but hashCode calls its hashCode directly, so it must
     * be non-null for hashing; imeOptions has the same rule.
     */
    public final OtpCodeState focusRequester;

    public CoreTextFieldSemanticsModifier(TransformedText transformedText, CallbackHolder value, ServiceLocator state, boolean enabled, boolean isPassword, OffsetMapping offsetMapping, SelectionManager textFieldManager, ImeOptions imeOptions, OtpCodeState focusRequester) {
        this.transformedText = transformedText;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = textFieldManager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final ModifierNode createState() {
        TextFieldNode textFieldNode = new TextFieldNode();
        textFieldNode.transformedText = this.transformedText;
        textFieldNode.value = this.value;
        textFieldNode.state = this.state;
        textFieldNode.enabled = this.enabled;
        textFieldNode.isPassword = this.isPassword;
        textFieldNode.offsetMapping = this.offsetMapping;
        SelectionManager textFieldManager = this.manager;
        textFieldNode.manager = textFieldManager;
        textFieldNode.imeOptions = this.imeOptions;
        textFieldNode.focusRequester = this.focusRequester;
        // Installs an updater bound to the new node on the manager and replaces any updater it
        // held, so the manager can reach this node.
        textFieldManager.nodeUpdater = new TextFieldNodeUpdater(textFieldNode, (byte) 4);
        return textFieldNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CoreTextFieldSemanticsModifier)) {
                return false;
            }
            CoreTextFieldSemanticsModifier coreTextFieldSemanticsModifier = (CoreTextFieldSemanticsModifier) obj;
            // transformedText, value and offsetMapping are compared by calling equals on this
            // instance's fields, so those fields must be non-null here.
            if (!this.transformedText.equals(coreTextFieldSemanticsModifier.transformedText) || !this.value.equals(coreTextFieldSemanticsModifier.value)) {
                return false;
            }
            ServiceLocator serviceLocator = coreTextFieldSemanticsModifier.state;
            ServiceLocator serviceLocator2 = this.state;
            // state is compared by reference, like manager below, so two distinct but equal
            // locators make the modifiers unequal.
            if (serviceLocator2 != serviceLocator || this.enabled != coreTextFieldSemanticsModifier.enabled || this.isPassword != coreTextFieldSemanticsModifier.isPassword || !this.offsetMapping.equals(coreTextFieldSemanticsModifier.offsetMapping)) {
                return false;
            }
            SelectionManager textFieldManager = this.manager;
            SelectionManager textFieldManager2 = coreTextFieldSemanticsModifier.manager;
            if (textFieldManager != textFieldManager2 || !Intrinsics.areEqual(this.imeOptions, coreTextFieldSemanticsModifier.imeOptions) || !Intrinsics.areEqual(this.focusRequester, coreTextFieldSemanticsModifier.focusRequester)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void applyState(ModifierNode event) {
        boolean invalidate;
        TextFieldNode textFieldNode = (TextFieldNode) event;
        // The previous enabled, isPassword, imeOptions and manager are read before the copy below
        // overwrites them. Reading them afterwards would compare each new value with itself, so no
        // change and no manager swap would ever be seen.
        boolean previousEnabled = textFieldNode.enabled;
        boolean previousIsPassword = textFieldNode.isPassword;
        ImeOptions imeOptions = textFieldNode.imeOptions;
        SelectionManager textFieldManager = textFieldNode.manager;
        textFieldNode.transformedText = this.transformedText;
        CallbackHolder callbackHolder = this.value;
        textFieldNode.value = callbackHolder;
        textFieldNode.state = this.state;
        boolean enabled = this.enabled;
        textFieldNode.enabled = enabled;
        textFieldNode.offsetMapping = this.offsetMapping;
        SelectionManager textFieldManager2 = this.manager;
        textFieldNode.manager = textFieldManager2;
        ImeOptions imeOptions2 = this.imeOptions;
        textFieldNode.imeOptions = imeOptions2;
        textFieldNode.focusRequester = this.focusRequester;
        // The node is refreshed when any relevant input changed
        if (enabled != previousEnabled || enabled != previousEnabled || !Intrinsics.areEqual(imeOptions2, imeOptions) || this.isPassword != previousIsPassword) {
            invalidate = true;
        } else {
            // With no input change, invalidation still happens unless TextRange.isCollapsed accepts the value's
            // range.
            if (TextRange.isCollapsed(callbackHolder.selection)) {
                invalidate = false;
            } else {
                invalidate = true;
            }
        }
        if (invalidate) {
            NodeInvalidator.invalidate(textFieldNode);
        }
        // Only a different manager instance gets a new updater for this node; the same manager
        // keeps the updater it already has.
        if (textFieldManager2 != textFieldManager) {
            textFieldManager2.nodeUpdater = new TextFieldNodeUpdater(textFieldNode, (byte) 0);
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in a fixed order. For example, a
        // transformedText hash of 1 and a value hash of 2 give (2 + 1 * 31) * 31 = 1023 before
        // state is added.
        int hashCode = (this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31;
        // 1237 is what Boolean.hashCode returns for false; it is a constant term that no field
        // changes, in line with the readOnly=false that toString prints.
        int combined = HashUtil.hashBoolean(HashUtil.hashBoolean(((this.state.hashCode() + hashCode) * 31 + 1237) * 31, 31, this.enabled), 31, this.isPassword);
        return this.focusRequester.hashCode() + ((this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + combined) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // readOnly is printed as the literal false, since no field holds it.
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ')';
    }
}
