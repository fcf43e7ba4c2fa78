package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentHistoryTop implements Serializable {

    @SerializedName("object")
    private ArrayList<PaymentHistoryInner> object;

    public ArrayList<PaymentHistoryInner> getObject() {
        return object;
    }
}
