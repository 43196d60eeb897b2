/*
 * Robolectric tests for the roulette and star line history screens, reusing GameScreensTest's
 * helpers to open screens, lay out rows and edit the server data. They cover filled lists for the
 * member signed in with "1", empty-list text and a zero wallet for "2", the progress dialogs
 * closing after an HTTP error, and the toast shown when the answer's status is not success.
 */
package smart.matka.android.Activity;

import static org.junit.Assert.assertEquals;
import static smart.matka.android.Activity.GameScreensTest.data;
import static smart.matka.android.Activity.GameScreensTest.open;
import static smart.matka.android.Activity.GameScreensTest.row;
import static smart.matka.android.Activity.GameScreensTest.text;

import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import smart.matka.android.Connection.AppConfig;
import smart.matka.android.R;
import smart.matka.android.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest extends ServerTest {

    @Test
    public void listsShowTheSignedInMembersRows() {
        signIn("1");
        // All three screens are opened before waiting, so their calls run together and one waitFor
        // covers every adapter.
        RouletteTransactionHistoryActivity roulette = open(RouletteTransactionHistoryActivity.class);
        RouletteWinnigNumberHistory winning = open(RouletteWinnigNumberHistory.class);
        StarLineTransectionHistoryAcitvity starLine = open(StarLineTransectionHistoryAcitvity.class);
        waitFor(() -> roulette.adapter != null && winning.adapter != null && starLine.adapter != null);
        // Each check reads row 1, the second entry, so a list with fewer than two rows would give
        // a null view holder.
        assertEquals("20", text(row(roulette.recyclerView, 1), R.id.rowText2));
        assertEquals("2026-01-11", text(row(winning.recyclerView, 1), R.id.rowText2));
        assertEquals("11:00 AM", text(row(starLine.recyclerView, 1), R.id.rowText3));
        waitFor(() -> starLine.wallet_balanceToolbar.getText().toString().equals("₹250"));
    }

    @Test
    public void emptyListsShowTheirText() throws Exception {
        signIn("2");
        // The winning numbers are not tied to a member, so they are emptied in the data; the other
        // two lists are expected empty for member "2".
        startServer(data(d -> d.add("rouletteWinningNumbers", new JsonArray())));
        RouletteWinnigNumberHistory winning = open(RouletteWinnigNumberHistory.class);
        RouletteTransactionHistoryActivity roulette = open(RouletteTransactionHistoryActivity.class);
        StarLineTransectionHistoryAcitvity starLine = open(StarLineTransectionHistoryAcitvity.class);
        waitFor(() -> roulette.noListTextRulette.getVisibility() == View.VISIBLE
                && winning.noListTextRuWin.getVisibility() == View.VISIBLE && starLine.noListText.getVisibility() == View.VISIBLE);
        waitFor(() -> starLine.wallet_balanceToolbar.getText().toString().equals("₹0"));
    }

    @Test
    public void anHttpErrorHidesTheDialog() {
        // Sends new calls to a path the server does not serve; this takes effect because AppConfig
        // reads baseUrl each time a Retrofit is built.
        AppConfig.baseUrl = server.url() + "missing/";
        StarLineTransectionHistoryAcitvity starLine = open(StarLineTransectionHistoryAcitvity.class);
        StarLineWinningHistoryActivity markets = open(StarLineWinningHistoryActivity.class);
        // Both screens must close their progress dialogs even though no data arrives.
        waitFor(() -> !starLine.progressBar.dialog.isShowing() && !markets.progressBar.dialog.isShowing());
    }

    @Test
    public void aStatusOtherThanSuccessShowsTheToast() throws Exception {
        // Every answer now carries status "failure", so no list is filled on any screen.
        startServer(data(d -> d.addProperty("status", "failure")));
        Class<?>[] screens = {RouletteTransactionHistoryActivity.class, RouletteWinnigNumberHistory.class, StarLineTransectionHistoryAcitvity.class};
        for (int i = 0; i < screens.length; i++) {
            open(screens[i].asSubclass(android.app.Activity.class));
            // Toasts accumulate across the loop, so after screen i the count must reach i + 1;
            // shown is a copy because the lambda needs an effectively final value.
            int shown = i + 1;
            waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("No Any Transaction", ShadowToast.getTextOfLatestToast());
        }
    }
}
