/*
 * Keeps one shared home notification counter, which starts at zero and is reached through
 * getDefault.
 */
package com.lorvevex.android.utilities.singleton;

public class HomeNotificationManager {
    int count=0;

    private HomeNotificationManager() {
    }
    public static HomeNotificationManager getDefault(){
        return HomeManagerHolder.INSTANCE;
    }
    private static class HomeManagerHolder {
        private static final HomeNotificationManager INSTANCE = new HomeNotificationManager();
    }
    /**
     * Returns the count unchanged, since this class never writes it.
     */
    public int updateHomeNotification(){
        return count;
    }
}
