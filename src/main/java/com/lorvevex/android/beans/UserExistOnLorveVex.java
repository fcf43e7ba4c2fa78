/*
 * Holds an existing-user flag, a success flag, a UserObj record and an auth token, each bound to a
 * fixed JSON key through Gson's SerializedName annotation.
 */
package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserExistOnLorveVex implements Serializable{
    /**
     * Gson reads and writes the field directly under the annotated key, not through isExistingUser
     * or setExistingUser, so the field can be renamed without changing the mapping. The key string
     * must match the JSON, and a missing key leaves the boolean false.
     */
    @SerializedName("isExistingUser")
    private boolean isExistingUser;
    @SerializedName("success")
    private boolean success;
    @SerializedName("userObj")
    private UserObj userObj;
    @SerializedName("authToken")
    private String authToken;

    public boolean isExistingUser() {
        return isExistingUser;
    }

    public void setExistingUser(boolean existingUser) {
        isExistingUser = existingUser;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UserObj getUserObj() {
        return userObj;
    }

    public void setUserObj(UserObj userObj) {
        this.userObj = userObj;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public String toString() {
        return "ClassPojo [userObj = "+userObj+", authToken = "+authToken+", isExistingUser = "+isExistingUser+", success = "+success+"]";
    }
}
