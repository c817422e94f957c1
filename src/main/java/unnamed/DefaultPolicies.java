package unnamed;

public abstract class DefaultPolicies {
   public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions(DefaultScheduler.standard, (byte)0);
}
