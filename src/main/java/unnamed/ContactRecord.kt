package unnamed

/**
 * One field of a contact as the linked import reads it from a raw contact of another account and
 * writes it into the Proton account's raw contact.
 */
sealed class ContactRecord

data class PhoneRecord(@JvmField val phone: PhoneNumber) : ContactRecord()

data class EmailRecord(@JvmField val value: String, @JvmField val type: Int?) : ContactRecord()

data class AddressRecord(@JvmField val address: PostalParts) : ContactRecord()

data class OrganizationRecord(@JvmField val organization: OrganizationParts) : ContactRecord()

data class NoteRecord(@JvmField val value: String) : ContactRecord()

data class InstantMessageRecord(@JvmField val im: InstantMessage) : ContactRecord()

data class BirthdayRecord(@JvmField val value: String) : ContactRecord()

data class AnniversaryRecord(@JvmField val value: String) : ContactRecord()

data class NicknameRecord(@JvmField val value: String) : ContactRecord()

data class WebsiteRecord(@JvmField val value: String) : ContactRecord()

data class PhoneNumber(@JvmField val number: String, @JvmField val type: Int?)

/** The columns data4 to data10 of a postal address row, and its type (data2). */
data class PostalParts(
	@JvmField val street: String?,
	@JvmField val poBox: String?,
	@JvmField val neighborhood: String?,
	@JvmField val city: String?,
	@JvmField val region: String?,
	@JvmField val postcode: String?,
	@JvmField val country: String?,
	@JvmField val type: Int?
)

data class OrganizationParts(@JvmField val company: String?, @JvmField val title: String?, @JvmField val department: String?)

/** protocol is the provider's data5 code; customProtocol (data6) is set for CUSTOM. */
data class InstantMessage(@JvmField val handle: String, @JvmField val protocol: ImProtocolName, @JvmField val customProtocol: String?)

enum class ImProtocolName(@JvmField val code: Int) {
	CUSTOM(-1), AIM(0), MSN(1), YAHOO(2), SKYPE(3), QQ(4), GOOGLE_TALK(5), ICQ(6), JABBER(7), NETMEETING(8);

	companion object {
		@JvmStatic
		fun of(code: Int?): ImProtocolName = entries.find { it.code == code } ?: CUSTOM
	}
}

/** A field another account holds and the Proton raw contact lacks, with the account types holding it. */
data class FieldSource(@JvmField val data: ContactRecord, @JvmField val accountTypes: List<String?>)

/**
 * The key that tells two fields apart: equal keys are the same field, so a field whose key the
 * Proton raw contact already has is not offered again. Phone numbers compare by their digits (and
 * a leading +), texts without case where case carries no meaning.
 */
fun fieldKey(record: ContactRecord): String = when (record) {
	is PhoneRecord -> "phone:" + record.phone.number.filter { it.isDigit() || it == '+' }
	is EmailRecord -> "email:" + record.value.trim().lowercase()
	is AddressRecord -> with(record.address) {
		"address:" + listOf(street, poBox, neighborhood, city, region, postcode, country)
			.joinToString("|") { it?.trim()?.lowercase().orEmpty() }
	}
	is OrganizationRecord -> with(record.organization) {
		"organization:" + listOf(company, title, department).joinToString("|") { it?.trim()?.lowercase().orEmpty() }
	}
	is NoteRecord -> "note:" + record.value.trim()
	is InstantMessageRecord -> "im:" + (record.im.customProtocol?.lowercase() ?: record.im.protocol.name.lowercase()) +
		":" + record.im.handle.trim().lowercase()
	is BirthdayRecord -> "birthday:" + record.value.trim()
	is AnniversaryRecord -> "anniversary:" + record.value.trim()
	is NicknameRecord -> "nickname:" + record.value.trim().lowercase()
	is WebsiteRecord -> "website:" + record.value.trim().lowercase()
}

/** A new Proton contact is made only from a field that reaches a person: a phone number or an email. */
fun canCreateContact(record: ContactRecord): Boolean = record is PhoneRecord || record is EmailRecord
