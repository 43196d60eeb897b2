/*
 * Base for tests of the screens reached from HomePageActivity's entries. The @Before step signs in
 * member "1" and clears the static appUrl. open builds a new home, waits until the app details are
 * stored, records the home's observer count, clicks the entry and returns the fragment in
 * homeContainer. backLeavesNoObserver compares against that recorded count, so it must follow an
 * open, and started reads what the current home has launched.
 */
package smart.matka.android.NavigationPackage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.R;
import smart.matka.android.ServerTest;

/** Opens a fragment from HomePageActivity's entry, as member "1" would, once the app details are written. */
public abstract class HomeFragmentTest extends ServerTest {

    /**
     * Public so that subclasses can tear the home down; each call to open replaces it.
     */
    public ActivityController<HomePageActivity> controller;
    public HomePageActivity home;
    public int homeObservers;

    @Before
    public void signInMember() {
        signIn("1");
        // appUrl is static and would otherwise keep a value written in an earlier test.
        HomePageActivity.appUrl = "";
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T open(int entry) {
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = controller.get();
        // The wait ends once whatesappNumber is written, so a fragment opened afterwards can read
        // the stored contact numbers.
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("AppData1", Context.MODE_PRIVATE)
                .contains("whatesappNumber"));
        // Counted before the click, so only the observers that the fragment adds change the count.
        homeObservers = observerCount();
        home.findViewById(entry).performClick();
        shadowOf(getMainLooper()).idle();
        // The cast is unchecked; a wrong T fails with a ClassCastException at the caller.
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    /** Goes back to the entries; the fragment must leave no observer on the home's lifecycle. */
    public void backLeavesNoObserver() {
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Equal counts mean the observers added by the fragment were removed along with it.
        assertEquals(homeObservers, observerCount());
    }

    private int observerCount() {
        return ((LifecycleRegistry) home.getLifecycle()).getObserverCount();
    }

    public Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    /** Types the values into the fields, taps the button and returns the field error or the toast shown. */
    public static String submit(View button, EditText[] fields, String... values) {
        // Resetting the toasts makes a null result mean that this tap showed no toast.
        ShadowToast.reset();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
            // Errors from earlier submits are cleared, so only errors set by this tap are
            // reported.
            fields[i].setError(null);
        }
        button.performClick();
        // Fields are scanned in order, so the first field with an error decides the result.
        for (EditText field : fields) {
            if (field.getError() != null) return field.getError().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
