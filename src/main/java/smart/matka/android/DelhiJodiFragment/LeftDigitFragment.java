package smart.matka.android.DelhiJodiFragment;

import smart.matka.android.BettingFramgnet.SingleDigitFragmentAlt;

/** Bet screen in minimal form: shows the values it is opened with, as SingleDigitFragmentAlt does. */
public class LeftDigitFragment extends SingleDigitFragmentAlt {

    public LeftDigitFragment() {
    }

    public LeftDigitFragment(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus) {
        super(marketId, gameId, gameChoiceId, marketName, marketStatus);
    }
}
