package unnamed

/** The structured name of a raw contact (the name row's data2, data3, data5, data4, data6). */
data class ContactField(
    @JvmField val givenName: String?,
    @JvmField val familyName: String?,
    @JvmField val middleName: String?,
    @JvmField val prefix: String?,
    @JvmField val suffix: String?,
)
