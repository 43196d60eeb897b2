package smart.matka.android.Chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import smart.matka.android.AdapterClasses.Message;
import smart.matka.android.R;

/**
 * Chat screen opened by the chat notification; while in front it shows the content of each
 * "UpdateChateActivity" broadcast's "msg" extra.
 */
public class ChatActivity extends AppCompatActivity {

    public TextView txtChatMessage;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = (Message) intent.getSerializableExtra("msg");
            txtChatMessage.setText(msg.getContent());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        txtChatMessage = findViewById(R.id.txtChatMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("UpdateChateActivity");
        // API 33+ wants an export flag for this app-defined broadcast; the flag overload is API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onPause() {
        unregisterReceiver(receiver);
        super.onPause();
    }
}
