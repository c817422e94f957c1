package unnamed;

import android.content.Context;

public final class ComposeHostView extends ScrollDecorator {

    public final InstructionList delegate = new InstructionList();

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Drawing is passed through unchanged to the delegate instruction list.
     */
    public final void drawContent(Environment target, ExecutionContext state, Registers bounds, ErrorHandler params) {
        this.delegate.run(target, state, bounds, params);
    }
}
