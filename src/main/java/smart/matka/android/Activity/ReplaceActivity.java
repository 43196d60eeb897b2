/*
 * Acts as a single container screen that shows one fragment, chosen by the "typeId" extra.
 * onCreate copies the market and game extras into fields, parses typeId, and replaces the contents
 * of R.id.replaceMainActivity with the matching fragment. Betting fragments receive the market and
 * game values through their constructors. The forgot-password, roulette and add-funds fragments
 * receive none.
 */
package smart.matka.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import smart.matka.android.BettingFramgnet.DoubleDigitFragmentAlt;
import smart.matka.android.BettingFramgnet.DoublePanaFragmentAlt;
import smart.matka.android.BettingFramgnet.FullSangamFragment;
import smart.matka.android.BettingFramgnet.HalfSangamFragment;
import smart.matka.android.BettingFramgnet.SingleDigitFragmentAlt;
import smart.matka.android.BettingFramgnet.SinglePanaFragmentAlt;
import smart.matka.android.BettingFramgnet.TriplePanaFragmentAlt;
import smart.matka.android.DelhiJodiFragment.DelhijoidDigitFragment;
import smart.matka.android.DelhiJodiFragment.LeftDigitFragment;
import smart.matka.android.DelhiJodiFragment.RightDigitFragment;
import smart.matka.android.Fragments.ForgatePasswordFragment;
import smart.matka.android.Fragments.RouttetFragment;
import smart.matka.android.NavigationPackage.AddFundsFragment;
import smart.matka.android.R;

public class ReplaceActivity extends AppCompatActivity {

    public String status;
    public String bettingTimeStarLine;

    public String marketId, gameId, marketName, marketStatus, gameChoiceId;

    /**
     * Static, so the last game icon extra stays on the class after this instance ends and is
     * reachable without a reference to it.
     */
    public static String gameicon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace);

        Intent intent = getIntent();
        marketId = intent.getStringExtra("marketId");
        gameId = intent.getStringExtra("gameId");

        try {
            gameChoiceId = intent.getStringExtra("gameChoiceId");
        } catch (Exception ignored) {
        }
        marketName = intent.getStringExtra("marketName");
        marketStatus = intent.getStringExtra("marketStatus");
        String typeId = intent.getStringExtra("typeId");
        gameicon = intent.getStringExtra("gameicon");
        status = intent.getStringExtra("status");
        bettingTimeStarLine = intent.getStringExtra("bettingTimeStarLine");

        // A missing or non-numeric typeId makes parseInt throw NumberFormatException, so the
        // screen fails before any fragment is shown.
        int i = Integer.parseInt(typeId);

        Log.e(ReplaceActivity.class.getSimpleName(), "onCreate: "+marketId );

        // Fragments take three constructor forms. Codes 3, 5, 6 and 7 also pass status and
        // bettingTimeStarLine. Codes 4, 9, 10, 12, 13 and 14 pass the five market and game values.
        // Codes 2, 8 and 11 pass nothing. Code 1, or any value outside 1 to 14, leaves the
        // container empty.
        switch (i) {

            // Code 1 deliberately commits no transaction, so only the bare layout is shown.
            case 1:
                break;

            case 2:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new ForgatePasswordFragment()).commit();
                break;

            case 3:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new SingleDigitFragmentAlt(marketId, gameId, gameChoiceId, marketName, marketStatus, status,bettingTimeStarLine)).commit();
                break;

            case 4:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new DoubleDigitFragmentAlt(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();
                break;

            case 5:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new SinglePanaFragmentAlt(marketId, gameId, gameChoiceId, marketName, marketStatus, status,bettingTimeStarLine)).commit();
                break;

            case 6:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new DoublePanaFragmentAlt(marketId, gameId, gameChoiceId, marketName, marketStatus, status,bettingTimeStarLine)).commit();
                break;

            case 7:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new TriplePanaFragmentAlt(marketId, gameId, gameChoiceId, marketName, marketStatus, status,bettingTimeStarLine)).commit();
                break;


            case 8:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new RouttetFragment()).commit();
                break;


            case 9:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new HalfSangamFragment(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();
                break;


            case 10:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new FullSangamFragment(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();
                break;

            case 11: //add fund
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new AddFundsFragment()).commit();

                break;


            case 12:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new LeftDigitFragment(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();

                break;

            case 13:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new RightDigitFragment(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();

                break;

            case 14:
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new DelhijoidDigitFragment(marketId, gameId, gameChoiceId, marketName, marketStatus)).commit();

                break;

        }

    }


}
