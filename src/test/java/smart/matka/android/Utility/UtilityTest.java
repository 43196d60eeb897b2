/*
 * Checks two helpers under Robolectric. JsonDeserializer.serializeJson must turn a Message into
 * JSON holding only the fields that were set, in the order shown. VibratorUtils.vibrate must start
 * the system vibrator for 100 ms, which is read back through Robolectric's shadow.
 */
package smart.matka.android.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import smart.matka.android.AdapterClasses.Message;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void serializeJsonWritesTheObjectsFields() {
        Message msg = new Message();
        msg.setContent("hi");
        msg.setRoomId("7");
        // Only content and roomId were set, so every other field must be absent from the output.
        assertEquals("{\"content\":\"hi\",\"roomId\":\"7\"}", JsonDeserializer.serializeJson(msg));
    }

    @Test
    public void vibrateRunsTheDefaultVibratorFor100ms() {
        Application app = RuntimeEnvironment.getApplication();
        VibratorUtils.vibrate(app);
        Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
