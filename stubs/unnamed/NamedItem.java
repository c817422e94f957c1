// Stands in for ez-vcard's VCardVersion as the first commit's ez-vcard copies name it (TagMatchPredicate
// kind 0 matches one by its version text, in `name`; VCardWriter and VCardPropertySet compare the
// constants).
package unnamed;

public enum NamedItem {
    V2_1("2.1"),
    V3_0("3.0"),
    V4_0("4.0");

    public final String name;

    NamedItem(String name) {
        this.name = name;
    }
}
