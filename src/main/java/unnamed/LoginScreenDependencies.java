/*
 * Function0 that supplies a login activity's dependencies and actions, with caseIndex choosing
 * what invoke does. Cases 0 and 1 reset the activity's view model. Case 2 builds a fresh SRP login
 * model with its API client, session and secure store. Case 3 wraps methods of the activity's
 * existing model as bound method references. Any other index starts another activity. Every
 * throwable escapes invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;

import io.prilerel.app.auth.LoginActivity;
import io.prilerel.core.proton.api.InMemorySession;
import io.prilerel.core.proton.api.ProtonApiConfig;
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory;

public final class LoginScreenDependencies implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch of invoke.
     */
    public final byte caseIndex;
    public final LoginActivity activity;

    public LoginScreenDependencies(LoginActivity activity, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        try {
            final byte caseIndex = this.caseIndex;
            final Unit disabledResult = Unit.INSTANCE;
            final LoginActivity activity = this.activity;
            switch (caseIndex) {
                case 0: {
                    int i = LoginActivity.INITIAL_STATE;
                    // Resets the model the activity already holds. This and every branch except 2
                    // and 3 return Unit.
                    activity.getViewModel().reset();
                    return disabledResult;
                }
                case 1: {
                    int i = LoginActivity.INITIAL_STATE;
                    activity.getViewModel().reset();
                    return disabledResult;
                }
                case 2: {
                    int i = LoginActivity.INITIAL_STATE;
                    // Log target handed to the RedactingLogger tagged SrpLogin below.
                    final AppCallbacks logTarget = new AppCallbacks(false, (byte) 18);
                    final Context appContext = activity.getApplicationContext();
                    // One secure store instance is passed both to the API factory, through the
                    // TaggedHolder, and to the model.
                    final SecureTokenStore secureStore = SecretStoreFactory.openAuthStore(
                            SecureTokenStore.Companion,
                            appContext
                    );
                    // The API factory and the login model both receive this same session instance.
                    final InMemorySession session = new InMemorySession();
                    final ProtonApiFactory api = new ProtonApiFactory(
                            new ProtonApiConfig(),
                            session,
                            null,
                            new TaggedHolder(secureStore, (byte) 5)
                    );

                    // Each call builds a new model, API factory and session, and nothing in this
                    // method caches them.
                    return new SrpLoginModel(
                            api.getAuth(),
                            api.getUsers(),
                            new ProofGenerator(),
                            secureStore,
                            session,
                            new RedactingLogger("SrpLogin", logTarget)
                    );
                }
                case 3: {
                    int i = LoginActivity.INITIAL_STATE;
                    SynchronizedLazy loginModel;
                    // Each reference binds a method of the model read from viewModelLazy, which is
                    // read again for every reference. The first argument equals the method's
                    // parameter count in its JVM descriptor: login takes String, char[] and
                    // Continuation, so 3, while abort takes none, so 0.
                    return new LoginActions(
                            new ImportManyMethodRef(
                                    3,
                                    (SrpLoginModel) (loginModel = activity.viewModelLazy).getValue(),
                                    SrpLoginModel.class,
                                    "login",
                                    "login(Ljava/lang/String;[CLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    0,
                                    (byte) 2
                            ),
                            new MethodRef(
                                    2,
                                    (SrpLoginModel) loginModel.getValue(),
                                    SrpLoginModel.class,
                                    "submitTwoFactorCode",
                                    "submitTwoFactorCode(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    0,
                                    (byte) 5
                            ),
                            new SuspendMethodRef(
                                    1,
                                    (SrpLoginModel) loginModel.getValue(),
                                    SrpLoginModel.class,
                                    "retryKeyDerivation",
                                    "retryKeyDerivation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    0,
                                    (byte) 22
                            ),
                            new ActionDispatcher(0,
                                    (SrpLoginModel) loginModel.getValue(),
                                    SrpLoginModel.class,
                                    "abort",
                                    "abort()V",
                                    0,
                                    (byte) 22
                            ),
                            new MethodRef(
                                    2,
                                    (SrpLoginModel) loginModel.getValue(),
                                    SrpLoginModel.class,
                                    "submitSecondPassword",
                                    "submitSecondPassword([CLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    0,
                                    (byte) 6
                            )
                    );
                }
                // Unknown indices start an activity named by its class string, then fall through
                // to return Unit.
                default: {
                    int i = LoginActivity.INITIAL_STATE;
                    Intent intent = new Intent().setClassName(activity, "io.prilerel.app.settings.DependenciesActivity");
                    activity.startActivity(intent);
                }
            }
            return disabledResult;
        }
        catch (final Throwable thrown) {
            // Checked throwables leave invoke as they are too, with no wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast checks nothing and the original throwable is thrown. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
