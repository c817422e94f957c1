/*
 * Receives the verification activity's result and sends the login view model either back to the
 * step that was interrupted or to a fresh start.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.prilerel.app.auth.LoginActivity;

/**
 * The human-verification page's result: once solved (RESULT_OK, the token is in the auth store)
 * the step that asked for it runs again; otherwise the sign-in starts over.
 */
public final class VerificationResultHandler implements ActivityResultCallback<ActivityResult> {
    public final LoginActivity activity;

    public VerificationResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only RESULT_OK resumes. RESULT_CANCELED, as when the user backs out, and every other
        // code reset the sign-in.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.activity.getViewModel().resumeLogin();
        } else {
            this.activity.getViewModel().reset();
        }
    }
}
