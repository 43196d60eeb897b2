/*
 * Shows the history of roulette winning numbers fetched from the server as a vertical list, with
 * the wallet balance in the toolbar. onCreate runs init first, which binds the views, sets up the
 * toolbar with a back arrow and then enqueues the request. It runs mutablelivedata second, which
 * attaches the profile and wallet observers. The request callback either fills the RecyclerView
 * or, when the server returns an empty list, shows the empty-list text instead.
 */
package smart.matka.android.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.AdapterClasses.WinningNumberAdapterRoulette;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Models.WinningNumberModelRoulette;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;

public class RouletteWinnigNumberHistory extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager llm;
    public WinningNumberAdapterRoulette adapter;
    /**
     * Starts empty so it is non-null before the request completes; onResponse replaces it with the
     * server's list rather than adding to it.
     */
    public List<WinningNumberModelRoulette> list = new ArrayList<>();

    public TextView wallet_balanceToolbar;
    public TextView  noListTextRuWin;

    public DataViewModel mainViewModel;
    public RoomViewModel noteViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roulette_winnig_number_history);
        // init must run before mutablelivedata because the observers write through noteViewModel
        // and wallet_balanceToolbar, which init assigns.
        init();
        mutablelivedata();
    }

    public final void init(){
        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        noListTextRuWin = findViewById(R.id.noListTextRuWin);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.wheel));

        recyclerView = findViewById(R.id.winningNumberRouletteRecyclerView);

        // Called last in init so recyclerView and noListTextRuWin are bound before the callback
        // touches them; the call is enqueued, so init returns before any result arrives.
        getWinningNumberRoulette();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button; returning true tells the framework
        // the navigation was handled.
        onBackPressed();
        return true;
    }

    public final void getWinningNumberRoulette(){
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiConfig.getWinningNumberRoulette();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // A non-2xx HTTP status falls through with no message and leaves the screen as it
                // was; only a successful response whose status equals "success" ignoring case, so
                // "SUCCESS" also matches, fills the list.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        list = response.body().getRouletteWinningNumber();
                        // The layout manager and adapter are created only for a non-empty list; an
                        // empty one shows the empty-list text and leaves the RecyclerView without
                        // an adapter.
                        if (list.size() != 0){
                            llm = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(llm);
                            adapter = new WinningNumberAdapterRoulette(list,getApplicationContext());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noListTextRuWin.setVisibility(View.GONE);
                        }else{
                            noListTextRuWin.setVisibility(View.VISIBLE);
                        }
                    }else{
                        Toast.makeText(RouletteWinnigNumberHistory.this,"No Any Transaction",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Reached for transport errors such as a lost connection, not for HTTP error
                // statuses, which arrive in onResponse instead.
                Toast.makeText(RouletteWinnigNumberHistory.this,"Network Connection Failure",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void mutablelivedata(){
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // Each non-empty profile list emitted is wrapped in one ProfileDetailListTable and handed
        // to the Room view model; null or empty emissions are skipped.
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                if (profileDetailsModals != null) {
                    if (profileDetailsModals.size() > 0) {
                        noteViewModel.InsertProfileDetailList(new ProfileDetailListTable(profileDetailsModals));

                    }
                }
            }
        });
        mainViewModel.getwalletbalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String walletbalance) {
                if (walletbalance != null) {
                    // The balance string is shown as received, prefixed with a currency sign; a
                    // null value leaves the previous text in place.
                    wallet_balanceToolbar.setText("\u20b9" + walletbalance);
                }
            }
        });
    }
}
