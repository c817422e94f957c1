package unnamed;

/** The sync adapter's view of the settings file; PrefsStore is the one implementation. */
public interface PrefsPort {
}
