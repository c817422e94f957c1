/*
 * Checks that addAccount answers with an intent that opens the login activity, not with a finished
 * account. The intent carries the very response object it was given, which lets the login screen
 * report back to the caller.
 */
package io.prilerel.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtonAccountAuthenticatorTest {

    @Test
    public void addAccountHandsTheSystemTheSignInScreenWithTheResponse() {
        // A response with a null binder is enough here: the test never calls it and only checks
        // that it is passed along.
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse((IAccountAuthenticatorResponse) null);
        ProtonAccountAuthenticator authenticator = new ProtonAccountAuthenticator(RuntimeEnvironment.getApplication());

        Bundle result = authenticator.addAccount(response, "io.prilerel.account", null, null, null);

        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals("io.prilerel.app.auth.LoginActivity", intent.getComponent().getClassName());
        // assertSame, not assertEquals: the extra must be the same instance, not a copy.
        assertSame(response, intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
    }
}
