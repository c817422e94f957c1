package unnamed;

import java.io.File;

/**
 * Stands in for the name normalising the SQLite driver compares database names with (a path in
 * canonical form: no "." or ".." segments, no doubled separators).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String normalize(String name) {
        return new File(name).toPath().normalize().toString();
    }
}
