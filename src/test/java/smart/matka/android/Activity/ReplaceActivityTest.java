/*
 * Checks that ReplaceActivity chooses the fragment for R.id.replaceMainActivity from its string
 * typeId extra and passes the market extras on to it. start builds the launch intent with fixed
 * extras, and host and hosted read back whatever fragment the activity placed in the container.
 * The second test recreates the activity first, so the extras must still reach the fragment after
 * a rebuild.
 */
package smart.matka.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import smart.matka.android.BettingFramgnet.*;
import smart.matka.android.DelhiJodiFragment.*;
import smart.matka.android.Fragments.*;
import smart.matka.android.NavigationPackage.AddFundsFragment;
import smart.matka.android.R;

@RunWith(RobolectricTestRunner.class)
public class ReplaceActivityTest {

    private static ActivityController<ReplaceActivity> start(int typeId) {
        // typeId is sent as a String, so the activity parses it; every other extra is fixed, and
        // these values are what the fragments are checked against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplaceActivity.class)
                .putExtra("typeId", String.valueOf(typeId)).putExtra("marketId", "12").putExtra("gameId", "1")
                .putExtra("gameChoiceId", "1").putExtra("marketName", "Gali")
                .putExtra("marketStatus", "active").putExtra("status", "starLineMarket")
                .putExtra("bettingTimeStarLine", "10:00 AM");
        return Robolectric.buildActivity(ReplaceActivity.class, intent).setup();
    }

    private static Fragment host(int typeId) {
        return hosted(start(typeId));
    }

    private static Fragment hosted(ActivityController<ReplaceActivity> controller) {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.replaceMainActivity);
    }

    @Test
    public void eachTypeFromTwoToFourteenHostsItsFragment() {
        // Element type - 2 is the fragment for that type, so the thirteen entries cover typeId 2
        // through 14.
        Class<?>[] hosted = {ForgatePasswordFragment.class, SingleDigitFragmentAlt.class, DoubleDigitFragmentAlt.class,
                SinglePanaFragmentAlt.class, DoublePanaFragmentAlt.class, TriplePanaFragmentAlt.class, RouttetFragment.class,
                HalfSangamFragment.class, FullSangamFragment.class, AddFundsFragment.class, LeftDigitFragment.class,
                RightDigitFragment.class, DelhijoidDigitFragment.class};
        for (int type = 2; type <= 14; type++) {
            Fragment fragment = host(type);
            assertEquals(hosted[type - 2], fragment.getClass());
            // Only the single-digit fragment is checked for content: its betFormText must contain
            // the ids from the extras, "marketId: 12\ngameId: 1".
            if (fragment instanceof SingleDigitFragmentAlt) {
                assertTrue(((TextView) fragment.getView().findViewById(R.id.betFormText)).getText().toString().contains("marketId: 12\ngameId: 1"));
            }
        }
    }

    @Test
    public void typeThreeHostsSingleDigitWithTheMarketExtrasAlsoAfterARotation() {
        // recreate destroys and rebuilds the activity, so every field read below must still hold
        // its extra after the rebuild.
        SingleDigitFragmentAlt fragment = (SingleDigitFragmentAlt) hosted(start(3).recreate());
        assertEquals(SingleDigitFragmentAlt.class, fragment.getClass());
        assertEquals("12", fragment.marketId);
        assertEquals("1", fragment.gameId);
        assertEquals("Gali", fragment.marketName);
        assertEquals("active", fragment.marketStatus);
        assertEquals("starLineMarket", fragment.status);
        assertEquals("10:00 AM", fragment.bettingTimeStarLine);
    }
}
