// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl30 (WindowInsetsImpl's builder from
// SDK 30); it builds as its base does.
package unnamed;

public class Api30Impl extends Api29Impl {
}
