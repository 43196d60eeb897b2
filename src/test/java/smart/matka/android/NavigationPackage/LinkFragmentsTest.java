/*
 * Checks the home-entry screens that hand off to other apps. The contact numbers open the dialer
 * and a WhatsApp link, how-to-play opens the tutorial link, invite shares a shortened app link and
 * app rate opens the app URL. assertView reads the next started intent and compares its action and
 * data. The test server supplies the numbers, the links and the app URL; one test restarts it with
 * appurl removed from appDetails.
 */
package smart.matka.android.NavigationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static smart.matka.android.Activity.GameScreensTest.data;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import smart.matka.android.R;

@RunWith(RobolectricTestRunner.class)
public class LinkFragmentsTest extends HomeFragmentTest {

    private static final String APP_URL = "https://example.com/app";

    @Test
    public void contactUsShowsTheNumbersAndOpensTheDialerAndWhatsApp() {
        ContactUsFragment contact = open(R.id.btnContactUs);
        assertEquals("9000000001", contact.txtMobileNumber.getText().toString());
        assertEquals("9000000002", contact.txtWhatsappNumber.getText().toString());
        contact.layoutMobileNumber.performClick();
        // The mobile number goes into a tel: URI with ACTION_DIAL.
        assertView(Intent.ACTION_DIAL, "tel:9000000001");
        contact.layoutWhatsappNumber.performClick();
        // The WhatsApp number is prefixed with "+91" inside the api.whatsapp.com link.
        assertView(Intent.ACTION_VIEW, "http://api.whatsapp.com/send?phone=+919000000002");
    }

    @Test
    public void howToPlayOpensTheTutorialLink() {
        HowToPlayFragment howTo = open(R.id.btnHowToPlay);
        String link = "https://www.youtube.com/watch?v=example";
        // The tutorial link arrives from the server asynchronously.
        waitFor(() -> howTo.youtube_link.getText().toString().equals(link));
        howTo.youtube_link.performClick();
        assertView(Intent.ACTION_VIEW, link);
    }

    @Test
    public void inviteEarnSharesTheShortenedAppUrl() {
        open(R.id.btnInviteEarn);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text is built from APP_URL with the same dynamic-link builder, so no short
        // link is written into the test.
        assertEquals(FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(APP_URL))
                .buildShortDynamicLink().getResult().getShortLink().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
        backLeavesNoObserver();
    }

    @Test
    public void inviteEarnWithNoAppUrlHidesItsDialog() throws Exception {
        // Restarts the server with appDetails lacking appurl, using the data helper from
        // GameScreensTest.
        startServer(data(d -> d.getAsJsonObject("appDetails").remove("appurl")));
        InviteEarnFragment invite = open(R.id.btnInviteEarn);
        // With no URL nothing is shared and the progress dialog is closed.
        assertFalse(invite.progressBar.dialog.isShowing());
        assertNull(started());
    }

    @Test
    public void appRateOpensTheAppUrlOrToastsWhenNoAppCan() {
        open(R.id.btnAppRate);
        assertView(Intent.ACTION_VIEW, APP_URL);
        // With checkActivities on, starting an intent that no activity resolves fails, which leads
        // the screen to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The second open builds a new home, replacing controller and home.
        open(R.id.btnAppRate);
        assertEquals("You did'n have any app can open this link", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    private void assertView(String action, String data) {
        Intent intent = started();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }
}
