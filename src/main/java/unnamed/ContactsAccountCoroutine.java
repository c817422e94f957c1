/*
 * Kotlin suspend lambda whose kind selects one of eleven bodies. These delete, query or read an
 * account's raw contacts; remove an Android account; run a task on a contacts provider client;
 * match a contact uid; or restart a job held in an AtomicReference. Others attach a lifecycle
 * observer, handle a pending human-verification request in MainActivity, fetch a body over HTTP
 * with OkHttp, or run a block while blocking on its result. The coroutine machinery calls create
 * to get a fresh instance carrying the same captured values, then calls invokeSuspend on it;
 * invoke does both in one step.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import androidx.lifecycle.Lifecycle;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.prilerel.app.MainActivity;
import io.prilerel.app.verification.HumanVerificationActivity;
import io.prilerel.core.proton.api.contacts.ContactMetadataDto;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Several suspend bodies share this class; kind selects the one that runs.
public final class ContactsAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final byte kind;
  /**
   * Value fixed at construction and copied into every instance create returns.
   */
  public final Object captured;
  /**
   * Either set by the four-argument constructor or, for kinds 1, 2, 3 and 8, filled in by create
   * with the value passed to invoke.
   */
  public Object argument;

  public ContactsAccountCoroutine(Object captured, Continuation continuation, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.captured = captured;
  }

  public ContactsAccountCoroutine(Object argument, Object captured, Continuation continuation, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.argument = argument;
    this.captured = captured;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Each branch builds a new instance with the same kind; kinds 0, 4, 5, 6, 7, 9 and 10 keep
    // their own argument and ignore value.
    switch (this.kind) {
      case 0:
        return new ContactsAccountCoroutine((ProviderHolder) this.argument, (Account) this.captured, continuation, (byte) 0);
      case 1: {
        ContactsAccountCoroutine contactsAccountCoroutine = new ContactsAccountCoroutine((String) this.captured, continuation, (byte) 1);
        contactsAccountCoroutine.argument = value;
        return contactsAccountCoroutine;
      }
      case 2: {
        ContactsAccountCoroutine contactsAccountCoroutine2 = new ContactsAccountCoroutine((RestartableLauncher) this.captured, continuation, (byte) 2);
        contactsAccountCoroutine2.argument = value;
        return contactsAccountCoroutine2;
      }
      case 3: {
        ContactsAccountCoroutine contactsAccountCoroutine3 = new ContactsAccountCoroutine((LifecycleScope) this.captured, continuation, (byte) 3);
        contactsAccountCoroutine3.argument = value;
        return contactsAccountCoroutine3;
      }
      case 4:
        return new ContactsAccountCoroutine((Context) this.argument, (ProviderClientTask) this.captured, continuation, (byte) 4);
      case 5:
        return new ContactsAccountCoroutine((AccountContextHolder) this.argument, (Account) this.captured, continuation, (byte) 5);
      case 6:
        return new ContactsAccountCoroutine((MainActivity) this.argument, (Settable) this.captured, continuation, (byte) 6);
      case 7:
        return new ContactsAccountCoroutine((OsvClient) this.argument, (Request) this.captured, continuation, (byte) 7);
      case 8: {
        ContactsAccountCoroutine contactsAccountCoroutine4 = new ContactsAccountCoroutine((Function2) this.captured, continuation, (byte) 8);
        contactsAccountCoroutine4.argument = value;
        return contactsAccountCoroutine4;
      }
      case 9:
        return new ContactsAccountCoroutine((AccountDelegate) this.argument, (Account) this.captured, continuation, (byte) 9);
      default:
        return new ContactsAccountCoroutine((ContactsAccountReader) this.argument, (Account) this.captured, continuation, (byte) 10);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 1:
        return ((ContactsAccountCoroutine) create((ContactMetadataDto) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 2:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      // Kinds 3 and 6 return Unit whatever invokeSuspend returns; the other kinds pass its result
      // through.
      case 3:
        ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
      case 4:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 5:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 6:
        ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
      case 7:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 8:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      case 9:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      default:
        return ((ContactsAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      boolean flag = false;
      Object result = null;
      switch (this.kind) {
        case 0: {
          // Each body calls throwOnFailure before its work, which rethrows if the coroutine was
          // resumed with a failed Result.
          ResultKt.throwOnFailure(obj);
          ProviderHolder providerHolder = (ProviderHolder) this.argument;
          Account account = (Account) this.captured;
          Uri uri = ContactsContract.RawContacts.CONTENT_URI;
          String str = account.name;
          String str2 = account.type;
          // The sync-adapter parameters name this account so the provider can remove the rows
          // outright instead of only flagging them deleted; the boxed count of deleted rows is
          // returned.
          return new Integer(providerHolder.client.delete(uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", str).appendQueryParameter("account_type", str2).build(), "account_type = ? AND account_name = ?", new String[]{account.type, account.name}));
        }

        case 1: {
          ContactMetadataDto contactMetadataDto = (ContactMetadataDto) this.argument;
          ResultKt.throwOnFailure(obj);
          // Predicate result: true only when the DTO's uid equals the captured string.
          return Intrinsics.areEqual(contactMetadataDto.getUid(), (String) this.captured);
        }

        case 2: {
          ResultKt.throwOnFailure(obj);
          CoroutineScope scope = (CoroutineScope) this.argument;
          RestartableLauncher launcher = (RestartableLauncher) this.captured;
          // The old job is taken out of jobRef before launching, so the new LauncherBlock receives
          // it. The loop then installs the new job only if the slot is still empty: success
          // returns true, an empty slot after a failed compare retries, and a slot filled by
          // someone else returns false.
          Job previous = (Job) launcher.jobRef.getAndSet(null);
          AtomicReference atomicReference = launcher.jobRef;
          Job task = AsyncRunner.launch(scope, null, null, new LauncherBlock(previous, launcher, null, (byte) 1), 3);
          while (true) {
            if (atomicReference.compareAndSet(null, task)) {
              flag = true;
            } else if (atomicReference.get() == null) {
              continue;
            }
            return flag;
          }
        }

        case 3: {
          ResultKt.throwOnFailure(obj);
          CoroutineScope scope2 = (CoroutineScope) this.argument;
          LifecycleScope lifecycleScope = (LifecycleScope) this.captured;
          Lifecycle lifecycle = lifecycleScope.lifecycle;
          // Every state from INITIALIZED upward registers the observer; only DESTROYED, which
          // sorts below it, cancels the scope's job instead.
          if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(lifecycleScope);
          } else {
            JobKt.cancel(scope2.getCoroutineContext(), null);
          }
          return Unit.INSTANCE;
        }

        case 4: {
          ResultKt.throwOnFailure(obj);
          ContentProviderClient acquireContentProviderClient = ((Context) this.argument).getContentResolver().acquireContentProviderClient("com.android.contacts");
          if (acquireContentProviderClient != null) {
            // The client is closed in finally, so it is released even when the task throws; a
            // missing provider goes to Checks.fail with "ContactsProvider unavailable".
            try {
              result = ((ProviderClientTask) this.captured).run(acquireContentProviderClient);
            } finally {
              acquireContentProviderClient.close();
            }
          } else {
            Checks.fail("ContactsProvider unavailable");
          }
          return result;
        }

        case 5:
          ResultKt.throwOnFailure(obj);
          return AccountManager.get(((AccountContextHolder) this.argument).context).removeAccountExplicitly((Account) this.captured);

        case 6: {
          ResultKt.throwOnFailure(obj);
          Settable settable = (Settable) this.captured;
          MainActivity mainActivity = (MainActivity) this.argument;
          Intent intent = mainActivity.getIntent();
          if (intent != null && intent.getBooleanExtra("io.prilerel.EXTRA_VERIFICATION_NEEDED", false)) {
            String stringExtra = intent.getStringExtra("io.prilerel.EXTRA_VERIFICATION_URL");
            // Both extras are removed from the activity's intent, so a later run does not act on
            // the same request again.
            intent.removeExtra("io.prilerel.EXTRA_VERIFICATION_NEEDED");
            intent.removeExtra("io.prilerel.EXTRA_VERIFICATION_URL");
            // With a URL, HumanVerificationActivity is started and false is posted; a request
            // without a URL posts true; no request at all posts false.
            if (stringExtra != null) {
              mainActivity.humanVerificationStarted = true;
              Intent intent2 = new Intent(mainActivity, (Class<?>) HumanVerificationActivity.class);
              intent2.putExtra("io.prilerel.EXTRA_HV_URL", stringExtra);
              mainActivity.startActivity(intent2);
            } else {
              flag = true;
            }
          }
          settable.setValue(Boolean.valueOf(flag));
          return Unit.INSTANCE;
        }

        case 7: {
          ResultKt.throwOnFailure(obj);
          OkHttpClient webClient = ((OsvClient) this.argument).httpClient;
          Request request = (Request) this.captured;
          NetworkCall call = new NetworkCall(webClient, request);
          // The executed flag lets the call run only once; a second attempt reaches Checks.fail
          // with "Already Executed".
          if (call.executed.compareAndSet(false, true)) {
            call.timeout.enter();
            // The recorded stack trace is what OkHttp's platform reports if the response is leaked
            // without response.body().close().
            call.stackTrace = Platform.Companion.get().getStackTraceForCloseable("response.body().close()");
            call.listener.getClass();
            Response response;
            try {
              CallDispatcher dispatcher = CallDispatcher.of(webClient);
              // The call joins the dispatcher's running calls under the dispatcher's lock, and
              // finished is called on both the failure and the success path, so the dispatcher
              // releases it either way.
              synchronized (dispatcher) {
                ((ArrayDeque) dispatcher.runningCalls).add(call);
              }
              response = call.responseWithInterceptors();
            } catch (Throwable e) {
              CallDispatcher.finished(CallDispatcher.of(call.client), null, call, null, 5);
              throw e;
            }
            CallDispatcher.finished(CallDispatcher.of(webClient), null, call, null, 5);
            try {
              // Status codes outside 200..299 become an IOException naming the code, e.g. "osv.dev
              // answered HTTP 503".
              if (!response.isSuccessful()) {
                throw new IOException("osv.dev answered HTTP " + response.code());
              }
              result = response.body().string();
            } catch (Throwable e) {
              // closeFinally closes the response while keeping the original exception, attaching
              // any close failure to it.
              try {
                throw e;
              } finally {
                CloseableKt.closeFinally(response, e);
              }
            }
            response.close();
          } else {
            Checks.fail("Already Executed");
          }
          return result;
        }

        case 8: {
          ResultKt.throwOnFailure(obj);
          // The scope must carry a ContinuationInterceptor; getClass throws NullPointerException
          // otherwise.
          CoroutineContext.Element element = ((CoroutineScope) this.argument).getCoroutineContext().get(ContinuationInterceptor.Key);
          element.getClass();
          ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
          JobState deferred = new DeferredResult(true);
          deferred.initParentJob(null);
          // The captured block starts undispatched in GlobalScope on that interceptor with
          // deferred passed in. While deferred is still incomplete, the thread blocks on the
          // interceptor until AwaitBlock returns, and it retries after an InterruptedException.
          BuildersKt.launch(GlobalScope.INSTANCE, interceptor, CoroutineStart.UNDISPATCHED, new RunBlock(deferred, (Function2) this.captured, null, (byte) 19));
          Object value;
          while (deferred.currentState() instanceof IncompleteState) {
            try {
              if (false) {
                throw (InterruptedException) null;
              }
              value = Blocking.runOn(interceptor, new AwaitBlock(deferred, null, (byte) 10));
            } catch (InterruptedException e) {
              continue;
            }
            return value;
          }
          // The deferred was already complete, so its stored value is returned without blocking.
          value = deferred.completedValue();
          return value;
        }

        case 9: {
          ResultKt.throwOnFailure(obj);
          AccountDelegate accountDelegate = (AccountDelegate) this.argument;
          Account account2 = (Account) this.captured;
          // Selects this account's raw contacts that have dirty or deleted set. A null cursor
          // yields an empty list, and a non-null cursor is closed after readRows, also when
          // readRows throws.
          Cursor query = accountDelegate.client.query(ContactsContract.RawContacts.CONTENT_URI, AccountDelegate.PROJECTION, "account_type = ? AND account_name = ? AND (dirty = 1 OR deleted = 1)", new String[]{account2.type, account2.name}, null);
          List list;
          if (query != null) {
            try {
              list = AccountDelegateCompanion.readRows(query);
            } catch (Throwable e) {
              try {
                throw e;
              } finally {
                CloseableKt.closeFinally(query, e);
              }
            }
            query.close();
          } else {
            list = CollectionsKt.emptyList();
          }
          return list;
        }

        default:
          ResultKt.throwOnFailure(obj);
          return ((ContactsAccountReader) this.argument).loadAccountData((Account) this.captured);
      }
    } catch (Throwable thrown) {
      // Any Throwable, checked ones included, leaves through rethrow unchanged rather than
      // wrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * The cast to the type variable T is unchecked, so the compiler accepts throwing a checked
   * exception here without requiring callers to handle it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
