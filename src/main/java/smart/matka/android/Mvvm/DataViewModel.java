/*
 * Gives screens LiveData views of four server calls: Delhi markets, profile, app details and
 * payment details. Getters that read the same call share one field, so getdelhimarket and
 * getdelhirate, or profileDetails and getwalletbalance, ride on a single request and just map
 * different parts of its answer. load enqueues the call and fills the LiveData from Retrofit's
 * callback, which AppConfig delivers on the main thread.
 */
package smart.matka.android.Mvvm;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.MarketListModel;
import smart.matka.android.Models.PaymentDetailsModel;
import smart.matka.android.Models.ProfileDetailsModal;
import smart.matka.android.Models.ReferDetailModel;

/**
 * Server data for the screens. Each call is made once, on first use, and its successful answer is
 * kept; a failed call leaves the LiveData empty.
 */
public class DataViewModel extends AndroidViewModel {

    /**
     * Each field holds the raw answer of one call and stays null until its first getter runs;
     * every getter call still returns a new mapped LiveData over that shared field.
     */
    public LiveData<DataResponse> delhiMarket, profile, appDetails, paymentDetails;

    public DataViewModel(Application application) {
        super(application);
    }

    public LiveData<List<MarketListModel>> getdelhimarket() {
        // The field is set before mapping, so a later call to either market getter reuses the
        // pending or finished request instead of starting another.
        if (delhiMarket == null) delhiMarket = load(api().getDelhiMarket());
        return Transformations.map(delhiMarket, DataResponse::getMarketList);
    }

    public LiveData<String> getdelhirate() {
        if (delhiMarket == null) delhiMarket = load(api().getDelhiMarket());
        return Transformations.map(delhiMarket, DataResponse::getDelhiRate);
    }

    public LiveData<List<ProfileDetailsModal>> profileDetails() {
        // The member id is read when the call is built, so signing in as someone else later does
        // not change whose profile this model holds.
        if (profile == null) profile = load(api().getProfile(memberId()));
        return Transformations.map(profile, DataResponse::getProfileDetails);
    }

    public LiveData<String> getwalletbalance() {
        if (profile == null) profile = load(api().getProfile(memberId()));
        return Transformations.map(profile, DataResponse::getWalletBalance);
    }

    public LiveData<List<ReferDetailModel>> getReferEarnDetail() {
        if (appDetails == null) appDetails = load(api().getAppDetails());
        return Transformations.map(appDetails, DataResponse::getReferDetails);
    }

    public LiveData<List<PaymentDetailsModel>> fetchSavePaymentList() {
        if (paymentDetails == null) paymentDetails = load(api().getPaymentDetails(memberId()));
        return Transformations.map(paymentDetails, DataResponse::getPaymentDetails);
    }

    private ApiConfig api() {
        // Builds a fresh Retrofit and proxy on each call; AppConfig.baseUrl is read at that
        // moment, so changing it affects only calls started afterwards.
        return AppConfig.getRetrofit().create(ApiConfig.class);
    }

    private String memberId() {
        // With no stored CustomerId, the default value is passed to the call unchanged.
        return getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).getString("CustomerId", "");
    }

    private LiveData<DataResponse> load(Call<DataResponse> call) {
        final MutableLiveData<DataResponse> data = new MutableLiveData<>();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Both checks must pass: a non-2xx code or a status other than "success", compared
                // ignoring case so "SUCCESS" counts, leaves the value unset.
                if (response.isSuccessful() && "success".equalsIgnoreCase(response.body().getStatus())) {
                    // setValue is allowed here only because AppConfig posts callbacks to the main
                    // looper; called from another thread it would throw.
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
            }
        });
        // Returned at once, before any answer arrives, so observers see nothing until setValue
        // runs.
        return data;
    }
}
