package unnamed

/** Dispatcher.kt's name for the one prefs wrapper, PrefsStore (prilerel_user_prefs). */
typealias PrefsAdvisorySettings = PrefsStore

/** What refreshAdvisories calls with the number of new advisories: DispatchFunction3 kind 3 (notice 9005). */
typealias AdvisoryNotifier = (Int) -> Any?
