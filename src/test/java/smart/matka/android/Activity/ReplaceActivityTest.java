package smart.matka.android.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import smart.matka.android.BettingFramgnet.SingleDigitFragmentAlt;
import smart.matka.android.R;

@RunWith(RobolectricTestRunner.class)
public class ReplaceActivityTest {

    @Test
    public void typeThreeHostsSingleDigitWithTheMarketExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplaceActivity.class)
                .putExtra("typeId", "3").putExtra("marketId", "12").putExtra("gameId", "1")
                .putExtra("gameChoiceId", "1").putExtra("marketName", "Gali")
                .putExtra("marketStatus", "active").putExtra("status", "starLineMarket")
                .putExtra("bettingTimeStarLine", "10:00 AM");
        ReplaceActivity activity = Robolectric.buildActivity(ReplaceActivity.class, intent).setup().get();

        SingleDigitFragmentAlt fragment = (SingleDigitFragmentAlt) activity.getSupportFragmentManager()
                .findFragmentById(R.id.replaceMainActivity);
        assertEquals(SingleDigitFragmentAlt.class, fragment.getClass());
        assertEquals("12", fragment.marketId);
        assertEquals("1", fragment.gameId);
        assertEquals("Gali", fragment.marketName);
        assertEquals("active", fragment.marketStatus);
        assertEquals("starLineMarket", fragment.status);
        assertEquals("10:00 AM", fragment.bettingTimeStarLine);
    }
}
