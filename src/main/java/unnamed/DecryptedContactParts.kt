package unnamed

import kotlinx.serialization.Serializable

/** A TEL of a decrypted card: the number, its vCard TYPE values and whether PREF=1. */
@Serializable
data class DecryptedTelephone(@JvmField val number: String, @JvmField val types: List<String>, @JvmField val preferred: Boolean)

/** An ADR of a decrypted card: its seven parts, TYPE values and whether PREF=1. */
@Serializable
data class DecryptedAdr(
    @JvmField val poBox: String?,
    @JvmField val extended: String?,
    @JvmField val street: String?,
    @JvmField val locality: String?,
    @JvmField val region: String?,
    @JvmField val postalCode: String?,
    @JvmField val country: String?,
    @JvmField val types: List<String>,
    @JvmField val preferred: Boolean,
)

/** The ORG (company, department) and TITLE of a decrypted card. */
@Serializable
data class Organization2(@JvmField val company: String?, @JvmField val department: String?, @JvmField val title: String?)

/** An IMPP of a decrypted card: the handle (the URI's scheme-specific part), its scheme and TYPE values. */
@Serializable
data class DecryptedIm(@JvmField val handle: String, @JvmField val scheme: String?, @JvmField val types: List<String>)
