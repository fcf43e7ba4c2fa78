package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the amount calculation call. amount is the payable amount for the requested one, as text.
 */
public class AmountCalculation implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("amount")
    private String amount;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount() {
        return amount;
    }
}
