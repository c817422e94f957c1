/*
 * Gathers static helpers that share no state: colour tokens for a filled text field, the intents a
 * contacts-access help screen offers, a Bundle builder, the advisory findings list, text
 * truncation for error messages, and two coroutine helpers. projectionsFor returns a list shaped
 * the way ContactsAccessScreen reads its projections: the first pair labels the button, and
 * ContactsAccessState receives the whole list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import java.util.List;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * The screens a contacts-access help kind can open, in order of preference. Each is a pair of the
 * intent and the label of its button when the app it opens has no label of its own.
 */
public final class ContactProjections {
    // The filled text field's colour roles (Material3 FilledTextFieldTokens), which AppHelpers.getOrPut
    // resolves against the colour scheme; the first commit names them on this class.
    public static final ColorToken focusInputColor = new ColorToken("focusInputColor", 0xFF6750A4L << 32);
    /**
     * Each token pairs a role name with a long value. Several roles share one value, so only the
     * name tells them apart.
     */
    public static final ColorToken inputColor = new ColorToken("inputColor", 0xFF1C1B1FL << 32);
    public static final ColorToken disabledInputColor = new ColorToken("disabledInputColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorInputColor = new ColorToken("errorInputColor", 0xFFB3261EL << 32);
    public static final ColorToken caretColor = new ColorToken("caretColor", 0xFF6750A4L << 32);
    public static final ColorToken errorFocusCaretColor = new ColorToken("errorFocusCaretColor", 0xFFB3261EL << 32);
    public static final ColorToken focusActiveIndicatorColor = new ColorToken("focusActiveIndicatorColor", 0xFF6750A4L << 32);
    public static final ColorToken activeIndicatorColor = new ColorToken("activeIndicatorColor", 0xFF49454FL << 32);
    public static final ColorToken disabledActiveIndicatorColor = new ColorToken("disabledActiveIndicatorColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorActiveIndicatorColor = new ColorToken("errorActiveIndicatorColor", 0xFFB3261EL << 32);
    public static final ColorToken focusLeadingIconColor = new ColorToken("focusLeadingIconColor", 0xFF6750A4L << 32);
    public static final ColorToken leadingIconColor = new ColorToken("leadingIconColor", 0xFF49454FL << 32);
    public static final ColorToken disabledLeadingIconColor = new ColorToken("disabledLeadingIconColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorLeadingIconColor = new ColorToken("errorLeadingIconColor", 0xFFB3261EL << 32);
    public static final ColorToken focusTrailingIconColor = new ColorToken("focusTrailingIconColor", 0xFF6750A4L << 32);
    public static final ColorToken trailingIconColor = new ColorToken("trailingIconColor", 0xFF49454FL << 32);
    public static final ColorToken disabledTrailingIconColor = new ColorToken("disabledTrailingIconColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorTrailingIconColor = new ColorToken("errorTrailingIconColor", 0xFFB3261EL << 32);
    public static final ColorToken focusLabelColor = new ColorToken("focusLabelColor", 0xFF6750A4L << 32);
    public static final ColorToken labelColor = new ColorToken("labelColor", 0xFF49454FL << 32);
    public static final ColorToken disabledLabelColor = new ColorToken("disabledLabelColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorLabelColor = new ColorToken("errorLabelColor", 0xFFB3261EL << 32);
    public static final ColorToken placeholderColor = new ColorToken("placeholderColor", 0xFF49454FL << 32);
    public static final ColorToken focusSupportingColor = new ColorToken("focusSupportingColor", 0xFF6750A4L << 32);
    public static final ColorToken supportingColor = new ColorToken("supportingColor", 0xFF49454FL << 32);
    public static final ColorToken disabledSupportingColor = new ColorToken("disabledSupportingColor", 0xFF1C1B1FL << 32);
    public static final ColorToken errorSupportingColor = new ColorToken("errorSupportingColor", 0xFFB3261EL << 32);
    public static final ColorToken prefixColor = new ColorToken("prefixColor", 0xFF49454FL << 32);
    public static final ColorToken suffixColor = new ColorToken("suffixColor", 0xFF49454FL << 32);

    /**
     * No instances can be made; every member is static.
     */
    private ContactProjections() {
    }

    public static List projectionsFor(Context context, AccessKind kind) {
        // The contacts app itself is the last resort in both kinds: its settings hold the account
        // filter, and on most phones also the default account.
        Pair contactsApp = new Pair(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS), R.string.contacts_access_open_contacts_app);
        switch (kind) {
            // List.of returns an unmodifiable list, so a caller must copy it before reordering or
            // filtering it.
            case DEFAULT_ACCOUNT:
                // The system's own default-account screen is often protected by a permission
                // granted to system apps only; the caller skips it then.
                return List.of(new Pair(new Intent(ContactsContract.Settings.ACTION_SET_DEFAULT_ACCOUNT), R.string.contacts_access_open_default_account), contactsApp);
            // Every kind other than DEFAULT_ACCOUNT lands here and opens the contacts list itself.
            default:
                return List.of(new Pair(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI), R.string.contacts_access_open_contacts), contactsApp);
        }
    }

    /** A Bundle of the pairs (DispatchThunk kind 11's saved state), as androidx.core's bundleOf. */
    public static Bundle bundleOf(Pair... pairs) {
        // The pairs pass straight through. A Bundle holds one value per key, so a repeated key
        // keeps only one of its values.
        return BundleKt.bundleOf(pairs);
    }

    /**
     * The advisory check's findings (ComposeActionLambda 5 restarts it): when it last ran, then each
     * advisory it found, the muted ones only when showMuted is set.
     */
    public static void bind(AdvisoryState state, boolean showMuted, Composer composer, int changed) {
        // The context is read from the composition, so bind only works inside a composition that
        // provides AndroidLocals.context.
        Context context = (Context) ((ComposerImpl) composer).consume(AndroidLocals.context);
        // A checkedAt of zero or less shows no timestamp line. A positive value is read as
        // milliseconds since the epoch and formatted in the device's default locale and time zone.
        if (state.checkedAt > 0L) {
            ContactsAccessScreen.text(context.getString(R.string.advisory_checked_at,
                    java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(state.checkedAt))), composer);
        }
        // Items keep the list's order, and a muted item is skipped unless showMuted is set. An
        // advisory id "X" with summary "Y" shows as "X: Y"; with a null summary it shows as just
        // "X".
        for (Vulnerability item : state.items) {
            if (showMuted || !item.muted) {
                ContactsAccessScreen.text(item.advisoryId + (item.summary != null ? ": " + item.summary : ""), composer);
            }
        }
    }

    /**
     * The text as a parse error message quotes it: cut to maxLength characters with "..." after,
     * so a long input doesn't flood the message (InstantParseError).
     */
    public static String truncate(int maxLength, String text) {
        // Text exactly maxLength long is returned unchanged. A negative maxLength makes substring
        // throw, so callers must pass zero or more.
        if (text.length() <= maxLength) {
            return text;
        }
        // With maxLength 5, "abcdefgh" gives "abcde...", which is eight characters: the suffix is
        // added on top of maxLength, not counted in it.
        return text.substring(0, maxLength) + "...";
    }

    /** kotlinx.coroutines' recoverResult as DispatchedCoroutine (AtomicResumeContinuation) resumes with it: a CompletedExceptionally state becomes a failed Result, any other state is the value. */
    public static Object toResult(Object state) {
        // Any other state, null included, passes through unchanged as the successful value.
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }

    /**
     * kotlinx's CoroutineScope.newCoroutineContext (ItemFlow's producer): the scope's context plus
     * the given one, on the default dispatcher when neither names a dispatcher.
     */
    public static kotlin.coroutines.CoroutineContext newCoroutineContext(ProviderSource scope, kotlin.coroutines.CoroutineContext context) {
        // In plus, elements of the right-hand context replace same-key elements of the left, so
        // the given context overrides the scope's provider context.
        kotlin.coroutines.CoroutineContext combined = scope.getProvider().plus(context);
        // The default dispatcher is added only when no interceptor is present. A scope with its
        // own dispatcher keeps it even when the given context names none.
        if (combined.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
            return combined.plus(kotlinx.coroutines.Dispatchers.getDefault());
        }
        return combined;
    }
}
