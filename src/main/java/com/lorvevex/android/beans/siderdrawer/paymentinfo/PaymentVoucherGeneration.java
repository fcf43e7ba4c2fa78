package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentVoucherGeneration implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
