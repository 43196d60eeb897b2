/*
 * Base adapter that binds each item into the four TextViews of item_history_row. A subclass
 * supplies only texts(item). Element i of the returned array fills the (i+1)th row text, and any
 * row text beyond the array's length is hidden.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import smart.matka.android.R;

/**
 * Shared base of the history adapters: each item is shown as up to four texts in an item_history_row.
 */
public abstract class HistoryRowAdapter<T> extends RecyclerView.Adapter<HistoryRowAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept as given and not copied, so the caller's changes to this list show up only after it
     * notifies the adapter.
     */
    public List<T> list;

    public HistoryRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Elements beyond the fourth are never shown, because binding loops over the four views and
     * not over the array.
     */
    public abstract String[] texts(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String[] texts = texts(list.get(position));
        for (int i = 0; i < holder.rowTexts.length; i++) {
            // With three texts, rowText4 is hidden and cleared. This matters because a recycled
            // holder may still hold a fourth text from an earlier item.
            holder.rowTexts[i].setVisibility(i < texts.length ? View.VISIBLE : View.GONE);
            holder.rowTexts[i].setText(i < texts.length ? texts[i] : "");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView[] rowTexts;

        public ViewHolder(View itemView) {
            super(itemView);
            rowTexts = new TextView[]{itemView.findViewById(R.id.rowText1), itemView.findViewById(R.id.rowText2),
                    itemView.findViewById(R.id.rowText3), itemView.findViewById(R.id.rowText4)};
        }
    }
}
