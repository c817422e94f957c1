/*
 * Gathers several unrelated helpers in one class, where the final byte kind field picks which
 * variant some interface methods run: reference or null-safe equality, start or end arrangement,
 * and one of two work-spec SQL updates. Static OpenPGP helpers form one path: decryptMessage finds
 * the encrypted block that one of the caller's private keys can open, decrypts it, checks its
 * integrity, and hands the plaintext to verifySignature, which checks detached signatures of the
 * kind signMessage produces. Other static helpers shorten contact fields while leaving values that
 * match the previous contact alone, and post a dependency notice at most once per installed
 * version. The composable functions build and cache text-field colors on the color scheme and draw
 * the field container, decoration and icons. Each composable registers a restart listener so the
 * composer can rerun it on its own. Instances hold only kind; the state written lives in
 * scheme.colors, shared preferences and the database passed in.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import io.prilerel.app.settings.DependenciesActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.bcpg.BCPGOutputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;

public class AppHelpers implements DensityProvider, Authenticator, EqualityPolicy, ConscryptDetector, LogSink, UiContextResolver, WorkSpecUpdater, StoreCleaner, ArrangementStrategy, VerticalArrangement, ListProvider {

    /**
     * Shared instances, one per kind value. areEqual, arrange, arrangeVertical, updateWorkSpec and
     * toString switch on that value, so two instances with the same kind behave alike. oneKind and
     * zeroHandle are KindHandle objects, not AppHelpers.
     */
    public static final AppHelpers zeroKind = new AppHelpers(false, (byte) 0);
    public static final KindHandle oneKind = new KindHandle((byte) 1);
    public static final KindHandle zeroHandle = new KindHandle((byte) 0);
    public static final AppHelpers twoKind = new AppHelpers(false, (byte) 2);
    public static final AppHelpers threeKind = new AppHelpers(false, (byte) 3);
    public static final AppHelpers fiveKind = new AppHelpers(false, (byte) 5);
    public static final AppHelpers sixKind = new AppHelpers(false, (byte) 6);
    public static final AppHelpers sevenKind = new AppHelpers(false, (byte) 7);
    public static final AppHelpers eightKind = new AppHelpers(false, (byte) 8);
    public static final AppHelpers nineKind = new AppHelpers(false, (byte) 9);
    public static final AppHelpers tenKind = new AppHelpers(false, (byte) 10);
    public static final AppHelpers elevenKind = new AppHelpers(false, (byte) 11);
    public static final AppHelpers twelveKind = new AppHelpers(false, (byte) 12);
    public static final AppHelpers fourteenKind = new AppHelpers(false, (byte) 14);

    /**
     * Selects the branch in every switch below. Any value without a case of its own takes the
     * default branch, so, for example, every kind other than 20 arranges with arrangeEnd.
     */
    public final byte kind;

    public AppHelpers(boolean read, byte kind) {
        this.kind = kind;
    }

    public AppHelpers(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                {
                    int setupMarker = PgpSetup.marker;
                    new BcKeyFingerprintCalculator();
                    return;
                }
            default:
                {
                    new CapacityBuffer(16);
                    long[] table = LongConstants.table;
                    new DefaultRegistry();
                    return;
                }
        }
    }

    // Precomputes Montgomery powers for the given modulus; the table is not kept.
    public AppHelpers(int modulus) {
        // Mod.inverse32 gives the inverse of -modulus modulo 2^32, and only odd numbers have one
        // there, so the modulus must be odd for mInv to mean anything.
        kind = 26;
        HashMap cache = new HashMap<>();
        int m0 = modulus - 2;
        int m0BitLength = ComposeUtils.bitLength(m0);
        int mInv = Mod.inverse32(-modulus);
        // Worked example: for modulus 257, m0 is 255, and with a bit length of 8 the loop runs i =
        // 1..7. The powers 1 << (i - 1) first reach 64 at i = 7. Every bit of 255 is set, so
        // lowBits runs 1, 3, 7, ..., 127, and the map ends with the keys 64 and 127.
        for (int i = 1; i < m0BitLength; i++) {
            int power = 1 << i - 1;
            // Exponents below 64 are never cached, and the containsKey test computes each exponent
            // at most once.
            if (power >= 64 && !cache.containsKey(power)) {
                cache.put(power, montgomeryPow(modulus, mInv, power));
            }
            int bit = 1 << i;
            if ((m0 & bit) != 0) {
                // Subtracting one turns the single bit into a mask of all the lower bits, so
                // lowBits is m0 cut down to its low i bits.
                bit--;
                int lowBits = bit & m0;
                if (lowBits >= 64 && !cache.containsKey(lowBits)) {
                    cache.put(lowBits, montgomeryPow(modulus, mInv, lowBits));
                }
            }
        }
    }

    // Returns the field colors cached on the current scheme, rebuilding them when missing
    // or when the local selection colors changed.
    public static FieldColors getOrPut(Composer composer) {
        ScopeKey rootScope = ComposeScopes.ROOT;
        CompositionKey schemeKey = ThemeLocals.colorScheme;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The scheme comes from a composition local, so the cache lives on that scheme object and
        // is shared by every caller that reads the same scheme.
        ColorScheme scheme = (ColorScheme) composerImpl.consume(schemeKey);
        FieldColors cached = scheme.colors;
        // Each branch opens its own replace group with a distinct key, so the composer's group
        // structure stays consistent whichever path runs on a given pass.
        if (cached == null) {
            composerImpl.startReplaceGroup(390452338);
            composerImpl.endGroup(false);
            cached = null;
        } else {
            ContentShape selectionColors = cached.textSelectionColors;
            composerImpl.startReplaceGroup(390452339);
            ContentShape localSelection = (ContentShape) composerImpl.consume(DefaultSerializerHolder.defaultSerializer);
            // The set is rebuilt only when the locally provided selection colors differ from the
            // stored ones. A null local value keeps the stored selection, but the object is still
            // replaced.
            if (!Intrinsics.areEqual(selectionColors, localSelection)) {
                ContentShape resolvedSelection = localSelection == null ? selectionColors : localSelection;
                // Every other color is copied unchanged, and the new set is written back to
                // scheme.colors, so later calls compare against it.
                cached = scheme.colors = new FieldColors(
                        cached.focusedTextColor,
                        cached.unfocusedTextColor,
                        cached.disabledTextColor,
                        cached.errorTextColor,
                        cached.focusedContainerColor,
                        cached.unfocusedContainerColor,
                        cached.disabledContainerColor,
                        cached.errorContainerColor,
                        cached.cursorColor,
                        cached.errorCursorColor,
                        resolvedSelection,
                        cached.focusedIndicatorColor,
                        cached.unfocusedIndicatorColor,
                        cached.disabledIndicatorColor,
                        cached.errorIndicatorColor,
                        cached.focusedLeadingIconColor,
                        cached.unfocusedLeadingIconColor,
                        cached.disabledLeadingIconColor,
                        cached.errorLeadingIconColor,
                        cached.focusedTrailingIconColor,
                        cached.unfocusedTrailingIconColor,
                        cached.disabledTrailingIconColor,
                        cached.errorTrailingIconColor,
                        cached.focusedLabelColor,
                        cached.unfocusedLabelColor,
                        cached.disabledLabelColor,
                        cached.errorLabelColor,
                        cached.focusedPlaceholderColor,
                        cached.unfocusedPlaceholderColor,
                        cached.disabledPlaceholderColor,
                        cached.errorPlaceholderColor,
                        cached.focusedSupportingTextColor,
                        cached.unfocusedSupportingTextColor,
                        cached.disabledSupportingTextColor,
                        cached.errorSupportingTextColor,
                        cached.focusedPrefixColor,
                        cached.unfocusedPrefixColor,
                        cached.disabledPrefixColor,
                        cached.errorPrefixColor,
                        cached.focusedSuffixColor,
                        cached.unfocusedSuffixColor,
                        cached.disabledSuffixColor,
                        cached.errorSuffixColor
                );
            }
            composerImpl.endGroup(false);
        }
        // This path runs on first use for a scheme. Each slot is resolved from a ColorToken
        // against the scheme. Disabled text, icon, label, placeholder, supporting, prefix and
        // suffix colors take 0.38 alpha, and the disabled indicator takes 0.12.
        if (cached == null) {
            composerImpl.startReplaceGroup(-1788321191);
            long focusedText = ColorDefaults.resolve(scheme, ContactProjections.focusInputColor);
            long unfocusedText = ColorDefaults.resolve(scheme, ContactProjections.inputColor);
            ColorToken disabledInput = ContactProjections.disabledInputColor;
            long disabledText = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, disabledInput));
            long errorText = ColorDefaults.resolve(scheme, ContactProjections.errorInputColor);
            // All four container colors use PackedColor.UNSPECIFIED rather than a scheme token.
            long transparent = PackedColor.UNSPECIFIED;
            long cursor = ColorDefaults.resolve(scheme, ContactProjections.caretColor);
            long errorCursor = ColorDefaults.resolve(scheme, ContactProjections.errorFocusCaretColor);
            // Selection colors come from the composition local rather than from a token, and that
            // local is the same one the rebuild branch compares against.
            ContentShape selection = (ContentShape) composerImpl.consume(DefaultSerializerHolder.defaultSerializer);
            long focusedIndicator = ColorDefaults.resolve(scheme, ContactProjections.focusActiveIndicatorColor);
            long unfocusedIndicator = ColorDefaults.resolve(scheme, ContactProjections.activeIndicatorColor);
            long disabledIndicator = PackedColor.withAlpha(0.12F, ColorDefaults.resolve(scheme, ContactProjections.disabledActiveIndicatorColor));
            long errorIndicator = ColorDefaults.resolve(scheme, ContactProjections.errorActiveIndicatorColor);
            long focusedLeading = ColorDefaults.resolve(scheme, ContactProjections.focusLeadingIconColor);
            long unfocusedLeading = ColorDefaults.resolve(scheme, ContactProjections.leadingIconColor);
            long disabledLeading = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, ContactProjections.disabledLeadingIconColor));
            long errorLeading = ColorDefaults.resolve(scheme, ContactProjections.errorLeadingIconColor);
            long focusedTrailing = ColorDefaults.resolve(scheme, ContactProjections.focusTrailingIconColor);
            long unfocusedTrailing = ColorDefaults.resolve(scheme, ContactProjections.trailingIconColor);
            long disabledTrailing = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, ContactProjections.disabledTrailingIconColor));
            long errorTrailing = ColorDefaults.resolve(scheme, ContactProjections.errorTrailingIconColor);
            long focusedLabel = ColorDefaults.resolve(scheme, ContactProjections.focusLabelColor);
            long unfocusedLabel = ColorDefaults.resolve(scheme, ContactProjections.labelColor);
            long disabledLabel = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, ContactProjections.disabledLabelColor));
            long errorLabel = ColorDefaults.resolve(scheme, ContactProjections.errorLabelColor);
            ColorToken placeholder = ContactProjections.placeholderColor;
            long focusedPlaceholder = ColorDefaults.resolve(scheme, placeholder);
            long unfocusedPlaceholder = ColorDefaults.resolve(scheme, placeholder);
            // The disabled placeholder resolves the disabled input token, not the placeholder
            // token.
            long disabledPlaceholder = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, disabledInput));
            long errorPlaceholder = ColorDefaults.resolve(scheme, placeholder);
            long focusedSupporting = ColorDefaults.resolve(scheme, ContactProjections.focusSupportingColor);
            long unfocusedSupporting = ColorDefaults.resolve(scheme, ContactProjections.supportingColor);
            long disabledSupporting = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, ContactProjections.disabledSupportingColor));
            long errorSupporting = ColorDefaults.resolve(scheme, ContactProjections.errorSupportingColor);
            ColorToken prefix = ContactProjections.prefixColor;
            // Prefix and suffix each resolve a single token for all four states, and only the
            // disabled state differs, by its alpha.
            long focusedPrefix = ColorDefaults.resolve(scheme, prefix);
            long unfocusedPrefix = ColorDefaults.resolve(scheme, prefix);
            long disabledPrefix = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, prefix));
            long errorPrefix = ColorDefaults.resolve(scheme, prefix);
            ColorToken suffix = ContactProjections.suffixColor;
            long focusedSuffix = ColorDefaults.resolve(scheme, suffix);
            long unfocusedSuffix = ColorDefaults.resolve(scheme, suffix);
            long disabledSuffix = PackedColor.withAlpha(0.38F, ColorDefaults.resolve(scheme, suffix));
            long errorSuffix = ColorDefaults.resolve(scheme, suffix);
            // The set is stored on the scheme before it is returned, so the next call takes the
            // cached path.
            FieldColors created = scheme.colors = new FieldColors(
                    focusedText,
                    unfocusedText,
                    disabledText,
                    errorText,
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    cursor,
                    errorCursor,
                    selection,
                    focusedIndicator,
                    unfocusedIndicator,
                    disabledIndicator,
                    errorIndicator,
                    focusedLeading,
                    unfocusedLeading,
                    disabledLeading,
                    errorLeading,
                    focusedTrailing,
                    unfocusedTrailing,
                    disabledTrailing,
                    errorTrailing,
                    focusedLabel,
                    unfocusedLabel,
                    disabledLabel,
                    errorLabel,
                    focusedPlaceholder,
                    unfocusedPlaceholder,
                    disabledPlaceholder,
                    errorPlaceholder,
                    focusedSupporting,
                    unfocusedSupporting,
                    disabledSupporting,
                    errorSupporting,
                    focusedPrefix,
                    unfocusedPrefix,
                    disabledPrefix,
                    errorPrefix,
                    focusedSuffix,
                    unfocusedSuffix,
                    disabledSuffix,
                    errorSuffix
            );
            composerImpl.endGroup(false);
            return created;
        }
        // Even when nothing changed, the cached path opens an empty group under its own key.
        composerImpl.startReplaceGroup(-1788515437);
        composerImpl.endGroup(false);
        return cached;
    }

    /**
     * Shortens the structured given and family names to 94 characters and the full name to 190,
     * and trims email addresses. Each value is compared against previous, so a value already
     * stored in the same form is left as it is. Each kind of adjustment is recorded once, in
     * first-seen order, in the returned set. A null previous treats every value as new.
     */
    public static TruncationResult truncateContact(Contact contact, Contact previous) {
        LinkedHashSet changes = new LinkedHashSet<>();
        DecryptedStructuredName name = contact.structuredName;
        DecryptedStructuredName shortenedName;
        if (name != null) {
            DecryptedStructuredName previousName;
            if (previous != null) {
                previousName = previous.structuredName;
            } else {
                previousName = null;
            }
            String firstName = shortenField(changes, name.given, previousName != null ? previousName.given : null, 94, AdjustmentType.FIRST_NAME_SHORTENED);
            String lastName = shortenField(changes, name.family, previousName != null ? previousName.family : null, 94, AdjustmentType.LAST_NAME_SHORTENED);
            // Prefixes, additional names and suffixes pass through without shortening.
            List prefixes = name.prefixes;
            List middleNames = name.additionalNames;
            List suffixes = name.suffixes;
            // The constructor order here is given, family, additional names, prefixes, suffixes.
            shortenedName = new DecryptedStructuredName(firstName, lastName, middleNames, prefixes, suffixes);
        } else {
            shortenedName = null;
        }
        Iterable previousEmails;
        if (previous != null) {
            previousEmails = previous.emails;
        } else {
            previousEmails = null;
        }
        // With no previous contact, the known set is empty, so every address with surrounding
        // whitespace is trimmed and reported.
        Iterable knownEmails = previousEmails == null ? CollectionsKt.emptyList() : previousEmails;
        HashSet knownAddresses = new HashSet<>();
        for (DecryptedEmail email : (Iterable<DecryptedEmail>) knownEmails) {
            knownAddresses.add(email.address);
        }
        Iterable emails = contact.emails;
        ArrayList trimmedEmails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
        for (DecryptedEmail email : (Iterable<DecryptedEmail>) emails) {
            String address = email.address;
            String trimmed = StringsKt.trim(address).toString();
            if (!Intrinsics.areEqual(trimmed, address) && !knownAddresses.contains(address)) {
                if (!knownAddresses.contains(trimmed)) {
                    changes.add(AdjustmentType.EMAIL_TRIMMED);
                }
                // The copy carries the trimmed address, and the email keeps its position in the
                // list.
                email = DecryptedEmail.copy(email, trimmed, false, 6);
            }
            trimmedEmails.add(email);
        }
        // The full name is shortened at 190 here, and the shortened contact and the change set are
        // returned together.
        Contact shortened = Contact.copy(contact, shortenField(changes, contact.fullName, previous != null ? previous.fullName : null, 190, AdjustmentType.NAME_SHORTENED), shortenedName, trimmedEmails, null, null,
                null, null, null, null, null, null, null, null, null, null, false, 0, 0, null, 2097123);
        return new TruncationResult(shortened, changes);
    }

    /**
     * Passes no previous contact, so every oversize field is shortened and reported.
     */
    public static TruncationResult truncate(Contact contact) {
        return truncateContact(contact, null);
    }

    // Cuts a trimmed value down to maxLength, recording the reason when it differs from the previous value.
    public static final String shortenField(LinkedHashSet changes, String value, String previousValue, int maxLength, AdjustmentType reason) {
        // A null value, a value equal to previousValue, or one whose trimmed length fits is
        // returned as given and untrimmed. So an oversize value that is already stored stays
        // oversize.
        if (value != null && !value.equals(previousValue) && StringsKt.trim(value).toString().length() > maxLength) {
            String trimmed = StringsKt.trim(value).toString();
            // Example with maxLength 94 and a 100-character value: if index 93 holds a high
            // surrogate the cut is at 93, which keeps the pair whole; otherwise it is at 94.
            // Trailing whitespace exposed by the cut is then removed, so the result can be shorter
            // still.
            int lastIndex = maxLength - 1;
            // Do not split a surrogate pair at the cut
            value = StringsKt.trimEnd(trimmed.substring(0, Character.isHighSurrogate(trimmed.charAt(lastIndex)) ? lastIndex : maxLength)).toString();
            // The reason is recorded only when the cut result differs from previousValue. After
            // trimming and cutting, this test can fail even though the earlier equality test
            // passed.
            if (!Intrinsics.areEqual(value, previousValue)) {
                changes.add(reason);
            }
        }
        return value;
    }

    /**
     * Decrypts an armored or binary OpenPGP message with the first encrypted block that one of
     * decryptionKeys can open, then reports the signature status. decryptionKeys must not be
     * empty. Any failure, checked or not, reaches the caller through sneakyThrow.
     */
    public static DecryptionResult decryptMessage(String content, String signature, ArrayList decryptionKeys, List verifierKeys) {
        try {
            if (!decryptionKeys.isEmpty()) {
                // PGPUtil.getDecoderStream detects ASCII armor and unwraps it, so content may be
                // armored text; it is read as UTF-8 bytes.
                InputStream decoderStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(content.getBytes(Charsets.UTF_8)));
                Object object = new BcPGPObjectFactory(decoderStream).nextObject();
                PGPEncryptedDataList encList;
                // Only an encrypted data list at the top is accepted. Anything else, including end
                // of input, leads to the failure further down.
                if (object instanceof PGPEncryptedDataList) {
                    encList = (PGPEncryptedDataList) object;
                } else {
                    encList = null;
                }
                if (encList != null) {
                    // The map is sized for the number of keys and is never smaller than 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(decryptionKeys, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map keysById = new LinkedHashMap<>(initialCapacity);
                    int size = decryptionKeys.size();
                    int index = 0;
                    while (index < size) {
                        Object key = decryptionKeys.get(index);
                        index++;
                        // Keys are indexed by private key ID, and when two keys share an ID, the
                        // later one replaces the earlier.
                        keysById.put(((SigningKeyHolder) key).privateKey.getKeyID(), key);
                    }
                    Iterator<PGPEncryptedData> encryptedDataObjects = encList.getEncryptedDataObjects();
                    EncryptedIterator dataIterator = new EncryptedIterator(encryptedDataObjects, (byte) 2);
                    // The chain is lazy and can be iterated only once. firstOrNull stops at the
                    // first pair that passes, so later blocks are never examined.
                    ConstrainedOnceSequence sequence = new ConstrainedOnceSequence(dataIterator);
                    PolicyHolder defaultPolicy = PolicyHolder.DEFAULT;
                    FilteringSequence publicKeyData = new FilteringSequence(sequence, true, defaultPolicy);
                    // Each block that survives the first filter is paired with a key looked up in
                    // keysById, and the second filter decides which pairs count as a match.
                    DispatchFunction3 keyLookup = new DispatchFunction3(keysById, (byte) 7);
                    TransformingSequence withKeys = new TransformingSequence(publicKeyData, keyLookup);
                    KeyExtractor hasKey = new KeyExtractor((byte) 25);
                    Pair match = (Pair) SequencesKt.firstOrNull(new FilteringSequence(withKeys, false, hasKey));
                    // No match means none of the caller's keys fits any block; the exception
                    // message includes the key count.
                    if (match == null) {
                        throw new IllegalStateException(("no encrypted data block for any of our " + decryptionKeys.size()
                                + " key(s)").toString());
                    }
                    PGPPublicKeyEncryptedData encryptedData = (PGPPublicKeyEncryptedData) match.getFirst();
                    SigningKeyHolder key = (SigningKeyHolder) match.getSecond();
                    // Decryption uses the matched private key, and the returned stream yields the
                    // message's inner packets.
                    InputStream dataStream = encryptedData.getDataStream(new BcPublicKeyDataDecryptorFactory(key.privateKey));
                    Object plainObject = new BcPGPObjectFactory(dataStream).nextObject();
                    // One layer of compression is removed if present, and the object beneath it
                    // must be literal data.
                    if (plainObject instanceof PGPCompressedData) {
                        plainObject = new BcPGPObjectFactory(((PGPCompressedData) plainObject).getDataStream()).nextObject();
                    }
                    PGPLiteralData literal;
                    if (plainObject instanceof PGPLiteralData) {
                        literal = (PGPLiteralData) plainObject;
                    } else {
                        literal = null;
                    }
                    if (literal != null) {
                        InputStream inputStream = literal.getInputStream();
                        // All of the plaintext is read before verify(), because verify() checks
                        // the integrity packet at the end of the decrypted stream and needs the
                        // data consumed first.
                        byte[] plaintextBytes = ByteStreamsKt.readBytes(inputStream);
                        // Messages without integrity protection are rejected outright, as are
                        // messages whose integrity check fails.
                        if (!encryptedData.isIntegrityProtected() || !encryptedData.verify()) {
                            Checks.fail("message integrity check failed");
                            return null;
                        }
                        // A null signature gives NOT_SIGNED, and no verifier keys gives
                        // SIGNED_NO_VERIFIER. Otherwise the detached signature is checked over the
                        // raw plaintext with no line normalization.
                        SignatureStatus status = signature == null ? SignatureStatus.NOT_SIGNED
                                : verifierKeys.isEmpty() ? SignatureStatus.SIGNED_NO_VERIFIER
                                : verifySignature(plaintextBytes, signature, verifierKeys, false, false);
                        return new DecryptionResult(plaintextBytes, status);
                    }
                    Checks.fail("expected PGPLiteralData");
                    return null;
                }
                Checks.fail("expected PGPEncryptedDataList at top of message");
                return null;
            }
            Checks.invalidArgument("at least one decryption key required");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 2^-e modulo m by Montgomery reduction, where mInv is the inverse of -m modulo 2^32.
     * Each step picks q = mInv * result on the low bits, so result + q * m is divisible by that
     * power of two, and then shifts those bits out. Example with m = 7 and e = 1: q = 1, (7 + 1)
     * >>> 1 = 4, and 2 * 4 = 8, which is 1 modulo 7.
     */
    public static int montgomeryPow(int m, int mInv, int e) {
        int result = 1;
        // Whole 32-bit reductions are done first, each dividing by 2^32 modulo m. The long
        // arithmetic keeps q * m + result from overflowing.
        for (; e >= 32; e -= 32) {
            result = (int) ((mInv * result & 0xffffffffL) * m + result >>> 32);
        }
        if (e > 0) {
            // -1 >>> -e is a mask of the low e bits, because an int shift count of -e acts as 32 -
            // e; for e = 5 the mask is 0x1F.
            return (int) ((mInv * result & -1 >>> -e & 0xffffffffL) * m + result >>> e);
        }
        return result;
    }

    /**
     * Posts the dependency notice at most once per installed version code, and only while the
     * dependency audit status is OPEN. The version code is stored only after posting, so if the
     * status becomes OPEN later in the same version, the notice still appears.
     */
    public static void showVulnerabilityNotice(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("prilerel_user_prefs", 0);
            // API 33 and later use the PackageInfoFlags overload; older levels take plain int
            // flags.
            int sdk = Build.VERSION.SDK_INT;
            PackageInfo packageInfo;
            if (sdk >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            // From API 28 the long version code is read and cast to int, so only its low 32 bits
            // are compared.
            int currentVersionCode = (int) (sdk >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            // The stored default is 0, so a fresh install whose version code is nonzero passes the
            // first test.
            if (prefs.getInt("vulnerability_notice_version_code", 0) != currentVersionCode && SharedUtils.loadDependencyAudit(context).status == NoticeState.OPEN) {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                Intent notificationIntent = new Intent(context, DependenciesActivity.class);
                // NEW_TASK is required because context need not be an Activity.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationHelper.showNotification(notificationHelper, 9004, 2131427596, 2131427595, notificationIntent, null, 48);
                // apply() writes in the background, but the in-memory preferences already hold the
                // new value for the next call.
                prefs.edit().putInt("vulnerability_notice_version_code", currentVersionCode).apply();
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces an ASCII-armored detached signature over content and returns it as text in
     * Charsets.UTF_8.
     */
    public static String signMessage(byte[] content, SigningKeyHolder signingKey, boolean canonicalize, boolean strictLineEndings) throws IOException, PGPException {
        // When canonicalize is set, line endings are normalized before signing. verifySignature
        // must then be called with the same two flags, or the digest will differ.
        byte[] data = canonicalize ? LineNormalizer.normalizeLines(content, strictLineEndings) : content;
        PGPSignatureGenerator sigGen = new PGPSignatureGenerator(new BcPGPContentSignerBuilder(signingKey.publicKey.getAlgorithm(),
                10));
        // The signature type follows canonicalize, so the type recorded in the signature matches
        // how the data was prepared.
        sigGen.init(canonicalize ? 1 : 0, signingKey.privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ArmoredOutputStream armor = new ArmoredOutputStream(out);
        BCPGOutputStream bcOut = new BCPGOutputStream(armor);
        sigGen.update(data);
        // Only the signature packet is written, never the content, so the output is a detached
        // signature.
        sigGen.generate().encode(bcOut);
        // Both streams are closed before the buffer is read, so the armor footer is already in
        // out.
        bcOut.close();
        armor.close();
        byte[] signature = out.toByteArray();
        Charset charset = Charsets.UTF_8;
        return new String(signature, charset);
    }

    /**
     * Checks a detached signature, armored or binary, over content against verifierKeys. Returns
     * SIGNED_NO_VERIFIER when no keys are given or none has the signature's key ID, and NOT_SIGNED
     * when no signature packet is found. Otherwise the result is SIGNED_AND_VALID or
     * SIGNED_INVALID.
     */
    public static SignatureStatus verifySignature(byte[] content, String signature, List verifierKeys, boolean canonicalize, boolean strictLineEndings) {
        try {
            boolean empty = verifierKeys.isEmpty();
            SignatureStatus noVerifier = SignatureStatus.SIGNED_NO_VERIFIER;
            if (empty) {
                return noVerifier;
            }
            InputStream decoderStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(signature.getBytes(Charsets.UTF_8)));
            Object object = new BcPGPObjectFactory(decoderStream).nextObject();
            Object matchingKey = null;
            PGPSignature sigObj;
            if (object != null) {
                // Only the first signature of a list is checked. An empty list, or any other
                // packet type, counts as unsigned.
                if (object instanceof PGPSignatureList) {
                    PGPSignatureList sigList = (PGPSignatureList) object;
                    if (!sigList.isEmpty()) {
                        sigObj = sigList.get(0);
                    } else {
                        sigObj = null;
                    }
                } else if (object instanceof PGPSignature) {
                    sigObj = (PGPSignature) object;
                } else {
                    sigObj = null;
                }
            } else {
                sigObj = null;
            }
            if (sigObj == null) {
                return SignatureStatus.NOT_SIGNED;
            }
            Iterator iterator = verifierKeys.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                // Keys match on key ID alone, and the first key in list order with that ID is
                // used.
                if (((VerifierKey) candidate).publicKey.getKeyID() == sigObj.getKeyID()) {
                    matchingKey = candidate;
                    break;
                }
            }
            VerifierKey verifierKey = (VerifierKey) matchingKey;
            if (verifierKey == null) {
                return noVerifier;
            }
            // For a canonical signature to verify, the same normalization used by signMessage must
            // be requested here.
            byte[] data = canonicalize ? LineNormalizer.normalizeLines(content, strictLineEndings) : content;
            sigObj.init(new BcPGPContentVerifierBuilderProvider(), verifierKey.publicKey);
            sigObj.update(data);
            if (sigObj.verify()) {
                return SignatureStatus.SIGNED_AND_VALID;
            }
            return SignatureStatus.SIGNED_INVALID;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 0.0 whatever the kind.
     */
    @Override
    public final float density() {
        byte key = kind;
        return 0.0F;
    }

    /**
     * Returning null tells OkHttp not to retry the request with credentials, so an authentication
     * challenge ends with the original response.
     */
    @Override
    public final Request authenticate(Route request, Response context) {
        return null;
    }

    /**
     * Recognizes the socket only by a case-sensitive prefix of its runtime class name, so a
     * subclass declared in another package does not match.
     */
    @Override
    public final boolean isConscryptSocket(SSLSocket socket) {
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Kind 5 compares references. Every other kind uses null-safe equals(), where two nulls count
     * as equal.
     */
    @Override
    public final boolean areEqual(Object a, Object b) {
        switch (kind) {
            case 5:
                return a == b;
            default:
                return Intrinsics.areEqual(a, b);
        }
    }

    /**
     * Follows base contexts from wrapper to the first Activity or InputMethodService. For an
     * Activity, the bounds come from a helper chosen by API level (30 and up, 29, 28, older). An
     * InputMethodService or Application gets the default display's full real size. Any other
     * context reaches Checks.invalidArgument.
     */
    @Override
    public final DisplayMetricsInfo computeMetrics(ContextWrapper wrapper, DensityCalculator densityCalculator) {
        Context context = wrapper;
        // Walk down the wrappers to the first Activity or InputMethodService
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                // When the chain ends in a context that is not a wrapper, the search falls back to
                // wrapper. An Application wrapping its base context lands here and then passes the
                // Application test below.
                context = wrapper;
                break;
            }
            if (context instanceof Activity || context instanceof InputMethodService) {
                break;
            }
            ContextWrapper current = (ContextWrapper) context;
            // A wrapper with no base context stops the walk at that wrapper.
            if (current.getBaseContext() == null) {
                break;
            }
            context = current.getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int sdk = Build.VERSION.SDK_INT;
            Rect rect = (sdk >= 30 ? BoundsApi30.INSTANCE : sdk >= 29 ? LegacyBounds.API_29 : sdk >= 28 ? LegacyBounds.API_28 : LegacyBounds.BASE).computeBounds(activity);
            BoundsRect bounds = new BoundsRect(rect);
            float density = densityCalculator.densityOf(activity);
            return new DisplayMetricsInfo(bounds, density);
        }
        if (!(context instanceof InputMethodService) && !(context instanceof Application)) {
            Checks.invalidArgument("Must provide a UiContext or Application Context");
            return null;
        }
        // The window service is taken from the original wrapper, even when the walk stopped at an
        // InputMethodService.
        Object systemService = wrapper.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int x = point.x;
        int y = point.y;
        // The rectangle starts at the origin and, because getRealSize is used, covers the whole
        // display including system decorations.
        Rect rect = new Rect(0, 0, x, y);
        float density = densityCalculator.densityOf(wrapper);
        return new DisplayMetricsInfo(rect, density);
    }

    /**
     * Walks up from the socket's own class to the first class whose simple name is
     * OpenSSLSocketImpl. If the superclass chain runs out, an AssertionError naming the socket
     * type is thrown.
     */
    @Override
    public final TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass = socket.getClass();
        Class current = socketClass;
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslAdapter(current);
    }

    /**
     * Kind 24 sets period_count to 1 for rows that were enqueued and have an interval, then passes
     * a single last_enqueue_time of the current time to executeInsert. Every other kind replaces a
     * last_enqueue_time of 0 with -1. The two statements spell the table name in different cases,
     * which SQLite treats as the same name.
     */
    @Override
    public final void updateWorkSpec(SqlDatabase database) {
        byte key = kind;
        switch (key) {
            case 24:
                {
                    database.execute("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
                    ContentValues values = new ContentValues(1);
                    values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
                    database.executeInsert(values, new Object[0]);
                    return;
                }
            default:
                database.execute("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
                return;
        }
    }

    /**
     * Delegates to the store; kind plays no part.
     */
    @Override
    public final void clearStore(StoreWrapper store) {
        store.clear();
    }

    /**
     * Kind 20 places items with arrangeStart and every other kind with arrangeEnd. The final flag
     * is true for any direction other than Ltr, so right-to-left layouts get mirrored placement.
     */
    @Override
    public final void arrange(Density measure, int availableSpace, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        switch (kind) {
            case 20:
                if (layoutDirection == ltr) {
                    ArrangeHelper.arrangeStart(availableSpace, sizes, positions, false);
                } else {
                    ArrangeHelper.arrangeStart(availableSpace, sizes, positions, true);
                }
                return;
            default:
                if (layoutDirection == ltr) {
                    ArrangeHelper.arrangeEnd(availableSpace, sizes, positions, false);
                } else {
                    ArrangeHelper.arrangeEnd(availableSpace, sizes, positions, true);
                }
                return;
        }
    }

    /**
     * The throwable text is appended as "message [throwable]". Ordinals 0 to 3 log at debug, info,
     * warn and error; any other ordinal goes to Checks.fail().
     */
    @Override
    public final void write(LogLevel level, String tag, String message, String throwable) {
        String logMessage;
        if (throwable != null) {
            logMessage = new StringBuilder(message).append(" [").append(throwable).append("]").toString();
        } else {
            logMessage = message;
        }
        switch (level.ordinal()) {
            case 0:
                Log.d(tag, logMessage);
                return;
            case 1:
                Log.i(tag, logMessage);
                return;
            case 2:
                Log.w(tag, logMessage);
                return;
            case 3:
                Log.e(tag, logMessage);
                return;
            default:
                Checks.fail();
                return;
        }
    }

    /**
     * Returns false for any pair, even the same reference twice.
     */
    @Override
    public final boolean isEqualTo(Object a, Object b) {
        return false;
    }

    /**
     * Makes the same choice as arrange, kind 20 to arrangeStart and all others to arrangeEnd, but
     * passes no direction, so vertical placement is never mirrored.
     */
    @Override
    public final void arrangeVertical(int totalSize, Density density, int[] resultSizes, int[] sizes) {
        switch (kind) {
            case 20:
                ArrangeHelper.arrangeStart(totalSize, resultSizes, sizes, false);
                return;
            default:
                ArrangeHelper.arrangeEnd(totalSize, resultSizes, sizes, false);
                return;
        }
    }

    // Draws the field container with an animated border and background.
    public final void containerBox(boolean enabled, boolean isError, InteractionStream interactionSource, Modifier modifier, FieldColors colors,
            ShapeSpec shape, float focusedBorderThickness, float unfocusedBorderThickness, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1035477640);
        // Packs one change state per parameter into dirty, using a pair of bits per slot: the
        // higher value of each pair means changed, the lower means unchanged.
        int dirty = (composerImpl.changed(enabled) ? 4 : 2) | changed | (composerImpl.changed(isError) ? 32 : 16) | (composerImpl.changed(interactionSource) ? 256 : 128);
        // Bit 8 of defaults marks modifier as defaulted. Bits 0x40 and 0x80 mark the focused and
        // unfocused thicknesses, which then always count as unchanged.
        int modifierDefault = defaults & 8;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        int dirtyAll = dirty | (composerImpl.changed(colors) ? 16384 : 8192) | (composerImpl.changed(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            int flag;
            if ((defaults & 0x40) == 0 && composerImpl.changed(focusedBorderThickness)) {
                flag = 1048576;
            } else {
                flag = 524288;
            }
            dirtyAll |= flag;
        }
        if ((0xc00000 & changed) == 0) {
            int flag;
            if ((defaults & 0x80) == 0 && composerImpl.changed(unfocusedBorderThickness)) {
                flag = 8388608;
            } else {
                flag = 4194304;
            }
            dirtyAll |= flag;
        }
        // shouldExecute decides from the packed flags whether the body runs or the previous output
        // is kept.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composerImpl.startDefaults();
            // On a recomposition with valid defaults, the passed values are kept. Otherwise
            // defaulted ones are filled in: Modifier.Companion, 2 for the focused thickness and 1
            // for the unfocused thickness.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirtyAll &= 0xfe3fffff;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                    focusedBorderThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirtyAll &= 0xfe3fffff;
                    unfocusedBorderThickness = 1.0F;
                }
            }
            composerImpl.endDefaults();
            ScopeKey rootScope = ComposeScopes.ROOT;
            // Focus is collected from the interaction source as state, so a focus change
            // recomposes this function.
            boolean focused = (Boolean) InteractionStates.collectFocused(interactionSource, composerImpl, dirtyAll >> 6 & 0xe).getValue();
            long indicatorColor;
            // The priority is disabled, then error, then focused, then unfocused, and the
            // container color below follows the same order.
            if (!enabled) {
                indicatorColor = colors.disabledIndicatorColor;
            } else if (isError) {
                indicatorColor = colors.errorIndicatorColor;
            } else if (focused) {
                indicatorColor = colors.focusedIndicatorColor;
            } else {
                indicatorColor = colors.unfocusedIndicatorColor;
            }
            MotionTokenKind effects = MotionTokenKind.FastEffects;
            AnimSpec colorSpec = FieldComposables.animationSpec(effects, composerImpl);
            ReadableState animatedColor;
            // Only an enabled field animates; a disabled field snaps to the new color through
            // rememberUpdatedState.
            if (enabled) {
                composerImpl.startReplaceGroup(-1674507999);
                animatedColor = ColorAnimations.animate(indicatorColor, colorSpec, composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1674427244);
                animatedColor = SnapshotStateKt.rememberUpdatedState(new PackedColor(indicatorColor), composerImpl);
                composerImpl.endGroup(false);
            }
            AnimSpec spatialSpec = FieldComposables.animationSpec(MotionTokenKind.FastSpatial, composerImpl);
            ReadableState animatedThickness;
            if (enabled) {
                composerImpl.startReplaceGroup(-1674245832);
                // The width animates toward the focused or unfocused thickness. A disabled field
                // always uses the unfocused thickness, without animation.
                float targetThickness = focused ? focusedBorderThickness : unfocusedBorderThickness;
                int animationMarker = ValueAnimations.marker;
                animatedThickness = ValueAnimations.animate(new DpValue(targetThickness), Converters.DP, spatialSpec, "DpAnimation", composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1674063769);
                animatedThickness = SnapshotStateKt.rememberUpdatedState(new DpValue(unfocusedBorderThickness), composerImpl);
                composerImpl.endGroup(false);
            }
            // On each run, the stroke is rebuilt from the current animated width and color and
            // kept as state.
            ReadableState borderState = SnapshotStateKt.rememberUpdatedState(SharedUtils.createBorderStroke(((DpValue) animatedThickness.getValue()).value, ((PackedColor) animatedColor.getValue()).value), composerImpl);
            ReadableState containerColor = ColorAnimations.animate(!enabled ? colors.disabledContainerColor : isError ? colors.errorContainerColor : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor, FieldComposables.animationSpec(effects, composerImpl), composerImpl);
            BorderSpec border = (BorderSpec) borderState.getValue();
            float borderWidth = border.width;
            PaintBrush borderBrush = border.brush;
            BorderElement borderSpec = new BorderElement(borderWidth, borderBrush, shape);
            // The draw action receives a reference to the state's value rather than the value
            // itself, so it reads the latest animated container color when it draws.
            PropertyRef containerColorRef = new PropertyRef(containerColor, ReadableState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
            ColorSupplier containerColorSupplier = new ColorSupplier(containerColorRef);
            // The spacer has no content: it draws the border and the shape-filled background over
            // the modifier's bounds.
            Spacers.spacer(DrawModifiers.borderWith(borderSpec, new ShapeDrawAction(shape, containerColorSupplier, (byte) 16)), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        TextFieldSession scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When the composer restarts this scope alone, the listener reruns containerBox with
            // the resolved modifier and thicknesses.
            scope.listener = new IndicatorRestart(this, enabled, isError, interactionSource, resolvedModifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness, changed, defaults);
        }
    }

    // Lays out the field's slots around the transformed text.
    public final void fieldDecoration(String value, FieldContent innerTextField, boolean enabled, boolean singleLine, TextTransform visualTransformation,
            InteractionStream interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 supportingText, FieldColors colors, ScaffoldLayout contentPadding, Function2 container,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1732281618);
        int dirty;
        // Each parameter's flag is computed only when the caller has not already supplied it in
        // changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        int changedFlag = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(singleLine) ? 2048 : 1024;
        }
        int unchangedFlag = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(visualTransformation) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(isError) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(leadingIcon) ? 536870912 : 268435456;
        }
        // dirty1 holds flags for the remaining parameters, and some of its bits are set
        // unconditionally.
        int dirty1 = 0xd80000 | (composerImpl.changedInstance(trailingIcon) ? 4 : 2) | (composerImpl.changedInstance(null) ? 32 : 16) | (composerImpl.changedInstance(null) ? 256 : 128)
                | (!composerImpl.changedInstance(supportingText) ? 1024 : changedFlag) | (composerImpl.changed(colors) ? 16384 : unchangedFlag) | 0x10000;
        ScaffoldLayout padding;
        // Both flag words are tested; if either differs from its fixed pattern, the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            composerImpl.startDefaults();
            int dirtyDefaults;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyDefaults = dirty1 & ~0x70000;
                padding = contentPadding;
            } else {
                // When defaults are applied, padding becomes 16 on every side and the passed
                // contentPadding is not used. On a restart with valid defaults, contentPadding is
                // kept.
                padding = new ScaffoldLayout(16.0F, 16.0F, 16.0F, 16.0F);
                dirtyDefaults = dirty1 & ~0x70000;
            }
            composerImpl.endDefaults();
            ScopeKey rootScope = ComposeScopes.ROOT;
            // The remembered transformation is recomputed when value or visualTransformation is
            // flagged as changed, or when nothing has been remembered yet.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object transformed = composerImpl.rememberedValue();
            remember: {
                if (invalid == 0) {
                    if (transformed != ComposerDefaults.EMPTY) {
                        break remember;
                    }
                }
                transformed = visualTransformation.filter(new ContentSource(value));
                composerImpl.updateRememberedValue(transformed);
            }
            // Only the transformed string is passed on to the layout.
            String transformedText = ((TransformedText) transformed).text.text;
            FieldStyleMarker style = new FieldStyleMarker();
            Function2 decoratedLabel;
            // A null label yields no label slot. A non-null label is wrapped in a remembered
            // composable lambda, so its instance survives recomposition.
            if (label == null) {
                composerImpl.startReplaceGroup(1927058812);
                composerImpl.endGroup(false);
                decoratedLabel = null;
            } else {
                composerImpl.startReplaceGroup(1927058813);
                decoratedLabel = ComposableLambdaKt.rememberComposableLambda(-1459717586, new SlotWrapper(label, (byte) 1), composerImpl);
                composerImpl.endGroup(false);
            }
            int shifted = dirty >> 9;
            int shiftedDefaults = dirtyDefaults << 21;
            // The two flag words repack this function's change bits into the parameter positions
            // decorationLayout expects, along with some fixed bits.
            FieldComposables.decorationLayout(transformedText, innerTextField, style, decoratedLabel, placeholder, leadingIcon, trailingIcon, supportingText, singleLine, enabled, isError, interactionSource, padding, colors, container, composerImpl,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shiftedDefaults & 0x1c00000 | shiftedDefaults & 0xe000000
                    | shiftedDefaults & 0x70000000,
                    dirtyDefaults >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380 | shifted & 0x1c00 | dirty >> 3 & 0xe000 | dirtyDefaults << 6 & 0x380000
                    | 0xc00000);
        } else {
            composerImpl.skipToGroupEnd();
            padding = contentPadding;
        }
        TextFieldSession scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The listener passes padding, so after a pass that applied defaults, a restart reuses
            // the 16-on-every-side value.
            scope.listener = new FieldRestart(this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, leadingIcon, trailingIcon, supportingText, colors, padding, container, changed);
        }
    }

    /**
     * Draws the drawable behind an empty spacer of IconSizes.DEFAULT. The draw block is remembered
     * and recreated only when a different drawable instance arrives.
     */
    public final void drawableImage(Drawable drawable, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(257732500);
        int dirty = (composerImpl.changedInstance(drawable) ? 4 : 2) | changed;
        // The body is skipped only when the drawable's flag reads unchanged and the composer
        // allows skipping.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScopeKey rootScope = ComposeScopes.ROOT;
            Modifier sized = Sizes.size(Modifier.Companion, IconSizes.DEFAULT);
            boolean drawableChanged = composerImpl.changedInstance(drawable);
            Object drawBlock = composerImpl.rememberedValue();
            remember: {
                if (!drawableChanged) {
                    if (drawBlock != ComposerDefaults.EMPTY) {
                        break remember;
                    }
                }
                drawBlock = new DrawableDraw(drawable, (byte) 15);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Spacers.spacer(DrawModifiers.drawBehind(sized, (DrawBlock) drawBlock), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        TextFieldSession scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The listener reruns this function with the same drawable and the caller's flags.
            scope.listener = new ComposableRestart((byte) 28, changed, this, drawable);
        }
    }

    /**
     * Loads the icon into a Drawable with the current Context and draws it through drawableImage.
     * The loaded drawable is remembered and reloaded when either the icon or the context changes.
     */
    public final void iconImage(Icon icon, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2116504409);
        int dirty = (composerImpl.changedInstance(icon) ? 4 : 2) | changed;
        TextFieldSession scope;
        IconRestart restart;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScopeKey rootScope = ComposeScopes.ROOT;
            Context context = (Context) composerImpl.consume(AndroidLocals.context);
            boolean invalid = composerImpl.changed(icon) | composerImpl.changed(context);
            Object loaded = composerImpl.rememberedValue();
            if (!invalid) {
                if (loaded == ComposerDefaults.EMPTY) {
                    // Icon.loadDrawable can return null when the icon cannot be loaded, and that
                    // null is remembered like any other result.
                    loaded = icon.loadDrawable(context);
                    composerImpl.updateRememberedValue(loaded);
                }
            } else {
                loaded = icon.loadDrawable(context);
                composerImpl.updateRememberedValue(loaded);
            }
            Drawable drawable = (Drawable) loaded;
            // When there is no drawable, nothing is drawn: the restart group is closed here, and a
            // restart listener is still set so the function can run again later.
            if (drawable == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new IconRestart(this, icon, changed, (byte) 0);
                    scope.listener = restart;
                    return;
                }
                return;
            }
            drawableImage(drawable, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Normal completion registers its own listener variant, so both exit paths keep the
        // function restartable.
        restart = new IconRestart(this, icon, changed, (byte) 1);
        scope.listener = restart;
    }

    /**
     * Wraps the item in a single ItemAdapter inside an immutable one-element list.
     */
    public List adaptersFor(SourceItem item) {
        return Collections.singletonList(new ItemAdapter(item));
    }

    @Override
    public final String toString() {
        // Only kinds 5, 9, 20 and 21 have names; all others fall back to Object's class-and-hash
        // form.
        switch (kind) {
            case 5:
                return "ReferentialEqualityPolicy";
            case 9:
                return "StructuralEqualityPolicy";
            case 20:
                return "Arrangement#Center";
            case 21:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the shared immutable empty list, so any attempt to add to it throws.
     */
    public List emptyList() {
        return Collections.emptyList();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged whatever its type. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // throw sneakyThrow(t) so the path visibly ends.
        throw (T) thrown;
    }
}
