/*
 * Holds one user's account record as parsed from JSON by Gson, with each field bound to a JSON key
 * through @SerializedName. Gson fills the fields directly when it parses, so the getters and
 * setters serve only later code, and they read or replace references without copying or checking
 * anything. Nearly every value, including flags, ages, dates and amounts, is kept as a String, so
 * callers parse or compare text themselves. One field nests a User_account object and three hold
 * string arrays, and toString renders the whole record as one line.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.common.User_account;

import java.io.Serializable;
import java.util.Arrays;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that value, and bytes written under the old shape then fail to load
 * with InvalidClassException. Java serialization also needs the nested User_account to be
 * Serializable whenever that field is non-null.
 */
public class OtpInnerBeans implements Serializable {
    @SerializedName("isAccountDeleted")
    private String isAccountDeleted;
    @SerializedName("neo4J_node_id")
    private String neo4J_node_id;
    @SerializedName("user_current_reward_bucket")
    private String user_current_reward_bucket;
    @SerializedName("client_org_name")
    private String client_org_name;
    /**
     * Flags such as this one are Strings. Gson's String adapter turns a JSON boolean true into the
     * text "true" and a JSON number into its digits, so a check must compare text, e.g.
     * "true".equals(getIsAccountActive()).
     */
    @SerializedName("isAccountActive")
    private String isAccountActive;
    @SerializedName("username")
    private String username;
    /**
     * Parsed from a nested JSON object into a User_account; it stays null when the key is missing
     * or the value is JSON null.
     */
    @SerializedName("user_account")
    private User_account user_account;
    /**
     * C-style array syntax, the same type as String[]. Gson fills it from a JSON array of strings.
     * A missing key leaves it null rather than empty, so callers test for null before reading its
     * length.
     */
    @SerializedName("friends")
    private String friends[];
    @SerializedName("_id")
    private String _id;
    @SerializedName("logo_image_url")
    private String logo_image_url;
    @SerializedName("created")
    private String created;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("name")
    private String name;
    /**
     * A JSON number 25 arrives as the String "25", so any arithmetic needs Integer.parseInt, which
     * throws NumberFormatException on text such as "25.0".
     */
    @SerializedName("age")
    private String age;
    @SerializedName("deletedAt")
    private String deletedAt;
    @SerializedName("role")
    private String role;
    @SerializedName("gender")
    private String gender;
    @SerializedName("phonenumber")
    private String phonenumber;
    @SerializedName("user_earning_buckets")
    private String[] user_earning_buckets;
    @SerializedName("newMobileNo")
    private String newMobileNo;
    @SerializedName("date_of_birth")
    private String date_of_birth;
    @SerializedName("earning_of_yesterday")
    private String earning_of_yesterday;
    @SerializedName("deleted")
    private String deleted;
    @SerializedName("accountLocked")
    private String accountLocked;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Kept as text, so a code sent as the JSON string "0042" keeps its leading zeros, which an int
     * field would drop.
     */
    @SerializedName("otp_code")
    private String otp_code;
    @SerializedName("email")
    private String email;
    @SerializedName("user_rewards_bucket")
    private String[] user_rewards_bucket;
    @SerializedName("user_earning_till_date")
    private String user_earning_till_date;

    public String getIsAccountDeleted() {
        return isAccountDeleted;
    }

    public void setIsAccountDeleted(String isAccountDeleted) {
        this.isAccountDeleted = isAccountDeleted;
    }

    public String getNeo4J_node_id() {
        return neo4J_node_id;
    }

    public void setNeo4J_node_id(String neo4J_node_id) {
        this.neo4J_node_id = neo4J_node_id;
    }

    public String getUser_current_reward_bucket() {
        return user_current_reward_bucket;
    }

    public void setUser_current_reward_bucket(String user_current_reward_bucket) {
        this.user_current_reward_bucket = user_current_reward_bucket;
    }

    public String getClient_org_name() {
        return client_org_name;
    }

    public void setClient_org_name(String client_org_name) {
        this.client_org_name = client_org_name;
    }

    public String getIsAccountActive() {
        return isAccountActive;
    }

    public void setIsAccountActive(String isAccountActive) {
        this.isAccountActive = isAccountActive;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public User_account getUser_account() {
        return user_account;
    }

    public void setUser_account(User_account user_account) {
        this.user_account = user_account;
    }

    /**
     * Returns the field itself, not a copy, so writing into the returned array changes this bean's
     * contents too.
     */
    public String[] getFriends() {
        return friends;
    }

    /**
     * Stores the caller's array reference as is, so later changes the caller makes to that array
     * show up here.
     */
    public void setFriends(String[] friends) {
        this.friends = friends;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    /**
     * Same sharing as getFriends: the stored array is handed out directly.
     */
    public String[] getUser_earning_buckets() {
        return user_earning_buckets;
    }

    public void setUser_earning_buckets(String[] user_earning_buckets) {
        this.user_earning_buckets = user_earning_buckets;
    }

    public String getNewMobileNo() {
        return newMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getEarning_of_yesterday() {
        return earning_of_yesterday;
    }

    public void setEarning_of_yesterday(String earning_of_yesterday) {
        this.earning_of_yesterday = earning_of_yesterday;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getAccountLocked() {
        return accountLocked;
    }

    public void setAccountLocked(String accountLocked) {
        this.accountLocked = accountLocked;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getOtp_code() {
        return otp_code;
    }

    public void setOtp_code(String otp_code) {
        this.otp_code = otp_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String[] getUser_rewards_bucket() {
        return user_rewards_bucket;
    }

    public void setUser_rewards_bucket(String[] user_rewards_bucket) {
        this.user_rewards_bucket = user_rewards_bucket;
    }

    public String getUser_earning_till_date() {
        return user_earning_till_date;
    }

    public void setUser_earning_till_date(String user_earning_till_date) {
        this.user_earning_till_date = user_earning_till_date;
    }

    /**
     * Every field is listed in declaration order under the label "ClassPojo", not the class name.
     * Arrays print their elements, and a new field appears
     * here only if it is added to this string.
     */
    @Override
    public String toString() {
        // user_account is rendered by its own toString. The two bucket arrays go through
        // Arrays.toString, which prints "null" for a null array and "[a, b]" for two elements. The
        // OTP code is printed as stored.
        return "ClassPojo [isAccountDeleted = " + isAccountDeleted + ", neo4J_node_id = " + neo4J_node_id + ", user_current_reward_bucket = " + user_current_reward_bucket + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", user_account = " + user_account + ", friends = " + friends + ", _id = " + _id + ", logo_image_url = " + logo_image_url + ", created = " + created + ", createdAt = " + createdAt + ", name = " + name + ", age = " + age + ", deletedAt = " + deletedAt + ", role = " + role + ", gender = " + gender + ", phonenumber = " + phonenumber + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", newMobileNo = " + newMobileNo + ", date_of_birth = " + date_of_birth + ", earning_of_yesterday = " + earning_of_yesterday + ", deleted = " + deleted + ", accountLocked = " + accountLocked + ", updatedAt = " + updatedAt + ", otp_code = " + otp_code + ", email = " + email + ", user_rewards_bucket = " + Arrays.toString(user_rewards_bucket) + ", user_earning_till_date = " + user_earning_till_date + "]";
    }
}
