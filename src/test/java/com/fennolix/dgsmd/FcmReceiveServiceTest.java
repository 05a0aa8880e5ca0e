/*
 * Checks FcmReceiveService through Phone.push: JSON in the notice data field becomes a
 * notification whose ticker, title, text, icon, sound and tap target come from the notice's
 * fields. A message without any notice still posts a notification, with null in place of each
 * field.
 */
package com.fennolix.dgsmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FcmReceiveServiceTest {

    @Test
    public void pushedNoticeIsShownAndTapOpensItsPage() throws Exception {
        Notification notification = Phone.push(Collections.singletonMap("notice",
                "{\"organization\":\"Kids\",\"title\":\"Trip\",\"url\":\"http://kindergarten.example/7\",\"sound\":\"dingdong\"}"));
        // Only checks that handling a message acquired a wake lock; its release is not checked.
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        assertEquals("[Kids] Trip", notification.tickerText.toString());
        assertEquals("Kids", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Trip", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_kindergarten_64x64, notification.getSmallIcon().getResId());
        assertEquals(Uri.parse("android.resource://com.fennolix.dgsmd/" + R.raw.dingdong), notification.sound);
        assertEquals("http://kindergarten.example/7", Phone.tap(notification));
    }

    @Test
    public void messageWithoutNoticeStillPostsWithNulls() {
        Notification notification = Phone.push(Collections.emptyMap());
        // Missing organization and title are written into the ticker as the text null instead of
        // being rejected.
        assertEquals("[null] null", notification.tickerText.toString());
        assertNull(notification.sound);
        // With no url extra, a tap would start MainActivity on its home page.
        assertNull(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
    }
}
