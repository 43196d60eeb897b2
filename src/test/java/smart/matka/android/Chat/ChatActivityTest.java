/*
 * Checks how MyFirebaseMessagingService routes a chat push depending on the app's process
 * importance. appImportance fakes the running-process list, and chat builds a Message payload with
 * the five chat keys. receive, shared from the messaging service test, hands the payload to a
 * fresh service. In the foreground the open ChatActivity shows the text through a package-scoped
 * broadcast and no notification is posted. In the background a notification that opens
 * ChatActivity is posted, but only for a complete payload.
 */
package smart.matka.android.Chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static smart.matka.android.NotificationManager.MyFirebaseMessagingServiceTest.payload;
import static smart.matka.android.NotificationManager.MyFirebaseMessagingServiceTest.receive;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    Application app = RuntimeEnvironment.getApplication();

    void appImportance(int importance) {
        // A single process entry named after the app's package; its importance decides which
        // branch the service takes.
        RunningAppProcessInfo info = new RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    static Map<String, String> chat() {
        Map<String, String> data = payload("Message", "");
        // Each chat key gets its own name plus "1" as its value, for example room_id gets
        // "room_id1", so only whether the key is present matters.
        for (String key : new String[]{"room_id", "user_id", "username", "type", "timestamp"}) data.put(key, key + "1");
        return data;
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void foregroundMessageIsShownByTheOpenChat() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        appImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        receive(chat());
        // The broadcast is delivered on the main looper, which must be idled before the chat text
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Body Message", chat.txtChatMessage.getText().toString());
        // The first broadcast must be limited to the app's own package.
        assertEquals(app.getPackageName(), shadowOf(app).getBroadcastIntents().get(0).getPackage());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void backgroundMessagePostsNotificationOpeningChat() {
        appImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);
        Map<String, String> data = chat();
        // Without room_id the message is dropped, and no notification appears; this is checked
        // before the complete payload is sent.
        data.remove("room_id");
        receive(data);
        assertTrue(notifications().isEmpty());
        receive(chat());
        // The notification's pending intent must open ChatActivity.
        assertEquals(ChatActivity.class.getName(),
                shadowOf(notifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
