package unnamed;

/** Stands in for the name value DispatchFunction's apply variant 0 passes to Agent.d. */
public final class ContactName {
    public final String value;

    public ContactName(String value) {
        this.value = value;
    }
}
