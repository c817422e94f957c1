package unnamed;

import android.app.Activity;
import android.content.Intent;

import io.prilerel.app.auth.LoginActivity;

/**
 * The human-verification page's result: once solved (RESULT_OK, the token is in the auth store)
 * the step that asked for it runs again; otherwise the sign-in starts over.
 */
public final class VerificationResultHandler implements ResultCallback {
    public final LoginActivity activity;

    public VerificationResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            this.activity.getViewModel().resumeLogin();
        } else {
            this.activity.getViewModel().reset();
        }
    }
}
