/*
 * Shows the home screen's entries. Account entries swap a fragment into homeContainer, and game
 * and history entries start other activities. Server data from DataViewModel is copied into the
 * toolbar and into shared preferences. onCreate inflates the layout and runs init, which attaches
 * this activity as click listener to every entry and checks whether a restored fragment is already
 * showing; mutablelivedata then subscribes to the wallet balance and app details. The static
 * isHomeFragment flag links showFragment, showHome and onBackPressed: it is false while a fragment
 * covers the entries, so Back removes that fragment instead of closing the activity.
 */
package smart.matka.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import smart.matka.android.Models.ReferDetailModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.NavigationPackage.AppRateFragment;
import smart.matka.android.NavigationPackage.BidHistoryFragment;
import smart.matka.android.NavigationPackage.ChangePasswordFragment;
import smart.matka.android.NavigationPackage.ContactUsFragment;
import smart.matka.android.NavigationPackage.HowToPlayFragment;
import smart.matka.android.NavigationPackage.InviteEarnFragment;
import smart.matka.android.NavigationPackage.ManageBankDetailsFragment;
import smart.matka.android.NavigationPackage.TransectionHistory;
import smart.matka.android.R;

/**
 * The home: one entry per account screen (shown as a fragment in homeContainer) and per game or
 * history screen, the wallet balance in the toolbar, and the app details written where the
 * fragments read them. Back from a fragment returns to the entries.
 */
public class HomePageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so other screens can read it without a reference to this activity; it stays empty
     * until a non-empty refer-detail list arrives.
     */
    public static String appUrl = "";
    /**
     * Static, but init recomputes it from the fragment manager, so after recreation it follows the
     * restored fragment rather than a stale value.
     */
    public static boolean isHomeFragment = true;

    public ScrollView homeEntries;
    public TextView wallet_balanceToolbar;
    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this activity and its LiveData
     * outlives a rotation.
     */
    public DataViewModel mainViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // init must run first because the observers set up in mutablelivedata write into
        // wallet_balanceToolbar, which init looks up.
        init();
        mutablelivedata();
    }

    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is turned off because the custom toolbarTitle view shows "Home"
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Home");
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);

        homeEntries = findViewById(R.id.homeEntries);
        // Assumes the ScrollView's first child is the group that holds the entry buttons. onClick
        // dispatches by view id, so a child whose id is not in its switch does nothing when
        // tapped.
        ViewGroup entries = (ViewGroup) homeEntries.getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(this);
        }
        // Recreated (a rotation) while a fragment is shown: the system has restored it; keep it alone.
        isHomeFragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer) == null;
        if (!isHomeFragment) homeEntries.setVisibility(View.GONE);
    }

    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // A null balance is skipped, so the toolbar keeps its last text; a balance of "250" is
        // shown as "₹250".
        mainViewModel.getwalletbalance().observe(this, balance -> {
            if (balance != null) {
                wallet_balanceToolbar.setText("₹" + balance);
            }
        });
        mainViewModel.getReferEarnDetail().observe(this, details -> {
            // Only the first record is used; a null or empty list leaves appUrl and the stored
            // numbers as they were.
            if (details != null && details.size() > 0) {
                ReferDetailModel detail = details.get(0);
                appUrl = detail.getAppurl();
                // Two separate preference files, "AppData" and "AppData1", each hold one key, so a
                // reader must open the matching file name. apply writes to disk in the background.
                getSharedPreferences("AppData", MODE_PRIVATE).edit().putString("mobileNumber", detail.getMobileNumber()).apply();
                getSharedPreferences("AppData1", MODE_PRIVATE).edit().putString("whatesappNumber", detail.getWhatsappNumber()).apply();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tap on an account entry builds a new fragment instance, so no fragment state
        // carries over between visits.
        switch (v.getId()) {
            case R.id.btnBidHistory: showFragment(new BidHistoryFragment()); break;
            case R.id.btnTransactionHistory: showFragment(new TransectionHistory()); break;
            case R.id.btnChangePassword: showFragment(new ChangePasswordFragment()); break;
            case R.id.btnBankDetails: showFragment(new ManageBankDetailsFragment()); break;
            case R.id.btnContactUs: showFragment(new ContactUsFragment()); break;
            case R.id.btnHowToPlay: showFragment(new HowToPlayFragment()); break;
            case R.id.btnInviteEarn: showFragment(new InviteEarnFragment()); break;
            case R.id.btnAppRate: showFragment(new AppRateFragment()); break;
            case R.id.btnGaliDeshawar: open(PlayGaliDeshawarActivity.class); break;
            case R.id.btnSpinnerGame: open(SpinnerGameActivity.class); break;
            case R.id.btnRouletteHistory: open(RouletteTransactionHistoryActivity.class); break;
            case R.id.btnRouletteWinning: open(RouletteWinnigNumberHistory.class); break;
            case R.id.btnStarLineHistory: open(StarLineTransectionHistoryAcitvity.class); break;
            case R.id.btnStarLineWinning: open(StarLineWinningHistoryActivity.class); break;
        }
    }

    /**
     * The entries are hidden and the flag is cleared before the replace. The transaction is not
     * added to the back stack, so Back relies on onBackPressed to return to the entries.
     */
    public void showFragment(Fragment fragment) {
        homeEntries.setVisibility(View.GONE);
        isHomeFragment = false;
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment).commit();
    }

    public void open(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Removes whatever fragment is in the container, if there is one, then shows the entries and
     * sets the flag back so the next Back leaves the activity.
     */
    public void showHome() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        homeEntries.setVisibility(View.VISIBLE);
        isHomeFragment = true;
    }

    @Override
    public void onBackPressed() {
        if (isHomeFragment) {
            super.onBackPressed();
        } else {
            showHome();
        }
    }
}
