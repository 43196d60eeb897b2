/*
 * Retrofit interface for the game server. Every method returns Call<DataResponse>, so all
 * endpoints share one response envelope and callers pick out the fields they need. The GET calls
 * send no parameters. Each POST is form-url-encoded, and each @Field name is sent exactly as
 * written, so it must match the server's parameter name.
 */
package smart.matka.android.Connection;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import smart.matka.android.Models.DataResponse;

/**
 * The game server's calls, relative to AppConfig.baseUrl.
 */
public interface ApiConfig {

    /**
     * Paths carry no leading slash, so Retrofit resolves them relative to the base URL's path.
     */
    @GET("getDelhiMarket")
    Call<DataResponse> getDelhiMarket();

    @GET("GetRoulettBet")
    Call<DataResponse> GetRoulettBet();

    @GET("getGameNumber")
    Call<DataResponse> getGameNumber();

    @GET("getWinningNumberRoulette")
    Call<DataResponse> getWinningNumberRoulette();

    @GET("getStarLineMarket")
    Call<DataResponse> getStarLineMarket();

    @GET("getAppDetails")
    Call<DataResponse> getAppDetails();

    @FormUrlEncoded
    @POST("getRouletteHistory")
    Call<DataResponse> getRouletteHistory(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("getStarLineHistory")
    Call<DataResponse> getStarLineHistory(@Field("memberId") String memberId);

    /**
     * Sends a member id with a from and to date, while GetTransactionHistory below sends only the
     * member id. The two paths differ in spelling and case, and each is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("getTransectionHistory")
    Call<DataResponse> getTransectionHistory(@Field("memberId") String memberId, @Field("fromDate") String fromDate,
                                             @Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("GetTransactionHistory")
    Call<DataResponse> GetTransactionHistory(@Field("memberId") String memberId);

    /**
     * Both the old and the new password travel as form fields in the request body.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<DataResponse> changePassword(@Field("memberId") String memberId, @Field("oldPassword") String oldPassword,
                                      @Field("newPassword") String newPassword);

    /**
     * Seven form fields, all strings; the server receives exactly these names.
     */
    @FormUrlEncoded
    @POST("updateBankDetails")
    Call<DataResponse> updateBankDetails(@Field("memberId") String memberId, @Field("type") String type,
                                         @Field("accountHolderName") String accountHolderName,
                                         @Field("accountNum") String accountNum, @Field("ifscCode") String ifscCode,
                                         @Field("bankName") String bankName, @Field("branchName") String branchName);

    /**
     * MainActivity calls this with the trimmed mobile number and password.
     */
    @FormUrlEncoded
    @POST("login")
    Call<DataResponse> login(@Field("mobileNumber") String mobileNumber, @Field("password") String password);

    @FormUrlEncoded
    @POST("getProfile")
    Call<DataResponse> getProfile(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("getPaymentDetails")
    Call<DataResponse> getPaymentDetails(@Field("memberId") String memberId);
}
