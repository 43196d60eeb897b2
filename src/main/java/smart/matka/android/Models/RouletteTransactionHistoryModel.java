/*
 * Gson-filled roulette bet with the number played, the amount and the date, each kept as the text
 * the server sends.
 */
package smart.matka.android.Models;

/**
 * One roulette bet of the member.
 */
public class RouletteTransactionHistoryModel {

    private String number;
    private String amount;
    private String date;

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
