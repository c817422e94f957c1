/*
 * A one-argument function whose behaviour is chosen by a type byte, covering several unrelated
 * callbacks. These are key handlers for leaving a selection mode and for moving focus,
 * index-to-item mappers over a list, creation of an observer entry with a fresh id, removal of a
 * waiting continuation, and failure handling that records a status code and cancels a future. The
 * two Object fields are cast per type, so each construction must pair the type with matching
 * objects. Key handlers return a Boolean telling whether the event was consumed; the cleanup
 * branches return Unit.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class KeyEventHandler implements Function1 {
    public final byte type;
    public final Object source;
    public final Object argument;

    /**
     * General constructor: the caller picks the type and must pass a source and argument of the
     * classes that branch casts to.
     */
    public KeyEventHandler(Object source, Object argument, byte type) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Fixes type 6, the focus-moving key handler. The focus mover goes into argument and the
     * callbacks into source.
     */
    public KeyEventHandler(FocusMover focusMover, ServiceLocator composeViewCallbacks) {
        this.type = (byte) 6;
        this.argument = focusMover;
        this.source = composeViewCallbacks;
    }

    @Override
    public final Object invoke(Object object) {
        // Starts as consumed; each branch that does not handle the event sets it to false.
        boolean onExit = true;

        switch (this.type) {
            case 0: {
                KeyEvent keyEvent = ((KeyEventWrapper) object).event;
                // Only key code 4 while the mode is Selection is considered; anything else is
                // reported as not handled.
                if (((ServiceLocator) this.source).currentMode() == EditState.Selection && keyEvent.getKeyCode() == 4) {
                    int eventType = UiHelpers.keyEventType(keyEvent);
                    // Only event type 1 cancels the job and consumes the event; other event types
                    // for the same key are reported as not handled.
                    if (eventType == 1) {
                        ((Job) this.argument).cancel(null);
                    } else {
                        onExit = false;
                    }
                } else {
                    onExit = false;
                }
                return onExit;
            }
            case 1: {
                int i = ((Number) object).intValue();
                // Maps an index to a list item and hands the item to the mapper, as types 2 and 5
                // also do. An index outside the list throws IndexOutOfBoundsException from
                // List.get.
                return ((SwitchedMapper) this.source).invoke(((List) this.argument).get(i));
            }
            case 2: {
                int i = ((Number) object).intValue();
                return ((SwitchedMapper) this.source).invoke(((List) this.argument).get(i));
            }
            case 3: {
                SnapshotIdSet observedScope = (SnapshotIdSet) object;
                long id;
                // The counter is incremented under IdGenerator.lock, so two callers here never draw
                // the same id.
                synchronized (IdGenerator.lock) {
                    id = IdGenerator.nextId++;
                }
                Function1 firstListener = (Function1) this.source;
                Function1 secondListener = (Function1) this.argument;
                // The entry gets the value from before the increment, so when nextId is 0 the
                // first entry gets id 0.
                return new ObserverEntry(id, observedScope, firstListener, secondListener);
            }
            case 4: {
                // The throwable is not inspected; the continuation is removed however it finished.
                Throwable th = (Throwable) object;
                ListenerRegistry registry = (ListenerRegistry) this.source;
                Object lock = registry.lock;
                CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.argument;
                // Removal happens while holding registry.lock, so it does not interleave with
                // other code holding that lock.
                synchronized (lock) {
                    ((ArrayList) registry.listeners).remove(continuation);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int i = ((Number) object).intValue();
                return ((ItemKeyMapper) this.source).invoke(((List) this.argument).get(i));
            }
            case 6: {
                KeyEvent keyEvent = ((KeyEventWrapper) object).event;
                FocusMover focusMover = (FocusMover) this.argument;
                InputDevice inputDevice = keyEvent.getDevice();
                // The event is handled only when a device is attached, supports input source 513,
                // and is either a physical device or has source 33554433. Otherwise it is not
                // consumed.
                if (inputDevice != null && inputDevice.supportsSource(513)
                        && (!inputDevice.isVirtual() || keyEvent.getSource() == 33554433)) {
                    int eventType = UiHelpers.keyEventType(keyEvent);
                    // Only event type 2 is acted on, and events whose source is 257 are not
                    // consumed.
                    if (eventType == 2 && keyEvent.getSource() != 257) {
                        // Key codes 19 to 22 move focus with direction values 5, 6, 3 and 4 in
                        // that order, and the result of moveFocus becomes the return value.
                        if (LongByteWriter.isKey(19, keyEvent)) {
                            onExit = ((FocusMoverImpl) focusMover).moveFocus(5, true);
                        } else if (LongByteWriter.isKey(20, keyEvent)) {
                            onExit = ((FocusMoverImpl) focusMover).moveFocus(6, true);
                        } else if (LongByteWriter.isKey(21, keyEvent)) {
                            onExit = ((FocusMoverImpl) focusMover).moveFocus(3, true);
                        } else if (LongByteWriter.isKey(22, keyEvent)) {
                            onExit = ((FocusMoverImpl) focusMover).moveFocus(4, true);
                        } else if (LongByteWriter.isKey(23, keyEvent)) {
                            // Key 23 asks the current focus target to take focus. The event is
                            // reported as consumed even when there is no target.
                            FocusTarget focusTarget = ((ServiceLocator) this.source).focusTarget;
                            if (focusTarget != null) {
                                ((FocusTargetNode) focusTarget).requestFocus();
                            }
                        } else {
                            onExit = false;
                        }
                    } else {
                        onExit = false;
                    }
                } else {
                    onExit = false;
                }
                return onExit;
            }
            default: {
                Throwable th = (Throwable) object;
                // Only a StatusException carries a code to record; other throwables go straight to
                // cancellation.
                if (th instanceof StatusException) {
                    StatusHolder holder = (StatusHolder) this.source;
                    int code = ((StatusException) th).code;
                    // compareAndSet writes the code only if the state still holds -256, so the
                    // first recorded code is kept and later failures do not overwrite it.
                    holder.state.compareAndSet(-256, code);
                }

                ((ExecutorFuture) this.argument).cancel(false);
                return Unit.INSTANCE;
            }
        }
    }
}
