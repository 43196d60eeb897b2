/*
 * Gson-filled wallet movement with its type, amount, date and remark, all strings exactly as the
 * server sends them; nothing here parses amounts or dates.
 */
package smart.matka.android.Models;

/**
 * One wallet transaction of the member.
 */
public class TransectionHistoryModel {

    private String transactionType;
    private String amount;
    private String date;
    private String remark;

    public String getTransactionType() {
        return transactionType;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }
}
