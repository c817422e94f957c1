/*
 * Function0 whose invoke returns a value chosen by kind. The values include fixed status and error
 * messages, Boolean.FALSE, null, Unit, serializer wrappers, a serializer descriptor for
 * kotlin.Unit, a coroutine context and freshly built state holders. Objects built with new are
 * created again on each call, while constants and static instances are shared.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import io.prilerel.app.sync.ProtonSyncAdapter;
import io.prilerel.core.proton.api.auth.RefreshResponse;

import java.util.LinkedHashMap;

public final class StatusMessageProvider implements Function0 {

    public final byte kind;

    public StatusMessageProvider(byte kind) {
        this.kind = kind;
    }

    /**
     * The host is not stored; this constructor only fixes kind at 4.
     */
    public StatusMessageProvider(DescriptorHost host) {
        this.kind = 4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "AccountManager.removeAccountExplicitly failed";
            case 1:
                return "storage-upgrade sign-out skipped: no Contacts access";
            case 2:
                return Boolean.FALSE;
            case 3:
                Companions.Companion.getClass();
                return EmptyValue.instance;
            case 4: {
                // Descriptor for "kotlin.Unit"; stays null when the name or kind is rejected.
                DescriptorKind descriptorKind = DescriptorKind.SINGLETON;
                DescriptorRef[] typeParameters = new DescriptorRef[0];
                SimpleDescriptor descriptor = null;
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    // The kind is SINGLETON, not CLASS, so this branch builds the descriptor, with
                    // its element count taken from the builder.
                    if (descriptorKind != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        descriptor = new SimpleDescriptor("kotlin.Unit", descriptorKind, builder.elements.size(), ArraysKt.toList(typeParameters), builder);
                    } else {
                        Checks.invalidArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Checks.invalidArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 5:
                // Cases 5 to 8 each wrap a shared serializer instance in a new SerializerWrapper.
                return new SerializerWrapper(SerializerA.INSTANCE, (byte) 0);
            case 6:
                return new SerializerWrapper(SerializerB.INSTANCE, (byte) 0);
            case 7:
                return new SerializerWrapper(SerializerC.INSTANCE, (byte) 0);
            case 8:
                return new SerializerWrapper(SerializerD.instance, (byte) 0);
            case 9:
                return new NoOpHelper();
            case 10:
                CoroutineDispatcher coroutineDispatcher = DispatcherHolder.dispatcher;
                return CoroutineContexts.context;
            case 11:
                return "account already registered \u2014 refreshing state";
            case 12:
                return "contacts Settings row not initialized after login; next sync retries";
            case 13: {
                // The message does not depend on the flags value read here.
                int flags = ProtonSyncAdapter.defaultFlags;
                return "sync failed (network)";
            }
            case 14: {
                int flags = ProtonSyncAdapter.defaultFlags;
                return "contacts Settings init failed \u2014 continuing sync";
            }
            case 15: {
                int flags = ProtonSyncAdapter.defaultFlags;
                return "sync paused \u2014 human verification required (Code 9001)";
            }
            case 16:
                return RefreshResponse.Companion.serializer();
            case 17:
                return new PlaceholderState();
            case 18:
                return new MapHolder(new LinkedHashMap<>());
            case 19:
                // Cases 19 and 22 both return null.
                return null;
            case 20:
                return new ScrollableState(0);
            case 21:
                return new DurationHolder(1L);
            case 22:
                return null;
            case 23:
                return new EmptyHolder();
            case 24:
                return Unit.INSTANCE;
            case 25:
                return "key derivation returned 9001 again after verification \u2014 failing closed";
            case 26:
                return "srp client computation failed";
            case 27:
                return "auth returned 9001 \u2014 human verification required";
            case 28:
                return "server proof base64 decode failed";
            // The default covers kind 29 and above and also negative bytes. For example, kind -1
            // yields this message.
            default:
                return "server proof mismatch \u2014 possible MITM, aborting login";
        }
    }
}
