/*
 * Holds the full user record nested inside a sign-up response, bound field by field to JSON keys
 * through @SerializedName and filled by Gson through the implicit no-argument constructor. Most
 * values are Strings. Four are primitive booleans that stay false when their key is missing, three
 * are nested objects (LocationBeans, Client_account and User_account), and four are string arrays.
 * Getters and setters only read or replace references, so arrays handed out or taken in stay
 * shared with the caller. toString joins all fields into one line in an order that differs from
 * the declarations.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.common.User_account;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.Client_account;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Without a declared serialVersionUID, Java computes one from the fields and members. Any change
 * to them makes instances serialized before the change fail to deserialize with
 * InvalidClassException. Writing an instance also requires LocationBeans, Client_account and
 * User_account to be Serializable whenever those fields are non-null.
 */
public class SignUpUser implements Serializable {

    /**
     * Gson matches each key exactly as written in the annotation, leading underscores included, so
     * "_id" and "__v" must keep that spelling even if the Java names change.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("isAccountDeleted")
    private String isAccountDeleted;
    @SerializedName("username")
    private String username;
    /**
     * Filled from a nested JSON object. A missing key or JSON null leaves it null, so reads
     * through getLocation need a null check.
     */
    @SerializedName("location")
    private LocationBeans location;
    /**
     * Typed with Client_account from another package; Gson parses the nested JSON object into it
     * in the same pass.
     */
    @SerializedName("client_account")
    private Client_account client_account;
    /**
     * A primitive boolean. When the key is absent, Gson leaves the default false, so absent and
     * false cannot be told apart after parsing. The getter uses the is-prefix.
     */
    @SerializedName("notification_status")
    private boolean notification_status;
    /**
     * Stored as received; the setter replaces it without checks, so a null token is kept as is.
     */
    @SerializedName("registration_token")
    private String registration_token;
    @SerializedName("last_seen_status")
    private boolean last_seen_status;
    /**
     * userPin is a String, so a PIN sent as "0042" keeps its leading zeros.
     */
    @SerializedName("userPin")
    private String userPin;

    /**
     * This accessor sits above the referralId field it reads. Java lets a method use a field
     * declared later in the class, so the order here has no effect.
     */
    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    @SerializedName("referralId")
    private String referralId;

    /**
     * Like the other booleans, this is false both when the server sends false and when the key is
     * missing.
     */
    @SerializedName("view_profile_status")
    private boolean view_profile_status;

    /**
     * salt and password are kept as plain Strings and are both printed by toString, so anything
     * that logs this object writes them out.
     */
    @SerializedName("salt")
    private String salt;

    @SerializedName("client_org_name")
    private String client_org_name;
    @SerializedName("isAccountActive")
    private String isAccountActive;

    @SerializedName("user_account")
    private User_account user_account;

    /**
     * Each friend list is a JSON array of strings. A missing key leaves the field null rather than
     * an empty array.
     */
    @SerializedName("blockFriends")
    private String[] blockFriends;
    @SerializedName("friends")
    private String[] friends;
    @SerializedName("logo_image_url")
    private String logo_image_url;

    @SerializedName("created")
    private String created;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("name")
    private String name;
    /**
     * A JSON number 30 is stored as "30". Arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on text like "30.5".
     */
    @SerializedName("age")
    private String age;
    @SerializedName("deletedAt")
    private String deletedAt;
    @SerializedName("role")
    private String role;
    @SerializedName("gender")
    private String gender;

    /**
     * C-style syntax, the same type as String[].
     */
    @SerializedName("hiddenFriends")
    private String hiddenFriends[];

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("user_earning_buckets")
    private String[] user_earning_buckets;

    @SerializedName("newMobileNo")
    private String newMobileNo;

    @SerializedName("date_of_birth")
    private String date_of_birth;

    /**
     * If the server sends a number here, Gson stores its text, e.g. 0 becomes "0".
     */
    @SerializedName("__v")
    private String __v;

    @SerializedName("app_platform")
    private String app_platform;

    @SerializedName("deleted")
    private String deleted;

    /**
     * Kept as a String, not a boolean, so a JSON true arrives as "true" and comparisons use text.
     */
    @SerializedName("device_status")
    private String device_status;


    @SerializedName("accountLocked")
    private String accountLocked;


    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * The OTP code stays a String, so JSON string values keep their leading zeros. toString prints
     * it as stored.
     */
    @SerializedName("otp_code")
    private String otp_code;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("neo4J_node_id")
    private String neo4J_node_id;

    @SerializedName("sequenceId")
    private String sequenceId;

    /**
     * The annotation text read_recepit_status must stay spelled exactly this way to match the
     * incoming key. Changing only the annotation would leave this field false after parsing.
     */
    @SerializedName("read_recepit_status")
    private boolean read_recepit_status;


    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getIsAccountDeleted() {
        return isAccountDeleted;
    }

    public void setIsAccountDeleted(String isAccountDeleted) {
        this.isAccountDeleted = isAccountDeleted;
    }

    public LocationBeans getLocation() {
        return location;
    }

    public void setLocation(LocationBeans location) {
        this.location = location;
    }

    public Client_account getClient_account() {
        return client_account;
    }

    public void setClient_account(Client_account client_account) {
        this.client_account = client_account;
    }

    public boolean isNotification_status() {
        return notification_status;
    }

    public void setNotification_status(boolean notification_status) {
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

    public void setNeo4J_node_id(String neo4J_node_id) {
        this.neo4J_node_id = neo4J_node_id;
    }

    /**
     * Returns the stored array itself, so writing into it changes this bean.
     */
    public String[] getBlockFriends() {
        return blockFriends;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public boolean isRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(boolean read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    /**
     * Setters need not sit next to their getters. This one stores the caller's array without
     * copying.
     */
    public void setBlockFriends(String[] blockFriends) {
        this.blockFriends = blockFriends;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(boolean view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public String getClient_org_name() {
        return client_org_name;
    }

    public void setClient_org_name(String client_org_name) {
        this.client_org_name = client_org_name;
    }

    public boolean isLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(boolean last_seen_status) {
        this.last_seen_status = last_seen_status;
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

    /**
     * Shares the array with the caller, like getBlockFriends.
     */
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

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * All 42 fields are listed under the label "ClassPojo". Booleans print as true or false, and
     * arrays print their elements. A newly added field shows
     * here only if it is appended to this string.
     */
    @Override
    public String toString() {
        // The order here is not the declaration order: isAccountDeleted comes first and _id
        // appears mid-list. The line includes password, salt, otp_code, userPin and
        // registration_token as stored, and nested objects render through their own toString.
        return "ClassPojo [isAccountDeleted = " + isAccountDeleted + ", location = " + location + ", client_account = " + client_account + ", notification_status = " + notification_status + ", registration_token = " + registration_token + ", neo4J_node_id = " + neo4J_node_id + ", blockFriends = " + Arrays.toString(blockFriends) + ", read_recepit_status = " + read_recepit_status + ", password = " + password + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", user_account = " + user_account + ", friends = " + Arrays.toString(friends) + ", logo_image_url = " + logo_image_url + ", _id = " + _id + ", created = " + created + ", createdAt = " + createdAt + ", name = " + name + ", age = " + age + ", deletedAt = " + deletedAt + ", role = " + role + ", gender = " + gender + ", hiddenFriends = " + hiddenFriends + ", phonenumber = " + phonenumber + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", newMobileNo = " + newMobileNo + ", date_of_birth = " + date_of_birth + ", __v = " + __v + ", app_platform = " + app_platform + ", deleted = " + deleted + ", device_status = " + device_status + ", accountLocked = " + accountLocked + ", updatedAt = " + updatedAt + ", otp_code = " + otp_code + ", email = " + email + ", view_profile_status = " + view_profile_status + ", last_seen_status = " + last_seen_status + ", salt = " + salt + ", sequenceId = " + sequenceId + ", referralId = " + referralId + ", userPin = " + userPin + "]";
    }
}
