package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetails implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private PaymentDetailsTop object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public PaymentDetailsTop getObject() {
        return object;
    }
}
