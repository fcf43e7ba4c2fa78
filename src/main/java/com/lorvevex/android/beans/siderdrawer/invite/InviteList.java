package com.lorvevex.android.beans.siderdrawer.invite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One contact of the server's invite list. isOnLorvevex is true when the contact has an account.
 */
public class InviteList implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("isOnLorvevex")
    private boolean isOnLorvevex;

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isOnLorvevex() {
        return isOnLorvevex;
    }
}
