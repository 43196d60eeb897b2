/*
 * Finds the launcher activity through the package manager and builds it with Robolectric against
 * the server that ServerTest started. It drains the main looper once, then walks the visible view
 * tree depth-first. Each text view prints its text, or its hint when the text is empty.
 */
package smart.matka.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's "Start": runs the manifest's launcher activity against the server stand-in and prints
 * what its screen shows. Not part of the test run (excluded in pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent only names the class, so it is loaded by name and cast to Activity
        // before Robolectric can build it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Only work already queued on the main looper runs here; answers still in flight are not
        // waited for.
        shadowOf(getMainLooper()).idle();
        System.out.println(launcher.getSimpleName() + " (server " + server.url() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning on a hidden view skips its whole subtree. Buttons and EditTexts extend
        // TextView, so they are printed as leaves too.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : text.getHint());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
