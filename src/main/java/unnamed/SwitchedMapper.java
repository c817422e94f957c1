/*
 * Acts as one Function1 whose behavior is chosen by the mode byte fixed at construction. Some
 * modes map a value to another value, such as a null string to empty, an entity or pair to its
 * summary, or a map entry to "key : value" text. Others configure a JSON builder or notify
 * observers and return Unit. The remaining modes are predicates on characters or package info;
 * they set i, and the method returns i != 0 as a Boolean. Modes 0, 1 and 21, like any unlisted
 * value, fall into the default digit test.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import ezvcard.io.scribe.ScribeIndex;

import kotlinx.serialization.json.JsonBuilder;

import io.prilerel.core.proton.api.http.FibonacciBackoffInterceptor;
import io.prilerel.core.proton.api.http.HumanVerificationInterceptor;
import io.prilerel.core.storage.db.dao.ContactMapDao_Impl;
import io.prilerel.core.storage.db.dao.GroupMapDao_Impl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class SwitchedMapper implements Function1 {
    /**
     * Selects the switch branch; it is set once in the constructor.
     */
    public final byte ReactionInputState;

    public SwitchedMapper(byte b) {
        this.ReactionInputState = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.ReactionInputState;
        // Flag for the predicate modes, which break out of the switch; modes that return earlier
        // never read it.
        int i = 0;
        switch (mode) {
            case 2:
                {
                    String str = (String) obj;
                    // null becomes the empty string, and any other string passes through.
                    return str == null ? "" : str;
                }
            case 3:
                {
                    ContactEntity9 contactEntity9 = (ContactEntity9) obj;
                    contactEntity9.getClass();
                    ScribeIndex scribeIndex = VCardSummary.scribeIndex;
                    return VCardSummary.summarize(contactEntity9.kind, contactEntity9.contactId);
                }
            case 4:
                {
                    Pair pair = (Pair) obj;
                    pair.getClass();
                    return VCardSummary.summarize((ContactFileId) pair.getFirst(), (String) pair.getSecond());
                }
            case 5:
                {
                    BoxedValue boxedValue = (BoxedValue) obj;
                    boxedValue.getClass();
                    return boxedValue.value;
                }
            case 6:
                {
                    PackageInfo info = (PackageInfo) obj;
                    info.getClass();
                    // The platform package itself yields false even when its flags match.
                    if (!Intrinsics.areEqual(info.packageName, "android")) {
                        ApplicationInfo applicationInfo = info.applicationInfo;
                        // 0x81: system app or updated system app
                        if (applicationInfo != null && (applicationInfo.flags & 0x81) != 0) {
                            i = 1;
                        }
                    }
                    break;
                }
            case 7:
                {
                    CallbackArgument argument = (CallbackArgument) obj;
                    // Modes 7, 18 and 23 only cast the argument and return Unit, so an argument of
                    // the wrong type throws ClassCastException.
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    BasicDataExceptUnionStruct basicDataExceptUnionStruct = (BasicDataExceptUnionStruct) obj;
                    return basicDataExceptUnionStruct instanceof VCardEntity ? (VCardEntity) basicDataExceptUnionStruct : null;
                }
            case 9:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String str2 = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Arrays are rendered by element; for example, key "tags" with {"a", "b"}
                    // gives "tags : [a, b]".
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    return str2 + " : " + value;
                }
            case 10:
                {
                    ((SemanticsReceiver) obj).getClass();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    GroupsHolder groupsHolder = (GroupsHolder) obj;
                    groupsHolder.getClass();
                    return groupsHolder.groups;
                }
            case 12:
                {
                    JsonBuilder parseState = (JsonBuilder) obj;
                    parseState.getClass();
                    // Mutates the builder in place so that unknown keys are ignored on decoding
                    // and default values are written on encoding.
                    parseState.setIgnoreUnknownKeys(true);
                    parseState.setEncodeDefaults(true);
                    return Unit.INSTANCE;
                }
            case 13:
                SemanticsKeys.emitFakeNodes((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 14:
                {
                    ContactEntity10 contactEntity10 = (ContactEntity10) obj;
                    contactEntity10.getClass();
                    return contactEntity10.getSortKey();
                }
            case 15:
                {
                    ContactEntity10 contactEntity10 = (ContactEntity10) obj;
                    contactEntity10.getClass();
                    // The ordinal is negated, so an ascending sort on this key orders entities by
                    // descending direction.
                    return -contactEntity10.direction.ordinal();
                }
            case 16:
                {
                    ContactEntity10 contactEntity10 = (ContactEntity10) obj;
                    contactEntity10.getClass();
                    return contactEntity10.getSortKey();
                }
            case 17:
                {
                    NetworkCheck networkCheck = (NetworkCheck) obj;
                    ConnectionModeCompanion companion = ConnectionMode.Companion;
                    // Returns true whatever the argument.
                    return Boolean.TRUE;
                }
            case 18:
                {
                    CallbackArgument argument = (CallbackArgument) obj;
                    return Unit.INSTANCE;
                }
            case 19:
                return FibonacciBackoffInterceptor.backoffDelay((Long) obj);
            case 20:
                // Each observer runs while IdGenerator.lock is held; the loop reuses i as its
                // index, which is harmless because this mode returns Unit.
                synchronized (IdGenerator.lock) {
                    List listeners = IdGenerator.writeObservers;
                    int size = listeners.size();
                    for (; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 22:
                return HumanVerificationInterceptor.buildCaptchaMetadata((JsonBuilder) obj);
            case 23:
                {
                    CallbackArgument argument = (CallbackArgument) obj;
                    return Unit.INSTANCE;
                }
            case 24:
                // Modes 24 and 25 both test for '-', and modes 27 and 28 both test for ':'.
                if (((Character) obj).charValue() == '-') {
                    i = 1;
                }
                break;
            case 25:
                if (((Character) obj).charValue() == '-') {
                    i = 1;
                }
                break;
            case 26:
                {
                    char charValue2 = (Character) obj;
                    // Either case of T passes.
                    if (charValue2 != 'T' && charValue2 != 't') {
                        break;
                    }
                    i = 1;
                    break;
                }
            case 27:
                if (((Character) obj).charValue() == ':') {
                    i = 1;
                }
                break;
            case 28:
                if (((Character) obj).charValue() == ':') {
                    i = 1;
                }
                break;
            default:
                {
                    char charValue3 = (Character) obj;
                    // ':' directly follows '9', so this accepts exactly '0' through '9'.
                    if ('0' <= charValue3 && charValue3 < ':') {
                        i = 1;
                    }
                    break;
                }
        }
        return i != 0;
    }
}
