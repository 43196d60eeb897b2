/*
 * Binds each MarketListModel's name and active status into an item_market_list row. The caller's
 * listener is attached once per holder when the holder is created. Positions are written as plain
 * tags on each bind, so the listener reads getTag() from the clicked view, the row body or the
 * graph icon, to find which market was tapped.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import smart.matka.android.Models.MarketListModel;
import smart.matka.android.R;

/**
 * Market rows (name and status). Row and graph clicks go to the caller's listener, tagged with the
 * position; the row body also carries the row view under R.integer.game_list_recycler_position.
 */
public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {

    public Context context;
    public List<MarketListModel> list;
    public View.OnClickListener onClickListener;
    public String memberStatus;

    public MarketListAdapter(Context context, List<MarketListModel> list, View.OnClickListener onClickListener, String memberStatus) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        this.memberStatus = memberStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_list, parent, false));
        // Attached at creation rather than at bind, so a recycled holder keeps a single listener
        // and the position comes from the tag, not from a captured variable.
        holder.game_list_linear_layout.setOnClickListener(onClickListener);
        holder.img_graph.setOnClickListener(onClickListener);
        // This keyed tag holds the whole item view. The plain setTag in onBindViewHolder uses the
        // view's separate default slot, so neither value overwrites the other.
        holder.game_list_linear_layout.setTag(R.integer.game_list_recycler_position, holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketListModel model = list.get(position);
        holder.txtMarketName.setText(model.getMarketName());
        holder.txtMarketStatus.setText(model.getMarketActiveStatus());
        // Reset on every bind because holders move between rows; a holder reused for row 7 now
        // carries 7. If the list changes without a rebind, the tag keeps the old position.
        holder.game_list_linear_layout.setTag(position);
        holder.img_graph.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout game_list_linear_layout;
        public ImageView img_graph;
        public TextView txtMarketName, txtMarketStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            game_list_linear_layout = itemView.findViewById(R.id.game_list_linear_layout);
            img_graph = itemView.findViewById(R.id.img_graph);
            txtMarketName = itemView.findViewById(R.id.txtMarketName);
            txtMarketStatus = itemView.findViewById(R.id.txtMarketStatus);
        }
    }
}
