/*
 * Lets the signed-in member change their password. The button checks the three fields in order and
 * stops at the first problem. Only then does it send the member id with the old and new passwords
 * to the change-password endpoint, and on a success status it starts HomePageActivity. Three eye
 * icons each toggle one field between masked and plain text and swap their own image to match. The
 * member id is read from stored preferences when the view is created and reused for the request.
 */
package smart.matka.android.NavigationPackage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.R;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    public View view;
    public EditText edt_OldPassword,edt_NewPassword,edt_ConfirmNewPassword;
    public TextView btnAddPoints;
    /**
     * Trimmed copies of the field text, taken on each submit, so leading and trailing spaces are
     * never sent.
     */
    public String oldPasswordString, newPasswordString, conPasswordString;
    public SharedPreferences sharedPreferences;
    /**
     * Stored member id, empty when nothing was saved under CustomerId.
     */
    public String memberId;
    public LinearLayout layout;
    public ProgressBar progressBar;
    public ImageView imgoldpass,imgnewpass,imgCnewpass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_change_password, container, false);
        sharedPreferences=getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId=sharedPreferences.getString("CustomerId","");
        // One dialog per view creation, shown while a request runs and hidden when it ends.
        progressBar=new ProgressBar(getActivity());
        init();
        return view;
    }

    public final void init() {
        // Static flag on HomePageActivity, set false each time this view is created.
        HomePageActivity.isHomeFragment=false;
        edt_OldPassword=view.findViewById(R.id.edt_OldPassword);
        edt_NewPassword=view.findViewById(R.id.edt_NewPassword);
        edt_ConfirmNewPassword=view.findViewById(R.id.edt_ConfirmNewPassword);
        btnAddPoints=view.findViewById(R.id.btnAddPoints);
        btnAddPoints.setOnClickListener(this);
        layout = view.findViewById(R.id.layout);
        // The outer layout gets the listener, but onClick takes no action for it, so taps there do
        // nothing.
        layout.setOnClickListener(this);
        imgoldpass = view.findViewById(R.id.imgoldpass);
        imgoldpass.setOnClickListener(this);
        imgnewpass = view.findViewById(R.id.imgnewpass);
        imgnewpass.setOnClickListener(this);
        imgCnewpass = view.findViewById(R.id.imgCnewpass);
        imgCnewpass.setOnClickListener(this);

    }


    /**
     * Validation stops at the first failing rule: empty old, then empty new, then empty confirm,
     * then mismatch. For example old a, new b, confirm c passes the empty checks and ends at the
     * mismatch toast, with no request sent.
     */
    public final void changePassword() {
        oldPasswordString = edt_OldPassword.getText().toString().trim();
        newPasswordString = edt_NewPassword.getText().toString().trim();
        conPasswordString = edt_ConfirmNewPassword.getText().toString().trim();
        if (oldPasswordString.isEmpty()) {
            edt_OldPassword.setError("Enter old password");
        }
        else if (newPasswordString.isEmpty()) {
            edt_NewPassword.setError("Enter new password");
        }
        else if (conPasswordString.isEmpty()) {
            edt_ConfirmNewPassword.setError("Enter confirm password");
        }
        else if (!newPasswordString.equals(conPasswordString)) {
            Toast.makeText(getContext(), "Both password can't match", Toast.LENGTH_SHORT).show();
        }
        else {
            // The dialog is hidden in both response branches and in onFailure, but the early
            // returns on a missing context skip hiding it.
            progressBar.showDialog();

            // Parameters go in the order member id, old password, new password; the confirmation
            // is only checked on the device.
            Call<DataResponse> call= AppConfig.getRetrofit().create(ApiConfig.class).changePassword(memberId,oldPasswordString,newPasswordString);
            call.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // Once the user has left this screen there is no context to answer with.
                    if (getContext() == null) return;
                    if (response.isSuccessful()){
                        progressBar.hideDialog();
                        String status = response.body().getStatus();
                        // Success in any letter case starts HomePageActivity; any other status
                        // text from the server is shown to the user as it is.
                        if (status.equalsIgnoreCase("success")){
                            Toast.makeText(getContext(), "Password change successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), HomePageActivity.class));
                        }else {
                            Toast.makeText(getContext(), status, Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // A non-2xx reply hides the dialog and shows a fixed message; the body is
                        // not read.
                        progressBar.hideDialog();
                        Toast.makeText(getContext(), "Password can't change", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getContext() == null) return;
                    Toast.makeText(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                    progressBar.hideDialog();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddPoints) {
            changePassword();
        }else if (v.getId()==R.id.layout){

        }

        // These checks are separate ifs rather than part of the chain above, but only one can
        // match, since each compares a different view id.
        if (v.getId()==R.id.imgoldpass){
            // The current transformation is compared with the shared masking instance. If the
            // field is masked it switches to plain text and the icon to the checked image;
            // otherwise it is masked again and the icon goes back to unchecked.
            if (edt_OldPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgoldpass.setImageResource(R.drawable.checkedd);
                edt_OldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgoldpass.setImageResource(R.drawable.uncheckedd);
                edt_OldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        }
        if (v.getId()==R.id.imgnewpass){
            // Same toggle as above for the new-password field and its icon.
            if (edt_NewPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgnewpass.setImageResource(R.drawable.checkedd);
                edt_NewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgnewpass.setImageResource(R.drawable.uncheckedd);
                edt_NewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        if (v.getId() == R.id.imgCnewpass) {
            // Same toggle for the confirmation field and its icon.
            if (edt_ConfirmNewPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgCnewpass.setImageResource(R.drawable.checkedd);
                edt_ConfirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgCnewpass.setImageResource(R.drawable.uncheckedd);
                edt_ConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
