/*
 * Shows the member's roulette transaction history, with the wallet balance in the toolbar.
 * onCreate reads the member id from "CustomerDetails" preferences, then init builds the toolbar
 * and list and starts the history request. After that, mutablelivedata subscribes to profile
 * details and the wallet balance from DataViewModel. Profile details are written into Room through
 * RoomViewModel, and the balance is shown in the toolbar.
 */
package smart.matka.android.Activity;

import android.content.SharedPreferences;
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

import smart.matka.android.AdapterClasses.RouletteTransactionHistoryAdapter;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Models.RouletteTransactionHistoryModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;

public class RouletteTransactionHistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public String memberId;
    public LinearLayoutManager llm;
    public TextView wallet_balanceToolbar;
    public TextView noListTextRulette;

    public DataViewModel mainViewModel;

    public RouletteTransactionHistoryAdapter adapter;
    /**
     * Replaced by the server's list on each successful load, not appended to.
     */
    public List<RouletteTransactionHistoryModel> list = new ArrayList<>();

    /**
     * Must be obtained before the profile observer fires, because that observer writes through it.
     * init sets it before mutablelivedata registers.
     */
    public RoomViewModel noteViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roulette_transaction_history);

        SharedPreferences sharedPreferences = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        // Read before init, because init starts the history request, which sends memberId. An
        // empty string is used if no id is stored.
        memberId = sharedPreferences.getString("CustomerId", "");
        init();
        mutablelivedata();
    }


    public final void init() {
        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        noListTextRulette = findViewById(R.id.noListTextRulette);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.wheel_his));
        recyclerView = findViewById(R.id.roulette_transection_history_recyclerView);

        getHistoryRouletteGame();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Queries the roulette history for memberId. On status "success" with rows it fills the list
     * and hides the empty-list text. With zero rows it shows that text. A non-"success" status
     * shows a toast. An unsuccessful HTTP reply does nothing visible.
     */
    public final void getHistoryRouletteGame() {
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiConfig.getRouletteHistory(memberId);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {

                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {


                        list = response.body().getRouletteTransactionHistoryModels();


                        // The empty-list text is only changed here, so it keeps its layout default
                        // until the first successful reply.
                        if (list.size() != 0) {

                            llm = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(llm);
                            adapter = new RouletteTransactionHistoryAdapter(list, getApplicationContext());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noListTextRulette.setVisibility(View.GONE);

                        }else {
                            noListTextRulette.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(RouletteTransactionHistoryActivity.this, "No Any Transaction", Toast.LENGTH_SHORT).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Any transport error, such as having no network, shows this toast. The list is
                // left empty or unchanged.
                Toast.makeText(RouletteTransactionHistoryActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();

            }
        });

    }

    public void mutablelivedata(){

        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetails) {
                // A null or empty emission is skipped, so nothing is written to Room for it.
                if (profileDetails!=null && profileDetails.size()>0){

                    // The whole list is wrapped in one ProfileDetailListTable row and handed to
                    // the Room view model.
                    noteViewModel.InsertProfileDetailList(new ProfileDetailListTable(profileDetails));

                }
            }
        });


        mainViewModel.getwalletbalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String balance) {
                // A null balance leaves the toolbar text unchanged. Otherwise the value is shown
                // with a rupee prefix, so "250" becomes "₹250".
                if (balance!=null){
                    wallet_balanceToolbar.setText("₹"+balance);
                }
            }
        });
    }

}
