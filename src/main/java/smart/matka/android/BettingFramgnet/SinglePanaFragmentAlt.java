package smart.matka.android.BettingFramgnet;

/** Bet screen in minimal form: shows the values it is opened with, as SingleDigitFragmentAlt does. */
public class SinglePanaFragmentAlt extends SingleDigitFragmentAlt {

    public SinglePanaFragmentAlt() {
    }

    public SinglePanaFragmentAlt(String marketId, String gameId, String gameChoiceId, String marketName, String marketStatus, String status, String bettingTimeStarLine) {
        super(marketId, gameId, gameChoiceId, marketName, marketStatus, status, bettingTimeStarLine);
    }
}
