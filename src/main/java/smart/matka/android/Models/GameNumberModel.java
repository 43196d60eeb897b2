/*
 * Gson-filled pair of a game id and a number kept as text, with getters only.
 */
package smart.matka.android.Models;

/**
 * One playable game number.
 */
public class GameNumberModel {

    private String gameId;
    private String number;

    public String getGameId() {
        return gameId;
    }

    public String getNumber() {
        return number;
    }
}
