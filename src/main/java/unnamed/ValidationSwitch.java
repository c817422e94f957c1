/*
 * A one-argument function whose kind byte selects one of many unrelated small actions. These are
 * argument checks that return Unit, JSON builder settings, PGP key tests and encryption-method
 * generators, a leanback feature check, semantics role setters, vCard property lookups,
 * case-insensitive vCard type checks and contact-map database queries. The kind is fixed at
 * construction, and the argument must match the type that kind casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import android.content.Context;
import android.content.pm.PackageManager;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.parameter.VCardParameter;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;

import io.prilerel.core.proton.api.http.AppVersionRejectionInterceptor;
import io.prilerel.core.storage.db.dao.ContactMapDao_Impl;

import androidx.sqlite.SQLiteConnection;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

public final class ValidationSwitch
        implements Function1 {

    public final byte kind;

    public ValidationSwitch(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {

        byte kind = this.kind;

        switch (kind) {
            // Kinds 0, 1 and 20 only cast the argument to a semantics receiver and do nothing
            // else.
            case 0:
            case 1:
            case 20: {

                SemanticsReceiver receiver = (
                        SemanticsReceiver) o;

                return Unit.INSTANCE;
            }

            case 2: {
                JsonBuilder flags = (JsonBuilder) o;
                // Lenient parsing and ignoring unknown keys let the configured JSON reader accept
                // relaxed syntax and fields it has no property for.
                flags.setLenient(true);
                flags.setIgnoreUnknownKeys(true);

                return Unit.INSTANCE;
            }

            // Only rejects a null or non-Long argument; the value itself is unused.
            case 3: {
                ((Long) o).getClass();

                return Unit.INSTANCE;
            }

            case 4: {

                AnnotationMarker marker = (
                        AnnotationMarker) o;

                // XOR with true negates the test, so any marker that is not an AnnotationSubtype
                // gives true, including null, since instanceof is false for null.
                return marker instanceof AnnotationSubtype ^ true;
            }

            case 5: {
                JsonBuilder flags = (JsonBuilder) o;

                return AppVersionRejectionInterceptor.configure(flags);
            }

            case 6: {
                StateHolder state = (StateHolder) o;

                return Unit.INSTANCE;
            }

            case 7: {
                Long value = (Long) o;
                // Unboxing only makes a null argument fail; the same Long is returned.
                value.longValue();

                return value;
            }

            case 8: {
                ((CanvasScope) o).drawContent();

                return Unit.INSTANCE;
            }

            case 9: {
                PGPPublicKey key = (PGPPublicKey) o;

                return key.isEncryptionKey();
            }

            case 10: {
                PGPPublicKey key = (PGPPublicKey) o;

                // requireNonNull makes a null key fail here with NullPointerException rather than
                // inside the generator.
                return new BcPublicKeyKeyEncryptionMethodGenerator(Objects.requireNonNull(key));
            }

            case 11:
            case 12: {
                PlaceScope builder = (PlaceScope) o;

                return Unit.INSTANCE;
            }

            case 13: {
                ContextHolder holder = (ContextHolder) o;
                CompositionKey contextKey = AndroidLocals.context;

                // The context is read from the holder under the AndroidLocals.context key. Its
                // package manager then reports the leanback feature, and each outcome returns its
                // own default result.
                Context ctx = (Context)
                        EmptyTypeSerializers.read(holder, contextKey);

                PackageManager manager = ctx.getPackageManager();
                boolean hasLeanback = manager.hasSystemFeature("android.software.leanback");

                if (!hasLeanback) {
                    LeanbackFeature.Companion.getClass();
                    return LeanbackResult.DEFAULT;

                } else {

                    return NonLeanbackResult.DEFAULT;
                }

            }

            case 14: {
                SemanticsReceiver receiver = (SemanticsReceiver) o;

                SemanticsRole.Companion.getClass();
                // Kinds 14 and 23 differ only in the role value written, 0 here and 1 there.
                SemanticsKeys.setRole(receiver, 0);

                return Unit.INSTANCE;
            }

            case 15: {
                VCard set = (VCard) o;
                // getClass only rejects a null card; the result is the card's Birthday properties,
                // and kind 16 does the same for Anniversary.
                set.getClass();

                return set.getProperties
                        (Birthday.class);
            }

            case 16: {
                VCard set = (VCard) o;
                set.getClass();

                return set.getProperties
                        (Anniversary.class);
            }

            case 17: {
                VCardParameter parameter = (EmailType) o;

                Set emailTypes = ParameterSets.emailTypes;
                // A null value fails at getClass. Otherwise the value is lowercased with
                // Locale.ROOT so the match does not depend on the device language, and only
                // lowercase entries in the set can ever match: a value of WORK is looked up as
                // work.
                String value = parameter.getValue();
                value.getClass();

                String lower = value.
                        toLowerCase(Locale.ROOT);

                lower.getClass();

                return emailTypes.contains(lower);
            }

            case 18: {
                VCardParameter parameter = (AddressType) o;

                Set addressTypes = ParameterSets.addressTypes;
                // Same lowercase membership test as for email types, against the address-type set;
                // kind 19 repeats it for telephone types.
                String value = parameter.getValue();
                value.getClass();

                String lower = value.
                        toLowerCase(Locale.ROOT);

                lower.getClass();

                return addressTypes.contains(lower);
            }

            case 19: {
                VCardParameter parameter = (TelephoneType) o;

                Set telephoneTypes = ParameterSets.telephoneTypes;
                String value = parameter.getValue();
                value.getClass();

                String lower = value.
                        toLowerCase(Locale.ROOT);

                lower.getClass();

                return telephoneTypes.contains(lower);
            }

            case 21: {
                StateProvider provider = (StateProvider) o;
                provider.getClass();

                throw new
                        ClassCastException();
            }

            case 22: {
                StateProvider provider = (StateProvider) o;
                provider.getClass();

                throw new
                        ClassCastException();
            }

            case 23: {
                SemanticsReceiver receiver = (SemanticsReceiver) o;

                SemanticsRole.Companion.getClass();
                SemanticsKeys.setRole(receiver, 1);

                return Unit.INSTANCE;
            }

            case 24: {
                // Kinds 24 to 28 and every other value each run one contact-map DAO query on the
                // given connection. The default branch sends every unlisted kind, such as 29 or
                // any negative byte, to the last query method.
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.maxLastSyncedAtQuery(connection);
            }

            case 25: {
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.deleteAllQuery(connection);
            }

            case 26: {
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.countLiveQuery(connection);
            }

            case 27: {
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.listLiveQuery(connection);
            }

            case 28: {
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.listConflictsQuery(connection);
            }

            default: {
                SQLiteConnection connection = (SQLiteConnection) o;

                return ContactMapDao_Impl.listLiveProtonIdsQuery(connection);
            }
        }
    }
}
