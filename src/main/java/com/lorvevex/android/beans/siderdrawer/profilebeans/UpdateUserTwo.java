package com.lorvevex.android.beans.siderdrawer.profilebeans;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.tube.HomeLocation;

import java.io.Serializable;

/**
 * The profile as stored after an update.
 */
public class UpdateUserTwo implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("date_of_birth")
    private String date_of_birth;

    @SerializedName("location")
    private HomeLocation location;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getGender() {
        return gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public HomeLocation getLocation() {
        return location;
    }
}
