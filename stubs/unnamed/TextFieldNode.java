package unnamed;

/**
 * Stands in for Compose's CoreTextFieldSemanticsModifierNode: the text field's semantics inputs, as
 * CoreTextFieldSemanticsModifier writes them. The stand-in builds no semantics from them.
 */
public final class TextFieldNode extends ModifierNode {
    public TransformedText transformedText;
    public CallbackHolder value;
    public ServiceLocator state;
    public boolean enabled;
    public boolean isPassword;
    public OffsetMapping offsetMapping;
    public SelectionManager manager;
    public ImeOptions imeOptions;
    public OtpCodeState focusRequester;
}
