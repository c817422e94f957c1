// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl29 (WindowInsetsImpl's builder from
// SDK 29); it builds as its base does.
package unnamed;

public class Api29Impl extends BaseImpl {
}
