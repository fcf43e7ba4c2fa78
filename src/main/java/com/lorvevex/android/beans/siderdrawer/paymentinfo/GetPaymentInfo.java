package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the receipt details call. object holds the bank details the receipt is made out to.
 */
public class GetPaymentInfo implements Serializable {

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
