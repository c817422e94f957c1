/*
 * Models the fields a linked import can copy between raw contacts as a sealed family, one class
 * per field kind, each wrapping one value. fieldKey reduces a record to a string, so duplicates
 * are found by key rather than by data-class equality. canCreateContact picks the kinds allowed to
 * start a new contact.
 */
package unnamed

/**
 * One field of a contact as the linked import reads it from a raw contact of another account and
 * writes it into the Proton account's raw contact.
 */
sealed class ContactRecord

/**
 * Data-class equality compares the whole wrapped value, so two phones that differ only in type or
 * primary flag are unequal here but share one fieldKey. fieldKey keeps digits and every '+', so
 * "+12 34-56" keys as "phone:+123456".
 */
data class PhoneRecord(@JvmField val phone: ContactSummary) : ContactRecord()

data class EmailRecord(@JvmField val value: String) : ContactRecord()

/**
 * fieldKey joins all seven address parts with "|" and counts a null part as empty, so a null
 * street and a blank street give the same key.
 */
data class AddressRecord(@JvmField val address: ContactDetails) : ContactRecord()

data class OrganizationRecord(@JvmField val organization: OrganizationData) : ContactRecord()

/**
 * Notes, like birthdays and anniversaries, keep their case in fieldKey and are only trimmed.
 * Emails, nicknames and websites are lowercased.
 */
data class NoteRecord(@JvmField val value: String) : ContactRecord()

/**
 * fieldKey keys an IM by its label when one is set, else by its protocol's name, so a custom IM
 * without a label keys under "custom". The handle " User1 " under JABBER gives "im:jabber:user1".
 */
data class InstantMessageRecord(@JvmField val im: ContactIdentity) : ContactRecord()

data class BirthdayRecord(@JvmField val value: String) : ContactRecord()

data class AnniversaryRecord(@JvmField val value: String) : ContactRecord()

data class NicknameRecord(@JvmField val value: String) : ContactRecord()

data class WebsiteRecord(@JvmField val value: String) : ContactRecord()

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
		"address:" + listOf(street, extended, neighborhood, locality, region, postalCode, country)
			.joinToString("|") { it?.trim()?.lowercase().orEmpty() }
	}
	is OrganizationRecord -> with(record.organization) {
		"organization:" + listOf(company, title, department).joinToString("|") { it?.trim()?.lowercase().orEmpty() }
	}
	is NoteRecord -> "note:" + record.value.trim()
	is InstantMessageRecord -> "im:" + (record.im.label?.lowercase() ?: record.im.protocol.name.lowercase()) +
		":" + record.im.handle.trim().lowercase()
	is BirthdayRecord -> "birthday:" + record.value.trim()
	is AnniversaryRecord -> "anniversary:" + record.value.trim()
	is NicknameRecord -> "nickname:" + record.value.trim().lowercase()
	is WebsiteRecord -> "website:" + record.value.trim().lowercase()
}

/** A new Proton contact is made only from a field that reaches a person: a phone number or an email. */
fun canCreateContact(record: ContactRecord): Boolean = record is PhoneRecord || record is EmailRecord
