/*
 * Answers the Android account framework for the app's account type. addAccount returns a Bundle
 * whose KEY_INTENT opens LoginActivity with the framework's response attached, so the framework
 * starts the sign-in and the login screen reports back through that response. The other calls
 * return null, a false feature check, or throw, so no token or credential passes through the
 * framework.
 */
package io.prilerel.app.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.prilerel.app.auth.LoginActivity;

/**
 * Settings > Add account: hands the system the sign-in screen, which answers the response itself
 * once the account is registered. Tokens stay inside the app, so the token and credential calls
 * have nothing to give.
 */
public final class ProtonAccountAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;

    public ProtonAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The response travels with the intent so LoginActivity can answer the waiting
        // AccountManager caller once the account exists.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        // A result holding only KEY_INTENT tells AccountManager to launch that intent instead of
        // treating the add as finished.
        return result;
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        return null;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Reports false for any feature list, so a caller that filters accounts by features gets
        // none of these.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
