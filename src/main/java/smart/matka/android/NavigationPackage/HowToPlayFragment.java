/*
 * Shows a tutorial link: the view is inflated, the link text view is wired to open the current
 * link in another app, and a ViewModel observer fills that link from the first refer-detail entry
 * whenever the list changes. The click handler reads the youlink field at click time, so it uses
 * whatever link was delivered most recently.
 */
package smart.matka.android.NavigationPackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import smart.matka.android.Models.ReferDetailModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;

public class HowToPlayFragment extends Fragment {

    public View view;
    public TextView youtube_link;
    public RelativeLayout layout;
    public String descp = "";
    public String youlink = "";
    public DataViewModel mainViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_how_to_play, container, false);
        youtube_link = view.findViewById(R.id.youtube_link);
        layout = view.findViewById(R.id.layout);
        // Swallows clicks so they don't reach views underneath
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        youtube_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW lets the system choose an app for the parsed URI; if no app can
                    // take it, or starting fails in some other way, the exception is caught and
                    // only printed, so the tap does nothing visible.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youlink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mutablelivedata();
        return view;
    }


    public void mutablelivedata(){
        // of(this) scopes the ViewModel to this fragment, so it is not shared with fragments that
        // use the activity scope; observing with the view lifecycle owner stops updates once this
        // view is destroyed.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getReferEarnDetail().observe(getViewLifecycleOwner(), new Observer<List<ReferDetailModel>>() {
            @Override
            public void onChanged(List<ReferDetailModel> referDetailModels) {
                Log.e("HowToPlayFragment", "onChanged: "+referDetailModels );
                if (referDetailModels != null){
                    if (referDetailModels.size()>0){
                        // Only element 0 is read, and a null or empty list leaves the fields and
                        // the text unchanged; descp is only stored in its field.
                        youlink = referDetailModels.get(0).getYoutubelink();
                        descp = referDetailModels.get(0).getPlaydescription();

                        youtube_link.setText(youlink);
                    }
                }
            }
        });
    }

}
