// Stands in for OkHttpClient.Companion as HttpClientBuilder (a copy of OkHttpClient.Builder) names it.
package unnamed;

public final class ClientDefaultsCompanion {
}
