package com.lorvevex.android.beans.reward;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reward. coupon is null for rewards without a code.
 */
public class RewardsInner implements Serializable {

    @SerializedName("coupon")
    private Coupon coupon;

    @SerializedName("name")
    private String name;

    @SerializedName("cash_amount")
    private String cash_amount;

    @SerializedName("text_to_display")
    private String text_to_display;

    @SerializedName("type")
    private String type;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    public String getText_to_display() {
        return text_to_display;
    }

    public void setText_to_display(String text_to_display) {
        this.text_to_display = text_to_display;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
