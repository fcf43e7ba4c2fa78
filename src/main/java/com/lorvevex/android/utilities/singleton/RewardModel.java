/*
 * Plain holder for one rewards notification number, which stays zero until setRewardsNotification
 * stores a value.
 */
package com.lorvevex.android.utilities.singleton;

public class RewardModel {
    int rewardsNotification;

    public int getRewardsNotification() {
        return rewardsNotification;
    }

    public void setRewardsNotification(int rewardsNotification) {
        this.rewardsNotification = rewardsNotification;
    }
}
