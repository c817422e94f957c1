// Stands in for Compose's IntOffset companion as FrameClock reaches it (no member of it is called).
package unnamed;

public final class TimeUnitsCompanion {
    public static final TimeUnitsCompanion Companion = new TimeUnitsCompanion();

    private TimeUnitsCompanion() {
    }
}
