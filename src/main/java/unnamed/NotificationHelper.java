/*
 * Posts sync-related notifications on one of two channels, filling the platform
 * Notification.Builder directly from a compat-style builder state. The constructor creates the
 * channels up front. showSyncNotification picks a message by failure type and calls
 * showNotification with a fixed id and mask. showNotification resolves defaults, checks the
 * notification permission, builds the notification and hands it to NotificationManagerCompat.
 */
package unnamed;

import android.accounts.Account;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import io.prilerel.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationHelper {
    public static final NotificationCompanion Companion = new NotificationCompanion();
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        Companion.createChannels(context);
    }

    /**
     * Each set mask bit discards the matching argument in favour of a default: 0x8 drops intent so
     * the launcher intent is used, 0x10 turns signInRequired off, and 0x20 drops formatArg. With
     * mask 40 (0x28) from showSyncNotification, intent and formatArg are dropped and
     * signInRequired stays true.
     */
    public static void showNotification(NotificationHelper helper, int id, int titleRes, int textRes, Intent intent, Integer formatArg, int mask) {
        Intent contentIntent;
        if ((mask & 0x8) != 0) {
            contentIntent = null;
        } else {
            contentIntent = intent;
        }
        boolean signInRequired;
        if ((mask & 0x10) != 0) {
            signInRequired = false;
        } else {
            signInRequired = true;
        }
        Integer argument;
        if ((mask & 0x20) != 0) {
            argument = null;
        } else {
            argument = formatArg;
        }
        // From API 33 on, a permission result other than 0 (PERMISSION_GRANTED) makes the call
        // return without posting anything.
        if (Build.VERSION.SDK_INT >= 33 && helper.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // Without a caller intent, tapping opens MainActivity; the notification id doubles as the
        // PendingIntent request code, so different ids get distinct pending intents.
        if (contentIntent == null) {
            Intent launchIntent = new Intent(helper.context, MainActivity.class);
            launchIntent.setFlags(335544320);
            contentIntent = launchIntent;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(helper.context, id, contentIntent, 201326592);
        String channelId;
        // signInRequired selects the channel here and, further down, the priority and the
        // only-alert-once flag.
        if (signInRequired) {
            channelId = "prilerel.sync.sign_in_required";
        } else {
            channelId = "prilerel.sync.action_required";
        }
        Context context = helper.context;
        String text;
        // formatArg, when present, fills a format placeholder in the text resource.
        if (argument == null) {
            text = context.getString(textRes);
        } else {
            text = context.getString(textRes, argument);
        }
        NotificationBuilderState builder = new NotificationBuilderState();
        ArrayList actions = new ArrayList();
        ArrayList personList = new ArrayList();
        ArrayList invisibleActionList = new ArrayList();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        builder.priority = 0;
        ArrayList people = new ArrayList();
        builder.allowSystemActions = true;
        notification.icon = 2131034124;

        String strTitle = helper.context.getString(titleRes);
        CharSequence charSeq = strTitle;
        // Title, text and big-text summary are each cut to their first 5120 characters, so longer
        // strings appear truncated.
        if (strTitle != null && strTitle.length() > 5120) {
            charSeq = strTitle.subSequence(0, 5120);
        }
        builder.title = charSeq;
        builder.text = text.length() > 5120 ? text.subSequence(0, 5120) : text;
        BigTextStyle adapter = new BigTextStyle();
        CharSequence summary = text;
        if (text.length() > 5120) summary = text.subSequence(0, 5120);
        adapter.state = summary;
        builder.setStyle(adapter);
        // Flag bit 0x8 is read back below as only-alert-once and 0x10 as auto-cancel, so
        // sign-in-required notifications alert only once and every notification here is dismissed
        // when tapped.
        builder.priority = (signInRequired ? 1 : 0);
        if (signInRequired) {
            notification.flags |= 0x8;
        } else {
            notification.flags &= ~0x8;
        }

        notification.flags |= 0x10;
        builder.contentIntent = pendingIntent;
        Bundle extras = new Bundle();
        Notification.Builder nativeBuilder = new Notification.Builder(context, channelId);
        // The platform builder is filled from the legacy Notification fields and the builder
        // state, most of which still hold their defaults here.
        nativeBuilder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        boolean onlyAlertOnce = true;
        nativeBuilder.setOngoing((notification.flags & 2) != 0);
        if ((notification.flags & 8) == 0) onlyAlertOnce = false;
        nativeBuilder.setOnlyAlertOnce(onlyAlertOnce);
        nativeBuilder.setAutoCancel((notification.flags & 16) != 0);
        nativeBuilder.setDefaults(notification.defaults).setContentTitle(builder.title).setContentText(builder.text).setContentInfo(null).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);

        nativeBuilder.setLargeIcon((Icon) null);
        nativeBuilder.setSubText(null).setUsesChronometer(false).setPriority(builder.priority);
        // actions is created empty in this method, so execution continues in the else branch.
        Iterator actionsIter = actions.iterator();
        if (actionsIter.hasNext()) {
            actionsIter.next().getClass();
            Failures.unsupported();
        } else {
            Bundle builderExtras = builder.extras;
            if (builderExtras != null) {
                extras.putAll(builderExtras);
            }
            nativeBuilder.setShowWhen(true);
            nativeBuilder.setLocalOnly(false);
            nativeBuilder.setGroup(null);
            nativeBuilder.setSortKey(null);
            nativeBuilder.setGroupSummary(false);
            nativeBuilder.setCategory(null);
            nativeBuilder.setColor(0);
            nativeBuilder.setVisibility(0);
            nativeBuilder.setPublicVersion(null);
            nativeBuilder.setSound(notification.sound, notification.audioAttributes);
            // Below API 28 the person names are merged into people through an ArraySet, which
            // drops duplicates.
            if (Build.VERSION.SDK_INT < 28) {
                ArrayList personNames = new ArrayList(personList.size());
                Iterator personIter = personList.iterator();
                if (personIter.hasNext()) {
                    personIter.next().getClass();
                    Failures.unsupported();
                    return;
                }
                int personCount = personNames.size();
                ArraySet merged = new ArraySet(people.size() + personCount);
                merged.addAll(personNames);
                merged.addAll(people);
                people = new ArrayList(merged);
            }
            Iterator personNameIter;
            if (!people.isEmpty()) {
                personNameIter = people.iterator();
                while (personNameIter.hasNext()) {
                    String personName = (String) personNameIter.next();
                    nativeBuilder.addPerson(personName);
                }
            }
            // The car-extensions bundle is written only when invisible actions exist; it then goes
            // into both the builder's extras and the local extras bundle.
            if (!(invisibleActionList.size() <= 0)) {
                Bundle carExtras = builder.extras;
                if (carExtras == null) {
                    carExtras = new Bundle();
                    builder.extras = carExtras;
                }
                Bundle carBundle = carExtras.getBundle("android.car.EXTENSIONS");
                if (carBundle == null) carBundle = new Bundle();
                Bundle carBundleCopy = new Bundle(carBundle);
                Bundle invisibleActions = new Bundle();
                if (invisibleActionList.size() > 0) {
                    if (invisibleActionList.get(0) == null) throw null;
                    Failures.unsupported();
                    return;
                }
                carBundle.putBundle("invisible_actions", invisibleActions);
                carBundleCopy.putBundle("invisible_actions", invisibleActions);
                Bundle extras2 = builder.extras;
                if (extras2 == null) {
                    extras2 = new Bundle();
                    builder.extras = extras2;
                }
                extras2.putBundle("android.car.EXTENSIONS", carBundle);
                extras.putBundle("android.car.EXTENSIONS", carBundleCopy);
            }
            nativeBuilder.setExtras(builder.extras);
            nativeBuilder.setRemoteInputHistory((CharSequence[]) null);
            nativeBuilder.setBadgeIconType(0);
            nativeBuilder.setSettingsText(null);
            nativeBuilder.setShortcutId(null);
            nativeBuilder.setTimeoutAfter(0);
            nativeBuilder.setGroupAlertBehavior(0);
            // channelId is one of two non-empty ids here, so per-notification sound, defaults,
            // lights and vibration are cleared on the builder.
            if (!TextUtils.isEmpty(channelId)) {
                nativeBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }

            if (Build.VERSION.SDK_INT >= 28) {
                Iterator peopleIter = personList.iterator();
                if (peopleIter.hasNext()) {
                    peopleIter.next().getClass();
                    Failures.unsupported();
                    return;
                }
            }
            // From API 29, system-generated contextual actions follow builder.allowSystemActions,
            // which is set to true above.
            if (Build.VERSION.SDK_INT >= 29) {
                AccessibilityCompat.setAllowSystemGeneratedContextualActions(nativeBuilder, builder.allowSystemActions);
                AccessibilityCompat.clearBubbleMetadata(nativeBuilder);
            }
            // The big-text style is attached to the platform builder before build, and afterwards
            // the compat template name is recorded in the built extras.
            BigTextStyle styleAdapter = builder.style;
            if (styleAdapter != null) {
                new Notification.BigTextStyle(nativeBuilder).setBigContentTitle(null).bigText((CharSequence) styleAdapter.state);
            }
            Notification builtNotification = nativeBuilder.build();
            if (styleAdapter != null) {
                builder.style.getClass();
                BaseBundle baseBundleExtras = builtNotification.extras;
                if (baseBundleExtras != null) {
                    baseBundleExtras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", "androidx.core.app.NotificationCompat$BigTextStyle");
                }
            }
            Context context2 = helper.context;
            NotificationManagerCompat notifManager = new NotificationManagerCompat(context2);
            Bundle builtExtras = builtNotification.extras;
            // With useSideChannel set in the extras, the notification goes to a shared side
            // channel that is created on first use under sLock, and any system notification with
            // this id is cancelled. Otherwise it is posted through the system manager with a null
            // tag.
            if (builtExtras != null && builtExtras.getBoolean("android.support.useSideChannel")) {
                String packageName = context2.getPackageName();
                SideChannelTask task = new SideChannelTask(packageName, id, builtNotification);
                synchronized (NotificationManagerCompat.sLock) {
                    NotificationSideChannel sideChannel = NotificationManagerCompat.sSideChannelManager;
                    if (sideChannel == null) {
                        sideChannel = new NotificationSideChannel(context2.getApplicationContext());
                        NotificationManagerCompat.sSideChannelManager = sideChannel;
                    }
                    sideChannel.handler.obtainMessage(0, task).sendToTarget();
                }
                notifManager.mNotificationManager.cancel(null, id);
            } else {
                notifManager.mNotificationManager.notify(null, id, builtNotification);
            }
        }
    }

    /**
     * isAuthFailure only switches the message resource; the title, id 9002 and mask 40 stay fixed,
     * so both cases share one notification slot and replace each other.
     */
    public final void showSyncNotification(Account account, boolean isAuthFailure) {
        int messageResId;
        if (isAuthFailure) {
            messageResId = 2131427584;
        } else {
            messageResId = 2131427585;
        }
        showNotification(this, 9002, 2131427586, messageResId, null, null, 40);
    }
}
