package smart.matka.android.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import smart.matka.android.R;

/** Gali Deshawar winning history screen in minimal form: shows its title. */
public class GaliDeshawarWinningHistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minimal_form);
        ((TextView) findViewById(R.id.formText)).setText("Gali Deshawar winning history");
    }
}
