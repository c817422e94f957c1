/*
 * Hosts the login screen that adds the app's account to the system account manager. onCreate keeps
 * the AccountAuthenticatorResponse passed in by the account framework, then collects advisory,
 * storage-upgrade and contacts-permission state and sets the screen content from it. On success,
 * registerAccount creates the account, stores its uid, enables contacts sync, requests a sync and
 * answers the response with the account name and type before finishing. The response is answered
 * at most once, because registerAccount clears it and finish reports a cancellation only while it
 * is still set. Human verification runs in a separate activity through a result launcher
 * registered when the activity is constructed.
 */
package io.prilerel.app.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import io.prilerel.app.settings.DeGoogledRomsActivity;
import io.prilerel.app.verification.HumanVerificationActivity;

import unnamed.AdvisoryState;
import unnamed.AppCallbacks;
import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContentHost;
import unnamed.CoroutineUtils;
import unnamed.Dispatcher;
import unnamed.LogHelper;
import unnamed.LoginContent;
import unnamed.LoginScreenDependencies;
import unnamed.LoginViewModel;
import unnamed.LoginViewModelProducer;
import unnamed.StatusMessageProvider;
import unnamed.NoticeState;
import unnamed.PermissionState;
import unnamed.PrefsStore;
import unnamed.RedactingLogger;
import unnamed.SessionState;
import unnamed.SyncSettingsWriter;
import unnamed.Symbols;
import unnamed.SynchronizedLazy;
import unnamed.ViewModelLazy;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.VerificationResultHandler;

public final class LoginActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Null when the activity was not started by the account framework; it is set to null once it
     * has been answered.
     */
    public AccountAuthenticatorResponse authenticatorResponse;
    public final SynchronizedLazy viewModelLazy;
    public final ViewModelLazy viewModelProvider;
    public final ActivityResultLauncher verificationLauncher;

    public LoginActivity() {
        LoginScreenDependencies deps = new LoginScreenDependencies(this, (byte) 2);
        this.viewModelLazy = new SynchronizedLazy(deps);
        LoginScreenDependencies deps2 = new LoginScreenDependencies(this, (byte) 3);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        LoginViewModelProducer initializer = new LoginViewModelProducer(this, (byte) 0);
        LoginViewModelProducer factory = new LoginViewModelProducer(this, (byte) 1);
        // getViewModel reads the LoginViewModel through this object.
        ViewModelLazy cache = new ViewModelLazy();
        cache.modelClass = viewModelClass;
        cache.storeProducer = initializer;
        cache.factoryProducer = deps2;
        cache.extrasProducer = factory;
        this.viewModelProvider = cache;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the activity starts, which is why
        // registration happens in the constructor. Verification results go to
        // VerificationResultHandler.
        this.verificationLauncher = this.registerForActivityResult(contract, new VerificationResultHandler(this));
    }

    @Override
    public final void finish() {
        // A response that is still set here means no account was delivered. Error code 4 is
        // AccountManager.ERROR_CODE_CANCELED.
        AccountAuthenticatorResponse response = this.authenticatorResponse;
        if (response != null) {
            if (response != null) {
                response.onError(4, "Login cancelled");
            }
            this.authenticatorResponse = null;
        }
        super.finish();
    }

    public final void registerAccount(final String uid, final String username) {
        SharedPreferences prefs = this.getSharedPreferences("prilerel_user_prefs", 0);
        // commit writes synchronously, so the flag is reset before the account is created.
        prefs.edit().putBoolean("secrets_storage_upgraded", false).commit();
        RedactingLogger logger = new RedactingLogger("Login", new AppCallbacks(false, (byte) 18));
        AccountManager manager = AccountManager.get((Context)this);
        Account account = new Account(username, "io.prilerel.account");
        // addAccountExplicitly returns false when the account cannot be added, for example when it
        // already exists. Only a warning is logged, and the uid is still written to the account
        // below.
        if (!manager.addAccountExplicitly(account, null, null)) {
            LogHelper.warn(logger, new StatusMessageProvider((byte) 11));
        }
        manager.setUserData(account, "proton_uid", uid);
        // A syncable value of 1 marks the account as syncable for the contacts authority.
        ContentResolver.setIsSyncable(account, "com.android.contacts", 1);
        ContentResolver.setSyncAutomatically(account, "com.android.contacts", true);
        ContentResolver resolver = this.getContentResolver();
        // A failure here is logged but does not stop registration.
        boolean success = SyncSettingsWriter.ensureVisibleAndSyncable(resolver, account, logger);
        if (!success) {
            LogHelper.error(logger, new StatusMessageProvider((byte) 12));
        }
        Context appContext = this.getApplicationContext();
        long now = System.currentTimeMillis();
        // Stores the time the first sync was requested, in the same preferences file used above.
        appContext.getSharedPreferences("prilerel_user_prefs", 0).edit().putLong("sync_requested_at", now).apply();
        Bundle extras = new Bundle();
        // These are the keys of ContentResolver.SYNC_EXTRAS_EXPEDITED and SYNC_EXTRAS_FORCE, which
        // ask for the sync to run promptly instead of waiting for its schedule.
        extras.putBoolean("expedited", true);
        extras.putBoolean("force", true);
        ContentResolver.requestSync(account, "com.android.contacts", extras);
        AccountAuthenticatorResponse response = this.authenticatorResponse;
        if (response != null) {
            Bundle result = new Bundle();
            // These keys are AccountManager.KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE, which the
            // framework expects in a successful result.
            result.putString("authAccount", username);
            result.putString("accountType", "io.prilerel.account");
            response.onResult(result);
        }
        // Cleared before finish so that finish does not also send a cancellation error.
        this.authenticatorResponse = null;
        this.finish();
    }

    // Named by the login screen's ROM warning (ComposeActionLambda 3, ActionDispatcher 21).
    public final void openDeGoogledRoms() {
        this.startActivity(new Intent(this, DeGoogledRomsActivity.class));
    }

    // The login screen's project link (ActionDispatcher 20); the phone may have no browser.
    public final void openProjectPage() {
        CoroutineUtils.startActivitySafely(this, new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/project")));
    }

    public final LoginViewModel getViewModel() {
        // The lazy object built in the constructor supplies the instance, which is cast to
        // LoginViewModel.
        return (LoginViewModel) this.viewModelProvider.getValue();
    }

    public final void openHumanVerification(final String url) {
        // A null url means no verification page is needed, so login resumes directly.
        if (url == null) {
            this.getViewModel().resumeLogin();
            return;
        }
        Intent intent = new Intent(this, HumanVerificationActivity.class).putExtra("io.prilerel.EXTRA_HV_URL", url);
        intent.getClass();
        // The outcome arrives in the VerificationResultHandler registered in the constructor.
        this.verificationLauncher.launch(intent);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountAuthenticatorResponse response;
        // On API 33 and above the response is read by class (getParcelableExtra). Older releases read the
        // extra by key directly.
        if (Build.VERSION.SDK_INT >= 33) {
            response = this.getIntent().getParcelableExtra("accountAuthenticatorResponse", AccountAuthenticatorResponse.class);
        } else {
            response = (AccountAuthenticatorResponse)this.getIntent().getParcelableExtra("accountAuthenticatorResponse");
        }
        // Held for registerAccount to answer, or for finish to cancel.
        this.authenticatorResponse = response;
        AdvisoryState holder = Dispatcher.loadAdvisoryResult(this, new PrefsStore(this));
        NoticeState session = null;
        // The notice session is looked up only when the advisory is enabled; otherwise it stays
        // null.
        if (holder.enabled) {
            session = Symbols.of(this).lookup(holder).session;
        }
        SessionState sessionState = new SessionState(session, new LoginScreenDependencies(this, (byte) 4));
        boolean secretsUpgraded = this.getSharedPreferences("prilerel_user_prefs", 0).getBoolean("secrets_storage_upgraded", false);
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when permission is
        // granted.
        boolean hasReadContacts = this.checkSelfPermission("android.permission.READ_CONTACTS") == 0;
        boolean hasWriteContacts = this.checkSelfPermission("android.permission.WRITE_CONTACTS") == 0;
        PermissionState granted = PermissionState.GRANTED;
        // Both permissions are required. For example, with read granted but write denied the state
        // becomes DENIED and backupAllowed is false.
        if (!(hasReadContacts && hasWriteContacts)) {
            granted = PermissionState.DENIED;
        }
        boolean backupAllowed = granted == PermissionState.GRANTED;
        LoginContent screenState = new LoginContent(sessionState, this, secretsUpgraded, backupAllowed, (byte) 0);
        // The composed screen is built from screenState, which carries the session, the upgrade
        // flag and the permission result.
        ContentHost.setContent(this, new ComposableLambda(-552829644, true, screenState));
    }
}
