/*
 * Opens the rating link as soon as the layout is inflated. The address comes from a static field
 * on HomePageActivity and is handed to the system as a view intent, with a short toast when no
 * installed app can handle it.
 */
package smart.matka.android.NavigationPackage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.R;

public class AppRateFragment extends Fragment{

    public View view;
    public String appRatingUrl="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_app_rate, container, false);
        // This is read each time the view is created, so it picks up whatever HomePageActivity
        // holds at that moment.
        appRatingUrl= HomePageActivity.appUrl;
        appRating();
        return view;
    }

    public final void appRating() {
        try{
            // ActivityNotFoundException is the only failure caught here; the screen stays on this
            // fragment either way.
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(appRatingUrl)));
        }catch (ActivityNotFoundException e){
            Toast.makeText(getActivity(), "You did'n have any app can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
