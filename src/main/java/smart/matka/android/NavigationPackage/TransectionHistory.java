/*
 * Lists the customer's transactions. onCreateView reads the customer id from the CustomerDetails
 * preferences and calls init, which finds the views and starts a Retrofit request for the history.
 * A "success" status fills the RecyclerView with a new adapter over the returned list; any other
 * status shows a no-transactions message in txt instead.
 */
package smart.matka.android.NavigationPackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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

public class TransectionHistory extends Fragment {

    public View view;
    public RecyclerView recyclerView;
    public String memberId;
    public ProgressBar progressBar;
    public String status;
    public LinearLayoutManager llm;
    public TransectionHistoryAdapter adapter;
    public List<TransectionHistoryModel> list = new ArrayList<>();
    public RelativeLayout layout;
    public TextView txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_transection_history, container, false);

        SharedPreferences pref = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // An absent CustomerId falls back to the empty default, which is still sent as the
        // request's member id.
        memberId = pref.getString("CustomerId", "");
        init();

        return view;
    }

    public final void init() {
        HomePageActivity.isHomeFragment = false;

        progressBar = new ProgressBar(getActivity());

        recyclerView = view.findViewById(R.id.transectionHistoryRecycler);
        // Runs before txt is looked up. This works because enqueue returns at once, and Retrofit
        // delivers its callback on the main thread, which cannot happen until init has finished.
        getListTransactionHistory();

        txt = view.findViewById(R.id.txt_history);

        layout = view.findViewById(R.id.layout);
        // Swallows clicks so they don't reach views underneath
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public final void getListTransactionHistory() {

        progressBar.showDialog();
        ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
        apiConfig.GetTransactionHistory(memberId).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Hidden before anything else, so the dialog closes on every response, including
                // non-2xx ones that leave the screen unchanged.
                progressBar.hideDialog();
                if (response.isSuccessful()) {

                    status = response.body().getStatus();
                    // The comparison ignores case; any other status is shown as an empty history
                    // rather than an error.
                    if (status.equalsIgnoreCase("success")) {

                        // A new layout manager and adapter are built on each success instead of
                        // updating the old ones. notifyDataSetChanged right after setAdapter only
                        // redraws the same data.
                        list = response.body().getTransectionHistoryList();
                        llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new TransectionHistoryAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        txt.setText("No Any Transactions");
                        txt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Returns early once the fragment has no context, skipping both the toast and the
                // dialog hide.
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });
    }

}
