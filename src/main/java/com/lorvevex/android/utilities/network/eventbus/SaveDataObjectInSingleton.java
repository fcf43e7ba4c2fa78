/*
 * Keeps one shared object that stores four data beans, so one screen can read what another screen
 * set. The nested holder class creates the instance lazily on the first getInstance call, and JVM
 * class initialization makes that creation thread-safe. The fields themselves are not
 * synchronized, and each getter returns null until its setter has run.
 */
package com.lorvevex.android.utilities.network.eventbus;

import com.lorvevex.android.beans.home.NotificationApi;
import com.lorvevex.android.beans.reward.RewardTop;
import com.lorvevex.android.beans.siderdrawer.invite.InvitiesBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.TubePojoList;

public class SaveDataObjectInSingleton {

    /**
     * Each setter call replaces the stored reference outright and does not merge it with the old
     * one.
     */
    TubePojoList tubePojoList;
    RewardTop rewardTop;
    InvitiesBeans invitiesBeans;
    NotificationApi notificationApi;

    public static SaveDataObjectInSingleton getInstance() {
        return SaveDataObjectInSingletonHolder.INSTANCE;
    }

    public TubePojoList getTubePojoList() {
        return tubePojoList;
    }

    public void setTubePojoList(TubePojoList tubePojoList) {
        this.tubePojoList = tubePojoList;
    }

    public RewardTop getRewardTop() {
        return rewardTop;
    }

    public void setRewardTop(RewardTop rewardTop) {
        this.rewardTop = rewardTop;
    }

    public InvitiesBeans getInvitiesBeans() {
        return invitiesBeans;
    }

    public void setInvitiesBeans(InvitiesBeans invitiesBeans) {
        this.invitiesBeans = invitiesBeans;
    }

    public NotificationApi getNotificationApi() {
        return notificationApi;
    }

    public void setNotificationApi(NotificationApi notificationApi) {
        this.notificationApi = notificationApi;
    }

    private static class SaveDataObjectInSingletonHolder {

        private static final SaveDataObjectInSingleton INSTANCE = new SaveDataObjectInSingleton();
    }


}
