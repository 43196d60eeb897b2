/*
 * Fills all four row texts in order: bid number, amount, betting time and date. No row text is
 * hidden.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;

import java.util.List;

import smart.matka.android.Models.StarLineTrasactionHistoryModel;

/**
 * Star line bets: bid number, amount, betting time and date per row.
 */
public class StarLineTransectionHistoryAdapter extends HistoryRowAdapter<StarLineTrasactionHistoryModel> {

    /**
     * Takes the list before the context, the reverse of the base order.
     */
    public StarLineTransectionHistoryAdapter(List<StarLineTrasactionHistoryModel> list, Context context) {
        super(context, list);
    }

    @Override
    public String[] texts(StarLineTrasactionHistoryModel item) {
        return new String[]{item.getBidNumber(), item.getAmount(), item.getBettingTime(), item.getDate()};
    }
}
