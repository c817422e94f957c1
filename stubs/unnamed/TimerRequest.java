package unnamed;

/**
 * Stands in for the first argument of the composable DelegatingFunction's last case restarts
 * (TextCoder.content); nothing reads a member of it.
 */
public interface TimerRequest {
}
