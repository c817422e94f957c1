package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for androidx.activity.ComponentActivity, on Android's own Activity: holds the
 * Composition that ContentHost.setContent makes, and a coroutine scope on the main thread (the
 * lifecycleScope) that is cancelled when the activity is destroyed. The AAR's ComponentActivity is not
 * used: it brings the lifecycle, saved-state and view-tree owners the stand-in composer has no use for.
 * Its activity results are the AAR's own ActivityResultRegistry, launched and answered here as
 * ComponentActivity does (permission requests through requestPermissions).
 */
public class BaseActivity extends Activity {
    /** The screen's content; null until setContent. */
    public Composition composition;
    /**
     * ComponentActivity's lifecycleScope uses Dispatchers.Main.immediate; this scope posts every
     * launch to the main looper, even from the main thread.
     */
    public final CoroutineScope lifecycleScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));
    private final AtomicInteger nextResultKey = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry() {
        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
            ActivityResultContract.SynchronousResult<O> synchronous = contract.getSynchronousResult(BaseActivity.this, input);
            if (synchronous != null) {
                // ComponentActivity posts a synchronous result to the main looper; here the
                // callback runs before launch returns.
                dispatchResult(requestCode, synchronous.getValue());
                return;
            }
            Intent intent = contract.createIntent(BaseActivity.this, input);
            if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    };

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // ComponentActivity passes itself as lifecycle owner, so results wait until STARTED and
        // registration ends on destroy; here results arrive at once and nothing unregisters.
        return activityResultRegistry.register("activity_rq#" + nextResultKey.getAndIncrement(), contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data);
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
