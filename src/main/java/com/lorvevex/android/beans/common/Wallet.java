/*
 * Holds wallet data that Gson maps from JSON. Every amount is kept as a String, so any arithmetic
 * needs parsing by the caller, and no rounding happens here. The accessors only store and return
 * values, and toString formats the array contents for logs.
 */
package com.lorvevex.android.beans.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class Wallet implements Serializable {

    /**
     * The getter hands back this array itself, not a copy, so writing into it changes the bean; a
     * missing key leaves it null.
     */
    @SerializedName("account_transaction_bucket")
    private String[] account_transaction_bucket;
    /**
     * Text amounts keep the digits the JSON sent: the value "10.50" stays "10.50" rather than
     * becoming 10.5.
     */
    @SerializedName("wallet_amount_available")
    private String wallet_amount_available;
    @SerializedName("amount_to_credit_till_date")
    private String amount_to_credit_till_date;
    @SerializedName("currency_type")
    private String currency_type;
    @SerializedName("wallet_id")
    private String wallet_id;
    @SerializedName("wallet_type")
    private String wallet_type;

    public String[] getAccount_transaction_bucket() {
        return account_transaction_bucket;
    }

    public void setAccount_transaction_bucket(String[] account_transaction_bucket) {
        this.account_transaction_bucket = account_transaction_bucket;
    }

    public String getWallet_amount_available() {
        return wallet_amount_available;
    }

    public void setWallet_amount_available(String wallet_amount_available) {
        this.wallet_amount_available = wallet_amount_available;
    }

    public String getAmount_to_credit_till_date() {
        return amount_to_credit_till_date;
    }

    public void setAmount_to_credit_till_date(String amount_to_credit_till_date) {
        this.amount_to_credit_till_date = amount_to_credit_till_date;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public String getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getWallet_type() {
        return wallet_type;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }

    @Override
    public String toString() {
        // Arrays.toString lists the elements, such as [a, b], where plain concatenation would
        // print the array's identity hash; a null array prints "null".
        return "ClassPojo [account_transaction_bucket = " + Arrays.toString(account_transaction_bucket) + ", wallet_amount_available = " + wallet_amount_available + ", amount_to_credit_till_date = " + amount_to_credit_till_date + ", currency_type = " + currency_type + ", wallet_id = " + wallet_id + ", wallet_type = " + wallet_type + "]";
    }
}
