/*
 * Single shared manager whose count is a public static field, so any code can set it and every
 * caller reads the same value.
 */
package com.lorvevex.android.utilities.singleton;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

public class RewardsNotificationManager {
    public static int rewardsCount=0;

    private RewardsNotificationManager() {
    }
    public static RewardsNotificationManager getDefault(){
        return RewardsNotificationManagerHolder.INSTANCE;
    }
    private static class RewardsNotificationManagerHolder {
        private static final RewardsNotificationManager INSTANCE = new RewardsNotificationManager();
    }
    /**
     * Passes the count as text to Logger.LogError, then returns it unchanged.
     */
    public int updateRewardNotification(){
        Logger.LogError("myRewardCount", rewardsCount +"");
        return rewardsCount;
    }
}
