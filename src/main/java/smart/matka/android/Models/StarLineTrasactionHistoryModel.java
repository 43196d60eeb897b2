/*
 * Gson-filled star line bet: the bid number, amount, betting time slot and date, each stored as
 * the server's text and never parsed here.
 */
package smart.matka.android.Models;

/**
 * One star line bet of the member.
 */
public class StarLineTrasactionHistoryModel {

    private String bidNumber;
    private String amount;
    private String bettingTime;
    private String date;

    public String getBidNumber() {
        return bidNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBettingTime() {
        return bettingTime;
    }

    public String getDate() {
        return date;
    }
}
