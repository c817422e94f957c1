// Stands in for okio's Sink as the base of ByteSink (= okio's BufferedSink); no member is called.
package unnamed;

public interface DataSink {
}
