package unnamed;

public final class ComposeHostView extends ScrollDecorator {

    public final InstructionList delegate = new InstructionList();

    /**
     * Drawing is passed through unchanged to the delegate instruction list.
     */
    public final void drawContent(RenderTarget target, RenderState state, RenderBounds bounds, RenderParams params) {
        this.delegate.run(target, state, bounds, params);
    }
}
