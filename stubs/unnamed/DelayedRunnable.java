package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stands in for the toolkit's posted Runnables, chosen by kind: 13 shows the soft keyboard for the
 * View it holds (Compose's showSoftInput posted to the view); other kinds do nothing here.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 13) {
            View view = (View) this.target;
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
            manager.showSoftInput(view, 0);
        }
    }
}
