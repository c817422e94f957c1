package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx.activity.ComponentActivity, on Android's own Activity: holds the
 * Composition that ContentHost.setContent makes, and a coroutine scope on the main thread (the
 * lifecycleScope) that is cancelled when the activity is destroyed. The AAR's ComponentActivity is not
 * used: it brings the lifecycle, saved-state and view-tree owners the stand-in composer has no use for.
 * registerForResult stands in for registerForActivityResult(StartActivityForResult): the launcher
 * starts the activity for a result and the callback gets it in onActivityResult.
 */
public class BaseActivity extends Activity {
    /** The screen's content; null until setContent. */
    public Composition composition;
    public final CoroutineScope lifecycleScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));

    private final List<ResultCallback> resultCallbacks = new ArrayList<>();

    public ResultLauncher registerForResult(ResultCallback callback, LaunchContract contract) {
        resultCallbacks.add(callback);
        return new ResultLauncher(this, ResultLauncher.FIRST_REQUEST_CODE + resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - ResultLauncher.FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (composition != null) {
            composition.dispose();
        }
        CoroutineScopeKt.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
