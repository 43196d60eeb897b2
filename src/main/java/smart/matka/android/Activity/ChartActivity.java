package smart.matka.android.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import smart.matka.android.R;

/** Chart screen in minimal form: keeps the market id it is opened with and shows it. */
public class ChartActivity extends AppCompatActivity {

    public String marketId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minimal_form);
        marketId = getIntent().getStringExtra("MarketId");
        ((TextView) findViewById(R.id.formText)).setText("Chart\nmarketId: " + marketId);
    }
}
