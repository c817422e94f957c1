package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Stands in for kotlin.collections' array functions as the code calls them, with the arguments in
 * another order than ArraysKt takes them (copyInto, copyOfRange), and for the UByteArray wrapping of
 * a byte array (convertBytes), which is the same array at run time. Each hands on to ArraysKt.
 */
public final class Arrays2 {
    private Arrays2() {
    }

    public static byte[] copyInto(byte[] source, int destinationOffset, int startIndex, byte[] destination,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static long[] copyRange(int destinationOffset, int startIndex, int endIndex, long[] source,
            long[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] array) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] convertBytes(byte[] bytes) {
        return bytes;
    }
}
