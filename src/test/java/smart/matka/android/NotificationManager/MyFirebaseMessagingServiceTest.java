/*
 * Drives MyFirebaseMessagingService with data payloads and reads back the posted notifications.
 * payload builds the four keys the service reads, receive creates a fresh service and delivers one
 * message, and posted asserts that exactly one notification exists. The tests cover each
 * NotificationType, a profile picture fetched from a local HTTP server, and payloads that miss a
 * key and must post nothing. payload and receive are public static because the chat tests reuse
 * them.
 */
package smart.matka.android.NotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import smart.matka.android.Activity.HomePageActivity;

@RunWith(RobolectricTestRunner.class)
// Notifications cap large icons at 48dp: at xxxhdpi the app's own 128 px logo is kept whole.
@Config(qualifiers = "xxxhdpi")
public class MyFirebaseMessagingServiceTest {

    Application app = RuntimeEnvironment.getApplication();

    public static Map<String, String> payload(String type, String picture) {
        // Title and content carry the type: "AddFund" gives "Title AddFund" and "Body AddFund"; an
        // empty picture means no image URL.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title " + type);
        data.put("content", "Body " + type);
        data.put("profile_picture", picture);
        data.put("NotificationType", type);
        return data;
    }

    public static void receive(Map<String, String> data) {
        // A new service is created for each message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
    }

    ShadowNotificationManager notifications() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    Notification posted() {
        List<Notification> all = notifications().getAllNotifications();
        // Exactly one, so both a dropped post and an extra one fail here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    static Bitmap largeIcon(Notification n) {
        return ((BitmapDrawable) n.getLargeIcon().loadDrawable(RuntimeEnvironment.getApplication())).getBitmap();
    }

    @Test
    public void eachTypePostsOnNotify001OpeningHomeWithLogoIcon() {
        // posted() demands exactly one notification after each type, so every type must post under
        // the same id and replace the previous one.
        for (String type : new String[]{"AddFund", "MarketWinningAmount", "StarlineWinningAmount", "Other"}) {
            receive(payload(type, ""));
            Notification n = posted();
            assertEquals("notify_001", n.getChannelId());
            assertEquals("Title " + type, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(HomePageActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            // An empty picture falls back to the app logo, kept at its full width.
            assertEquals(128, largeIcon(n).getWidth());
        }
    }

    @Test
    public void profilePictureUrlGivesTheServedImage() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/satta_logo.png"));
        // Port 0 lets the system choose a free port, which is read back below for the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/p.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
        });
        http.start();
        // The server is stopped right after receive returns, so the image must be fetched while
        // the message is being handled; finally frees the port even if receive throws.
        try {
            receive(payload("AddFund", "http://127.0.0.1:" + http.getAddress().getPort() + "/p.png"));
        } finally {
            http.stop(0);
        }
        Bitmap icon = largeIcon(posted());
        // The downloaded image, unlike the logo, ends up 48 by 48 pixels.
        assertEquals(48, icon.getWidth());
        assertEquals(48, icon.getHeight());
    }

    @Test
    public void payloadLackingAKeyPostsNothing() {
        // Each key is removed in turn from an otherwise full payload; because nothing is posted,
        // the list stays empty from one iteration to the next.
        for (String key : new String[]{"title", "content", "profile_picture", "NotificationType"}) {
            Map<String, String> data = payload("AddFund", "");
            data.remove(key);
            receive(data);
            // The key is the assertion message, so a failure names the missing key that still
            // produced a notification.
            assertTrue(key, notifications().getAllNotifications().isEmpty());
        }
    }
}
