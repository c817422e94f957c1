package unnamed

/** The organization row of a raw contact: data1 company, data5 department, data4 title. */
data class OrganizationData(@JvmField val company: String?, @JvmField val department: String?, @JvmField val title: String?)
