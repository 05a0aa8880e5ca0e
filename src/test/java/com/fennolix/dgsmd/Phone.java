/*
 * Every helper acts on the same JVM-wide state. serve starts the board server in a child JVM and
 * points the HTTP proxy at it, so the app's requests reach it. open builds MainActivity and reads
 * the WebView's page, and its board request fills BoardList only after awaitBoardRequests returns.
 * push passes data to FcmReceiveService and fetches the notification it posted, and tap fires that
 * notification's PendingIntent and opens the activity it started, as open does.
 */
package com.fennolix.dgsmd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fennolix.dgsmd.board.BoardList;
import com.fennolix.dgsmd.fcm.FcmReceiveService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The host's part for the tests and AppHost: the stand-in server, the launcher, FCM, a tap. */
public class Phone {

    /** Starts stubs/KindergartenServer.java on the file and points the HTTP proxy at it. */
    public static void serve(Path boardList) throws Exception {
        // Starts the server in source-file mode under the java that runs the tests; port 0 lets it
        // pick a free port.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/KindergartenServer.java", "0", boardList.toString()).start();
        // Without this hook the child process would outlive the test JVM.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Sends this JVM's plain-HTTP connections to non-local hosts through the local server, so
        // the app's board URL reaches it unchanged, and the server answers by path alone.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // readLine blocks until the server prints its port, which it does only after start, so the
        // proxy is set once the server is listening.
        System.setProperty("http.proxyPort", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    /** The page MainActivity shows when started by the intent (null: by the launcher). */
    public static String open(Intent intent) {
        // setup takes the activity through create, start and resume; the first child of the
        // content view is the WebView passed to setContentView.
        ViewGroup content = Robolectric.buildActivity(MainActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    /** Waits for the board requests started so far: AsyncTask runs them one after another. */
    public static void awaitBoardRequests() throws Exception {
        // The serial executor runs one task at a time, in order, so the countdown queued here runs
        // only after every board request queued before it.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Returns after at most 20 seconds even if requests are still running, without failing.
        done.await(20, TimeUnit.SECONDS);
    }

    public static String boards() {
        // Writes each board as "id name use", joined by ", "; an empty list gives an empty string,
        // and a missing field prints as null.
        return BoardList.getInstance().getBoardData().stream()
                .map(board -> board.getId() + " " + board.getName() + " " + board.getUse())
                .collect(Collectors.joining(", "));
    }

    /** Hands the data to FcmReceiveService as FCM does; returns the notification posted. */
    public static Notification push(Map<String, String> data) {
        // setupService creates the service and calls its onCreate before the message is handed
        // over.
        Robolectric.setupService(FcmReceiveService.class).onMessageReceived(new RemoteMessage(data));
        // Looks up the notification by this id, which must match the id the service posts under;
        // any other id gives null.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(20171019);
    }

    /** Taps the notification; returns the page of the activity that its PendingIntent starts. */
    public static String tap(Notification notification) throws Exception {
        // Robolectric records the activity that the PendingIntent starts instead of running it, so
        // open builds it from the recorded intent.
        notification.contentIntent.send();
        String page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The tapped activity starts its own board request; this wait keeps it from running into
        // the code that follows.
        awaitBoardRequests();
        return page;
    }
}
