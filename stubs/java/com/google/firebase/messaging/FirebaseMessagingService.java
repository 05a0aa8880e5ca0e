// Stand-in for the Firebase client's FirebaseMessagingService: a plain Service with the
// callback that FCM calls for each pushed message; the host (here Robolectric) calls it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
