package smart.matka.android.NavigationPackage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.List;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.Activity.MainActivity;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Models.ReferDetailModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;

/**
 * Invite screen. When refer-detail data arrives, its app URL is turned into a Firebase short
 * dynamic link and offered through the system share sheet.
 */
public class InviteEarnFragment extends Fragment {
    public View view;
    public boolean isOffer = false;

    public SharedPreferences sharedPreferences;
    public String memberId;
    public DataViewModel mainViewModel;
    public String appUrl;
    public String offerCode, offerAmount;

    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invite_earn, container, false);

        // These are starting values. appUrl is replaced by the server value once refer details
        // arrive. memberId is overwritten by getPreferenceData() in init() with "referid" from
        // "ReferAppData".
        appUrl = HomePageActivity.appUrl;
        sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId", "");

        offerCode = MainActivity.offerCode;
        offerAmount = MainActivity.offerAmount;

        init();

        return view;
    }

    public final void init() {
        getPreferenceData();
        // Must be created before mutablelivedata(). LiveData can deliver a stored value as soon as
        // the observer is registered, and createlink() then shows this dialog.
        progressBar = new ProgressBar(getActivity());
        mutablelivedata();
    }


    /**
     * Shortens SharedLink through Firebase Dynamic Links. The listener is tied to the activity, so
     * it is dropped once the activity stops. On success the short link is sent as plain text with
     * ACTION_SEND. On failure, or if the link can't be built, the dialog is hidden and the error is
     * only logged.
     */
    public void createlink(String SharedLink) {
        progressBar.showDialog();
        try {
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(Uri.parse(SharedLink))
                    .buildShortDynamicLink()
                    .addOnCompleteListener(requireActivity(), new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            progressBar.hideDialog();
                            if (task.isSuccessful()) {

                                Uri shortLink = task.getResult().getShortLink();
                                Log.e("main ", "short link " + shortLink.toString());
                                // share app dialog
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                intent.setType("text/plain");
                                startActivity(intent);
                            } else {
                                // Error
                                progressBar.hideDialog();
                                Log.e("main", " error " + task.getException());
                            }
                        }
                    });
        } catch (Exception e) {
            progressBar.hideDialog();
            Log.e("main", " error " + e);
        }

    }

    public void mutablelivedata() {
        // Scoped to the activity, so this data is shared with other fragments that use the same
        // activity scope. The observer lives as long as this fragment's view; every non-empty
        // emission it gets builds a new link and opens the share sheet again.
        mainViewModel = ViewModelProviders.of(getActivity()).get(DataViewModel.class);
        mainViewModel.getReferEarnDetail().observe(getViewLifecycleOwner(), new Observer<List<ReferDetailModel>>() {
            @Override
            public void onChanged(List<ReferDetailModel> referDetailModels) {
                if (referDetailModels != null) {
                    if (referDetailModels.size() > 0) {
                        appUrl = referDetailModels.get(0).getAppurl();
                        createlink(appUrl);
                    }
                }
            }
        });
    }

    public void getPreferenceData() {
        sharedPreferences = getActivity().getSharedPreferences("ReferAppData", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("referid", "");
    }
}
