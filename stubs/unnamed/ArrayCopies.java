package unnamed;

/**
 * Stands in for kotlin's IntArray.copyInto in the argument order InstructionList calls it:
 * (source start, source, destination start, destination, source end).
 */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static int[] copyRange(int sourceStart, int[] source, int destinationStart, int[] destination, int sourceEnd) {
        System.arraycopy(source, sourceStart, destination, destinationStart, sourceEnd - sourceStart);
        return destination;
    }
}
