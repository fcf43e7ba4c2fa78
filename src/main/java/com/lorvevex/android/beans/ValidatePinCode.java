package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidatePinCode implements Serializable {

    @SerializedName("object")
    private ValidatePinCodeInner object;

    public ValidatePinCodeInner getObject() {
        return object;
    }
}
