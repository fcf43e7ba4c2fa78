package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the call-verification poll for a phone number.
 */
public class PhoneNumberSmsCountry implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private PhoneNumberSmsCountryInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public PhoneNumberSmsCountryInner getObject() {
        return object;
    }
}
