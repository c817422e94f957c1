/*
 * Draws the login screen as a Compose content lambda. Each invocation reads the view model's
 * uiState and factor and picks one of three forms: the two-factor screen, the second-password
 * field or the credentials form. Typed text lives in remembered mutable states, and the buttons
 * hand those states to MultiTask objects that start the model's steps. Effects keyed on the
 * current state act once per state value: a verification error opens the page, and a LoggedInState
 * registers the account.
 */
package unnamed;

import io.prilerel.app.auth.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The login screen (mode 0): the credentials form, or the two-factor code or the second password
 * when the sign-in asks for one, the error of the last step, the hint after a storage upgrade, the
 * guidance for phones without Google services, the security notice and the project link. A signed-in
 * state registers the account; a 9001 opens human verification.
 */
public final class LoginContent implements Function2 {
    public final SessionState sessionState;
    public final LoginActivity activity;
    public final boolean secretsUpgraded;
    public final boolean contactsGranted;
    public final byte mode;

    public LoginContent(SessionState sessionState, LoginActivity activity, boolean secretsUpgraded, boolean contactsGranted,
            byte mode) {
        this.sessionState = sessionState;
        this.activity = activity;
        this.secretsUpgraded = secretsUpgraded;
        this.contactsGranted = contactsGranted;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerImpl impl = (ComposerImpl) object;
        LoginViewModel model = activity.getViewModel();
        // collectAsState subscribes this composition to uiState, so every new state value runs
        // this whole lambda again.
        Object state = SnapshotStateKt.collectAsState(model.uiState, impl).getValue();
        // The two remembered calls read consecutive composition slots in call order, so the first
        // is always the username and the second the password; both must stay unconditional to keep
        // that order.
        Settable username = remembered(impl);
        Settable password = remembered(impl);
        boolean idle = !(state instanceof LoadingState);
        // The screen shows no snackbar: the login states carry no message for one.
        Function1 onMessage = message -> Unit.INSTANCE;

        ContactsAccessScreen.text(activity.getString(R.string.login_title), impl);
        if (secretsUpgraded) {
            ContactsAccessScreen.text(activity.getString(R.string.login_storage_upgraded), impl);
        }
        // The two-factor code, its progress and its errors: the two-factor screen. It strips
        // whitespace from what is typed, so the second password has a field of its own.
        boolean twoFactorScreen = SrpLoginModel.TWO_FACTOR_CODE.equals(model.factor) && !(state instanceof LoggedInState);
        if (twoFactorScreen) {
            // Keys 1, 2 and 3 give each branch its own replaceable group, so switching forms
            // replaces the fields instead of reusing one form's slots for another's.
            impl.startReplaceableGroup(1);
            // Back goes to the credentials form.
            TwoFactorContentKt.TwoFactorScreen(model, (text, continuation) -> Unit.INSTANCE, () -> {
                model.reset();
                return Unit.INSTANCE;
            }, onMessage, Modifier.Companion, (c, changed) -> Unit.INSTANCE, impl, 0);
            impl.endGroup(false);
        } else if (SrpLoginModel.SECOND_PASSWORD.equals(model.factor)) {
            impl.startReplaceableGroup(3);
            // This field is bound to the same password state the credentials form uses, not a
            // separate one.
            field(R.string.login_second_password, password, idle, impl);
            // Sent as typed, spaces kept, through MultiTask 15 (label 6), which empties the field.
            ContactsAccessScreen.button(activity.getString(R.string.login_unlock),
                    () -> new MultiTask(model, password.getValue(), password, (byte) 15).invoke(), impl);
            ContactsAccessScreen.button(activity.getString(R.string.back), model::reset, impl);
            impl.endGroup(false);
        } else {
            impl.startReplaceableGroup(2);
            field(R.string.login_username, username, idle, impl);
            field(R.string.login_password, password, idle, impl);
            // MultiTask 12: the password goes on as characters and its field is emptied.
            ContactsAccessScreen.button(activity.getString(R.string.login_submit),
                    () -> new MultiTask(model, password, username, (byte) 12).invoke(), impl);
            impl.endGroup(false);
        }
        if (state instanceof LoginErrorState && SrpLoginModel.HUMAN_VERIFICATION_REQUIRED.equals(((LoginErrorState) state).code)) {
            // The page is read during composition and captured by the effect. Keyed on the error
            // state, the effect opens it once per new error value, and plain recompositions do not
            // reopen it.
            String page = model.verificationPage;
            EffectsKt.LaunchedEffect(state, (scope, continuation) -> {
                activity.openHumanVerification(page);
                return Unit.INSTANCE;
            }, impl);
        } else if (!twoFactorScreen) {
            // The form's progress and its step's error, as the two-factor screen shows them.
            TwoFactorContentKt.StatusContent((UiState) state, (text, continuation) -> Unit.INSTANCE, onMessage, impl, 0);
        }
        if (state instanceof LoggedInState) {
            LoggedInState loggedIn = (LoggedInState) state;
            // The UID and username come from this captured state, and the state key limits
            // registration to once per LoggedInState value.
            EffectsKt.LaunchedEffect(state, (scope, continuation) -> {
                activity.registerAccount(loggedIn.primary, loggedIn.secondary);
                return Unit.INSTANCE;
            }, impl);
        }
        // The ROM warning with its link to LoginActivity.openDeGoogledRoms.
        impl.startReplaceableGroup(4);
        new ComposeActionLambda(true, activity).invoke(impl, 0);
        impl.endGroup(false);
        // Only an OPEN audit shows the notice button; CLEAN and SUPPRESSED show nothing here.
        if (sessionState.session == NoticeState.OPEN) {
            ContactsAccessScreen.button(activity.getString(R.string.login_security_notice), sessionState.onOpenDependencies::invoke, impl);
        }
        ContactsAccessScreen.button(activity.getString(R.string.login_project_link), activity::openProjectPage, impl);
        return Unit.INSTANCE;
    }

    private static Settable remembered(ComposerImpl impl) {
        Object value = impl.rememberedValue();
        // EMPTY marks a slot never written; only then is an empty-string state stored, and every
        // later composition gets that same object back.
        if (value == ComposerDefaults.EMPTY) {
            value = SnapshotStateKt.mutableStateOf("");
            impl.updateRememberedValue(value);
        }
        return (Settable) value;
    }

    private void field(int label, Settable value, boolean enabled, ComposerImpl impl) {
        Function1 onChange = text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        };
        TextComposablesHelper.textField((String) value.getValue(), onChange, null, enabled, null,
                (c, changed) -> ContactsAccessScreen.text(activity.getString(label), (Composer) c), null, null, null, null,
                false, null, null, null, true, 1, 1, null, null, impl, 0, 0, 0);
    }
}
