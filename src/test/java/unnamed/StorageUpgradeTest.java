package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.prilerel.stub.keystore.AndroidKeyStoreStandIn;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: after an update, a legacy secret store is dropped and the upgrade is reported. */
@RunWith(RobolectricTestRunner.class)
public final class StorageUpgradeTest {
    @Test
    public void legacyStoreIsRemovedAndTheUpgradeReported() throws Exception {
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("prilerel_auth_prefs", 0).edit().putString("access_token", "old").commit();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.setKeyEntry("_androidx_security_master_key_", new SecretKeySpec(new byte[16], "AES"), null, null);

        assertTrue(StorageUpgrade.INSTANCE.storageUpgradePending(context));
        assertFalse(new File(context.getApplicationInfo().dataDir, "shared_prefs/prilerel_auth_prefs.xml").exists());
        assertFalse(keyStore.containsAlias("_androidx_security_master_key_"));
    }
}
