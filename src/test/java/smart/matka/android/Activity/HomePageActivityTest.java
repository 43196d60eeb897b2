/*
 * Drives HomePageActivity under Robolectric as the signed-in member "1" and checks its home entry
 * list and its first server load. The entry test clicks each child of the first entry container in
 * turn. A click must either put a fragment into homeContainer, which back pops to bring back the
 * entries and the static isHomeFragment flag, or start an activity. It then checks that a shown
 * fragment survives recreation. The second test clears the static appUrl and waits for the wallet,
 * appUrl and the contact numbers stored in two preference files.
 */
package smart.matka.android.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import smart.matka.android.NavigationPackage.AppRateFragment;
import smart.matka.android.NavigationPackage.BidHistoryFragment;
import smart.matka.android.NavigationPackage.ChangePasswordFragment;
import smart.matka.android.NavigationPackage.ContactUsFragment;
import smart.matka.android.NavigationPackage.HowToPlayFragment;
import smart.matka.android.NavigationPackage.InviteEarnFragment;
import smart.matka.android.NavigationPackage.ManageBankDetailsFragment;
import smart.matka.android.NavigationPackage.TransectionHistory;
import smart.matka.android.R;
import smart.matka.android.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest extends ServerTest {

    /**
     * Signs in before building, so the activity already sees member "1" in its first lifecycle
     * callback; setup() runs it through create, start and resume.
     */
    private ActivityController<HomePageActivity> home() {
        signIn("1");
        return Robolectric.buildActivity(HomePageActivity.class).setup();
    }

    @Test
    public void eachEntryOpensItsScreenAndBackReturnsHome() {
        // The order must match the children of the entries container, because child i is clicked
        // and compared with screens[i]; the length check below fails on a missing or extra entry
        // before the loop runs.
        Class<?>[] screens = {BidHistoryFragment.class, TransectionHistory.class, ChangePasswordFragment.class,
                ManageBankDetailsFragment.class, ContactUsFragment.class, HowToPlayFragment.class,
                InviteEarnFragment.class, AppRateFragment.class, PlayGaliDeshawarActivity.class,
                SpinnerGameActivity.class, RouletteTransactionHistoryActivity.class, RouletteWinnigNumberHistory.class,
                StarLineTransectionHistoryAcitvity.class, StarLineWinningHistoryActivity.class};
        // isHomeFragment is static and outlives activities, so it is cleared first to prove that
        // the new home sets it to true by itself.
        HomePageActivity.isHomeFragment = false; // as a fragment of an earlier home leaves it
        ActivityController<HomePageActivity> controller = home();
        HomePageActivity activity = controller.get();
        assertTrue(HomePageActivity.isHomeFragment);
        ShadowActivity shadow = shadowOf(activity);
        ViewGroup entries = (ViewGroup) activity.homeEntries.getChildAt(0);
        assertEquals(screens.length, entries.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // Clearing the queue makes getNextStartedActivity below return only what this click
            // started.
            shadow.clearNextStartedActivities();
            entries.getChildAt(i).performClick();
            // Fragment transactions run on the main looper, so it is idled before
            // findFragmentById.
            shadowOf(getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
            // Fragment classes are expected inside homeContainer; any other class is an activity,
            // which must be launched by intent while the container stays empty.
            if (Fragment.class.isAssignableFrom(screens[i])) {
                assertEquals(screens[i], shown.getClass());
                assertFalse(HomePageActivity.isHomeFragment);
                // Back must pop the fragment and hand the screen back to the home: container
                // empty, flag true, entries visible again.
                activity.onBackPressed();
                shadowOf(getMainLooper()).idle();
                assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer));
                assertTrue(HomePageActivity.isHomeFragment);
                assertEquals(View.VISIBLE, activity.homeEntries.getVisibility());
            } else {
                assertNull(shown);
                assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Opens entry 0 (BidHistoryFragment) so that the recreation below has a fragment to
        // restore.
        entries.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        activity = controller.recreate().get(); // a rotation: the system restores the fragment
        assertEquals(BidHistoryFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer).getClass());
        // The entries stay hidden under the restored fragment even though the activity was built
        // anew.
        assertEquals(View.GONE, activity.homeEntries.getVisibility());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.homeEntries.getVisibility());
        // With no fragment left, this second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheWalletAndWritesTheAppDetails() {
        // appUrl is static, so clearing it makes the wait below end only when this activity's load
        // writes it again.
        HomePageActivity.appUrl = "";
        HomePageActivity activity = home().get();
        // Both the wallet text and appUrl are filled asynchronously, so the test waits for both
        // before reading either.
        waitFor(() -> !HomePageActivity.appUrl.isEmpty() && activity.wallet_balanceToolbar.length() > 0);

        assertEquals("₹250", activity.wallet_balanceToolbar.getText().toString());
        assertEquals("https://example.com/app", HomePageActivity.appUrl);
        Context context = RuntimeEnvironment.getApplication();
        // The two contact numbers land in different preference files, AppData and AppData1, under
        // the keys read here.
        assertEquals("9000000001", context.getSharedPreferences("AppData", Context.MODE_PRIVATE).getString("mobileNumber", null));
        assertEquals("9000000002", context.getSharedPreferences("AppData1", Context.MODE_PRIVATE).getString("whatesappNumber", null));
    }
}
