package smart.matka.android.Classes;

import android.app.Dialog;
import android.content.Context;

/**
 * Non-cancelable dialog with a spinning progress bar, shown while a server call runs.
 */
public class ProgressBar {

    public Dialog dialog;

    public ProgressBar(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(new android.widget.ProgressBar(context));
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
