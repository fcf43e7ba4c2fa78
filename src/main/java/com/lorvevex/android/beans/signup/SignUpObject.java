/*
 * Wraps the sign-up response: Gson fills an auth token, a nested SignUpUser and two status values
 * kept as text, and the getters and setters pass these references through unchanged.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpObject implements Serializable {
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("user")
    private SignUpUser user;
    @SerializedName("alreadyEmailExist")
    private String alreadyEmailExist;
    /**
     * Kept as a String, so a JSON true arrives as "true" and must be compared as text.
     */
    @SerializedName("isUserAlreadyRegistered")
    private String isUserAlreadyRegistered;

    public String getIsUserAlreadyRegistered() {
        return isUserAlreadyRegistered;
    }

    public void setIsUserAlreadyRegistered(String isUserAlreadyRegistered) {
        this.isUserAlreadyRegistered = isUserAlreadyRegistered;
    }


    public String getAlreadyEmailExist() {
        return alreadyEmailExist;
    }

    public void setAlreadyEmailExist(String alreadyEmailExist) {
        this.alreadyEmailExist = alreadyEmailExist;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public SignUpUser getUser() {
        return user;
    }

    public void setUser(SignUpUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Nests SignUpUser.toString, so this single line also carries every user field, and prints
        // the auth token as stored.
        return "ClassPojo [authToken = " + authToken + ", user = " + user + ", alreadyEmailExist = " + alreadyEmailExist + ", isUserAlreadyRegistered = " + isUserAlreadyRegistered + "]";
    }
}
