// Stands in for the value ShapeBase (a copy of OkHttp's okhttp3.RequestBody) reports from getDefaults;
// which OkHttp type it is is not known from the one file.
package unnamed;

public final class ContentKind {
}
