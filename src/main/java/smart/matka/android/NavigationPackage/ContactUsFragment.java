/*
 * Shows an admin phone number and a chat number, read from two preference files, and makes each
 * row clickable. The phone row opens the dialer with the number filled in, and the chat row opens
 * a web link built from the chat number. init finds the views and then calls dial and chat, which
 * both need those views to be found first.
 */
package smart.matka.android.NavigationPackage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.R;

public class ContactUsFragment extends Fragment {

    public View view;
    public TextView txtWhatsappNumber;
    public LinearLayout layoutWhatsappNumber,layoutMobileNumber;
    public TextView txtMobileNumber;

    public String  mobileNum;
    public String  chatWhatsappNumber;
    public LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_contact_us, container, false);
        init();
        return view;
    }

    public final void init() {
        HomePageActivity.isHomeFragment=false;
        txtWhatsappNumber=view.findViewById(R.id.adminPhoneWhatsappNumberText);
        layoutWhatsappNumber=view.findViewById(R.id.adminWhatsappLayout);
        layoutMobileNumber=view.findViewById(R.id.adminPhoneNumberLayout);
        txtMobileNumber =view.findViewById(R.id.adminPhoneNumberText);
        layout = view.findViewById(R.id.layout);
        // The listener does nothing; it only makes the outer layout clickable.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dial();
        chat();

    }

    public void dial(){
        // The phone number comes from the AppData preferences under mobileNumber and is empty if
        // not stored.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("AppData", Context.MODE_PRIVATE);
       mobileNum =sharedPreferences.getString("mobileNumber","");
        txtMobileNumber.setText(mobileNum);
        // Built once when the row is set up, so a later change to the stored number shows only
        // after the view is recreated.
        final String finalCallNumber = "tel:" + mobileNum;
        layoutMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(finalCallNumber));
                startActivity(intent);
            }
        });
    }

    public void chat(){
        // Read from a different preference file, AppData1, under the key whatesappNumber.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("AppData1", Context.MODE_PRIVATE);
        chatWhatsappNumber=sharedPreferences.getString("whatesappNumber","");
        txtWhatsappNumber.setText(chatWhatsappNumber);
        layoutWhatsappNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent("android.intent.action.VIEW");
                    // The stored number is appended to the link after a fixed prefix, so it is
                    // used exactly as stored.
                    sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91"+chatWhatsappNumber));
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "it may be dont have whatsapp application", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
