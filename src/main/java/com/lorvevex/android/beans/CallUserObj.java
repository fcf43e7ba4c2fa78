/*
 * Holds one user record as plain mutable state: every field has a getter that returns the stored
 * reference and a setter that replaces it, with no checks or conversions in between. Most values
 * are kept as text, including flags, counts and timestamps, and nothing here parses them. Nested
 * records, string lists and a string array sit beside the text fields and are shared, not copied,
 * with whoever passes them in or reads them out. A private writeObject hook lets Java
 * serialization write the object while leaving its Location out, and toString prints every field
 * on one line.
 */
package com.lorvevex.android.beans;

import android.location.Location;

import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.Client_account;
import com.lorvevex.android.beans.signup.Badge_count_ios;
import com.lorvevex.android.beans.signup.User_account;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * No constructor or field initialisers appear, so a new instance has every field null until a
 * setter runs, and any getter can return null.
 */
public class CallUserObj implements Serializable{
    private String inviter;

    /**
     * The account flags isAccountDeleted, isAccountActive, deleted and accountLocked are all
     * strings rather than booleans, so their values must be compared as text, and a value never
     * set reads as null, not false.
     */
    private String isAccountDeleted;

    /**
     * Written by default serialization along with this object, so its class has to be serializable
     * or writeObject fails with NotSerializableException.
     */
    private Client_account client_account;

    private String isAccountActive;

    private String userPin;

    private String username;

    private String logo_image_url;

    private String image_url;

    private String created;

    /**
     * Kept as text with no parsing, so setAge("30") followed by getAge() gives back the same
     * string, and nothing checks that it is a number.
     */
    private String age;

    private String otp_code_email_update;

    private String deletedAt;

    private String role;

    private String gender;

    private String date_of_birth;

    private String phonenumber;

    /**
     * Stored separately from the user_invite_people list below, and nothing in this class keeps
     * the two in step: setting a list of three entries leaves this count as whatever text it held
     * before.
     */
    private String user_invited_people_count;

    private String last_seen_time;

    private String deleted;

    private String accountLocked;

    private String otp_code;

    private String email;

    private String view_profile_status;

    private String sequenceId;

    private String salt;

    private String user_beneficiary_add_status;

    private String neo4J_node_id;

    private String read_recepit_status;

    /**
     * Like client_account, written as part of this object, so the same serializable requirement
     * applies.
     */
    private User_account user_account;

    private String _id;

    private String createdAt;

    private String name;

    /**
     * Also written by default serialization, with the same requirement.
     */
    private Badge_count_ios badge_count_ios;

    private String user_account_details_id;

    private String newMobileNo;

    private String __v;

    private String device_status;

    private String updatedAt;

    private String referralId;

    private String last_seen_status;

    private String current_user_earning_bucket;

    private String updated_email;

    /**
     * Holds the list reference passed to the setter; no copy is made, so later changes to that
     * list show up here.
     */
    private ArrayList<String> user_invite_people;

    private String password;

    private String client_org_name;

    private String notification_status;

    private String registration_token;

    /**
     * The only field writeObject blanks before writing, so a copy read back from a stream has
     * location null even when the source object had one.
     */
    private Location location;

    /**
     * A plain array, printed through Arrays.toString in toString, because an array's own toString
     * gives its type and hash code rather than its contents.
     */
    private String[] user_earning_buckets;

    private String app_platform;

    /**
     * blockFriends, friends and hiddenFriends are independent lists; nothing here stops one id
     * from appearing in more than one of them, or twice in the same list.
     */
    private ArrayList<String> blockFriends;

    private ArrayList<String> friends;

    private ArrayList<String> hiddenFriends;



    /**
     * Returns the live list, so adding to the result changes this object's state directly; null
     * comes back if the setter was never called.
     */
    public ArrayList<String> getUser_invite_people() {
        return user_invite_people;
    }

    /**
     * Accepts null and stores it as is, after which getUser_invite_people returns null.
     */
    public void setUser_invite_people(ArrayList<String> user_invite_people) {
        this.user_invite_people = user_invite_people;
    }

    /**
     * Like the other list getters, hands back the stored list itself rather than a copy.
     */
    public ArrayList<String> getBlockFriends() {
        return blockFriends;
    }

    public void setBlockFriends(ArrayList<String> blockFriends) {
        this.blockFriends = blockFriends;
    }

    public ArrayList<String> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<String> friends) {
        this.friends = friends;
    }

    public ArrayList<String> getHiddenFriends() {
        return hiddenFriends;
    }

    public void setHiddenFriends(ArrayList<String> hiddenFriends) {
        this.hiddenFriends = hiddenFriends;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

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

    /**
     * Returns the location held in memory; while writeObject is running on this object it briefly
     * returns null.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getRegistration_token() {
        return registration_token;
    }

    public void setRegistration_token(String registration_token) {
        this.registration_token = registration_token;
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

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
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

    public String getOtp_code_email_update() {
        return otp_code_email_update;
    }

    public void setOtp_code_email_update(String otp_code_email_update) {
        this.otp_code_email_update = otp_code_email_update;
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

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getUser_invited_people_count() {
        return user_invited_people_count;
    }

    public void setUser_invited_people_count(String user_invited_people_count) {
        this.user_invited_people_count = user_invited_people_count;
    }

    public String getLast_seen_time() {
        return last_seen_time;
    }

    public void setLast_seen_time(String last_seen_time) {
        this.last_seen_time = last_seen_time;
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

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getUser_beneficiary_add_status() {
        return user_beneficiary_add_status;
    }

    public void setUser_beneficiary_add_status(String user_beneficiary_add_status) {
        this.user_beneficiary_add_status = user_beneficiary_add_status;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getNeo4J_node_id() {
        return neo4J_node_id;
    }

    public void setNeo4J_node_id(String neo4J_node_id) {
        this.neo4J_node_id = neo4J_node_id;
    }

    public String getRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(String read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    public User_account getUser_account() {
        return user_account;
    }

    public void setUser_account(User_account user_account) {
        this.user_account = user_account;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public Badge_count_ios getBadge_count_ios() {
        return badge_count_ios;
    }

    public void setBadge_count_ios(Badge_count_ios badge_count_ios) {
        this.badge_count_ios = badge_count_ios;
    }

    /**
     * Returns the array itself, so writing an element through the result changes this object:
     * getUser_earning_buckets()[0] = "x" replaces the first bucket here as well.
     */
    public String[] getUser_earning_buckets() {
        return user_earning_buckets;
    }

    /**
     * Stores the caller's array without copying it; a null argument is kept as null.
     */
    public void setUser_earning_buckets(String[] user_earning_buckets) {
        this.user_earning_buckets = user_earning_buckets;
    }

    public String getUser_account_details_id() {
        return user_account_details_id;
    }

    public void setUser_account_details_id(String user_account_details_id) {
        this.user_account_details_id = user_account_details_id;
    }

    public String getNewMobileNo() {
        return newMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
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

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public String getLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(String last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    public String getCurrent_user_earning_bucket() {
        return current_user_earning_bucket;
    }

    public void setCurrent_user_earning_bucket(String current_user_earning_bucket) {
        this.current_user_earning_bucket = current_user_earning_bucket;
    }

    public String getUpdated_email() {
        return updated_email;
    }

    public void setUpdated_email(String updated_email) {
        this.updated_email = updated_email;
    }

    // Location cannot be serialized, so it is written as null and kept on this object.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Keeps the real reference in a local so it can be put back after writing.
        Location kept = location;
        // With the field null, defaultWriteObject writes a null reference in its slot instead of
        // trying to write the Location object itself.
        location = null;
        // try/finally restores the field even if writing another field throws, for example a
        // nested record whose class is not serializable.
        try {
            out.defaultWriteObject();
        } finally {
            // Puts the original reference back, so after serialization getLocation returns the
            // same Location it did before.
            location = kept;
        }
    }

    @Override
    public String toString() {
        // Lists every field under the heading ClassPojo, in an order unlike the declaration order;
        // nested records and lists print through their own toString, and a null prints as the word
        // null.
        return "ClassPojo [inviter = " + inviter + ", isAccountDeleted = " + isAccountDeleted + ", client_account = " + client_account + ", location = " + location + ", registration_token = " + registration_token + ", blockFriends = " + blockFriends + ", password = " + password + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", userPin = " + userPin + ", username = " + username + ", friends = " + friends + ", logo_image_url = " + logo_image_url + ", image_url = " + image_url + ", created = " + created + ", age = " + age + ", deletedAt = " + deletedAt + ", otp_code_email_update = " + otp_code_email_update + ", role = " + role + ", gender = " + gender + ", phonenumber = " + phonenumber + ", date_of_birth = " + date_of_birth + ", user_invited_people_count = " + user_invited_people_count + ", last_seen_time = " + last_seen_time + ", user_invite_people = " + user_invite_people + ", deleted = " + deleted + ", accountLocked = " + accountLocked + ", otp_code = " + otp_code + ", email = " + email + ", view_profile_status = " + view_profile_status + ", sequenceId = " + sequenceId + ", salt = " + salt + ", user_beneficiary_add_status = " + user_beneficiary_add_status + ", notification_status = " + notification_status + ", neo4J_node_id = " + neo4J_node_id + ", read_recepit_status = " + read_recepit_status + ", user_account = " + user_account + ", _id = " + _id + ", createdAt = " + createdAt + ", name = " + name + ", hiddenFriends = " + hiddenFriends + ", badge_count_ios = " + badge_count_ios + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", user_account_details_id = " + user_account_details_id + ", newMobileNo = " + newMobileNo + ", __v = " + __v + ", app_platform = " + app_platform + ", device_status = " + device_status + ", updatedAt = " + updatedAt + ", referralId = " + referralId + ", last_seen_status = " + last_seen_status + ", current_user_earning_bucket = " + current_user_earning_bucket + ", updated_email = " + updated_email + "]";
    }
}
