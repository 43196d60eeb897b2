/*
 * Reads the mobile number and password, checks that neither is blank, and posts both to the login
 * endpoint through Retrofit. When the status is "success", the member id and status go into the
 * "CustomerDetails" preferences, HomePageActivity starts, and this activity finishes so Back
 * cannot return to the sign-in form. Any other status shows the server's message in a toast. The
 * progress dialog opens before the request and closes in both callbacks.
 */
package smart.matka.android.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.R;

/**
 * The launcher: signs the member in with mobile number and password, stores the member's id and
 * status in "CustomerDetails" and opens HomePageActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static String offerCode, offerAmount;

    public EditText edt_MobileNumber, edt_Password;
    public Button btnLogin;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    public void init() {
        progressBar = new ProgressBar(this);
        edt_MobileNumber = findViewById(R.id.edt_MobileNumber);
        edt_Password = findViewById(R.id.edt_Password);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so a field holding only spaces counts as empty. The mobile
        // number is checked first, so only one error shows at a time.
        String mobileNumber = edt_MobileNumber.getText().toString().trim();
        String password = edt_Password.getText().toString().trim();
        if (mobileNumber.isEmpty()) {
            edt_MobileNumber.setError("Enter mobile number");
        } else if (password.isEmpty()) {
            edt_Password.setError("Enter password");
        } else {
            login(mobileNumber, password);
        }
    }

    public void login(String mobileNumber, String password) {
        progressBar.showDialog();
        // A service is built from AppConfig's Retrofit instance for each call. enqueue runs the
        // request off the main thread, and on Android it delivers the callbacks on the main
        // thread.
        Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class).login(mobileNumber, password);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDialog();
                // A non-2xx response closes the dialog without showing any message.
                if (response.isSuccessful()) {
                    DataResponse body = response.body();
                    // The comparison ignores case, so "SUCCESS" also signs the member in.
                    if (body.getStatus().equalsIgnoreCase("success")) {
                        SharedPreferences.Editor editor = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
                        editor.putString("CustomerId", body.getMemberId());
                        editor.putString("CustomerStatus", body.getMemberStatus());
                        // apply writes in the background, but later getSharedPreferences readers
                        // in the same process already see these values.
                        editor.apply();
                        startActivity(new Intent(MainActivity.this, HomePageActivity.class));
                        finish();
                    } else {
                        Toast.makeText(MainActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDialog();
                // Retrofit calls onFailure for network errors and for bodies that cannot be
                // converted, so both cases show this one message.
                Toast.makeText(MainActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
