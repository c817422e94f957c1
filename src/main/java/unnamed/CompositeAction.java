/*
 * Bundles many small no-argument callbacks into one Function0 type. Each instance holds a payload
 * and a discriminator byte, and invoke switches on the byte to choose how to cast the payload and
 * which action to run. The cases range from copying records and building a database helper to
 * sending an HTTP/2 ping and formatting log text. The payload's type must match the case chosen at
 * construction, or invoke throws ClassCastException. Cases that only cause side effects return
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.accounts.Account;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.room.RoomDatabase;

import io.prilerel.app.settings.ContactsAccessActivity;
import io.prilerel.app.settings.DeGoogledRomsActivity;
import io.prilerel.app.verification.HumanVerificationActivity;
import io.prilerel.core.proton.api.addresses.AddressKeyDto;
import io.prilerel.core.proton.api.contacts.ContactCardDto;
import io.prilerel.core.proton.api.contacts.CreateContactResponseBody;
import io.prilerel.core.proton.api.http.FibonacciBackoffInterceptor;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;

public final class CompositeAction implements Function0 {
    public final byte discriminator;
    public final Object payload;

    /**
     * Ignores length and fixes the discriminator at 2, so invoke returns the brush color. The
     * payload must then be a SolidBrush, or the cast in case 2 fails.
     */
    public CompositeAction(PaintBrush configHolder, long length) {
        this.discriminator = (byte) 2;
        this.payload = configHolder;
    }

    /**
     * Discriminator values 0 to 28 select a case of their own. Any other value falls to the
     * default progress-ratio branch.
     */
    public CompositeAction(Object payload, byte discriminator) {
        this.discriminator = discriminator;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        byte discriminator = this.discriminator;
        Unit unitValue = Unit.INSTANCE;
        Object obj = this.payload;
        // Fallback result of the default branch when total is zero.
        float f2 = 0.0f;
        // Result of case 23 unless Room is in compatibility mode and the database is not open.
        boolean z = true;
        switch (discriminator) {
            case 28:
                ContactSummary contactSummary = (ContactSummary) obj;
                String str = contactSummary.number;
                ContactSource2 contactSource2 = contactSummary.source;
                // Calling getClass on each field throws NullPointerException for a null value
                // before the copy is built.
                str.getClass();
                contactSource2.getClass();
                // Copies the summary with its last flag forced to false and wraps the copy,
                // leaving the original unchanged.
                return new PhoneRecord(new ContactSummary(str, contactSource2, false));
            case 27:
                return new InstantMessageRecord((ContactIdentity) obj);
            case 26:
                ContactDetails contactDetails = (ContactDetails) obj;
                // Same copy pattern as case 28: every field is kept and the final flag is set to
                // false.
                return new AddressRecord(
                        new ContactDetails(contactDetails.street, contactDetails.locality, contactDetails.region, contactDetails.postalCode, contactDetails.country, contactDetails.neighborhood, contactDetails.extended, contactDetails.type, false));
            case 25:
                return new BaseInputConnection(((ViewHolderWrapper) obj).view, false);
            case 24:
                return ((ComponentHost) obj).getState().value;
            case 23:
                RoomDatabase roomDatabaseHandle = ((TrackerDatabase) obj).handle;
                // Evaluates to false only when Room runs in compatibility mode and the database is
                // not open internally. Every other combination yields true.
                return roomDatabaseHandle.inCompatibilityMode$room_runtime_release() && !roomDatabaseHandle.isOpenInternal() ? false : z;
            case 22:
                // Looks up the input method service through the owner's context, so the owner must
                // be a View.
                Object systemService = ((View) ((ComponentAdapter) obj).owner).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 21:
                return NatHelper.fromProvider(((ProviderSource) obj).getProvider());
            case 20:
                VerificationCompanion verificationCompanion = HumanVerificationActivity.Companion;
                return ((WebView) obj).getUrl();
            case 19:
                VerificationCompanion verificationCompanion2 = HumanVerificationActivity.Companion;
                return new VerificationLauncher(SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, (HumanVerificationActivity) obj), (byte) 1);
            case 18:
                Http2Connection http2Connection = (Http2Connection) obj;
                http2Connection.getClass();
                try {
                    // Sends a non-ack ping with payload values 2 and 0. If the write fails, the
                    // connection is closed with PROTOCOL_ERROR as both the connection and stream
                    // code, with the IOException as cause.
                    http2Connection.getWriter().ping(false, 2, 0);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close$okhttp(errorCode, errorCode, e);
                }
                return unitValue;
            case 17:
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                String str2 = databaseConfig.name;
                // With a non-null name and noBackup set, the database file is placed in the
                // no-backup files directory and opened by absolute path. A null name, or noBackup
                // false, passes the name through unchanged.
                SQLiteOpenHelper databaseHelper = (str2 == null || !databaseConfig.noBackup)
                        ? new DatabaseHelper(databaseConfig.context, databaseConfig.name, new ConnectionHolder((byte) 15), databaseConfig.corruptionHandler, databaseConfig.destructiveFallback)
                        : new DatabaseHelper(databaseConfig.context, new File(Objects.requireNonNull(databaseConfig.context.getNoBackupFilesDir()), str2).getAbsolutePath(), new ConnectionHolder((byte) 15), databaseConfig.corruptionHandler, databaseConfig.destructiveFallback);
                // Write-ahead logging is applied to whichever helper was built, before it is
                // returned.
                databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.walEnabled);
                return databaseHelper;
            case 16:
                return FibonacciBackoffInterceptor.nextDelay((FibonacciBackoffInterceptor) obj);
            case 15:
                ((ResourceHandle) obj).close();
                return unitValue;
            case 14:
                return ((ServiceLocator) obj).getLayoutResult();
            case 13:
                Orientation orientation = (Orientation) obj;
                return new MeasureState(orientation, 0.0f);
            case 12:
                ContactsAccessActivity contactsAccessActivity = (ContactsAccessActivity) obj;
                ActivityCompanion activityCompanion = ContactsAccessActivity.Companion;
                contactsAccessActivity.startActivity(new Intent(contactsAccessActivity, DeGoogledRomsActivity.class));
                return unitValue;
            case 11:
                // Cases 11 down to 7 only build log message text from one field of the payload;
                // nothing is sent or stored.
                return ProviderUtils.concatLong("enqueue: readContactRow returned null for rawId=", ((ContactRow2) obj).rawId);
            case 10:
                return HashUtil.surround(((CreateContactResponseBody) obj).getCode(), "create refused with Code:", "; looking the contact up by UID");
            case 9:
                return HashCombiner.concat("contact-detail sync start account=", ((Account) obj).name);
            case 8:
                return HashUtil.surround(((ContactCardDto) obj).getType(), "unknown Card.Type=", "; skipping");
            case 7:
                return HashCombiner.concat("skipped address key ", ((AddressKeyDto) obj).getId(), ": token has no signature");
            case 6:
                Iterable<Certificate> certificates = ((CertificateSource) obj).getCertificates();
                // Presizes the list to the certificate count when the source is a Collection, or
                // to 10 otherwise. Each element is cast to X509Certificate, so a non-X.509 entry
                // throws ClassCastException.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(certificates, 10));
                for (Certificate certificate : certificates) {
                    certificate.getClass();
                    list.add((X509Certificate) certificate);
                }
                return list;
            case 5:
                // Cases 5 and 4 return the payload itself and only check its type through the
                // cast.
                return (Bounds) obj;
            case 4:
                return (ContentSource) obj;
            case 3:
                // Returns a fixed-size list view backed by the array.
                return ArraysKt.asList((Object[]) obj);
            case 2:
                return ((SolidBrush) (PaintBrush) obj).color;
            case 1:
                return ((Promise) obj).awaitResult();
            case 0:
                Task.dispatch((Task) obj);
                return unitValue;
            default:
                RunningProgress runningProgress = (RunningProgress) obj;
                int i = runningProgress.total;
                // The cast binds to done first, so this is float division. For example, done 3 and
                // total 4 give 0.75, and total 0 returns 0 instead of dividing.
                return i != 0 ? (float) runningProgress.done / i : f2;
        }
    }
}
