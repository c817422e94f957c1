package unnamed

/** Retrofit's converter, as Dispatcher.kt's built-in body converters and ResourceHolder.kt implement it. */
typealias ValueConverter = retrofit2.Converter<Any?, Any?>
