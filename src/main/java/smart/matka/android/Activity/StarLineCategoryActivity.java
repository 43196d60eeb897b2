/*
 * Offers four star line bet types as image tiles and, on tap, opens ReplaceActivity with extras
 * that select the game type for the market passed in by the calling screen. onCreate first reads
 * the betting time, status and market id from its own intent. It then binds the views and
 * listeners, attaches the profile and wallet observers, and finally requests the number list from
 * the server. That list is stored through GameNumberList's static setter rather than kept here,
 * and nothing in this activity waits for it before a tile can be tapped.
 */
package smart.matka.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;
import smart.matka.android.Utility.GameNumberList;

public class StarLineCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView imgSingleDigit,imgSinglePanna,imgDoublePanna,imgTriplePanna;
    public DataViewModel mainViewModel;
    public RoomViewModel noteViewModel;
    public ProgressBar progressBar;
    public TextView wallet_balanceToolbar;
    public TextView toolbarTitle;
    /**
     * Constant sent unchanged as the status extra of every tile intent.
     */
    public String status = "starLineMarket";

    public String bettingTimeStarLine;
    public String bettingStatusStartLine;
    public String marketId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_category);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not supply the key; such nulls are
        // forwarded as they are in the tile intents.
        bettingTimeStarLine = intent.getStringExtra("bettingTimeStarLine");
        bettingStatusStartLine = intent.getStringExtra("statusStarLine");
        marketId = intent.getStringExtra("marketId");

        init();
        // Runs after init because the observers use noteViewModel and wallet_balanceToolbar, which
        // init assigns.
        mutablelivedata();

        // Started after the observers are attached; the request is enqueued, so onCreate returns
        // without waiting for the list.
        fetchGameNumberList();
    }

    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Star Line Game");
        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = new ProgressBar(this);

        imgSingleDigit = findViewById(R.id.imgstarLineSingelDigite);
        imgSinglePanna = findViewById(R.id.imgstarLineSinglePana);
        imgDoublePanna = findViewById(R.id.imgstarLineDoublePana);
        imgTriplePanna = findViewById(R.id.imgstarLineTriplePana);

        // Called at the end of init because it needs the four image views found just above;
        // calling it earlier would throw a NullPointerException.
        setClickListeners();
    }

    public void setClickListeners(){
        imgSingleDigit.setOnClickListener(this);
        imgSinglePanna.setOnClickListener(this);
        imgDoublePanna.setOnClickListener(this);
        imgTriplePanna.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tile maps to a fixed pair: single digit sends typeId 3 with gameId 1, single panna
        // sends 5 with 3, double panna sends 6 with 4, and triple panna sends 7 with 5. In every
        // case gameChoiceId equals gameId.
        switch (view.getId()) {
            case R.id.imgstarLineSingelDigite:
                Intent intent = new Intent(StarLineCategoryActivity.this, ReplaceActivity.class);
                intent.putExtra("typeId", "3");
                intent.putExtra("status", status);
                intent.putExtra("bettingTimeStarLine", bettingTimeStarLine);
                intent.putExtra("marketId", marketId);
                intent.putExtra("gameId", "1");
                intent.putExtra("gameChoiceId", "1");
                // marketName and marketStatus carry the four-letter string "Null", not a null
                // reference, so a null check on the receiving side sees a non-null value.
                intent.putExtra("marketName", "Null");
                intent.putExtra("marketStatus", "Null");
                startActivity(intent);
                break;

            case R.id.imgstarLineSinglePana:
                Intent intent1 = new Intent(StarLineCategoryActivity.this, ReplaceActivity.class);
                intent1.putExtra("typeId", "5");
                intent1.putExtra("status", status);
                intent1.putExtra("bettingTimeStarLine", bettingTimeStarLine);
                intent1.putExtra("marketId", marketId);
                intent1.putExtra("gameId", "3");
                intent1.putExtra("gameChoiceId", "3");
                intent1.putExtra("marketName", "Null");
                intent1.putExtra("marketStatus", "Null");
                startActivity(intent1);
                break;
            case R.id.imgstarLineDoublePana:
                Intent intent2 = new Intent(StarLineCategoryActivity.this, ReplaceActivity.class);
                intent2.putExtra("typeId", "6");
                intent2.putExtra("status", status);
                intent2.putExtra("bettingTimeStarLine", bettingTimeStarLine);
                intent2.putExtra("marketId", marketId);
                intent2.putExtra("gameId", "4");
                intent2.putExtra("gameChoiceId", "4");
                intent2.putExtra("marketName", "Null");
                intent2.putExtra("marketStatus", "Null");
                startActivity(intent2);
                break;
            case R.id.imgstarLineTriplePana:
                Intent intent3 = new Intent(StarLineCategoryActivity.this, ReplaceActivity.class);
                intent3.putExtra("typeId", "7");
                intent3.putExtra("status", status);
                intent3.putExtra("bettingTimeStarLine", bettingTimeStarLine);
                intent3.putExtra("marketId", marketId);
                intent3.putExtra("gameId", "5");
                intent3.putExtra("gameChoiceId", "5");
                intent3.putExtra("marketName", "Null");
                intent3.putExtra("marketStatus", "Null");
                startActivity(intent3);
                break;


        }
    }

    public void fetchGameNumberList(){
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiConfig.getGameNumber();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // A non-2xx HTTP status falls through silently; only a successful response is
                // inspected further.
                if (response.isSuccessful()){
                    // The status is compared ignoring case, so "Success" also counts; any other
                    // status shows the "List Can Not Fetch" toast and stores nothing.
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        // Stored through GameNumberList's static setter instead of a field here,
                        // so this activity keeps no copy of the list.
                        GameNumberList.setGameNumberList(response.body().getNumberList());
                    }else{
                        Toast.makeText(getApplicationContext(),"List Can Not Fetch",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Transport failures only show a toast; nothing retries, and no list is stored for
                // the next screens.
                Toast.makeText(getApplicationContext(),"Network Conneciton Failure",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                if (profileDetailsModals != null) {
                    if (profileDetailsModals.size() > 0) {
                        // Only a non-null, non-empty profile list is stored, wrapped in a single
                        // ProfileDetailListTable and passed to the Room view model.
                        noteViewModel.InsertProfileDetailList(new ProfileDetailListTable(profileDetailsModals));

                    }
                }
            }
        });
        mainViewModel.getwalletbalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String walletbalance) {
                if (walletbalance != null) {
                    // The balance is shown as received, prefixed with a currency sign; a null
                    // value keeps the previous text.
                    wallet_balanceToolbar.setText("\u20b9" + walletbalance);
                }
            }
        });
    }


}
