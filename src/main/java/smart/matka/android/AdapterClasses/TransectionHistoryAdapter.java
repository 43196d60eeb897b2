/*
 * Fills all four row texts of a wallet transaction in order: type, amount, date and remark.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;

import java.util.List;

import smart.matka.android.Models.TransectionHistoryModel;

/**
 * Wallet transactions: type, amount, date and remark per row.
 */
public class TransectionHistoryAdapter extends HistoryRowAdapter<TransectionHistoryModel> {

    public TransectionHistoryAdapter(Context context, List<TransectionHistoryModel> list) {
        super(context, list);
    }

    @Override
    public String[] texts(TransectionHistoryModel item) {
        return new String[]{item.getTransactionType(), item.getAmount(), item.getDate(), item.getRemark()};
    }
}
