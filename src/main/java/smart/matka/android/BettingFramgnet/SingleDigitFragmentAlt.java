package smart.matka.android.BettingFramgnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import smart.matka.android.R;

/**
 * Bet screen in minimal form: keeps the market and game values it is opened with and shows them.
 * The other bet fragments are this screen under their own names.
 */
public class SingleDigitFragmentAlt extends Fragment {

    public String marketId, gameId, gameChoiceId, marketName, marketStatus, status, bettingTimeStarLine;

    public SingleDigitFragmentAlt(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus, String status, String bettingTimeStarLine) {
        this.marketId = marketId;
        this.gameId = gameId;
        this.gameChoiceId = gameChoiceId;
        this.marketName = marketName;
        this.marketStatus = marketStatus;
        this.status = status;
        this.bettingTimeStarLine = bettingTimeStarLine;
    }

    public SingleDigitFragmentAlt(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus) {
        this(marketId, gameId, gameChoiceId, marketName, marketStatus, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bet_form, container, false);
        TextView betFormText = view.findViewById(R.id.betFormText);
        betFormText.setText(getClass().getSimpleName() + "\nmarketId: " + marketId + "\ngameId: " + gameId
                + "\ngameChoiceId: " + gameChoiceId + "\nmarketName: " + marketName + "\nmarketStatus: " + marketStatus
                + "\nstatus: " + status + "\nbettingTimeStarLine: " + bettingTimeStarLine);
        return view;
    }
}
