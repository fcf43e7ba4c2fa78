/*
 * Groups a notifications list, a nested UserCallHome record and a new-media count with a success
 * string; it only holds these values, with no logic linking them.
 */
package com.lorvevex.android.beans;

import com.lorvevex.android.beans.home.ApiNotify;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeInner implements Serializable{
    /**
     * Stored and returned by reference, so it reads null until set, and changes made through the
     * getter alter this object.
     */
    private ArrayList<ApiNotify> notificatons;

    private UserCallHome userHome;

    /**
     * An int, so it reads 0 until set; a count of zero and a count never supplied look the same.
     */
    private int newMediaCount;

    /**
     * success is text here, while UserExistOnLorveVex holds it as a boolean.
     */
    private String success;

    public int getNewMediaCount() {
        return newMediaCount;
    }

    public void setNewMediaCount(int newMediaCount) {
        this.newMediaCount = newMediaCount;
    }

    public UserCallHome getUserHome() {
        return userHome;
    }

    public void setUserHome(UserCallHome userHome) {
        this.userHome = userHome;
    }

    public ArrayList<ApiNotify> getNotificatons() {
        return notificatons;
    }

    public void setNotificatons(ArrayList<ApiNotify> notificatons) {
        this.notificatons = notificatons;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ClassPojo [notificatons = "+notificatons+", userHome = "+userHome+", newMediaCount = "+newMediaCount+", success = "+success+"]";
    }
}
