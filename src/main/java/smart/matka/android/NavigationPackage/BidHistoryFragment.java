/*
 * Shows the signed-in member's transaction history between two dates. init wires the two date
 * labels, the button and the outer layout to onClick, and seeds both labels with today's date.
 * Each date label opens a picker that rewrites it. The button calls getListBidHistory, which reads
 * both labels as the query range and calls the transaction-history endpoint with the stored member
 * id. It then either fills the RecyclerView or shows a no-transactions message. The labels' text
 * is the only state carried from the pickers to the request.
 */
package smart.matka.android.NavigationPackage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.AdapterClasses.TransectionHistoryAdapter;
import smart.matka.android.Classes.ProgressBar;
import smart.matka.android.Connection.ApiConfig;
import smart.matka.android.Connection.AppConfig;
import smart.matka.android.Models.DataResponse;
import smart.matka.android.Models.TransectionHistoryModel;
import smart.matka.android.R;

public class BidHistoryFragment extends Fragment implements View.OnClickListener {

    public View view;
    public RecyclerView recyclerView;
    public TransectionHistoryAdapter adapter;
    /**
     * These are copied from the date labels on each request; between requests the labels, not
     * these strings, hold the user's choice.
     */
    public String dateFromString ="";
    public String dateToString ="";
    /**
     * memberId comes from the CustomerDetails preferences under CustomerId and is empty when none
     * is stored; status keeps the last response's status text.
     */
    public String memberId,status;
    public LinearLayoutManager llm;
    public TextView txt;
    public int year,month,dayOfMonth;
    public TextView dateFrom,dateTo;
    public AppCompatButton showBidHistoryBtn;
    public ProgressBar progressBar;
    public String currentDate;
    public RelativeLayout layout;
    /**
     * Replaced wholesale by the server's list on each successful response rather than appended to.
     */
    public List<TransectionHistoryModel> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view =inflater.inflate(R.layout.fragment_bid_history, container, false);
            // Read once per view creation, so a change to the stored id takes effect only when
            // this view is rebuilt.
            memberId=getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).getString("CustomerId","");
            init();
            return view;
    }

    public final void init() {
        // Static flag on HomePageActivity, set false each time this screen's view is created.
        HomePageActivity.isHomeFragment=false;
        progressBar = new ProgressBar(getActivity());
        dateFrom=view.findViewById(R.id.dateFrom);
        dateTo=view.findViewById(R.id.dateTo);
        showBidHistoryBtn=view.findViewById(R.id.showBidHistoryBtn);
        recyclerView=view.findViewById(R.id.bidHistoryRecycler);
        txt=view.findViewById(R.id.txt);
        showBidHistoryBtn.setOnClickListener(this);
        dateFrom.setOnClickListener(this);
        dateTo.setOnClickListener(this);
        layout = view.findViewById(R.id.layout);
        layout.setOnClickListener(this);
        // currentDate is assigned only when this check passes; the two labels below show it as the
        // default start and end of the range.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        dateTo.setText(currentDate);
        dateFrom.setText(currentDate);
    }

    @Override
    public void onClick(View v) {

        // Both date branches open a picker preset to today, not to the label's current text, and
        // write the chosen date back to their own label.
        if (v.getId()== R.id.dateFrom){
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1. The result is not
                            // zero-padded, so picking day 5 of month 3 writes year-3-5 rather than
                            // the year-03-05 shape used for the default.
                            dateFrom.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, dayOfMonth);
            datePickerDialog.show();
        }
        else if (v.getId()==R.id.dateTo){
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            dateTo.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, dayOfMonth);
            datePickerDialog.show();
        }
        else if (v.getId()==R.id.showBidHistoryBtn){
            getListBidHistory();
        }else if (v.getId()==R.id.layout){

        }
    }
    public final void getListBidHistory() {

        // The range is read from the labels at tap time, so it holds whatever the defaults or the
        // last picker choices left there.
        dateToString = dateTo.getText().toString().trim();
        dateFromString = dateFrom.getText().toString().trim();
        // The dialog is hidden in both response branches and in onFailure, except when a failure
        // arrives after the fragment has lost its context, because that early return comes before
        // hideDialog.
        progressBar.showDialog();
        // Builds the API interface from the shared Retrofit instance and queues the call with
        // member id, start date and end date in that order; enqueue runs it off the main thread
        // and delivers the callback on it.
        Call<DataResponse> call= AppConfig.getRetrofit().create(ApiConfig.class).getTransectionHistory(memberId,dateFromString,dateToString);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    progressBar.hideDialog();
                    status = response.body().getStatus();
                    // Only a status of success, in any letter case, fills the list; any other
                    // status clears the adapter and shows the empty-state text.
                    if (status.equalsIgnoreCase("success")){
                        list=response.body().getTransectionHistoryList();
                        // A new layout manager and adapter are made for each successful response,
                        // so nothing from an earlier range is kept.
                        llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);
                        adapter=new TransectionHistoryAdapter(getContext(),list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        try {
                            txt.setVisibility(View.GONE);
                        }catch (Exception e){}
                    }else {
                        // Removing the adapter empties the list on screen, so rows from an earlier
                        // range are not left showing beside the message.
                        recyclerView.setAdapter(null);
                        txt.setText("No Any Transactions");
                        txt.setVisibility(View.VISIBLE);
                    }

                }else {
                    // A non-2xx reply only hides the dialog; the list and the message keep their
                    // previous state.
                    progressBar.hideDialog();
                }

            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Returns early when the fragment has no context, so no toast is shown then.
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });
    }

}
