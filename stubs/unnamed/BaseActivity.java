package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for androidx.activity.ComponentActivity, on Android's own Activity: holds the
 * Composition that ContentHost.setContent makes, and a coroutine scope on the main thread (the
 * lifecycleScope) that is cancelled when the activity is destroyed. The AAR's ComponentActivity is not
 * used: it brings the lifecycle, saved-state and view-tree owners the stand-in composer has no use for.
 */
public class BaseActivity extends Activity {
    /** The screen's content; null until setContent. */
    public Composition composition;
    public final CoroutineScope lifecycleScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));

    @Override
    protected void onDestroy() {
        if (composition != null) {
            composition.dispose();
        }
        CoroutineScopeKt.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
