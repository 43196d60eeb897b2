/*
 * Shows the signed-in customer's star line transaction history in a scrolling list, with the
 * wallet balance in the toolbar. onCreate reads the customer id from the "CustomerDetails"
 * preferences. init then sets up the toolbar and views and starts the Retrofit request, and
 * mutablelivedata subscribes to the shared DataViewModel. The asynchronous callback replaces the
 * list, builds a new adapter and switches the empty-list text. Profile details from the view model
 * are saved through RoomViewModel, and each non-null wallet balance is written to the toolbar.
 */
package smart.matka.android.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

import smart.matka.android.AdapterClasses.StarLineTransectionHistoryAdapter;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Models.StarLineTrasactionHistoryModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;

public class StarLineTransectionHistoryAcitvity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView  noListText;
    public List<StarLineTrasactionHistoryModel> list =new ArrayList<>();
    public StarLineTransectionHistoryAdapter adapter;
    public LinearLayoutManager llm;
    public ProgressBar progressBar;
    public String memberId;
    public TextView wallet_balanceToolbar;

    public DataViewModel mainViewModel;
    public RoomViewModel noteViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_transection_history_acitvity);
        // get memberId from SharedPreference
        SharedPreferences pref = getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // If no id has been stored, the empty string is used and is sent as-is to the history
        // request.
        memberId = pref.getString("CustomerId", "");
        // memberId must be set before this call, because init ends by starting the request that
        // sends it.
        init();
        // Runs after init because its observers write to wallet_balanceToolbar and noteViewModel,
        // which init assigns.
        mutablelivedata();
    }



    public final void init(){

        // Created before getHistoryStarLine runs at the end of init, which calls showDialog on it.
        progressBar= new ProgressBar(this);
        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The balance view sits inside the toolbar layout, so it is looked up on the toolbar
        // rather than the activity.
        wallet_balanceToolbar=toolbar.findViewById(R.id.wallet_balanceToolbar);

        noListText=findViewById(R.id.noListText);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        ab.setDisplayShowTitleEnabled(false);
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle=toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.star_game_rate_history));

        recyclerView=findViewById(R.id.starLineTransectionHistoryRecyclerView);
        // Started last so that recyclerView and noListText are already found when the callback
        // uses them.
        getHistoryStarLine();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow acts like the Back button; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
//    API for get the star line trasaction history
    public final void getHistoryStarLine(){
        progressBar.showDialog();
        //Create handle for the RetrofitInstance interface
        ApiConfig service = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = service.getStarLineHistory(memberId);
        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // so views are updated directly inside it.
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The dialog is hidden for every HTTP answer; onFailure hides it for network
                // errors.
                progressBar.hideDialog();
                // For a non-2xx answer, only the dialog is hidden; no message or list change
                // follows.
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    // The check ignores case, so "SUCCESS" also counts. Any other status shows a
                    // toast and leaves the list as it was.
                    if(status.equalsIgnoreCase("success")){
                        // The field is replaced with the server's list rather than appended to, so
                        // each call shows only the latest result.
                        list = response.body().getStarLineMarketModels();
                        if(list.size()!=0)
                        {
                        // A fresh layout manager and adapter are built on every non-empty
                        // successful answer.
                        llm = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new StarLineTransectionHistoryAdapter(list, getApplicationContext());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        noListText.setVisibility(View.GONE);
                        }
                        else {
                            // Zero rows show the empty-list text, and the adapter from any earlier
                            // load is left in place.
                            noListText.setVisibility(View.VISIBLE);
                        }
                    }else {
                        Toast.makeText(StarLineTransectionHistoryAcitvity.this, "No Any Transaction", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                //Handle failure
                Toast.makeText(StarLineTransectionHistoryAcitvity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });

    }

    public void mutablelivedata(){

        mainViewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        // The observer is bound to this activity's lifecycle, so it only gets updates while the
        // screen is active.
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(@Nullable List<ProfileDetailsModal> profileDetailsModals) {
                // Null or empty lists are skipped, so no empty profile row is stored.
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
                    // A balance of "250" is shown as "₹250".
                    wallet_balanceToolbar.setText("₹"+ walletbalance);
                }
            }
        });
    }

}
