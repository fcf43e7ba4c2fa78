package com.lorvevex.android.beans.refferal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefferalBeans implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private RefferalCodeBean object;

    public String getMessage() {
        return message;
    }

    public RefferalCodeBean getObject() {
        return object;
    }
}
