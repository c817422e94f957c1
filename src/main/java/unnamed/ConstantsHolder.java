/*
 * Shared constants: the companion instance and a default ByteWrapper built from 8.
 */
package unnamed;

public interface ConstantsHolder {
    ConstantsHolderCompanion Companion = ConstantsHolderCompanion.INSTANCE;

    ByteWrapper defaultBytes = new ByteWrapper((byte) 8);
}
