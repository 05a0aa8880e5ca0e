/*
 * Runs the app once on Robolectric against the local board server and prints what a user would
 * meet: the page first shown, the boards loaded, the topics followed and, when a notice is given,
 * the pushed notification and the page its tap opens.
 */
package com.fennolix.dgsmd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Collections;

/** Not a test: the start (see README), with Robolectric as the phone. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Phone.serve(Paths.get(System.getProperty("boards", "stubs/board_list.json")));
        System.out.println("Page shown: " + Phone.open(null));
        // The board request that open started runs on AsyncTask's serial executor, so the list is
        // empty until this wait returns.
        Phone.awaitBoardRequests();
        System.out.println("Boards (id name use): " + Phone.boards());
        System.out.println("Topics followed: " + FirebaseMessaging.getInstance().getTopics());

        // The notice property holds a notice's JSON text, for example
        // {"organization":"Kids","title":"Trip"}; without it the push and tap steps are skipped.
        String notice = System.getProperty("notice");
        if (notice != null) {
            Notification notification = Phone.push(Collections.singletonMap("notice", notice));
            System.out.println("Notification ticker: " + notification.tickerText);
            System.out.println("Notification title: " + notification.extras.get(Notification.EXTRA_TITLE));
            System.out.println("Notification text: " + notification.extras.get(Notification.EXTRA_TEXT));
            System.out.println("Notification sound: " + notification.sound);
            // Reads the url extra from the intent saved in the PendingIntent before tapping, so it
            // can be set beside the page that the tap actually shows.
            System.out.println("Tap intent url: " + shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
            System.out.println("Tapped, page shown: " + Phone.tap(notification));
        }
    }
}
