/*
 * Firebase instance-ID service whose static helpers subscribe this app instance to, or unsubscribe
 * it from, an FCM topic by name; token refresh does nothing.
 */
package com.fennolix.dgsmd.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FcmService";

    @Override
    public void onTokenRefresh() {
 
    }

    public static void subscribeTopic(String topic)
    {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static void unsubscribeTopic(String topic)
    {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

}
