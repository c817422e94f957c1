/*
 * Returns one value on each invoke, chosen by the byte fixed at construction: serializers, a
 * SimpleProvider around an element serializer, fixed numbers and messages, or methods found by
 * reflection. Nothing is cached, so every call builds its result again, including a fresh
 * SimpleProvider each time. Case 22 reads SQLiteDatabaseWrapper.threadSessionMethod, so its result
 * depends on what that holder yields. Case 26 throws instead of returning.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import io.prilerel.app.verification.HumanVerificationActivity;
import io.prilerel.core.proton.api.addresses.GetAddressesResponse;
import io.prilerel.core.proton.api.contacts.CreateContactsRequest;
import io.prilerel.core.proton.api.contacts.CreateContactsResponse;
import io.prilerel.core.proton.api.labels.GetLabelsResponse;
import io.prilerel.core.proton.api.users.GetKeySaltsResponse;

import java.lang.reflect.Method;

public final class ConstantProvider implements Function0 {
    /**
     * A signed byte, so only 0 to 28 reach a named case; any other value, negatives included,
     * falls to the default message.
     */
    public final byte type;

    public ConstantProvider(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        // Shared fallback: it stays null when a reflective lookup below fails, and is returned as
        // is.
        Method method = null;
        switch (type) {
            case 0:
                return CreateContactsRequest.contactsSerializer();
            case 1:
                return CreateContactsResponse.responsesSerializer();
            case 2:
                // Cases 2, 6 and 8 through 15 all wrap ElementSerializer.INSTANCE the same way,
                // and each call allocates a new provider.
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 3:
                return new SimpleProvider(DecryptedEmailSerializer.INSTANCE, (byte) 0);
            case 4:
                return new SimpleProvider(DecryptedTelephone.Companion.serializer(), (byte) 0);
            case 5:
                return new SimpleProvider(DecryptedAdr.Companion.serializer(), (byte) 0);
            case 6:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 7:
                return new SimpleProvider(DecryptedIm.Companion.serializer(), (byte) 0);
            case 8:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 9:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 10:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 11:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 12:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 13:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 14:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 15:
                return new SimpleProvider(ElementSerializer.INSTANCE, (byte) 0);
            case 16:
                return Float.valueOf(1.0f);
            case 17:
                return Boolean.TRUE;
            case 18:
                return "legacy secret store purged; sign-in required";
            // Cases 19 and 20 return the same text, so a caller cannot tell them apart by the
            // message.
            case 19:
                return "legacy secret store purge failed";
            case 20:
                return "legacy secret store purge failed";
            case 21:
                try {
                    // Looks up the no-argument getThreadSession declared on SQLiteDatabase.
                    // setAccessible is set so that a non-public method can still be invoked. Any
                    // Throwable, from a missing method to a refused access, yields null instead of
                    // propagating.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return method;
                }
            case 22:
                try {
                    // Uses the method from the holder: beginTransaction is looked up on that
                    // method's return type with parameters int, SQLiteTransactionListener, int and
                    // CancellationSignal, in that order. A null method, a null return type or any
                    // thrown error leaves the result null.
                    Method method2 = (Method) SQLiteDatabaseWrapper.threadSessionMethod.getValue();
                    if (method2 != null) {
                        Class returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 23:
                return GetAddressesResponse.addressListSerializer();
            case 24:
                return GetKeySaltsResponse.keySaltListSerializer();
            case 25:
                return GetLabelsResponse.labelListSerializer();
            case 26:
                // Invoking with type 26 never returns a value; it throws IllegalStateException on
                // every call.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 27:
                VerificationCompanion companion = HumanVerificationActivity.Companion;
                return "HV: refusing initial url — missing, or scheme or host not allowed";
            case 28:
                VerificationCompanion companion2 = HumanVerificationActivity.Companion;
                return "no enabled WebView provider — cannot show verification";
            // Serves type 29 and every unmatched byte.
            default:
                VerificationCompanion companion3 = HumanVerificationActivity.Companion;
                return "WebView construction failed — cannot show verification";
        }
    }
}
