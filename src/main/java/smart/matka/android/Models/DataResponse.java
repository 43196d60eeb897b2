/*
 * Plain holder that Gson fills by matching JSON keys to these private field names, since AppConfig
 * registers GsonConverterFactory with no naming policy; a renamed field stops receiving its value
 * and unknown keys are ignored. There are no setters, and each getter returns the field as stored.
 * A key missing from the answer leaves its field null, so a list getter gives null rather than an
 * empty list.
 */
package smart.matka.android.Models;

import java.util.List;

/**
 * The server's answer to every call; only the fields of the call asked are filled.
 */
public class DataResponse {

    /**
     * DataViewModel.load keeps an answer only when this equals "success" ignoring case; "failure"
     * or null drops the whole answer.
     */
    private String status;
    private String message;
    private String memberId;
    private String memberStatus;
    /**
     * Kept as text, not a number; DataViewModel.getwalletbalance maps the profile answer to this
     * value.
     */
    private String walletBalance;
    /**
     * Free text shown unchanged, such as "10 ka 900" on the Gali Deshawar screen in the tests.
     */
    private String delhiRate;
    private String roulettwinningbat;
    /**
     * Read by both getdelhimarket and getdelhirate from the same market answer.
     */
    private List<MarketListModel> marketList;
    private List<RouletteTransactionHistoryModel> rouletteTransactionHistoryModels;
    private List<WinningNumberModelRoulette> rouletteWinningNumber;
    private List<GameNumberModel> numberList;
    private List<StarLineTrasactionHistoryModel> starLineMarketModels;
    private List<StarLineMarketModel> starLineMarketList;
    private List<TransectionHistoryModel> transectionHistoryList;
    /**
     * Exposed through DataViewModel.profileDetails as a list, even though each answer is for one
     * member.
     */
    private List<ProfileDetailsModal> profileDetails;
    /**
     * Filled only by the payment details call that fetchSavePaymentList makes.
     */
    private List<PaymentDetailsModel> paymentDetails;
    /**
     * Filled by the app details call, which takes no member id.
     */
    private List<ReferDetailModel> referDetails;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getDelhiRate() {
        return delhiRate;
    }

    public String getRoulettwinningbat() {
        return roulettwinningbat;
    }

    public List<MarketListModel> getMarketList() {
        return marketList;
    }

    public List<RouletteTransactionHistoryModel> getRouletteTransactionHistoryModels() {
        return rouletteTransactionHistoryModels;
    }

    public List<WinningNumberModelRoulette> getRouletteWinningNumber() {
        return rouletteWinningNumber;
    }

    public List<GameNumberModel> getNumberList() {
        return numberList;
    }

    public List<StarLineTrasactionHistoryModel> getStarLineMarketModels() {
        return starLineMarketModels;
    }

    public List<StarLineMarketModel> getStarLineMarketList() {
        return starLineMarketList;
    }

    public List<TransectionHistoryModel> getTransectionHistoryList() {
        return transectionHistoryList;
    }

    public List<ProfileDetailsModal> getProfileDetails() {
        return profileDetails;
    }

    public List<PaymentDetailsModel> getPaymentDetails() {
        return paymentDetails;
    }

    public List<ReferDetailModel> getReferDetails() {
        return referDetails;
    }
}
