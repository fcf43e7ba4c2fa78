package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One member of a network tree level.
 */
public class NetworkPersons implements Serializable {

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("name")
    private String name;

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("total_balance")
    private String total_balance;

    @SerializedName("joining_date")
    private String joining_date;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getJoining_date() {
        return joining_date;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }
}
