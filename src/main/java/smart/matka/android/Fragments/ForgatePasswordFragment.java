/*
 * Inflates the shared title form layout and writes "Forgot password" into its title text once the
 * view exists; it reads no arguments and keeps no state.
 */
package smart.matka.android.Fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import smart.matka.android.R;

/** Forgot password screen in minimal form: shows its title. */
public class ForgatePasswordFragment extends Fragment {

    public ForgatePasswordFragment() {
        // Handing the layout id to Fragment lets the base class inflate it, so no onCreateView
        // override is needed.
        super(R.layout.fragment_title_form);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.titleFormText)).setText("Forgot password");
    }
}
