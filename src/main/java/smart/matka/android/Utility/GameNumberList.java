/*
 * Holds one app-wide list of game number models in a static field that every caller reads and
 * replaces.
 */
package smart.matka.android.Utility;

import java.util.ArrayList;
import java.util.List;

import smart.matka.android.Models.GameNumberModel;

public class GameNumberList {
    public static List<GameNumberModel> gameNumberList = new ArrayList<>();

    public static List<GameNumberModel> getGameNumberList() {
        return gameNumberList;
    }

    public static void setGameNumberList(List<GameNumberModel> gameNumberList) {
        // Stores the passed reference itself, not a copy.
        GameNumberList.gameNumberList = gameNumberList;
    }
}
