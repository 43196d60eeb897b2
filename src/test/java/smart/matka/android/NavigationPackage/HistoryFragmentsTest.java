/*
 * Checks the bid-history and transaction-history screens opened from the home entries. pick opens
 * a field's date picker, sets a date and confirms it, and types waits for rows and reads each
 * row's first text. Bid history starts both date fields on today and sends the picked range when
 * its button is tapped. For member "9" it shows a no-transactions text instead.
 */
package smart.matka.android.NavigationPackage;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import smart.matka.android.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentsTest extends HomeFragmentTest {

    @Test
    public void bidHistoryListsTheTransactionsBetweenThePickedDates() {
        BidHistoryFragment bids = open(R.id.btnBidHistory);
        // Today formatted as yyyy-MM-dd is what both fields show before anything is picked.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, bids.dateFrom.getText().toString());
        assertEquals(today, bids.dateTo.getText().toString());
        pick(bids.dateFrom, 2026, 0, 6);
        pick(bids.dateTo, 2026, 2, 9);
        // A picked date is written with month + 1 and no zero padding: year 2026, month 0, day 6
        // gives "2026-1-6", unlike the padded default.
        assertEquals("2026-1-6", bids.dateFrom.getText().toString());
        bids.showBidHistoryBtn.performClick();
        waitFor(() -> bids.recyclerView.getAdapter() != null);
        // Rows are expected in the order the server returns them.
        assertEquals(Arrays.asList("Bet", "Win"), types(bids.recyclerView));
    }

    @Test
    public void bidHistoryShowsNoTransactionsForAFailureStatus() {
        // Signs in as member "9", replacing the member "1" signed in by the @Before step.
        signIn("9");
        BidHistoryFragment bids = open(R.id.btnBidHistory);
        bids.showBidHistoryBtn.performClick();
        waitFor(() -> bids.txt.getVisibility() == View.VISIBLE);
        assertEquals("No Any Transactions", bids.txt.getText().toString());
    }

    @Test
    public void transactionHistoryListsAllTheMembersTransactions() {
        TransectionHistory history = open(R.id.btnTransactionHistory);
        waitFor(() -> history.recyclerView.getAdapter() != null);
        assertEquals(Arrays.asList("Deposit", "Bet", "Win"), types(history.recyclerView));
    }

    private void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The month here is zero-based, as DatePickerDialog expects.
        dialog.updateDate(year, month, day);
        // Invokes the positive-button handler directly, which runs the listener that writes the
        // chosen date into the field.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private List<String> types(RecyclerView recycler) {
        // An adapter being set does not mean rows are laid out, so the wait is for children.
        waitFor(() -> recycler.getChildCount() > 0);
        List<String> types = new ArrayList<>();
        // Only laid-out children are read, so rows beyond the visible area would be left out.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            types.add(((TextView) recycler.getChildAt(i).findViewById(R.id.rowText1)).getText().toString());
        }
        return types;
    }
}
