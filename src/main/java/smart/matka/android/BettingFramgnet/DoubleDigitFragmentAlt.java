package smart.matka.android.BettingFramgnet;

/** Bet screen in minimal form: shows the values it is opened with, as SingleDigitFragmentAlt does. */
public class DoubleDigitFragmentAlt extends SingleDigitFragmentAlt {

    public DoubleDigitFragmentAlt() {
    }

    public DoubleDigitFragmentAlt(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus) {
        super(marketId, gameId, gameChoiceId, marketName, marketStatus);
    }
}
