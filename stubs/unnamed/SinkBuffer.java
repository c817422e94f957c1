// Stands in for okio's Buffer as ByteSink.getBuffer's type; no member is called.
package unnamed;

public class SinkBuffer {
}
