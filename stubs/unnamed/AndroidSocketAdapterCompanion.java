package unnamed;

/** Stands in for the companion of OkHttp's Android10SocketAdapter (AndroidSocketAdapter); no member is called. */
public final class AndroidSocketAdapterCompanion {
}
