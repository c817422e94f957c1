/*
 * Each constant's code equals its ordinal, 0 to 3. ALL_MODES wraps values() in declaration order
 * as a fixed-size list, and Companion is a member-less SigningModeCompanion created with the enum.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Card types by their wire code. Readers handle a mode by ordinal, so the order is fixed.
 */
public enum SigningMode {
    CLEAR_TEXT(0),
    ENCRYPTED(1),
    SIGNED(2),
    ENCRYPTED_AND_SIGNED(3);

    public static final SigningModeCompanion Companion = new SigningModeCompanion();
    public static final List<SigningMode> ALL_MODES = Arrays.asList(values());

    public final int code;

    SigningMode(int code) {
        this.code = code;
    }
}
