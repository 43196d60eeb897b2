/*
 * Shows each StarLineMarketModel as three row texts: market id, betting time and status. Tapping a
 * row starts StarLineCategoryActivity with that market's values as extras.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import smart.matka.android.Activity.StarLineCategoryActivity;
import smart.matka.android.Models.StarLineMarketModel;

/**
 * Star line markets: id, betting time and status per row; a tapped row opens that market's bet types.
 */
public class StarLineWinningHistoryAdapter extends HistoryRowAdapter<StarLineMarketModel> {

    public StarLineWinningHistoryAdapter(Context context, List<StarLineMarketModel> list) {
        super(context, list);
    }

    @Override
    public String[] texts(StarLineMarketModel item) {
        return new String[]{item.getMarketId(), item.getBettingTime(), item.getMarketStatus()};
    }

    /**
     * The listener is set on every bind because it captures this position's item; setting it once
     * per holder would open the market of whichever row the holder showed first.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StarLineMarketModel item = list.get(position);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StarLineCategoryActivity.class);
            // The extra keys "marketId", "bettingTimeStarLine" and "statusStarLine" must match
            // what StarLineCategoryActivity reads.
            intent.putExtra("marketId", item.getMarketId());
            intent.putExtra("bettingTimeStarLine", item.getBettingTime());
            intent.putExtra("statusStarLine", item.getMarketStatus());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter was given a context
            // that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
