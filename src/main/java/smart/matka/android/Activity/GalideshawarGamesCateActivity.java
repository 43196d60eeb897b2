package smart.matka.android.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import smart.matka.android.R;

/** Gali Deshawar games screen in minimal form: keeps the market values it is opened with and shows them. */
public class GalideshawarGamesCateActivity extends AppCompatActivity {

    public String marketStatus, marketId, marketName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minimal_form);
        marketStatus = getIntent().getStringExtra("marketStatus");
        marketId = getIntent().getStringExtra("marketId");
        marketName = getIntent().getStringExtra("marketName");
        ((TextView) findViewById(R.id.formText)).setText("Gali Deshawar games\nmarketStatus: " + marketStatus + "\nmarketId: " + marketId + "\nmarketName: " + marketName);
    }
}
