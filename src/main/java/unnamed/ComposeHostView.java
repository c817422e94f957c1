/*
 * ScrollDecorator view that owns two helpers. One is an InstructionList, to which drawContent
 * forwards all four of its arguments unchanged. The other is a ContentCaptureController, returned
 * by getContentCaptureManager$ui.
 */
package unnamed;

import android.content.Context;

public final class ComposeHostView extends ScrollDecorator {

    public final InstructionList delegate = new InstructionList();

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * The call goes straight to the delegate's run, with no work of its own before or after it.
     */
    public final void drawContent(Environment target, ExecutionContext state, Registers bounds, ErrorHandler params) {
        this.delegate.run(target, state, bounds, params);
    }

    /** Its content-capture manager (the view's translation callback reads its nodes). */
    public final ContentCaptureController contentCaptureManager = new ContentCaptureController();

    public final ContentCaptureController getContentCaptureManager$ui() {
        return this.contentCaptureManager;
    }
}
