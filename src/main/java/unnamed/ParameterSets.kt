/*
 * Fixed lookup sets of vCard TYPE values, exposed as static fields so Java callers read them
 * without the object instance.
 */
package unnamed

/**
 * The vCard TYPE values ValidationSwitch 17 to 19 keep for email, address and telephone parameters:
 * the ones ContactRowMapper turns into Android types. Lowercase, as the check lowercases the value
 * with Locale.ROOT before it looks it up.
 */
object ParameterSets {
    @JvmField
    val emailTypes: Set<String> = setOf("home", "work")

    @JvmField
    val addressTypes: Set<String> = setOf("home", "work")

    /**
     * x-main is kept alongside main, so both spellings pass the telephone check.
     */
    @JvmField
    val telephoneTypes: Set<String> = setOf("home", "work", "cell", "fax", "pager", "main", "x-main")
}
