/*
 * Wraps a pointer icon type code as an immutable value whose equality, hash and text form all
 * depend on that one code.
 */
package unnamed;

public final class AndroidPointerIcon implements PointerIconType {
    public final short type;

    public AndroidPointerIcon(int i) {
        // The int is narrowed to short, so only the low 16 bits survive: 70000 becomes 4464.
        this.type = (short) i;
    }

    @Override
    public final boolean equals(Object obj) {
        Class<?> cls;
        if (this != obj) {
            if (obj != null) {
                cls = obj.getClass();
            } else {
                cls = null;
            }
            if (AndroidPointerIcon.class.equals(cls)) {
                if (this.type == ((AndroidPointerIcon) obj).type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The short is widened, so the hash equals the stored code, negative codes included.
        return this.type;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndClose(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
