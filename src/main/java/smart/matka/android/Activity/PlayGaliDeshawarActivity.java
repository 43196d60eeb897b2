/*
 * Lists the Gali Deshawar markets and routes taps from the list and header to chart, history and
 * game screens. init wires views, reads the member's id and status from the "CustomerDetails"
 * preferences, subscribes to the DataViewModel's market list and rate, and arms pull-to-refresh.
 * The market list, rate text and adapter can be filled from two places: the LiveData observer, or
 * a direct Retrofit call made on each swipe. Both write the static marketList and marketId, and
 * onClick reads rows back out of marketList by position.
 */
package smart.matka.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.AdapterClasses.MarketListAdapter;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.MarketListModel;
import smart.matka.android.Models.TabGameList;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;

public class PlayGaliDeshawarActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recycleViewGaliDwshawar;
    public TextView historyGaliDeshawar;
    public TextView txt_delhirate,galiDeshawarWinningHistory;
    /**
     * Static, so the value set on a row tap stays on the class after this activity is gone.
     */
    public static String marketStatus;

    public int position;
    public MarketListAdapter adapter;
    /**
     * Static and replaced wholesale on each load, so positions passed into onClick index whichever
     * list was loaded last.
     */
    public static List<MarketListModel> marketList = new ArrayList<>();
    public static String marketId;
    public String memberStatus;
    public static  String marketName;
    public static List<TabGameList> list = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public String memberId;

    public RelativeLayout wallet;

    public static String status;
    public DataViewModel mainViewModel;


    /**
     * Passed to each MarketListAdapter so that row clicks land in this activity's onClick.
     */
    public View.OnClickListener onClickListener = v -> onClick(v);

    public LinearLayoutManager llm;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_gali_deshawar);
        init();
    }


    /**
     * finds must run first, because the observers and the refresh listener write to the views it
     * looks up.
     */
    public void init(){

        finds();

        SharedPreferences sharedPreferences = getSharedPreferences("CustomerDetails",MODE_PRIVATE);
        // An empty string is stored if the key is absent. memberStatus is passed to every adapter
        // built below.
        memberId = sharedPreferences.getString("CustomerId","");
        memberStatus = sharedPreferences.getString("CustomerStatus","");

        // Registered against this activity, so the observers stop when it is destroyed.
        mutablelivedata();
        swipeRefreshMethod();
    }

    public void finds(){

        progressBar = new ProgressBar(PlayGaliDeshawarActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.gali));

         wallet = toolbar.findViewById(R.id.wallet);
        wallet.setVisibility(View.GONE);

        recycleViewGaliDwshawar = findViewById(R.id.recycleViewGaliDwshawar);
        historyGaliDeshawar = findViewById(R.id.historyGaliDeshawar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        txt_delhirate = findViewById(R.id.txt_delhirate);
        historyGaliDeshawar.setOnClickListener(this);
        galiDeshawarWinningHistory = findViewById(R.id.galiDeshawarWinningHistory);
        galiDeshawarWinningHistory.setOnClickListener(this);


    }



    public void mutablelivedata(){

        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getdelhimarket().observe(this, new Observer<List<MarketListModel>>() {
            @Override
            public void onChanged(List<MarketListModel> marketListModelList) {

                // A null or empty emission is ignored, so the list shown before it stays on
                // screen.
                if(marketListModelList!=null && marketListModelList.size()>0){
                    marketList = marketListModelList;
                    // The first market becomes the default marketId until a row is tapped.
                    marketId = marketListModelList.get(0).getMarketId();

                    if (marketList.size()>0){

                         llm = new LinearLayoutManager(getApplicationContext());
                        recycleViewGaliDwshawar.setLayoutManager(llm);
                        // A fresh adapter and layout manager are built on each emission rather
                        // than updating the old adapter.
                        adapter = new MarketListAdapter(getApplicationContext(), marketList, onClickListener, memberStatus);
                        recycleViewGaliDwshawar.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });


        mainViewModel.getdelhirate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rate) {
                // The view model's rate goes to the same TextView that the swipe reload writes
                // getDelhiRate into.
                txt_delhirate.setText(rate.toString());
            }
        });

    }


        @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Called only from pull-to-refresh. It shows a blocking progress dialog, fetches the Delhi
     * market list and, on status "success" with rows, rebuilds the adapter exactly as the observer
     * does, also setting the rate text from the response.
     */
    public void marketListModel() {
        progressBar.showDialog();
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiConfig.getDelhiMarket();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    status = response.body().getStatus();

                    // The check ignores case, so "Success" also counts. Any other status shows a
                    // toast and leaves the current list as it is.
                    if (status.equalsIgnoreCase("success")) {
                        marketList = response.body().getMarketList();
                        // An empty list on success leaves both the old adapter and the rate text
                        // as they were.
                        if (marketList.size()>0){
                            marketId = marketList.get(0).getMarketId();
                            llm = new LinearLayoutManager(getApplicationContext());
                            txt_delhirate.setText(response.body().getDelhiRate());
                            recycleViewGaliDwshawar.setLayoutManager(llm);
                            adapter = new MarketListAdapter(getApplicationContext(), marketList, onClickListener, memberStatus);
                            recycleViewGaliDwshawar.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    }else {
                        Toast.makeText(getApplicationContext(),"No Any Market",Toast.LENGTH_SHORT).show();
                    }

                }
                // Reached for both successful and unsuccessful HTTP responses, so the dialog is
                // dismissed on every server reply.
                progressBar.hideDialog();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // The failure only dismisses the dialog. The list on screen stays unchanged and no
                // message is shown.
                progressBar.hideDialog();

            }
        });
    }

    public final void swipeRefreshMethod() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, because marketListModel shows its own
                // progress dialog while it loads.
                swipeRefreshLayout.setRefreshing(false);
                marketListModel();

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.img_graph:
                // The tag must be an Integer index into marketList. Any other tag type throws
                // ClassCastException on this cast.
                position = (Integer) v.getTag();
                marketId = String.valueOf(marketList.get(position).getMarketId());

                Intent i = new Intent(getApplicationContext(), ChartActivity.class);
                i.putExtra("MarketId",marketId);
                startActivity(i);
                break;

            case R.id.galiDeshawarWinningHistory:
                Intent intent = new Intent(getApplicationContext(), GaliDeshawarWinningHistoryActivity.class);
                startActivity(intent);

                break;

            case R.id.historyGaliDeshawar:
                Intent i2 = new Intent(getApplicationContext(), GaliDeshawarBidHistoryActivity.class);
                startActivity(i2);

                break;


            // Row tap: the chosen market's id, name and status are copied into the static fields,
            // then the status decides the action.
            case R.id.game_list_linear_layout:

                position = (Integer) v.getTag();
                marketId = String.valueOf(marketList.get(position).getMarketId());
                marketName = String.valueOf(marketList.get(position).getMarketName());
                marketStatus = String.valueOf(marketList.get(position).getMarketActiveStatus());

                // "active" and "Close" open the same games screen. The difference between them
                // reaches that screen only through the marketStatus extra.
                if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("active")) {

                    Intent intent4 = new Intent(getApplicationContext(), GalideshawarGamesCateActivity.class);
                    intent4.putExtra("marketStatus",marketStatus);
                    intent4.putExtra("marketId",marketId);
                    intent4.putExtra("marketName",marketName);
                    startActivity(intent4);

                } else if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("Close")) {

                        Intent i4 = new Intent(getApplicationContext(), GalideshawarGamesCateActivity.class);
                        i4.putExtra("marketStatus",marketStatus);
                        i4.putExtra("marketId",marketId);
                        i4.putExtra("marketName",marketName);
                        startActivity(i4);


                } else if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("Betting")) {

                    // The view to shake is stored under a second tag key, separate from the
                    // Integer position tag used above.
                    View view = (View) v.getTag(R.integer.game_list_recycler_position);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    view.startAnimation(animation);
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);
                }
                break;

        }
    }

}
