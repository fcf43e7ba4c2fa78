/*
 * Gson target for a client account object with client_charges_available and
 * client_charges_till_date, both strings. OTPGenerateUserObj nests it under client_account, and
 * ClientAccountOTPGenerate in the signup package reads the same two keys.
 */
package com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Client_account implements Serializable {

    /**
     * Amounts stay as text, so any sum or comparison needs parsing first, e.g. new
     * BigDecimal("10.50"); a missing key leaves null.
     */
    @SerializedName("client_charges_available")
    private String client_charges_available;

    @SerializedName("client_charges_till_date")
    private String client_charges_till_date;

    public String getClient_charges_available() {
        return client_charges_available;
    }

    public void setClient_charges_available(String client_charges_available) {
        this.client_charges_available = client_charges_available;
    }

    public String getClient_charges_till_date() {
        return client_charges_till_date;
    }

    public void setClient_charges_till_date(String client_charges_till_date) {
        this.client_charges_till_date = client_charges_till_date;
    }

    @Override
    public String toString() {
        return "ClassPojo [client_charges_available = " + client_charges_available + ", client_charges_till_date = " + client_charges_till_date + "]";
    }
}
