/*
 * Gathers several unrelated behaviours behind one class, with a byte id choosing the branch where
 * the behaviour varies: window-bound measurement, Retrofit body conversion, a never-equal policy,
 * and hooks for start, logging and cancel that do nothing. Its companion holds thirty shared
 * instances, ids 0 through 29, plus static helpers for the package-advisory check and for
 * unlocking PGP user and address keys. The advisory path runs runAdvisoryCheck, which scans
 * packages and passes the snapshot to refreshAdvisories. refreshAdvisories stores the JSON result,
 * check time, muted keys and notified ids in preferences, and loadAdvisoryResult later reads them
 * back. The key path reads the stored key password, unlocks the primary user key, then the other
 * user keys, then each address key against them, and wipes the password at the end.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.DisplayCutout
import androidx.work.WorkerParameters
import io.prilerel.core.proton.api.addresses.AddressDto
import io.prilerel.core.proton.api.addresses.AddressKeyDto
import io.prilerel.core.proton.api.addresses.ProtonAddressesApi
import io.prilerel.core.proton.api.users.ProtonUsersApi
import io.prilerel.core.proton.api.users.UserKeyDto
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import okhttp3.MediaType
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.Converter
import androidx.work.ListenableWorker
import androidx.work.Logger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import unnamed.Logger as AppLogger
import unnamed.SecureTokenStore as SecretStore
import unnamed.WorkerTags as WorkerFactoryLog
import unnamed.LogSink as LogHandler
import unnamed.SignatureStatus as SignatureValidity

/**
 * Methods that vary switch on id: computeWindowBounds handles 1, 2 and a fallback for all other
 * ids, convert handles 4 to 7 and a closing fallback, and toString special-cases 28. Methods
 * without a switch behave the same for every id.
 */
class Dispatcher(
    @JvmField val id: Byte,
) : WindowBoundsHelper,
    DensityHelper,
    Cancelable,
    Converter<Any?, Any?>,
    LogHandler,
    StartListener,
    EquivalencePolicy,
    TaggedInstance {
    /**
     * Each field's id matches its name. computeWindowBounds's fallback calls into VARIANT_2, and
     * runAdvisoryCheck uses VARIANT_0 as its receiver.
     */
    companion object {
        @JvmField
        val VARIANT_0: Dispatcher = Dispatcher(0)

        @JvmField
        val VARIANT_1: Dispatcher = Dispatcher(1)

        @JvmField
        val VARIANT_2: Dispatcher = Dispatcher(2)

        @JvmField
        val VARIANT_3: Dispatcher = Dispatcher(3)

        @JvmField
        val VARIANT_4: Dispatcher = Dispatcher(4)

        @JvmField
        val VARIANT_5: Dispatcher = Dispatcher(5)

        @JvmField
        val VARIANT_6: Dispatcher = Dispatcher(6)

        @JvmField
        val VARIANT_7: Dispatcher = Dispatcher(7)

        @JvmField
        val VARIANT_8: Dispatcher = Dispatcher(8)

        @JvmField
        val VARIANT_9: Dispatcher = Dispatcher(9)

        @JvmField
        val VARIANT_10: Dispatcher = Dispatcher(10)

        @JvmField
        val VARIANT_11: Dispatcher = Dispatcher(11)

        @JvmField
        val VARIANT_12: Dispatcher = Dispatcher(12)

        @JvmField
        val VARIANT_13: Dispatcher = Dispatcher(13)

        @JvmField
        val VARIANT_14: Dispatcher = Dispatcher(14)

        @JvmField
        val VARIANT_15: Dispatcher = Dispatcher(15)

        @JvmField
        val VARIANT_16: Dispatcher = Dispatcher(16)

        @JvmField
        val VARIANT_17: Dispatcher = Dispatcher(17)

        @JvmField
        val VARIANT_18: Dispatcher = Dispatcher(18)

        @JvmField
        val VARIANT_19: Dispatcher = Dispatcher(19)

        @JvmField
        val VARIANT_20: Dispatcher = Dispatcher(20)

        @JvmField
        val VARIANT_21: Dispatcher = Dispatcher(21)

        @JvmField
        val VARIANT_22: Dispatcher = Dispatcher(22)

        @JvmField
        val VARIANT_23: Dispatcher = Dispatcher(23)

        @JvmField
        val VARIANT_24: Dispatcher = Dispatcher(24)

        @JvmField
        val VARIANT_25: Dispatcher = Dispatcher(25)

        @JvmField
        val VARIANT_26: Dispatcher = Dispatcher(26)

        @JvmField
        val VARIANT_27: Dispatcher = Dispatcher(27)

        @JvmField
        val VARIANT_28: Dispatcher = Dispatcher(28)

        @JvmField
        val VARIANT_29: Dispatcher = Dispatcher(29)

        @JvmStatic
        fun AdvisorySettings.getMutedKeys(): Set<String> {
            // The cast means only PrefsAdvisorySettings receivers work; any other implementation
            // throws ClassCastException. All muted keys live in one comma-joined string.
            val string = (this as PrefsAdvisorySettings).prefs.getString("advisory_muted_keys", "")
            // Splitting an empty string gives one empty piece, and the length filter drops it,
            // along with blanks from doubled commas. For example, "a|1,,b|2" gives {a|1, b|2}.
            return (string ?: "").split(',').filter { it.length > 0 }.toSet()
        }

        @JvmStatic
        suspend fun Context.runAdvisoryCheck(
            settings: PrefsAdvisorySettings = PrefsAdvisorySettings(this),
        ): AdvisoryState {
            // The package scan finishes before any query. The client and notifier are built fresh
            // for this one call.
            val snapshot = scanPackages(this)
            val osvClient = OsvClient()
            val notifier = AdvisoryNotifier(this)
            // refreshAdvisories never reads id, so VARIANT_0 serves only as a receiver.
            return VARIANT_0.refreshAdvisories(settings, snapshot, osvClient, notifier)
        }

        @JvmStatic
        fun Context.loadAdvisoryResult(settings: AdvisorySettings): AdvisoryState {
            val prefs = (settings as PrefsAdvisorySettings).prefs
            // While the check is disabled, any saved result is ignored and DISABLED is returned.
            if (!prefs.getBoolean("advisory_check_enabled", false)) {
                return AdvisoryState.DISABLED
            }
            val resultJson = prefs.getString("advisory_result_json", null)
            val result = if (resultJson != null) {
                // A corrupt or unreadable JSON string decodes to null instead of throwing, which
                // leads to an empty list below.
                runCatching { AdvisoryResult.json.decodeFromString(AdvisoryResult.serializer(), resultJson) }.getOrNull()
            } else {
                null
            }
            // Defaults to 0 when no check time has been stored.
            val checkedAt = prefs.getLong("last_advisory_check_at", 0L)
            // Each advisory gets its muted flag from its package|advisoryId key. getMutedKeys
            // rereads preferences for every item.
            val items = result?.advisories?.map { it.toVulnerability(settings.getMutedKeys()) }
            // true is passed only on this path, which is reached only when the enabled flag is
            // set.
            return AdvisoryState(checkedAt, items ?: emptyList(), true)
        }

        @JvmStatic
        fun Advisory.toVulnerability(mutedKeys: Set<String>): Vulnerability {
            // The muted flag needs an exact key of the form package|advisoryId. For example,
            // package a with advisory X counts as muted only if the set contains "a|X".
            return Vulnerability(
                packageName,
                advisoryId,
                "https://osv.dev/vulnerability/$advisoryId",
                summary,
                severity,
                mutedKeys.contains(packageName + "|" + advisoryId),
            )
        }

        /**
         * Returns the unlocked address key, or null on failure. Every failure is logged as a
         * warning instead of thrown, except CancellationException, which is rethrown so coroutine
         * cancellation still propagates.
         */
        @JvmStatic
        fun AddressKeyDto.unlockVerifiedKey(
            userKeys: List<UnlockedKey>,
            crypto: PgpCrypto,
            password: ByteArray,
            logger: AppLogger,
        ): UnlockedKey? {
            val token = this.token
            var key: UnlockedKey? = null
            if (token == null) {
                // Legacy address keys are protected by the user password itself.
                val passphrase = String(password, Charsets.UTF_8).toCharArray()
                try {
                    key = unlockPrivateKey(privateKey, passphrase)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    logger.log(LogLevel.WARN, e) { "Could not unlock address key with the user password" }
                } finally {
                    // The char copy is blanked on both success and failure. The caller's password
                    // bytes are left for the caller to wipe.
                    passphrase.fill(' ')
                }
            } else {
                val signature = this.signature
                // A token without a signature is rejected before any decryption is tried, so key
                // stays null.
                if (signature == null) {
                    logger.warn { "Address key token has no signature" }
                } else {
                    val tokenBytes: ByteArray
                    try {
                        // The token is decrypted with the decryption keys of all user keys, so any
                        // of them may hold it.
                        val decryptionKeys = userKeys.flatMap { it.decryptionKeys }
                        tokenBytes = crypto.decrypt(token, null, decryptionKeys, emptyList()).data
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        logger.log(LogLevel.WARN, e) { "Could not decrypt address key token" }
                        // Returns null here, since key is still unset.
                        return key
                    }
                    val verificationKeys = userKeys.map { it.verificationKey }
                    // The decrypted token must be signed by one of the user verification keys. Any
                    // status other than SIGNED_AND_VALID leaves key null.
                    val validity = PgpCrypto.verify(tokenBytes, signature, verificationKeys, false, false)
                    if (validity != SignatureValidity.SIGNED_AND_VALID) {
                        // A rejected token is zeroed before logging so its bytes do not linger.
                        tokenBytes.fill(0)
                        logger.warn { "Address key token signature is not valid: $validity" }
                    } else {
                        // ISO-8859-1 maps each byte to one char from 0 to 255, so the token
                        // becomes the passphrase byte for byte, unlike the UTF-8 decoding used for
                        // the password.
                        val passphrase = String(tokenBytes, Charsets.ISO_8859_1).toCharArray()
                        try {
                            key = unlockPrivateKey(privateKey, passphrase)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            logger.log(LogLevel.WARN, e) { "Could not unlock address key with its token" }
                        } finally {
                            passphrase.fill(' ')
                            // Both the char copy and the token bytes are cleared on success and on
                            // failure.
                            tokenBytes.fill(0)
                        }
                    }
                }
            }
            return key
        }

        @JvmStatic
        @Throws(KeyUnlockException::class)
        fun UserKeyDto.unlockUserKey(password: ByteArray): UnlockedKey {
            val passphrase = String(password, Charsets.UTF_8).toCharArray()
            try {
                return unlockPrivateKey(privateKey, passphrase)
            } catch (e: KeyDecryptionException) {
                throw KeyUnlockException("KEY_UNLOCK_FAILED", e)
            } finally {
                // The passphrase copy is blanked whether unlocking returns or throws.
                passphrase.fill(' ')
            }
        }
    }

    /**
     * Does nothing for every id.
     */
    override fun onStart() {
    }

    /**
     * Id 1 measures the display and adds the navigation bar back. Id 2 reads the hidden window
     * configuration, then adds back navigation bar and cutout insets. Any other id reads the
     * configuration's full bounds and falls back to the id-2 path when reflection fails.
     */
    override fun computeWindowBounds(activity: Activity): Rect {
        return when (id.toInt()) {
            1 -> {
                val rect = Rect()
                val defaultDisplay = activity.windowManager.defaultDisplay
                // getRectSize gives the app area, which may exclude the navigation bar;
                // getRealSize below gives the whole display.
                defaultDisplay.getRectSize(rect)
                if (!activity.isInMultiWindowMode) {
                    // Add the navigation bar back when it is the only gap to the real display size.
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    val resources = activity.resources
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    var navigationBarHeight = 0
                    // A zero identifier means the dimension is missing. The height then stays 0,
                    // so bottom or right is extended only if it already equals the real size.
                    if (identifier > 0) {
                        navigationBarHeight = resources.getDimensionPixelSize(identifier)
                    }
                    val bottom = rect.bottom + navigationBarHeight
                    // Checks the bottom edge first. For example, a 1080x2220 area with a 120 px
                    // bar on a 1080x2340 display gets bottom 2340.
                    if (bottom == point.y) {
                        rect.bottom = bottom
                    } else {
                        // Checked only when the bottom does not match, which covers a side-mounted
                        // bar. For example, a 2220x1080 area with a 120 px bar on a 2340-wide
                        // display gets right 2340.
                        val right = rect.right + navigationBarHeight
                        if (right == point.x) {
                            rect.right = right
                        }
                    }
                }
                rect
            }

            2 -> {
                val rect = Rect()
                val configuration = activity.resources.configuration
                // In multi-window mode this takes the whole window bounds; otherwise it takes the
                // app bounds. Both come from the hidden window configuration, reached by
                // reflection.
                try {
                    val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    declaredField.isAccessible = true
                    val windowConfiguration = declaredField.get(configuration)
                    if (activity.isInMultiWindowMode) {
                        val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                        rect.set(bounds as Rect)
                    } else {
                        val bounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
                        rect.set(bounds as Rect)
                    }
                } catch (e: Exception) {
                    // Only reflection failures are swallowed, and they fall back to the display's
                    // rect size. Any other exception, such as a ClassCastException from the Rect
                    // cast, is rethrown.
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
                        e !is IllegalAccessException && e !is InvocationTargetException
                    ) {
                        throw e
                    }
                    Log.w(WindowBoundsHelper.TAG, e)
                    activity.windowManager.defaultDisplay.getRectSize(rect)
                }
                val defaultDisplay = activity.windowManager.defaultDisplay
                val point = Point()
                defaultDisplay.getRealSize(point)
                if (!activity.isInMultiWindowMode) {
                    val resources = activity.resources
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight = if (identifier > 0) {
                        resources.getDimensionPixelSize(identifier)
                    } else {
                        0
                    }
                    val bottom = rect.bottom + navigationBarHeight
                    if (bottom == point.y) {
                        rect.bottom = bottom
                    } else {
                        val right = rect.right + navigationBarHeight
                        if (right == point.x) {
                            rect.right = right
                        } else if (rect.left == navigationBarHeight) {
                            rect.left = 0
                        }
                    }
                }
                // Runs only when the bounds still fall short of the real display in width or
                // height and the activity is not in multi-window mode.
                if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
                    // Extend the bounds over the display cutout read from the hidden DisplayInfo.
                    var cutout: DisplayCutout? = null
                    try {
                        val displayInfoConstructor = Class.forName("android.view.DisplayInfo").getConstructor()
                        displayInfoConstructor.isAccessible = true
                        val displayInfo = displayInfoConstructor.newInstance()
                        val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                        getDisplayInfo.isAccessible = true
                        getDisplayInfo.invoke(defaultDisplay, displayInfo)
                        val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                        cutoutField.isAccessible = true
                        val value = cutoutField.get(displayInfo)
                        // A value of any other type, including null, leaves cutout null and skips
                        // the adjustment.
                        if (value is DisplayCutout) {
                            cutout = value
                        }
                    } catch (e: Exception) {
                        // As above, reflection failures are only logged, and the rect is then
                        // returned without cutout changes.
                        if (e !is ClassNotFoundException && e !is NoSuchMethodException &&
                            e !is NoSuchFieldException && e !is IllegalAccessException &&
                            e !is InvocationTargetException && e !is InstantiationException
                        ) {
                            throw e
                        }
                        Log.w(WindowBoundsHelper.TAG, e)
                    }
                    if (cutout != null) {
                        // Each edge moves only when its gap equals that side's safe inset exactly.
                        // For example, on a 1080-wide display with right 1000 and safeInsetRight
                        // 80, right becomes 1080.
                        if (rect.left == cutout.safeInsetLeft) {
                            rect.left = 0
                        }
                        if (point.x - rect.right == cutout.safeInsetRight) {
                            val right = rect.right
                            rect.right = cutout.safeInsetRight + right
                        }
                        if (rect.top == cutout.safeInsetTop) {
                            rect.top = 0
                        }
                        if (point.y - rect.bottom == cutout.safeInsetBottom) {
                            val bottom = rect.bottom
                            rect.bottom = cutout.safeInsetBottom + bottom
                        }
                    }
                }
                rect
            }

            else -> {
                val configuration = activity.resources.configuration
                try {
                    val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    declaredField.isAccessible = true
                    val windowConfiguration = declaredField.get(configuration)
                    val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                    // Copies the bounds into a new Rect, so the caller gets its own object, not
                    // the configuration's.
                    Rect(bounds as Rect)
                } catch (e: Exception) {
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
                        e !is IllegalAccessException && e !is InvocationTargetException
                    ) {
                        throw e
                    }
                    Log.w(WindowBoundsHelper.TAG, e)
                    // Delegates to the id-2 branch, which tries the same field again and then
                    // falls back to the display rect size.
                    VARIANT_2.computeWindowBounds(activity)
                }
            }
        }
    }

    /**
     * Returns false for every pair, even the same object, so values compared by this policy never
     * count as equal.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    /**
     * Does nothing for every id.
     */
    override fun cancel() {
    }

    override fun getDensity(context: Context): Float {
        // The display's density scale factor, the same for every id. For example, 2.0 on a 320 dpi
        // screen.
        return context.resources.displayMetrics.density
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Both failures are logged and then rethrown. The class must extend ListenableWorker and declare a
     * (Context, WorkerParameters) constructor.
     */
    fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): ListenableWorker {
        // asSubclass throws ClassCastException when the class exists but does not extend
        // ListenableWorker. Both that and a missing class are logged as "Invalid class".
        val workerClass = try {
            Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
        } catch (e: Throwable) {
            Logger.get().error(WorkerFactoryLog.TAG, "Invalid class: $workerClassName", e)
            throw e
        }
        val worker = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            Logger.get().error(WorkerFactoryLog.TAG, "Could not instantiate $workerClassName", e)
            throw e
        }
        // A worker already marked used means the constructor handed back an instance that has
        // already run, so it is rejected with IllegalStateException.
        if (!worker.used) {
            return worker
        }
        throw IllegalStateException(
            "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + workerClassName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.",
        )
    }

    /**
     * Any failure except cancellation yields an empty list, so unlockKeyring goes on with user
     * keys only.
     */
    suspend fun ProtonAddressesApi.fetchAddresses(logger: AppLogger): List<AddressDto> {
        return try {
            getAddresses().addresses
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.log(LogLevel.WARN, e) { "Could not fetch addresses" }
            emptyList()
        }
    }

    /**
     * Discards every log line, whatever the id.
     */
    override fun write(level: LogLevel, tag: String, message: String, details: String) {
    }

    /**
     * Queries the client, saves the raw result and check time, prunes and rewrites muted keys,
     * notifies about advisories not yet announced, and returns the fresh state with muted flags
     * applied.
     */
    suspend fun refreshAdvisories(
        settings: AdvisorySettings,
        snapshot: PackageSnapshot,
        osvClient: OsvClient,
        notifier: AdvisoryNotifier,
    ): AdvisoryState {
        val coordinates = snapshot.components.map { PackageCoordinate(it.name, it.version, it.ecosystem) }
        // Dependency names from all components are merged and deduplicated before the query.
        val dependencyNames = snapshot.components.flatMap { component ->
            component.dependencies.map { it.name }
        }.toSet()
        val result = osvClient.query(coordinates, dependencyNames)
        val advisories = result.advisories
        val checkedAt = result.checkedAt
        // Encoded with the same serializer that loadAdvisoryResult decodes with.
        val resultJson = AdvisoryResult.json.encodeToString(AdvisoryResult.serializer(), result)
        // Like the other advisory helpers, this requires PrefsAdvisorySettings and throws
        // ClassCastException otherwise.
        val prefsSettings = settings as PrefsAdvisorySettings
        val prefs = prefsSettings.prefs
        val editor = prefs.edit()
        editor.putString("advisory_result_json", resultJson)
        editor.apply()
        // Two separate editors each call apply, which updates the in-memory preferences at once
        // and writes to disk in the background.
        prefs.edit().putLong("last_advisory_check_at", checkedAt).apply()
        // Muted keys are "package|advisory"; keep only those whose package is still present.
        val packageKeys = coordinates.map { it.key() }.toSet()
        // Muted keys whose part before '|' is no longer a coordinate key are dropped. For example,
        // coordinate keys {a} and muted {a|X, b|Y} leave only a|X, which is then written back.
        val mutedKeys = prefsSettings.getMutedKeys().filter { packageKeys.contains(it.substringBefore('|')) }.toSet()
        prefsSettings.setMutedKeys(mutedKeys.joinToString(","))
        val notifiedString = prefs.getString("advisory_notified_ids", "")
        val notifiedIds = (notifiedString ?: "").split(',').filter { it.length > 0 }.toSet()
        // Ids already notified are skipped. For example, stored ids {X} and result ids X, Y give
        // newIds [Y], and the notifier gets 1.
        val newIds = advisories.map { it.advisoryId }.filter { !notifiedIds.contains(it) }
        if (!newIds.isEmpty()) {
            notifier(newIds.size)
            // The stored list only grows: ids stay in it even after an advisory leaves the
            // results.
            val joined = (notifiedIds + newIds).joinToString(",")
            prefs.edit().putString("advisory_notified_ids", joined).apply()
        }
        // Uses the pruned mutedKeys, so mutes for removed packages no longer show.
        return AdvisoryState(checkedAt, advisories.map { it.toVulnerability(mutedKeys) }, true)
    }

    /**
     * Id 4 buffers the body; ids 5 and 6 return the value after a cast; id 7 closes the body and
     * returns Unit; any other id closes it and returns null.
     */
    override fun convert(value: Any?): Any? {
        when (id.toInt()) {
            4 -> {
                // Reads the whole body into memory so it can be closed right away.
                val body = value as ResponseBody
                try {
                    val buffer = Buffer()
                    // readAll drains the whole source, and finally closes the body even if reading
                    // fails.
                    body.source().readAll(buffer)
                    // Keeps the original contentLength, which OkHttp reports as -1 when unknown.
                    return BufferedResponseBody(body.contentType(), body.contentLength(), buffer)
                } finally {
                    body.close()
                }
            }

            5 -> return value as RequestBody

            6 -> return value as ResponseBody

            7 -> {
                (value as ResponseBody).close()
                return Unit
            }

            else -> {
                (value as ResponseBody).close()
                return null
            }
        }
    }

    /**
     * Throws KeyUnlockException when the password is missing, no active primary key exists, or the
     * primary key fails to unlock. Failures of other user keys and of address keys are only logged
     * and counted.
     */
    suspend fun unlockKeyring(
        secrets: SecretStore,
        usersApi: ProtonUsersApi,
        addressesApi: ProtonAddressesApi,
        crypto: PgpCrypto,
        logger: AppLogger,
    ): Keyring {
        // This check sits before the try, so a missing password leaves nothing to wipe.
        val password = secrets.read("key_password") ?: throw KeyUnlockException("KEY_PASSWORD_MISSING", null)
        try {
            val user = usersApi.getUser().user
            // The primary key must have both primary and active equal to 1; the first such key is
            // used.
            val primaryDto = user.keys.firstOrNull { it.primary == 1 && it.active == 1 }
                ?: throw KeyUnlockException("NO_PRIMARY_KEY", null)
            val primary = try {
                primaryDto.unlockUserKey(password)
            } catch (e: KeyUnlockException) {
                logger.warn { "Could not unlock primary user key: ${e.message}" }
                throw e
            }
            // The primary is excluded by id so it is not unlocked twice; keys whose active flag is
            // not 1 are skipped.
            val otherKeys = user.keys
                .filter { it.active == 1 && it.id != primaryDto.id }
                .mapNotNull { dto ->
                    try {
                        dto.unlockUserKey(password)
                    } catch (e: KeyUnlockException) {
                        logger.warn { "Could not unlock user key: ${e.message}" }
                        null
                    }
                }
            // The primary key comes first, and each address key is checked against this whole
            // list.
            val userKeys = listOf(primary) + otherKeys
            val addresses = addressesApi.fetchAddresses(logger)
            val activeAddressKeys = addresses.flatMap { it.keys }.filter { it.active == 1 }
            val addressKeys = ArrayList<UnlockedKey>()
            // Counts address keys that returned null; the count is used only in the log line
            // below.
            var failed = 0
            for (dto in activeAddressKeys) {
                val key = dto.unlockVerifiedKey(userKeys, crypto, password, logger)
                if (key != null) {
                    addressKeys.add(key)
                    continue
                }
                failed++
            }
            // In both lists, user keys come before address keys, with the primary first.
            val decryptionKeys = userKeys.flatMap { it.decryptionKeys } + addressKeys.flatMap { it.decryptionKeys }
            val verificationKeys = userKeys.map { it.verificationKey } + addressKeys.map { it.verificationKey }
            logger.info {
                "Unlocked ${userKeys.size} user keys and ${addressKeys.size} address keys, $failed failed"
            }
            return Keyring(primary, decryptionKeys, verificationKeys)
        } finally {
            // The password is zeroed on every exit, success or exception, once all unlocking that
            // needs it is done.
            password.wipe()
        }
    }

    override fun toString(): String {
        // Only id 28 gets a custom name; every other id uses the default from Any.
        if (id.toInt() == 28) {
            return "NeverEqualPolicy"
        }
        return super.toString()
    }
}

// The advisory notifier for a context: DispatchFunction3 kind 3 posts the new-advisories notice.
private fun AdvisoryNotifier(context: Context): AdvisoryNotifier = DispatchFunction3(context, 3)

/**
 * Exposes the worker's isUsed flag for createWorker's reuse check.
 */
private val ListenableWorker.used get() = isUsed

// A response body over the bytes already read (OkHttp's own buffered form).
private fun BufferedResponseBody(contentType: MediaType?, contentLength: Long, buffer: Buffer) =
    buffer.asResponseBody(contentType, contentLength)

/**
 * The result is nullable; unlockKeyring turns null into KEY_PASSWORD_MISSING.
 */
private fun SecretStore.read(key: String) = readEncryptedBytes(key)

/**
 * Zeroes the array in place; unlockKeyring calls it on the key password once unlocking is done.
 */
private fun ByteArray.wipe() = fill(0)
