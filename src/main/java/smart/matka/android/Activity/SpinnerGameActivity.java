/*
 * Presents a ten-segment wheel labelled 0 to 9, fetches the winning index from the server and
 * animates the wheel to land on it, with the wallet balance shown in the toolbar. onCreate sets up
 * the toolbar and observers, then binds the wheel, clears its touch listener and fills its
 * segments. Only after that does it start the request, so the target index refers to segments
 * already in place. The play button does not spin the wheel; it opens ReplaceActivity with a
 * typeId extra of "8".
 */
package smart.matka.android.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ProfileDetailListTable;
import smart.matka.android.RoomDatabase.RoomViewModel;

public class SpinnerGameActivity extends AppCompatActivity implements View.OnClickListener {
    public static final Random RANDOM = new Random();
    public LuckyWheelView luckyWheelView;
    /**
     * Segment list handed to the wheel; its positions are the indices that the server result
     * selects.
     */
    public List<LuckyItem> data = new ArrayList<>();
    public int degree = 0, degreeOld = 0;
    public AppCompatButton btnPlayNow;
    public TextView wallet_balanceToolbar;
    public TextView toolbarTitle;

    public DataViewModel mainViewModel;
    public RoomViewModel noteViewModel;
    public ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner_game);
        // init runs before mutablelivedata because the wallet observer writes into
        // wallet_balanceToolbar, which init assigns.
        init();
        mutablelivedata();
        // Bound here, after init but before setData and the request, because both of those
        // dereference luckyWheelView.
        luckyWheelView = findViewById(R.id.luckyWheel);
        // the wheel is only spun by the server result, not by the user
        luckyWheelView.setOnTouchListener(null);
        setData();
        getRouletteWinningBet();
    }

    public final void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Roulette Game");
        noteViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        progressBar = new ProgressBar(this);
        btnPlayNow = findViewById(R.id.btnPlayNow);
        btnPlayNow.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    /**
     * Builds ten segments whose label equals their position, alternating two colors so that even
     * numbers take the first color and odd numbers the second. For example, index 4 is labelled
     * "4" and gets the first color.
     */
    public void setData() {
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.topText = "0";
        luckyItem.color = Color.parseColor("#24A529");
        data.add(luckyItem);
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "1";
        luckyItem1.color = Color.parseColor("#F44336");
        data.add(luckyItem1);
        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "2";
        luckyItem2.color = Color.parseColor("#24A529");
        data.add(luckyItem2);
        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "3";
        luckyItem3.color = Color.parseColor("#F44336");
        data.add(luckyItem3);
        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "4";
        luckyItem4.color = Color.parseColor("#24A529");
        data.add(luckyItem4);
        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "5";
        luckyItem5.color = Color.parseColor("#F44336");
        data.add(luckyItem5);
        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "6";
        luckyItem6.color = Color.parseColor("#24A529");
        data.add(luckyItem6);
        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "7";
        luckyItem7.color = Color.parseColor("#F44336");
        data.add(luckyItem7);
        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "8";
        luckyItem8.color = Color.parseColor("#24A529");
        data.add(luckyItem8);
        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "9";
        luckyItem9.color = Color.parseColor("#F44336");
        data.add(luckyItem9);


        // The wheel receives the whole list once, after all ten items have been added.
        luckyWheelView.setData(data);

    }

    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                if (profileDetailsModals != null) {
                    // Only a non-null, non-empty profile list is stored, wrapped in a single
                    // ProfileDetailListTable and passed to the Room view model.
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
                    // null value keeps the previous text.
                    wallet_balanceToolbar.setText("\u20b9" + walletbalance);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only btnPlayNow is registered with this listener, so that is the one case handled.
        switch (view.getId()) {
            case R.id.btnPlayNow:
                Intent intent = new Intent(SpinnerGameActivity.this, ReplaceActivity.class);
                // typeId is sent as the string "8", not an int, so it has to be read back as a
                // string extra.
                intent.putExtra("typeId", "8");
                startActivity(intent);
                break;

        }
    }

    public final void getRouletteWinningBet() {
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiConfig.GetRoulettBet();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Only a successful HTTP response whose status equals "success" ignoring case
                // starts the spin; any other response leaves the wheel still and shows no message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The server value is parsed as a segment index: "3" lands on the segment
                        // labelled "3" because labels match positions. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        luckyWheelView.startLuckyWheelWithTargetIndex(Integer.parseInt(response.body().getRoulettwinningbat()));
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Transport failures only show a toast; the wheel is left unspun and nothing
                // retries the request.
                Toast.makeText(getApplicationContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
