/*
 * Checks MainActivity's sign-in form against the test server. A good pair of credentials starts
 * HomePageActivity, stores the customer in the CustomerDetails preferences and finishes the login
 * screen. A refused pair toasts the server's message and stores nothing. A blank field gets an
 * error and no request is sent. signIn fills both fields on a freshly set-up activity and taps the
 * login button.
 */
package smart.matka.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import smart.matka.android.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /**
     * Builds a new activity on each call, so an error from an earlier attempt cannot carry over.
     */
    private MainActivity signIn(String mobileNumber, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.edt_MobileNumber.setText(mobileNumber);
        activity.edt_Password.setText(password);
        activity.btnLogin.performClick();
        return activity;
    }

    private SharedPreferences customer() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
    }

    @Test
    public void goodSignInOpensHomeWithTheMemberWritten() {
        MainActivity activity = signIn("9876543210", "secret");
        // The answer arrives asynchronously; peek leaves the intent queued for
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", customer().getString("CustomerId", null));
        assertEquals("active", customer().getString("CustomerStatus", null));
        // The login activity has called finish after starting home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedSignInShowsTheServerAnswerAndWritesNothing() {
        MainActivity activity = signIn("9876543210", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        // An empty map shows that no partial customer record was written on refusal.
        assertTrue(customer().getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        // A lone space is treated as an empty mobile number, so the field is trimmed before it is
        // checked.
        MainActivity activity = signIn(" ", "secret");
        assertEquals("Enter mobile number", activity.edt_MobileNumber.getError().toString());
        assertNull(activity.edt_Password.getError());

        // This attempt runs on a new activity, so the mobile field's error is null because its
        // value is valid, not because the first error was cleared.
        activity = signIn("9876543210", "");
        assertEquals("Enter password", activity.edt_Password.getError().toString());
        assertNull(activity.edt_MobileNumber.getError());
        // the progress dialog opens only when the sign-in is sent
        assertNull(ShadowDialog.getLatestDialog());
    }
}
