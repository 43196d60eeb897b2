/*
 * Gson-filled past roulette result: the winning number and its date, both as text.
 */
package smart.matka.android.Models;

/**
 * One past roulette winning number.
 */
public class WinningNumberModelRoulette {

    private String winningNumber;
    private String date;

    public String getWinningNumber() {
        return winningNumber;
    }

    public String getDate() {
        return date;
    }
}
