/*
 * Fetches the star line market list from the server and shows it in a scrolling list, with the
 * wallet balance in the toolbar. onCreate calls init, which sets up the toolbar, the list view and
 * the progress dialog and then starts the request. It then calls mutablelivedata, which subscribes
 * to the shared DataViewModel. The request sends no customer id. On success the list is replaced
 * and a new adapter is set. There is no empty-list text, so an empty result leaves the list blank.
 * Profile details are saved through RoomViewModel, and each non-null wallet balance updates the
 * toolbar.
 */
package smart.matka.android.Activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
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

import smart.matka.android.AdapterClasses.StarLineWinningHistoryAdapter;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Models.StarLineMarketModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;

public class StarLineWinningHistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<StarLineMarketModel> list =new ArrayList<>();
    public StarLineWinningHistoryAdapter adapter;
    public LinearLayoutManager llm;
    public String status;
    public TextView wallet_balanceToolbar;
    public ProgressBar progressBar;


    public DataViewModel mainViewModel;
    public RoomViewModel noteViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_winning_history);
        init();
        // Must follow init, because the observers use wallet_balanceToolbar and noteViewModel
        // assigned there.
        mutablelivedata();
    }


  

    public final void init(){

        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar=toolbar.findViewById(R.id.wallet_balanceToolbar);

        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        ab.setDisplayShowTitleEnabled(false);
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle=toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.star));

        recyclerView=findViewById(R.id.starLineWinningHistory);
        // Created before getGameList on the next call, which shows this dialog right away.
        progressBar = new ProgressBar(this);

        // Runs after recyclerView is found, since the callback sets its layout manager and
        // adapter.
        getGameList();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow behaves like Back, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }


//    API to get the Game list

    public final void getGameList(){
        progressBar.showDialog();
        //Create handle for the RetrofitInstance interface
        ApiConfig service = AppConfig.getRetrofit().create(ApiConfig.class);
        // The request takes no argument, so the same market list is asked for whatever customer is
        // signed in.
        Call<DataResponse> call = service.getStarLineMarket();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The dialog is hidden for any HTTP answer, and onFailure hides it for network
                // errors.
                progressBar.hideDialog();
                if (response.isSuccessful()) {
                    // The status is kept in a field, but only this callback reads it.
                    status = response.body().getStatus();
                    if(status.equalsIgnoreCase("success")){

                        // The server's list replaces the field. A fresh layout manager and adapter
                        // are then built on each successful load.
                        list = response.body().getStarLineMarketList();
                        llm = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new StarLineWinningHistoryAdapter(getApplicationContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        // A status other than "success" (compared ignoring case) shows this toast
                        // and keeps any list already shown.
                        Toast.makeText(getApplicationContext(), "List Can't Fetch", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                //Handle failure
                Toast.makeText(getApplicationContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });
    }





    public void mutablelivedata(){

        mainViewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(@Nullable List<ProfileDetailsModal> profileDetailsModals) {
                // Null or empty lists are skipped, so nothing is inserted when no profile data has
                // arrived.
                if (profileDetailsModals!=null && profileDetailsModals.size()>0)
                {
                    noteViewModel.InsertProfileDetailList(new ProfileDetailListTable(profileDetailsModals));
                }
            }
        });
        mainViewModel.getwalletbalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String walletbalance) {
                if (walletbalance!=null){
                    // The rupee sign is prefixed, so "1200" is shown as "₹1200". A null value
                    // leaves the previous text in place.
                    wallet_balanceToolbar.setText("₹"+ walletbalance);
                }
            }
        });
    }

}
