package unnamed;

/**
 * Stands in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult:
 * an Intent goes in, the result code and data come back (BaseActivity.registerForResult).
 */
public final class LaunchContract {
}
