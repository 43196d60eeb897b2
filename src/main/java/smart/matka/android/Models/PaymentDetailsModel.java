/*
 * Holds the member's wallet numbers and bank account fields as strings that Gson fills from the
 * payment details answer; DataViewModel.fetchSavePaymentList exposes a list of these records.
 */
package smart.matka.android.Models;

/**
 * The member's saved payment and bank details.
 */
public class PaymentDetailsModel {

    private String paytmNum;
    private String googlePayNum;
    private String phonePayNum;
    private String accountHolderName;
    /**
     * Kept as String, so leading zeros the server sends as text are not lost.
     */
    private String accountNum;
    private String ifscCode;
    private String bankName;
    private String branchName;

    public String getPaytmNum() {
        return paytmNum;
    }

    public String getGooglePayNum() {
        return googlePayNum;
    }

    public String getPhonePayNum() {
        return phonePayNum;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }
}
