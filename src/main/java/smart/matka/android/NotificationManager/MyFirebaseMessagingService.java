/*
 * Receives Firebase Cloud Messaging data messages, copies the data map into a JSONObject and
 * routes it by its NotificationType value. Each type except "Message", including unknown ones,
 * ends in a system notification through MyNotificationManager that opens HomePageActivity. A
 * "Message" payload is also built into a Message object. It is broadcast inside the app when a
 * foreground process lists this package, and otherwise posted as a notification that opens
 * ChatActivity. A missing key or any other failure is only logged, and the message is dropped.
 */
package smart.matka.android.NotificationManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import smart.matka.android.Activity.HomePageActivity;
import smart.matka.android.AdapterClasses.Message;
import smart.matka.android.Chat.ChatActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage)
    {
        // Only the data map is read; a message with no data entries does nothing here.
        if (remoteMessage.getData().size() > 0)
        {
            Log.e("MyFirebaseMsgService", "Data Payload: " + remoteMessage.getData().toString());
            try
            {
                // The map's string pairs become JSON fields so the getString calls below can read
                // them; anything thrown on the way is caught and only logged.
                JSONObject json = new JSONObject(remoteMessage.getData());
                sendPushNotification(json);
            }
            catch (Exception e)
            {
                Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onDeletedMessages()
    {
        // Only logs a fixed text; no app state changes when the server reports deleted messages.
        Log.e("MyFirebaseMsgService", "Data Payload: "+ "Sam");
    }

    //this method will display the notification or forward a chat message
    //We are passing the JSONObject that is received from
    //firebase cloud messaging
    public final void sendPushNotification(JSONObject json)
    {
        Log.e("MyFirebaseMsgService", "Notification JSON " + json.toString());
        try
        {
            // getString throws JSONException when a key is absent, so title, content,
            // profile_picture and NotificationType must be present in every payload, or nothing is
            // shown at all.
            String title = json.getString("title");
            String body = json.getString("content");
            String ProfilePhot = json.getString("profile_picture");
            String NotificationType = json.getString("NotificationType");
            // Matching ignores case, so "addfund" also selects this branch; the three named
            // branches and the final else all open HomePageActivity.
            if (NotificationType.equalsIgnoreCase("AddFund"))
            {
                sendNotification(title, body, ProfilePhot, new Intent(getApplicationContext(), HomePageActivity.class));
            } else if (NotificationType.equalsIgnoreCase("MarketWinningAmount"))
            {
                sendNotification(title, body, ProfilePhot, new Intent(getApplicationContext(), HomePageActivity.class));
            } else if (NotificationType.equalsIgnoreCase("StarlineWinningAmount"))
            {
                sendNotification(title, body, ProfilePhot, new Intent(getApplicationContext(), HomePageActivity.class));
            }
            else if (NotificationType.equalsIgnoreCase("Message"))
            {
                // The six chat keys are required as well; if one is missing, the JSONException
                // handler logs it and neither a notification nor a broadcast happens.
                String content = json.getString("content");
                String room_id = json.getString("room_id");
                String user_id = json.getString("user_id");
                String username = json.getString("username");
                String type = json.getString("type");
                String timestamp = json.getString("timestamp");
                Message msg = new Message();
                msg.setContent(content);
                msg.setRoomId(room_id);
                msg.setUserId(user_id);
                msg.setUsername(username);
                msg.setType(type);
                msg.setTimestamp(timestamp);
                // The check runs on every chat message and scans all running processes each time.
                if (isAppIsInBackground(this))
                {
                    // The ChatActivity intent is sent without extras; only title, body and photo
                    // reach the notification.
                    sendNotification(title, body, ProfilePhot, new Intent(getApplicationContext(), ChatActivity.class));
                }
                else
                {
                    // In the foreground no notification is shown. A receiver of this app registered
                    // for this exact action string gets the message under the "msg" extra, so both
                    // names must match the receiver's; other apps don't get it.
                    Intent intent = new Intent("UpdateChateActivity");
                    intent.setPackage(getPackageName());
                    intent.putExtra("msg", msg);
                    sendBroadcast(intent);
                }
            } else
            {
                // Unknown types fall back to the home page notification, so a new type needs its
                // own branch only if it must open another screen.
                sendNotification(title, body, ProfilePhot, new Intent(getApplicationContext(), HomePageActivity.class));
            }
        } catch (JSONException e)
        {
            Log.e("MyFirebaseMsgService", "Json Exception: " + e.getMessage());
        } catch (Exception e)
        {
            Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
        }
    }

    //the method will show a simple notification
    //title that will be displayed on the top of the notification
    //body that will be display below title
    public void sendNotification(String title, String body, String ProfilePhoto, Intent intent)
    {
        //notification manager class to display the notification
        MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
        // A fresh manager is made per call and keeps only the application context, so nothing
        // carries over between notifications.
        mNotificationManager.sendNotification(title, body, ProfilePhoto, intent);
    }

    /**
     * Method checks if the app is in background or not
     */
    public final boolean isAppIsInBackground(Context context)
    {
        // Starts as background; it turns false only if some process with IMPORTANCE_FOREGROUND has
        // this app's package name in pkgList, so an empty process list also counts as background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses)
        {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                for (String activeProcess : processInfo.pkgList)
                {
                    if (activeProcess.equals(context.getPackageName()))
                    {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }



}
