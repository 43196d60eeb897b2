package smart.matka.android.BettingFramgnet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import smart.matka.android.Models.GameNumberModel;
import smart.matka.android.R;
import smart.matka.android.Utility.GameNumberList;

/**
 * Bet screen in minimal form: keeps the market and game values it is opened with and shows them,
 * with the numbers that GameNumberList holds for its game.
 * The other bet fragments are this screen under their own names.
 */
public class SingleDigitFragmentAlt extends Fragment {

    public String marketId, gameId, gameChoiceId, marketName, marketStatus, status, bettingTimeStarLine;

    /** For the system, which rebuilds the fragment after a rotation; ReplaceActivity then replaces it. */
    public SingleDigitFragmentAlt() {
    }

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
        List<String> numbers = new ArrayList<>();
        for (GameNumberModel number : GameNumberList.getGameNumberList()) {
            if (Objects.equals(gameId, number.getGameId())) numbers.add(number.getNumber());
        }
        betFormText.setText(getClass().getSimpleName() + "\nmarketId: " + marketId + "\ngameId: " + gameId
                + "\ngameChoiceId: " + gameChoiceId + "\nmarketName: " + marketName + "\nmarketStatus: " + marketStatus
                + "\nstatus: " + status + "\nbettingTimeStarLine: " + bettingTimeStarLine + "\nnumbers: " + TextUtils.join(" ", numbers));
        return view;
    }
}
