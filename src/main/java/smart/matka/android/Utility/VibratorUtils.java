/*
 * Gives a single short vibration through whichever vibrator service the device's Android version
 * provides.
 */
package smart.matka.android.Utility;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibratorUtils {
    public static void vibrate(Context mContext) {
        // API 31 and later get a 100 ms pulse at amplitude 1; older devices get a 500 ms buzz.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((VibratorManager) mContext.getSystemService(
                    Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator().vibrate(VibrationEffect.createOneShot(100, 1));
        } else {
            ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        }
    }
}
