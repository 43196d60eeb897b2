/*
 * Gson-filled record of the app link, video link, play description and two contact numbers, all
 * plain strings; DataViewModel.getReferEarnDetail exposes the list the app details call returns.
 */
package smart.matka.android.Models;

/**
 * The app's links and contact numbers.
 */
public class ReferDetailModel {

    private String appurl;
    private String youtubelink;
    private String playdescription;
    private String mobileNumber;
    private String whatsappNumber;

    public String getAppurl() {
        return appurl;
    }

    public String getYoutubelink() {
        return youtubelink;
    }

    public String getPlaydescription() {
        return playdescription;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }
}
