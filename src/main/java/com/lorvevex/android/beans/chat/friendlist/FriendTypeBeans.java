/*
 * Groups three friend lists that share one element type and that Gson fills from one JSON object.
 * Each getter returns the stored list itself, so changes made through it alter this bean.
 */
package com.lorvevex.android.beans.chat.friendlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendTypeBeans implements Serializable {

    /**
     * A missing key leaves its list null, not empty, and this holds for all three lists.
     */
    @SerializedName("friendObject")
    private ArrayList<FriendsInnerPojo> friendObject;
    @SerializedName("hiddenFriends")
    private ArrayList<FriendsInnerPojo> hiddenFriends;
    @SerializedName("blockFriends")
    private ArrayList<FriendsInnerPojo> blockFriends;

    public ArrayList<FriendsInnerPojo> getHiddenFriends() {
        return hiddenFriends;
    }

    public void setHiddenFriends(ArrayList<FriendsInnerPojo> hiddenFriends) {
        this.hiddenFriends = hiddenFriends;
    }

    public ArrayList<FriendsInnerPojo> getFriendObject() {
        return friendObject;
    }

    public void setFriendObject(ArrayList<FriendsInnerPojo> friendObject) {
        this.friendObject = friendObject;
    }

    public ArrayList<FriendsInnerPojo> getBlockFriends() {
        return blockFriends;
    }

    public void setBlockFriends(ArrayList<FriendsInnerPojo> blockFriends) {
        this.blockFriends = blockFriends;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList.toString, which calls toString on every element.
        return "ClassPojo [friendObject = " + friendObject + ", hiddenFriends = " + hiddenFriends + ", blockFriends =" + blockFriends + "]";
    }
}
