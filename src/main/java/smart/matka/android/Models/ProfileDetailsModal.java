/*
 * Gson-filled profile entry with member id, mobile number and wallet balance, all as text;
 * DataViewModel.profileDetails exposes a list of them.
 */
package smart.matka.android.Models;

/**
 * The member's profile record.
 */
public class ProfileDetailsModal {

    private String memberId;
    private String mobileNumber;
    private String walletBalance;

    public String getMemberId() {
        return memberId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getWalletBalance() {
        return walletBalance;
    }
}
