/*
 * Wraps a delegate continuation so that it is resumed at most once. A volatile result slot,
 * updated by compare-and-swap through Unsafe, starts as COROUTINE_SUSPENDED. resumeWith stores the
 * value directly while the slot is UNDECIDED, swaps SUSPENDED to RESUMED and forwards the value to
 * the delegate, and fails on any other state. Context and caller frame both come from the
 * delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
	public static final long resultOffset;
	public final Continuation delegate;

	static {
		try {
			// The offset is looked up by the field name "result", so renaming that field makes
			// class initialization fail.
			resultOffset = UnsafeHolder.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("result"));
		} catch (Throwable e) {
			// rethrow lets the static initializer throw the checked reflection exception
			// unchanged.
			throw rethrow(e);
		}
	}

	private volatile Object result;

	public SafeContinuation(Continuation delegate) {
		super();
		this.delegate = delegate;
		this.result = CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	@Override
	public CoroutineStackFrame getCallerFrame() {
		Continuation current = this.delegate;
		CoroutineStackFrame frame;
		if (current instanceof CoroutineStackFrame) {
			frame = (CoroutineStackFrame) current;
		} else {
			frame = null;
		}
		return frame;
	}

	@Override
	public StackTraceElement getStackTraceElement() {
		return null;
	}

	@Override
	public CoroutineContext getContext() {
		return this.delegate.getContext();
	}

	@Override
	public void resumeWith(Object value) {
		// A failed CAS means another thread changed the slot, so the state is read again and the
		// matching branch is retried.
		while (true) {
			Object cur = this.result;

			if (cur == CoroutineSingletons.UNDECIDED) {
				do {
					if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, resultOffset, CoroutineSingletons.UNDECIDED,
							value)) {
						return;
					}
				} while (UnsafeHolder.UNSAFE.getObjectVolatile(this, resultOffset) == CoroutineSingletons.UNDECIDED);

				continue;
			}

			if (cur != CoroutineSingletons.COROUTINE_SUSPENDED) {
				Checks.fail("Already resumed");
				return;
			}

			do {
				if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, resultOffset,
						CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
					this.delegate.resumeWith(value);
					return;
				}
			} while (UnsafeHolder.UNSAFE.getObjectVolatile(this, resultOffset) == CoroutineSingletons.COROUTINE_SUSPENDED);
		}
	}

	@Override
	public String toString() {
		return "SafeContinuation for " + this.delegate;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
