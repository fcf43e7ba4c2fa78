/*
 * Holds one account record as a Serializable bean: profile text, string-array friend lists, nested
 * User_account and Client_account objects and one boolean. Each value is reached through a getter
 * and setter that read or write the field directly, with no checks or conversion. Every value
 * except OTPMatched is an object reference and stays null until its setter runs. toString writes
 * all fields into one line, so it is the only method that touches more than one field.
 */
package com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean;

import com.lorvevex.android.beans.common.User_account;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Because the class is Serializable, writing an instance with Java serialization also writes
 * user_account and client_account. If either object's class is not Serializable, writing throws
 * NotSerializableException.
 */
public class ChangeNumInner implements Serializable {
    /**
     * The only primitive field: it is false on a new instance until setOTPMatched(true) runs, and
     * it is read through isOTPMatched rather than a get method.
     */
    private boolean OTPMatched;
    /**
     * Array fields like this one hold whatever array the setter received, not a copy, so a caller
     * that later edits that array changes this object too. They are null until set.
     */
    private String[] hiddenFriends;
    /**
     * Written by setNeo4J_node_id, whose parameter has a different name from this field.
     */
    private String neo4J_node_id;

    private String[] blockFriends;
    private String _id;
    /**
     * created and createdAt are two separate text fields; nothing in this class keeps them equal
     * or parses either one as a date.
     */
    private String created;
    private String createdAt;
    private String name;
    /**
     * Age is stored as text, so numeric use needs parsing, and a non-numeric value passes through
     * unchecked.
     */
    private String age;
    private String deletedAt;
    private String role;
    private String gender;
    /**
     * Stored exactly as given; no trimming or format check happens here.
     */
    private String phonenumber;
    /**
     * A reference to a separate object; the getter hands back that same object, so edits made
     * through it show up here.
     */
    private User_account user_account;
    /**
     * Kept apart from phonenumber; no method here copies one into the other.
     */
    private String newMobileNo;
    private String date_of_birth;
    /**
     * Accessed as get__v and set__v, which keep the double underscore of the field name.
     */
    private String __v;
    private String app_platform;
    /**
     * deleted, accountLocked and the other status-style fields are String, not boolean, so a check
     * has to compare text and also handle null.
     */
    private String deleted;
    private String device_status;
    private String accountLocked;
    private String updatedAt;
    private String otp_code;
    private String email;
    private String[] friends;
    private Client_account client_account;
    private String logo_image_url;
    private String notification_status;
    private String registration_token;
    /**
     * Like the friend arrays, a String array stored by reference; the setter keeps an empty array
     * and null as two different states.
     */
    private String[] user_earning_buckets;
    private String view_profile_status;
    private String last_seen_status;
    private String salt;
    /**
     * Like the other flag-like fields, getIsAccountDeleted returns text or null rather than a
     * boolean.
     */
    private String isAccountDeleted;

    public String getIsAccountDeleted() {
        return isAccountDeleted;
    }

    public void setIsAccountDeleted(String isAccountDeleted) {
        this.isAccountDeleted = isAccountDeleted;
    }

    public Client_account getClient_account() {
        return client_account;
    }

    public void setClient_account(Client_account client_account) {
        this.client_account = client_account;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getRegistration_token() {
        return registration_token;
    }

    public void setRegistration_token(String registration_token) {
        this.registration_token = registration_token;
    }

    public String getNeo4J_node_id() {
        return neo4J_node_id;
    }

    public void setNeo4J_node_id(String neo4j_id) {
        this.neo4J_node_id = neo4j_id;
    }

    /**
     * These four fields sit after some accessors, but where a field is declared in the class has
     * no effect on the object; they are set and read the same way as the rest.
     */
    private String client_org_name;
    private String isAccountActive;
    private String username;
    private String password;


    /**
     * Returns the stored array itself; changing an element through the result changes this object.
     */
    public String[] getBlockFriends() {
        return blockFriends;
    }

    public void setBlockFriends(String[] blockFriends) {
        this.blockFriends = blockFriends;
    }

    public boolean isOTPMatched() {
        return OTPMatched;
    }

    public void setOTPMatched(boolean OTPMatched) {
        this.OTPMatched = OTPMatched;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String[] getFriends() {
        return friends;
    }

    public void setFriends(String[] friends) {
        this.friends = friends;
    }

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
    }

    /**
     * Accessor names follow the field names literally, so the _id field is read by get_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String[] getHiddenFriends() {
        return hiddenFriends;
    }

    public void setHiddenFriends(String[] hiddenFriends) {
        this.hiddenFriends = hiddenFriends;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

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

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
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

    public String getView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(String view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public String getLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(String last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * The array fields print their elements. The prefix is the fixed text "ClassPojo", not the
     * class name.
     */
    @Override
    public String toString() {
        // Each part is built by string concatenation, so a null field prints as null, a null array
        // also prints as null through Arrays.toString, and user_account and client_account print
        // through their own toString. Fields appear in a different order from their declarations.
        return "ClassPojo [isAccountDeleted = " + isAccountDeleted + ", client_account = " + client_account + ", notification_status = " + notification_status + ", registration_token = " + registration_token + ", neo4J_node_id = " + neo4J_node_id + ", blockFriends = " + Arrays.toString(blockFriends) + ", password = " + password + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", user_account = " + user_account + ", friends = " + Arrays.toString(friends) + ", logo_image_url = " + logo_image_url + ", _id = " + _id + ", created = " + created + ", createdAt = " + createdAt + ", name = " + name + ", age = " + age + ", deletedAt = " + deletedAt + ", role = " + role + ", gender = " + gender + ", hiddenFriends = " + Arrays.toString(hiddenFriends) + ", phonenumber = " + phonenumber + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", newMobileNo = " + newMobileNo + ", date_of_birth = " + date_of_birth + ", __v = " + __v + ", app_platform = " + app_platform + ", deleted = " + deleted + ", device_status = " + device_status + ", accountLocked = " + accountLocked + ", updatedAt = " + updatedAt + ", otp_code = " + otp_code + ", email = " + email + ", view_profile_status = " + view_profile_status + ", last_seen_status = " + last_seen_status + ", salt = " + salt + ", OTPMatched = " + OTPMatched + "]";
    }
}
