/*
 * Abstract base whose only static member is a shared FlowFactoryCompanion instance.
 */
package unnamed;

public abstract class FlowFactory {

    public static final FlowFactoryCompanion Companion = new FlowFactoryCompanion();

    public FlowFactory() {
    }
}
