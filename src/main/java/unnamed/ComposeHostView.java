package unnamed;

public final class ComposeHostView extends ScrollDecorator {

    public final InstructionList delegate = new InstructionList();

    /**
     * Drawing is passed through unchanged to the delegate instruction list.
     */
    public final void drawContent(Environment target, ExecutionContext state, Registers bounds, ErrorHandler params) {
        this.delegate.run(target, state, bounds, params);
    }
}
