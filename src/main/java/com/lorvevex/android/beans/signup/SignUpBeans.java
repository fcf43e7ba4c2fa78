package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private SignUpObject object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public SignUpObject getObject() {
        return object;
    }
}
