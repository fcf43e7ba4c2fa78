package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the availability check for a new phone number.
 */
public class SMSCounhtryNumberChangeBeans implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private SMSCounhtryNumberChangeInnerBeans object;

    public String getMessage() {
        return message;
    }

    public SMSCounhtryNumberChangeInnerBeans getObject() {
        return object;
    }
}
