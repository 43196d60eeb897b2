package smart.matka.android.BettingFramgnet;

/** Bet screen in minimal form: shows the values it is opened with, as SingleDigitFragmentAlt does. */
public class HalfSangamFragment extends SingleDigitFragmentAlt {

    public HalfSangamFragment() {
    }

    public HalfSangamFragment(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus) {
        super(marketId, gameId, gameChoiceId, marketName, marketStatus);
    }
}
