/*
 * Turns each incoming FCM data message into a system notification. onMessageReceived first wakes
 * the screen. It then parses the JSON string in the message's "notice" field and shows its
 * organization, title and sound. Tapping the notification opens MainActivity with the notice's
 * url. The static wakeLock field is shared across calls, but it is reset to null before wakeLock
 * returns.
 */
package com.fennolix.dgsmd.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fennolix.dgsmd.FennolixSound;
import com.fennolix.dgsmd.MainActivity;
import com.fennolix.dgsmd.R;
import com.fennolix.dgsmd.json.JSONData;

public class FcmReceiveService extends FirebaseMessagingService {

    private static final String TAG = "FcmReceiveService";
    private static PowerManager.WakeLock wakeLock;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "FcmReceiveService");

        wakeLock(getApplicationContext());

        // A missing "notice" field becomes "", which fails to parse, so every later get returns
        // null.
        JSONData notice = new JSONData(getRemoteMessageData(remoteMessage, "notice"));
        showNotification(notice);
    }

    private void showNotification(JSONData notice)
    {
        // For example, organization A and title B give the ticker "[A] B"; a missing field shows
        // as "null".
        String    ticker = "[" + notice.get("organization") + "] " + notice.get("title");

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", notice.get("url"));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the latest notice's url is the one opened.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity( this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder = new Notification.Builder(this);

        mBuilder.setSmallIcon(R.drawable.ic_kindergarten_64x64);
        mBuilder.setTicker(ticker);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setNumber(10);
        mBuilder.setContentTitle(notice.get("organization"));
        mBuilder.setContentText(notice.get("title"));
        mBuilder.setContentIntent(pendingNotificationIntent);
        mBuilder.setAutoCancel(true);
        // The sound name is looked up in FennolixSound; an unknown name gives a null sound.
        mBuilder.setSound(FennolixSound.getSound(getApplicationContext(), notice.get("sound")));
        mBuilder.setPriority(Notification.PRIORITY_MAX);

        // With a fixed id, each new notice replaces the one already shown instead of stacking
        // beside it.
        notificationManager.notify(20171019, mBuilder.build());
    }

	private String getRemoteMessageData(RemoteMessage remoteMessage, String fieldName)
	{
		// Returns "" instead of null for an absent key, so the JSONData constructor always
		// receives a string.
		return (remoteMessage.getData().get(fieldName) != null) ? remoteMessage.getData().get(fieldName) : "";
	}

    private void wakeLock(Context context) {

        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
            // ON_AFTER_RELEASE keeps it lit briefly after release.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, context.getClass().getName());
            wakeLock.acquire();

            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

}
