/*
 * Exercises the change-password and bank-details screens opened from the home entries, against the
 * member stored on the test server. open comes from HomeFragmentTest. submit types values into the
 * fields in order, taps the button and returns the first field error or the latest toast. fields
 * lists each screen's inputs in the order that screen checks them. Server state carries across
 * calls within a test: a changed password makes the old one fail next time, and saved bank details
 * are what the screen loads when it is reopened.
 */
package smart.matka.android.NavigationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.R;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentsTest extends HomeFragmentTest {

    @Test
    public void changePasswordChangesItOnTheServerAndOpensHome() {
        ChangePasswordFragment change = open(R.id.btnChangePassword);
        // Values are old, new and confirm, in the order of fields(change); success toasts and
        // starts home.
        submit(change.btnAddPoints, fields(change), "secret", "newpass", "newpass");
        waitFor(() -> "Password change successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomePageActivity.class.getName(), started().getComponent().getClassName());
        // "secret" was just replaced by "newpass", so this second change is refused and no
        // activity is started.
        submit(change.btnAddPoints, fields(change), "secret", "other", "other");
        waitFor(() -> "failure".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
    }

    @Test
    public void changePasswordAnswerAfterLeavingTheScreenIsDropped() {
        ChangePasswordFragment change = open(R.id.btnChangePassword);
        submit(change.btnAddPoints, fields(change), "secret", "newpass", "newpass");
        // The home is torn down while the first change is still pending, so its answer reaches a
        // destroyed screen.
        controller.pause().stop().destroy();
        // The server answers in turn: the old password failing shows the first change was answered.
        ChangePasswordFragment again = open(R.id.btnChangePassword);
        submit(again.btnAddPoints, fields(again), "secret", "other", "other");
        waitFor(() -> "failure".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordChecksTheFieldsInOrder() {
        ChangePasswordFragment change = open(R.id.btnChangePassword);
        // Each call fills one more field, so the message names the first field still empty; a lone
        // space as the old password counts as empty. The last call has every field filled but new
        // and confirm differ.
        assertEquals("Enter old password", submit(change.btnAddPoints, fields(change), " ", "", ""));
        assertEquals("Enter new password", submit(change.btnAddPoints, fields(change), "secret", "", ""));
        assertEquals("Enter confirm password", submit(change.btnAddPoints, fields(change), "secret", "a", ""));
        assertEquals("Both password can't match", submit(change.btnAddPoints, fields(change), "secret", "a", "b"));
        // No step reached the server, so the progress dialog is not showing.
        assertFalse(change.progressBar.dialog.isShowing());
    }

    @Test
    public void eachEyeIconTogglesItsOwnField() {
        ChangePasswordFragment change = open(R.id.btnChangePassword);
        // Each eye icon switches only its own field between masked and shown; shown reports old,
        // new and confirm in that order.
        change.imgoldpass.performClick();
        assertEquals(Arrays.asList(true, false, false), shown(change));
        change.imgCnewpass.performClick();
        assertEquals(Arrays.asList(true, false, true), shown(change));
        // imgnewpass shows the new field and a second tap on imgoldpass masks the old one again,
        // giving false, true, true.
        change.imgnewpass.performClick();
        change.imgoldpass.performClick();
        assertEquals(Arrays.asList(false, true, true), shown(change));
    }

    @Test
    public void bankDetailsAreFilledFromTheServerAndSavedThere() {
        ManageBankDetailsFragment bank = open(R.id.btnBankDetails);
        // The fields are filled asynchronously once the server's details arrive.
        waitFor(() -> bank.edt_HolderName.length() > 0);
        assertEquals(Arrays.asList("Ravi Kumar", "123456789012", "123456789012", "SBIN0001234",
                "State Bank of India", "Connaught Place"), texts(bank));
        List<String> sent = Arrays.asList("Asha Rao", "9988776655", "9988776655", "HDFC0000001", "HDFC Bank", "Karol Bagh");
        submit(bank.btnSave, fields(bank), sent.toArray(new String[0]));
        waitFor(() -> "Bank Account Details Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening reloads from the server, so matching values prove the save was stored there,
        // not only shown on screen.
        ManageBankDetailsFragment again = open(R.id.btnBankDetails);
        waitFor(() -> again.edt_HolderName.length() > 0);
        assertEquals(sent, texts(again));
        backLeavesNoObserver();
    }

    @Test
    public void bankDetailsChecksTheFieldsInOrder() {
        ManageBankDetailsFragment bank = open(R.id.btnBankDetails);
        // Each row holds six field values followed by the expected message in column 6, and each
        // row fixes one more field. A 9-digit account number is refused and 10 digits pass, for
        // both account and confirm. The last row fills everything, but the account and its
        // confirmation still differ (ending 890 against 899).
        String[][] steps = {
                {"", "", "", "", "", "", "Please Enter Name"},
                {"A", "", "", "", "", "", "Please Enter Account Number"},
                {"A", "123456789", "", "", "", "", "Enter Valid Account Number"},
                {"A", "1234567890", "", "", "", "", "Please Enter Confirm Account Number"},
                {"A", "1234567890", "123456789", "", "", "", "Enter Valid Confirm Account Number"},
                {"A", "1234567890", "1234567899", "", "", "", "Please Enter IFSC Code"},
                {"A", "1234567890", "1234567899", "I", "", "", "Please Enter Bank Name"},
                {"A", "1234567890", "1234567899", "I", "B", "", "Please Enter Branch Name"},
                {"A", "1234567890", "1234567899", "I", "B", "C", "Account Num And Confirm Account Num Can't Match"}};
        for (String[] step : steps) {
            // submit reads only fields.length values, so the expected message in step[6] is never
            // typed into a field.
            assertEquals(step[6], submit(bank.btnSave, fields(bank), step));
        }
        assertFalse(bank.progressBar.dialog.isShowing());
    }

    private static EditText[] fields(ChangePasswordFragment c) {
        return new EditText[]{c.edt_OldPassword, c.edt_NewPassword, c.edt_ConfirmNewPassword};
    }

    private static EditText[] fields(ManageBankDetailsFragment b) {
        return new EditText[]{b.edt_HolderName, b.edt_AccountNumber, b.edt_ConfirmAccountNumber, b.edt_IFSCCode,
                b.edt_BankName, b.edt_BranchAddress};
    }

    private static List<Boolean> shown(ChangePasswordFragment c) {
        List<Boolean> shown = new ArrayList<>();
        // A field counts as shown when its transformation method is not a password mask.
        for (EditText field : fields(c)) shown.add(!(field.getTransformationMethod() instanceof PasswordTransformationMethod));
        return shown;
    }

    private static List<String> texts(ManageBankDetailsFragment b) {
        List<String> texts = new ArrayList<>();
        for (EditText field : fields(b)) texts.add(field.getText().toString());
        return texts;
    }
}
