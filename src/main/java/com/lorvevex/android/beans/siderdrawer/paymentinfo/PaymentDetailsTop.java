package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's bank details. proof_image is a JSON array of document URLs held as a string.
 */
public class PaymentDetailsTop implements Serializable {

    @SerializedName("party_name")
    private String party_name;

    @SerializedName("mobile_no")
    private String mobile_no;

    @SerializedName("acc_no")
    private String acc_no;

    @SerializedName("ifsc_code")
    private String ifsc_code;

    @SerializedName("branch_code")
    private String branch_code;

    @SerializedName("pan_card_no")
    private String pan_card_no;

    @SerializedName("email_id")
    private String email_id;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("pin_code")
    private String pin_code;

    @SerializedName("proof_image")
    private String proof_image;

    public String getParty_name() {
        return party_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getAcc_no() {
        return acc_no;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getPan_card_no() {
        return pan_card_no;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPin_code() {
        return pin_code;
    }

    public String getProof_image() {
        return proof_image;
    }
}
