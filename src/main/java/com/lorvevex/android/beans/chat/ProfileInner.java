package com.lorvevex.android.beans.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A friend's public profile.
 */
public class ProfileInner implements Serializable {

    @SerializedName("_id")
    private String _id;

    @SerializedName("name")
    private String name;

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("gender")
    private String gender;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getGender() {
        return gender;
    }
}
