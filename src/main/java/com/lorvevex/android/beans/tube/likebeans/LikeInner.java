/*
 * Gson target for the like state of one entry: its id, a like count and a flag, all held as
 * strings.
 */
package com.lorvevex.android.beans.tube.likebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeInner implements Serializable {

    /**
     * Text, not a number, so callers must parse it. Integer.parseInt throws if the key was missing
     * and the field is null.
     */
    @SerializedName("number_of_likes")
    private String number_of_likes;
    @SerializedName("entry_id")
    private String entry_id;
    @SerializedName("likeFlag")
    private String likeFlag;


    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public String getNumber_of_likes() {
        return number_of_likes;
    }

    public void setNumber_of_likes(String number_of_likes) {
        this.number_of_likes = number_of_likes;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    @Override
    public String toString() {
        // Prints entry_id before number_of_likes, the reverse of their declaration order.
        return "ClassPojo [entry_id = " + entry_id + ", number_of_likes = " + number_of_likes + ", likeFlag = " + likeFlag + "]";
    }
}
