package unnamed;

/**
 * Stands in for the library step DispatchFunction's apply variant 0 calls as `Agent.d(String,
 * ContactName)`: ez-vcard's Agent has no such method and no served library does. Nothing in the app
 * builds that variant; the stand-in hands the name back with the text as its prefix.
 */
public final class Agent {
    private Agent() {
    }

    public static ContactName d(String prefix, ContactName name) {
        return new ContactName(prefix + name.value);
    }
}
