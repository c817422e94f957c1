package unnamed;

public final class ModeSelectingFunction
        implements ProgressListener {
    public final byte mode;
    public final ProgressListener next;

    public ModeSelectingFunction(ProgressListener next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object invoke(Object o) {
        // Mode 0 wraps a Request with a fresh id. Every other mode treats the input as a number.
        switch (this.mode) {
            case 0: {
                Request request = (Request) o;

                long l;
                // The lock keeps ids unique when invocations run concurrently.
                synchronized (IdGenerator.lock) {
                    l = IdGenerator.nextId++;
                }

                ProgressListener listener = this.next;
                return new RequestEntry(l, request, listener);
            }
            default: {
                long value = ((Number) o).longValue();
                // Integer division truncates toward zero, so 2_500_000 becomes 2.
                return this.next.invoke(value / 1_000_000L);
            }
        }
    }
}
