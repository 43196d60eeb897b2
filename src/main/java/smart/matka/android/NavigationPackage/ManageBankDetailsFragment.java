/*
 * Lets the user view and edit bank account details. onCreateView reads the customer id from the
 * CustomerDetails preferences, wires the form in init, then observes the saved payment list from a
 * fragment-scoped ViewModel to prefill the fields from its first entry. Tapping save runs
 * validation, which stops at the first failing check and otherwise calls updateBankDetails; that
 * posts the trimmed fields with type "bank" through Retrofit and reports the result with a toast.
 * The string fields are shared scratch state that validation, updateBankDetails and the observer
 * overwrite.
 */
package smart.matka.android.NavigationPackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.PaymentDetailsModel;
import smart.matka.android.Mvvm.DataViewModel;
import smart.matka.android.R;

public class ManageBankDetailsFragment extends Fragment {

    public View view;
    public EditText edt_HolderName,edt_AccountNumber,edt_ConfirmAccountNumber,edt_IFSCCode,edt_BankName,edt_BranchAddress;
    public AppCompatButton btnSave;
    public RelativeLayout layout;
    public SharedPreferences sharedPreferences;
    /**
     * Read once in onCreateView from CustomerDetails under CustomerId, with an empty-string
     * default when the key is absent, and passed as the first argument of every update.
     */
    public String memberId;
    public String status;
    public ProgressBar progressBar;
    /**
     * The first six hold what validation or updateBankDetails last read from the form; the rest
     * hold what the observer last received. bankNameString is written by both paths, so whichever
     * ran last wins.
     */
    public String nameString, acNumberString, conAccNumberString, ifscString, bankNameString, branchNameString,ifscCodeString,paytmNumberString,googlePayNumString,
    phonePeNumString,accountHolderNameString,accountNumberString,branchAddressString;

    public DataViewModel mainViewModel;

    /**
     * Replaced by the observer with the delivered list reference itself, not a copy of its items.
     */
    public List<PaymentDetailsModel> list = new ArrayList<>();

    /**
     * Passed unchanged as the second argument of every update call.
     */
    public String type = "bank";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_manage_bank_details,container,false);
        sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId","");

        // Created before any save can happen, since updateBankDetails shows it on every request
        // and both callbacks hide it.
        progressBar = new ProgressBar(getActivity());
        init();

        // Must come after init, because onChanged writes into the edit texts that init looks up;
        // before init those fields are still null.
        mutablelivedata();

        return view;
    }

    public void init(){
        // Clears the activity's static isHomeFragment flag each time this view is created.
        HomePageActivity.isHomeFragment = false;

        edt_HolderName = view.findViewById(R.id.edt_HolderName);
        edt_AccountNumber = view.findViewById(R.id.edt_AccountNumber);
        edt_ConfirmAccountNumber = view.findViewById(R.id.edt_ConfirmAccountNumber);
        edt_IFSCCode = view.findViewById(R.id.edt_IFSCCode);
        edt_BankName = view.findViewById(R.id.edt_BankName);
        edt_BranchAddress = view.findViewById(R.id.edt_BranchAddress);

        layout = view.findViewById(R.id.layout);
        // Swallows clicks so they don't reach views underneath
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnSave = view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });
    }


    /**
     * Re-reads the form rather than reusing validation's values, so it sends what the fields hold
     * at call time; conAccNumberString is read but not included in the request.
     */
    public final void updateBankDetails() {

        nameString = edt_HolderName.getText().toString().trim();
        acNumberString = edt_AccountNumber.getText().toString().trim();
        conAccNumberString = edt_ConfirmAccountNumber.getText().toString().trim();
        ifscString = edt_IFSCCode.getText().toString().trim();
        bankNameString = edt_BankName.getText().toString().trim();
        branchNameString = edt_BranchAddress.getText().toString().trim();

        progressBar.showDialog();
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        // Arguments go in this order: member id, "bank", holder name, account number, IFSC, bank
        // name, branch. For example, holder "A B" with account 1234567890 becomes
        // updateBankDetails(memberId, "bank", "A B", "1234567890", ...).
        apiConfig.updateBankDetails(memberId,type,nameString,acNumberString,ifscString,bankNameString,branchNameString).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Once the user has left this screen there is nothing to show the answer on.
                if (getContext() == null) return;
                // A non-2xx response shows no message. The dialog is hidden on every other path
                // through onResponse and onFailure.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    // The comparison ignores case, so "SUCCESS" or "Success" also count as
                    // success; any other status gets the failure toast.
                    if (status.equalsIgnoreCase("success")) {
                        Toast.makeText(getContext(), "Bank Account Details Updated Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), "Bank Account Con't Updated", Toast.LENGTH_SHORT).show();
                    }
                }
                progressBar.hideDialog();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });
    }

    public void mutablelivedata(){
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // Delivers through the view lifecycle owner, so updates stop when the view is destroyed,
        // and each new delivery overwrites whatever the user has typed.
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetailsModels) {
                if (paymentDetailsModels != null){
                    if (paymentDetailsModels.size()>0){
                        // Element 0 feeds the form; a null or empty list changes neither the
                        // fields nor the form.
                        list = paymentDetailsModels;

                        paytmNumberString = paymentDetailsModels.get(0).getPaytmNum();
                        googlePayNumString = paymentDetailsModels.get(0).getGooglePayNum();
                        phonePeNumString = paymentDetailsModels.get(0).getPhonePayNum();
                        accountHolderNameString = paymentDetailsModels.get(0).getAccountHolderName();
                        accountNumberString = paymentDetailsModels.get(0).getAccountNum();
                        ifscCodeString = paymentDetailsModels.get(0).getIfscCode();
                        bankNameString = paymentDetailsModels.get(0).getBankName();
                        branchAddressString = paymentDetailsModels.get(0).getBranchName();

                        edt_HolderName.setText(accountHolderNameString);
                        edt_AccountNumber.setText(accountNumberString);
                        // Filling the confirm field with the same number lets a form the user has
                        // not touched pass the match check in validation.
                        edt_ConfirmAccountNumber.setText(accountNumberString);
                        edt_IFSCCode.setText(ifscCodeString);
                        edt_BankName.setText(bankNameString);
                        edt_BranchAddress.setText(branchAddressString);
                    }
                }
            }
        });
    }

    /**
     * Checks run top to bottom and only the first failure is reported, either as a field error or
     * a toast. Example: a 9-digit account number 123456789 has length 9, hits the length<=9 branch
     * and shows a toast, while a 10-digit number passes. Because the match check comes last, a
     * too-short confirm number is reported as invalid before any mismatch is checked.
     */
    public void validation(){

        nameString = edt_HolderName.getText().toString().trim();
        acNumberString = edt_AccountNumber.getText().toString().trim();
        conAccNumberString = edt_ConfirmAccountNumber.getText().toString().trim();
        ifscString = edt_IFSCCode.getText().toString().trim();
        bankNameString = edt_BankName.getText().toString().trim();
        branchNameString = edt_BranchAddress.getText().toString().trim();

        if (nameString.isEmpty()){
            edt_HolderName.setError("Please Enter Name");
        }else if (acNumberString.isEmpty()){
            edt_AccountNumber.setError("Please Enter Account Number");
        }else if (acNumberString.length()<=9){
            Toast.makeText(getContext(), "Enter Valid Account Number", Toast.LENGTH_SHORT).show();
        }else if (conAccNumberString.isEmpty()){
            edt_ConfirmAccountNumber.setError("Please Enter Confirm Account Number");
        }else if (conAccNumberString.length()<=9){
            Toast.makeText(getContext(), "Enter Valid Confirm Account Number", Toast.LENGTH_SHORT).show();
        }else if (ifscString.isEmpty()){
            edt_IFSCCode.setError("Please Enter IFSC Code");
        }else if (bankNameString.isEmpty()){
            edt_BankName.setError("Please Enter Bank Name");
        }else if (branchNameString.isEmpty()){
            edt_BranchAddress.setError("Please Enter Branch Name");
        }else if (!acNumberString.equalsIgnoreCase(conAccNumberString)){
            Toast.makeText(getContext(), "Account Num And Confirm Account Num Can't Match", Toast.LENGTH_SHORT).show();
        }else {
            updateBankDetails();
        }
    }


}
