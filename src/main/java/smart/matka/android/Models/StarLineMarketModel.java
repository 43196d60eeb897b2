package smart.matka.android.Models;

/**
 * One star line market and its betting time.
 */
public class StarLineMarketModel {

    private String marketId;
    private String bettingTime;
    private String marketStatus;

    public String getMarketId() {
        return marketId;
    }

    public String getBettingTime() {
        return bettingTime;
    }

    public String getMarketStatus() {
        return marketStatus;
    }
}
