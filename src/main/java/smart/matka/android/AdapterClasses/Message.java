/*
 * Serializable holder for one chat message: content, room, user id, user name, type and timestamp,
 * all as strings. Being Serializable lets it travel as an Intent extra. Content is the only field
 * with a getter, so a reader of the extra can get only the message text.
 */
package smart.matka.android.AdapterClasses;

import java.io.Serializable;

/**
 * One chat message from a push payload; sent to ChatActivity as the "msg" extra.
 */
public class Message implements Serializable {

    private String content;
    private String roomId;
    private String userId;
    private String username;
    private String type;
    private String timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
