/*
 * Builds and posts one system notification from a title, a body, an optional profile photo URL and
 * a target Intent. The photo is downloaded over HTTP on the calling thread, or the app logo scaled
 * to 128x128 is used when the URL is the empty string. On Android O and later the "notify_001"
 * channel is created before posting. Every post uses notification id 0, so each new notification
 * replaces the one shown before.
 */
package smart.matka.android.NotificationManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import smart.matka.android.R;

public class MyNotificationManager
{
    public String TAG = MyNotificationManager.class.getSimpleName();
    public Context mCtx;

    public MyNotificationManager(Context context)
    {
        mCtx = context;
    }

    public void sendNotification(String title, final String body, final String ProfilePhoto, Intent intent)
    {
        Log.e(TAG, "sendNotification: "+"here" );
        // With this fixed request code, two intents for the same activity resolve to the same
        // PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the newest intent's.
        int requestCode = 234;
        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id given here must match the one created below for API 26 and later.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(mCtx.getApplicationContext(), "notify_001");
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        builder.setSmallIcon(R.drawable.satta_logo);

        // ProfilePhoto must not be null, since equalsIgnoreCase is called on it; only the empty
        // string selects the bundled logo, and any other text is treated as a URL.
        if(ProfilePhoto.equalsIgnoreCase(""))
        {
            Log.e(TAG, "sendNotification: No ProfilePhoto" );
            Bitmap icon = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.satta_logo);
            builder.setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false));

        }
        else
        {
            // A failed download makes getBitmapFromURL return null, so null is what gets passed as
            // the large icon.
            builder.setLargeIcon(getBitmapFromURL(ProfilePhoto));
        }

        builder.setContentIntent(pendingIntent);
        // Html.fromHtml renders tags in the payload as styling, so a title like "<b>Win</b>" shows
        // bold text, not the tags.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(body));
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setStyle(bigText);

        NotificationManager mNotificationManager = (NotificationManager)mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older devices post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        mNotificationManager.notify(0, builder.build());
    }

    /**
     * Blocks the caller until the whole image is read. Any IOException, including a malformed URL,
     * yields null, and decodeStream also returns null for data it can't decode.
     */
    public final Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
