/*
 * Checks that FCMMessagingService turns one push into one notification. Under Robolectric, an
 * intent carrying title and body extras starts the service. The shadow NotificationManager must
 * then hold exactly one notification, with R.mipmap.app_icon as its small icon and the two extras
 * as its title and text.
 */
package vn.garbefen.danhtuong.truyenky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {
    @Test
    public void pushShowsANotificationWithTheAppIcon() {
        Intent push = new Intent().putExtra("title", "Sự kiện").putExtra("body", "Máy chủ mới");
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, so the push intent
        // reaches the service as a start command.
        Robolectric.buildService(FCMMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.mipmap.app_icon, shown.getSmallIcon().getResId());
        assertEquals("Sự kiện", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Máy chủ mới", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
