/*
 * Holds five function values for the login view model. It does no work itself, and invoking a
 * field runs the bound login-model step directly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The login model's steps as the view model calls them (LoginScreenDependencies case 3): bound
 * references whose last argument, except abort's, is the continuation.
 */
public final class LoginActions {
    public final Function3 login;
    public final Function2 submitTwoFactorCode;
    public final Function1 retryKeyDerivation;
    /**
     * abort is the only step without a continuation; LoginViewModel.reset calls it after
     * cancelling the running job.
     */
    public final Function0 abort;
    public final Function2 submitSecondPassword;

    public LoginActions(Function3 login, Function2 submitTwoFactorCode, Function1 retryKeyDerivation, Function0 abort,
            Function2 submitSecondPassword) {
        this.login = login;
        this.submitTwoFactorCode = submitTwoFactorCode;
        this.retryKeyDerivation = retryKeyDerivation;
        this.abort = abort;
        this.submitSecondPassword = submitSecondPassword;
    }
}
