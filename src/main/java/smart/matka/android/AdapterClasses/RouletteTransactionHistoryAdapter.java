/*
 * Fills three row texts in order: number, amount and date. HistoryRowAdapter hides the fourth row
 * text.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;

import java.util.List;

import smart.matka.android.Models.RouletteTransactionHistoryModel;

/**
 * Roulette bets: number, amount and date per row.
 */
public class RouletteTransactionHistoryAdapter extends HistoryRowAdapter<RouletteTransactionHistoryModel> {

    /**
     * Takes the list before the context, the reverse of the base constructor's order, and passes
     * both through unchanged.
     */
    public RouletteTransactionHistoryAdapter(List<RouletteTransactionHistoryModel> list, Context context) {
        super(context, list);
    }

    @Override
    public String[] texts(RouletteTransactionHistoryModel item) {
        return new String[]{item.getNumber(), item.getAmount(), item.getDate()};
    }
}
