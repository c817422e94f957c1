/*
 * Runs the whole app inside one Robolectric test method. start() brings up the two local servers
 * and publishes their URLs as system properties. It then installs AndroidKeyStoreStandIn,
 * registers ContactsProviderStandIn, and walks the manifest through createProviders, bindServices
 * and show. load turns each manifest class name into a Class or null, so any class that cannot be
 * loaded is skipped with a printed line and the run continues. The servers are stopped in a
 * finally block, so they go down even when a provider, service or screen throws.
 */
package io.prilerel.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.ContactsContract;

import io.prilerel.stub.contacts.ContactsProviderStandIn;
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn;
import io.prilerel.stub.osv.OsvStandInServer;
import io.prilerel.stub.proton.ProtonStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.BaseActivity;

/**
 * The program's start, as Android starts it, with Robolectric as the device: the stand-in Proton
 * and OSV servers run on 127.0.0.1 and the app's settings point at them, the stand-in contacts
 * provider and Keystore take the device's place, the app's own providers are created and the
 * services the system binds (authenticator, sync adapter) are bound, then the launcher activity
 * named by the manifest's MAIN/LAUNCHER filter is started, and what each started screen shows is
 * printed. Not a test: surefire's normal run leaves it out by its name; the README's start
 * command runs it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public final class Start {
    @Test
    public void start() throws Exception {
        ProtonStandInServer proton = new ProtonStandInServer().start();
        OsvStandInServer osv = new OsvStandInServer();
        osv.start();
        // The properties are set before any provider, service or activity is created, so anything
        // the app reads at creation already points at the local servers.
        System.setProperty("io.prilerel.proton.baseUrl", proton.getBaseUrl());
        System.setProperty("io.prilerel.proton.verificationUrl", proton.getVerificationUrl());
        System.setProperty("io.prilerel.osv.baseUrl", osv.getBaseUrl());
        System.out.println("Proton stand-in at " + proton.getBaseUrl() + ", OSV stand-in at " + osv.getBaseUrl());
        AndroidKeyStoreStandIn.install();
        // The contacts authority is registered before the app's own providers and services are
        // created, so queries they make at creation already find a provider.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageManager packageManager = app.getPackageManager();
            String packageName = app.getPackageName();
            // GET_PROVIDERS is what fills PackageInfo.providers. Without the flag the array stays
            // null and createProviders returns at once.
            createProviders(packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS));
            // The authenticator services are bound before the sync adapter services, in the order
            // the two calls run.
            bindServices(packageManager, packageName, "android.accounts.AccountAuthenticator");
            bindServices(packageManager, packageName, "android.content.SyncAdapter");

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo launcher = packageManager.resolveActivity(launch, 0);
            // resolveActivity gives only a class name. Setting the component supplies the
            // getComponent() that show() reads the class name from.
            launch.setClassName(packageName, launcher.activityInfo.name);
            show(launch);
        } finally {
            osv.stop();
            proton.stop();
        }
    }

    /** Android creates the manifest's providers as the process starts. */
    private static void createProviders(PackageInfo info) {
        // providers is null rather than empty when the manifest declares none.
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Class<?> type = load(provider.name);
            if (type != null) {
                // setupContentProvider creates the provider and registers it under its manifest
                // authority, so later resolver calls with that authority reach it.
                Robolectric.setupContentProvider(type.asSubclass(ContentProvider.class), provider.authority);
                System.out.println("provider " + provider.name + " (" + provider.authority + ")");
            }
        }
    }

    /** The system binds the services that answer its intents (accounts, sync). */
    private static void bindServices(PackageManager packageManager, String packageName, String action) {
        Intent intent = new Intent(action).setPackage(packageName);
        for (ResolveInfo resolved : packageManager.queryIntentServices(intent, 0)) {
            Class<?> type = load(resolved.serviceInfo.name);
            if (type != null) {
                // create() runs the service's onCreate. onBind is then called directly with the
                // same intent, and the returned binder is not kept.
                Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().get();
                service.onBind(intent);
                System.out.println("bound " + resolved.serviceInfo.name + " for " + action);
            }
        }
    }

    /** Starts the activity, prints its screen, then each activity it starts in turn. */
    private static void show(Intent intent) {
        // At most five screens are shown, which bounds a chain of activities that keep starting
        // one another.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            String name = intent.getComponent().getClassName();
            Class<?> type = load(name);
            if (type == null) {
                return;
            }
            // setup() drives the activity through create, start, resume and visible, so its
            // content is composed before it is dumped.
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + name);
            // Only a BaseActivity whose composition is set has a tree to dump, and anything else
            // prints a placeholder line.
            if (activity instanceof BaseActivity && ((BaseActivity) activity).composition != null) {
                System.out.print(((BaseActivity) activity).composition.root.dump());
            } else {
                System.out.println("(no composed content)");
            }
            // getNextStartedActivity takes the first intent this activity started. Null ends the
            // loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                System.out.println("-> starts " + intent.getComponent().getClassName());
            }
        }
    }

    /** A class the manifest names; null, with a line saying so, when it is not in the build yet. */
    private static Class<?> load(String name) {
        try {
            // Class.forName also initialises the class, so its static initialisers run here.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + ": not in the build yet");
            return null;
        }
    }
}
