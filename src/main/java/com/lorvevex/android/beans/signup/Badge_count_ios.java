/*
 * Holds four badge counters for chat, updates, rewards and a global total, nested in
 * OTPGenerateUserObj under badge_count_ios. All are strings, so a JSON number like 3 arrives as
 * "3", and nothing here checks that the global count matches the others.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Badge_count_ios implements Serializable {

    /**
     * A missing key leaves null, not zero, so a caller doing Integer.parseInt on any of these
     * counters must handle null and non-numeric text first.
     */
    @SerializedName("chat_badge_count")
    private String chat_badge_count;

    @SerializedName("update_badge_count")
    private String update_badge_count;

    @SerializedName("reward_badge_count")
    private String reward_badge_count;

    @SerializedName("global_badge_count")
    private String global_badge_count;

    public String getChat_badge_count() {
        return chat_badge_count;
    }

    public void setChat_badge_count(String chat_badge_count) {
        this.chat_badge_count = chat_badge_count;
    }

    public String getUpdate_badge_count() {
        return update_badge_count;
    }

    public void setUpdate_badge_count(String update_badge_count) {
        this.update_badge_count = update_badge_count;
    }

    public String getReward_badge_count() {
        return reward_badge_count;
    }

    public void setReward_badge_count(String reward_badge_count) {
        this.reward_badge_count = reward_badge_count;
    }

    public String getGlobal_badge_count() {
        return global_badge_count;
    }

    public void setGlobal_badge_count(String global_badge_count) {
        this.global_badge_count = global_badge_count;
    }

    @Override
    public String toString() {
        return "ClassPojo [chat_badge_count = " + chat_badge_count + ", update_badge_count = " + update_badge_count + ", reward_badge_count = " + reward_badge_count + ", global_badge_count = " + global_badge_count + "]";
    }
}
