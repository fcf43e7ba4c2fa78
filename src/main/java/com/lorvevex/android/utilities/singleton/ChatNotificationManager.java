/*
 * Keeps one shared chat notification counter, which starts at zero and is reached through
 * getDefault.
 */
package com.lorvevex.android.utilities.singleton;

public class ChatNotificationManager {
    int count=0;

    private ChatNotificationManager() {
    }
    public static ChatNotificationManager getDefault(){
        return ChatNotificationManagerHolder.INSTANCE;
    }
    /**
     * The JVM builds INSTANCE once, when getDefault first loads this holder class.
     */
    private static class ChatNotificationManagerHolder {
        private static final ChatNotificationManager INSTANCE = new ChatNotificationManager();
    }
    public int updateChatNotification(){
        return count;
    }
}
