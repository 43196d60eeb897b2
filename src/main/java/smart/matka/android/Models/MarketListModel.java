package smart.matka.android.Models;

/**
 * One Gali Deshawar market as the server lists it.
 */
public class MarketListModel {

    private String marketId;
    private String marketName;
    private String marketActiveStatus;

    public String getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketActiveStatus() {
        return marketActiveStatus;
    }
}
