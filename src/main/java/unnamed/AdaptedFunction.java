/*
 * A single Function1 that stands in for many bound method references, choosing its behaviour from
 * caseIndex fixed at construction. The receiver inherited from FunctionReferenceImpl is cast to
 * the type each case expects: AccountSyncController for cases 0 to 5, WeatherViewModel for 6 to
 * 13, ContactsViewModel for 14, ChannelPair for 15, InputReceiver for 16, and StorageUpgrade for
 * any other value. Cases that take a Continuation forward it and return the callee's result
 * unchanged. Most other cases update state or launch a coroutine on the receiver's scope and
 * return Unit, while case 16 and the default return a Boolean.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.prilerel.feature.settings.SyncInterval;
import io.prilerel.feature.settings.SyncSwitchState;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class AdaptedFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Picks the branch in invoke; it must match the receiver's type, or the receiver cast in that
     * branch throws ClassCastException.
     */
    public final byte caseIndex;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl as arity, bound receiver,
     * owner class, name, signature and flags; b only selects the case.
     */
    public AdaptedFunction(int i, Object receiver, Class cls, String str, String str2, int i2, byte b) {
        super(i, receiver, cls, str, str2, i2);
        this.caseIndex = b;
    }

    @Override // unnamed.ProgressListener
    public final Object invoke(Object obj) {
        // Result for case 16; it stays false unless the key event is consumed.
        boolean z = false;
        Unit unitValue2 = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 1, 3, 4 and 5 pass the argument on as a Continuation and return
                // whatever the controller method returns.
                return ((AccountSyncController) this.receiver).loadSyncRecords((Continuation) obj);
            case 1:
                return ((AccountSyncController) this.receiver).loadVerificationStatus((Continuation) obj);
            case 2:
                // The argument is a raw contact id appended as the last path segment of
                // RawContacts.CONTENT_URI; for example, id 42 gives the URI ending in /42.
                long longValue = ((Number) obj).longValue();
                AccountSyncController accountSyncController = (AccountSyncController) this.receiver;
                accountSyncController.getClass();
                Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI, String.valueOf(longValue));
                Context context = accountSyncController.activity;
                // Resolves the raw contact to a lookup URI for its parent contact; when the result
                // is null nothing is opened and Unit is still returned.
                Uri lookupUri = ContactsContract.RawContacts.getContactLookupUri(context.getContentResolver(), withAppendedPath);
                if (lookupUri != null) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                    // activity is started from a Context that is not an Activity.
                    Intent addFlags = new Intent("android.intent.action.VIEW", lookupUri).addFlags(268435456);
                    addFlags.getClass();
                    try {
                        // If no app can show the contact, ActivityNotFoundException is swallowed,
                        // so the call has no effect instead of crashing.
                        context.startActivity(addFlags);
                    } catch (ActivityNotFoundException unused) {
                    }
                }
                return unitValue2;
            case 3:
                return ((AccountSyncController) this.receiver).countOutbox((Continuation) obj);
            case 4:
                return ((AccountSyncController) this.receiver).loadPendingDeletes((Continuation) obj);
            case 5:
                return ((AccountSyncController) this.receiver).loadConflicts((Continuation) obj);
            case 6:
                // Turning on keeps the current checkedAt and items and sets the flag to true;
                // turning off replaces the whole state with AdvisoryState.DISABLED.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                WeatherViewModel weatherViewModel = (WeatherViewModel) this.receiver;
                MutableStateFlow mutableState = weatherViewModel.theme;
                AdvisoryState next;
                if (booleanValue) {
                    AdvisoryState current = (AdvisoryState) mutableState.getValue();
                    next = new AdvisoryState(current.checkedAt, current.items, true);
                } else {
                    next = AdvisoryState.DISABLED;
                }
                // The flow is set before the coroutine launches, so observers see the new value at
                // once while SetActiveTask variant 1 runs in viewModelScope.
                mutableState.setValue(next);
                AsyncRunner.launch(weatherViewModel.viewModelScope, null, null, new SetActiveTask(weatherViewModel, booleanValue, null, (byte) 1), 3);
                return unitValue2;
            case 7:
                SyncInterval updateInterval = (SyncInterval) obj;
                updateInterval.getClass();
                WeatherViewModel weatherViewModel2 = (WeatherViewModel) this.receiver;
                Function1 favoritesFlow = weatherViewModel2.favoritesFlow;
                MutableStateFlow mutableState2 = weatherViewModel2.unitSystem;
                // OFF disables sync without writing OFF into updateInterval, so the last real
                // interval is kept; in both branches the allowed flag of SyncSwitchState is
                // carried over.
                if (updateInterval == SyncInterval.OFF) {
                    boolean z2 = ((SyncSwitchState) mutableState2.getValue()).allowed;
                    mutableState2.setValue(new SyncSwitchState(false, z2));
                    favoritesFlow.invoke(Boolean.FALSE);
                } else {
                    MutableStateFlow mutableState3 = weatherViewModel2.updateInterval;
                    mutableState3.getClass();
                    mutableState3.setValue(updateInterval);
                    boolean z3 = ((SyncSwitchState) mutableState2.getValue()).allowed;
                    mutableState2.setValue(new SyncSwitchState(true, z3));
                    favoritesFlow.invoke(Boolean.TRUE);
                    // Only a non-OFF interval reaches here, and its minutes are widened to long
                    // and passed to radarLayer.
                    weatherViewModel2.radarLayer.invoke((long) updateInterval.minutes);
                }
                return unitValue2;
            // Cases 8 and 12 run the same code, passing the number as a long to pressureUnit.
            case 8:
                ((WeatherViewModel) this.receiver).pressureUnit.invoke(((Number) obj).longValue());
                return unitValue2;
            case 9:
                // Cases 9 and 10 differ only in the UpdateTask variant byte, 1 here and 0 below,
                // and both launch it with the number as a long.
                AsyncRunner.launch(((WeatherViewModel) this.receiver).viewModelScope, null, null, new UpdateTask((WeatherViewModel) this.receiver, ((Number) obj).longValue(), null, (byte) 1), 3);
                return unitValue2;
            case 10:
                AsyncRunner.launch(((WeatherViewModel) this.receiver).viewModelScope, null, null, new UpdateTask((WeatherViewModel) this.receiver, ((Number) obj).longValue(), null, (byte) 0), 3);
                return unitValue2;
            // Cases 11 and 13 run the same code: a null string fails the getClass check before
            // CoroutineTask variant 4 is launched.
            case 11:
                String str = (String) obj;
                str.getClass();
                AsyncRunner.launch(((WeatherViewModel) this.receiver).viewModelScope, null, null, new CoroutineTask((WeatherViewModel) this.receiver, str, null, (byte) 4), 3);
                return unitValue2;
            case 12:
                ((WeatherViewModel) this.receiver).pressureUnit.invoke(((Number) obj).longValue());
                return unitValue2;
            case 13:
                String str2 = (String) obj;
                str2.getClass();
                AsyncRunner.launch(((WeatherViewModel) this.receiver).viewModelScope, null, null, new CoroutineTask((WeatherViewModel) this.receiver, str2, null, (byte) 4), 3);
                return unitValue2;
            case 14:
                // Loading only starts when a ContactsState is found through ContactsStateKey;
                // otherwise the call returns Unit without doing anything.
                long j = ((Ref.LongRef) obj).element;
                ContactsViewModel contactsViewModel = (ContactsViewModel) this.receiver;
                contactsViewModel.getClass();
                ContactsState contactsState = (ContactsState) ScrollDecorator.readLocal(contactsViewModel, ContactsStateKey.INSTANCE);
                if (contactsState != null) {
                    ContactsListener contactsListener = new ContactsListener(contactsViewModel, j);
                    AsyncRunner.launch(contactsViewModel.getScope(), null, null, new ContactsLoadTask(contactsViewModel, j, contactsState, contactsListener, null), 3);
                }
                return unitValue2;
            // Registers the given function with the second member of the pair.
            case 15:
                ((ChannelPair) this.receiver).second.register((Function1) obj);
                return unitValue2;
            case 16:
                // A printable key-down becomes a one-character commit, and other keys fall through
                // to the key-binding map; true is returned only when the event was consumed.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                InputReceiver inputReceiver = (InputReceiver) this.receiver;
                FocusState focusState = inputReceiver.focusState;
                boolean z4 = inputReceiver.editable;
                CommitTextCommand c;
                // getAction() == 0 is ACTION_DOWN; control characters, and 0 for keys without a
                // character, are excluded so that those keys reach the key map below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner deadKeyCombiner = inputReceiver.deadKeyCombiner;
                    deadKeyCombiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The top bit is KeyCharacterMap.COMBINING_ACCENT, and no character is
                    // committed for such a key.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // accent key: keep it and combine it with the next character
                        deadKeyCombiner.deadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer deadChar = deadKeyCombiner.deadChar;
                        if (deadChar != null) {
                            // The stored accent is cleared before combining, so it applies to
                            // exactly one following character.
                            deadKeyCombiner.deadChar = null;
                            // getDeadChar returns 0 when the pair has no combined form, and then
                            // the plain character is committed and the accent dropped; for
                            // example, an acute accent followed by e gives é.
                            int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            codePoint = combined != 0 ? combined : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint emits a surrogate pair for code points outside the Basic
                        // Multilingual Plane, so the commit text may hold two chars.
                        c = new CommitTextCommand(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                    } else {
                        c = null;
                    }
                } else {
                    c = null;
                }
                // When the field is not editable, a printable key commits nothing and also skips
                // the key map, so the event is reported as not consumed.
                if (c != null) {
                    if (z4) {
                        inputReceiver.sendCommands(CollectionsKt.listOf(c));
                        focusState.value = null;
                        z = true;
                    }
                } else {
                    int type = KeyTypeFn.type(keyEvent);
                    // 2 is a key-down event
                    if (type == 2) {
                        KeyCommand lookup = KeyMapper.DEFAULT.lookup(keyEvent);
                        // Commands that edit text are skipped when the field is not editable, but
                        // commands that do not edit text still run.
                        if (lookup != null && (!lookup.editsText || z4)) {
                            // Starts as true, and the action may clear it; its final value becomes
                            // the returned result.
                            Ref.BooleanRef receiver = new Ref.BooleanRef();
                            receiver.element = true;
                            BindingAction bindingAction = new BindingAction(lookup, inputReceiver, receiver, (byte) 12);
                            CallbackHolder callbackHolder = inputReceiver.state;
                            // The command runs against a TextRangeHolder built from the current
                            // text, selection and focus; onValueChange fires only if the selection
                            // or the text differs afterwards, so commands that change nothing emit
                            // no value.
                            SelectionBase textRangeHolder = new TextRangeHolder(callbackHolder, inputReceiver.selectionState, inputReceiver.source.current(), focusState);
                            bindingAction.invoke(textRangeHolder);
                            boolean sameSelection = textRangeHolder.selection == callbackHolder.selection;
                            ContentSource contentSource = textRangeHolder.text;
                            if (!sameSelection || !Intrinsics.areEqual(contentSource, callbackHolder.annotatedText)) {
                                inputReceiver.onValueChange.invoke(CallbackHolder.copy(callbackHolder, contentSource, textRangeHolder.selection, 4));
                            }
                            // Marked as changed whenever a bound command ran, even when no new
                            // value was emitted.
                            inputReceiver.session.changed = true;
                            z = receiver.element;
                        }
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Opens the auth store on the application context first, then reports the
                // secrets_storage_upgraded flag from the private user prefs file, which is false
                // if the flag was never written.
                Context context2 = (Context) obj;
                context2.getClass();
                StorageUpgrade dataSource = (StorageUpgrade) this.receiver;
                dataSource.getClass();
                Context applicationContext = context2.getApplicationContext();
                SecretStoreFactory secretStoreFactory = SecureTokenStore.Companion;
                applicationContext.getClass();
                SecretStoreFactory.openAuthStore(secretStoreFactory, applicationContext);
                return Boolean.valueOf(applicationContext.getSharedPreferences("prilerel_user_prefs", 0).getBoolean("secrets_storage_upgraded", false));
        }
    }
}
