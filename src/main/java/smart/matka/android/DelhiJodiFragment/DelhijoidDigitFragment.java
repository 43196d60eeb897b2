package smart.matka.android.DelhiJodiFragment;

import smart.matka.android.BettingFramgnet.SingleDigitFragmentAlt;

/** Bet screen in minimal form: shows the values it is opened with, as SingleDigitFragmentAlt does. */
public class DelhijoidDigitFragment extends SingleDigitFragmentAlt {

    public DelhijoidDigitFragment() {
    }

    public DelhijoidDigitFragment(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus) {
        super(marketId, gameId, gameChoiceId, marketName, marketStatus);
    }
}
