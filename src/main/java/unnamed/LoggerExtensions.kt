/*
 * Kotlin shortcuts that call Logger.log with a fixed level and no throwable, passing the lambda on
 * unevaluated.
 */
package unnamed

/** The push engine's logger (the sync's RedactingLogger). */
typealias ContactStore = Logger

fun Logger.debug(message: () -> Any?) = log(LogLevel.DEBUG, null, message)

fun Logger.info(message: () -> Any?) = log(LogLevel.INFO, null, message)

fun Logger.warn(message: () -> Any?) = log(LogLevel.WARN, null, message)
