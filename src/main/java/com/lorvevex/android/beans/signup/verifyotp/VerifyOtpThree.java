/*
 * Serializable user record that VerifyOtpTwo carries next to its token and match flag. Every
 * member is a plain field with a getter and setter that store and return values unchanged, so
 * nothing here validates, trims or converts input, and an unset field stays null or false. Most
 * flags, timestamps and counts are kept as String, while view_profile_status, last_seen_status,
 * notification_status and read_recepit_status are primitive booleans. toString builds a one-line
 * text of most fields.
 */
package com.lorvevex.android.beans.signup.verifyotp;

import com.lorvevex.android.beans.common.User_account;

import java.io.Serializable;
import java.util.Arrays;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class shape, so
 * adding, removing or retyping a field changes which serialized forms can be read back.
 */
public class VerifyOtpThree implements Serializable {
    /**
     * Account flags such as this one, isAccountActive, deleted and accountLocked are String rather
     * than boolean, so callers compare text and must handle null; no method here parses them.
     */
    private String isAccountDeleted;
    private String neo4J_node_id;
    private String registration_token;
    private String password;
    private String client_org_name;
    private String isAccountActive;
    private String username;
    /**
     * This User_account comes from the beans.common package, a different type from the
     * beans.signup User_account that VerifyOtpThreeNew holds, so the two records' nested accounts
     * are not interchangeable.
     */
    private User_account user_account;
    /**
     * Arrays are held by reference: getFriends returns this same array and setFriends stores the
     * caller's array, so edits on either side show in this object; user_earning_buckets behaves
     * the same.
     */
    private String[] friends;
    private String _id;
    private String image_url;
    /**
     * Primitive boolean like the three further down, while VerifyOtpThreeNew declares a field of
     * this name as a String that can be null.
     */
    private boolean read_recepit_status;
    private String logo_image_url;
    private String created;
    /**
     * created, createdAt, deletedAt, updatedAt and date_of_birth are plain Strings with no parsing
     * or format check here.
     */
    private String createdAt;
    private String name;
    private String age;
    private String deletedAt;
    private String role;
    private String gender;
    private String phonenumber;
    private String[] user_earning_buckets;
    /**
     * Stored separately from phonenumber; no method copies one into the other.
     */
    private String newMobileNo;
    private String date_of_birth;
    private String __v;
    private String app_platform;
    private String device_status;
    private String deleted;
    private String accountLocked;
    private String updatedAt;
    private String otp_code;
    private String email;
    private String salt;

    /**
     * Primitive booleans start as false and cannot hold null, unlike the String fields above;
     * VerifyOtpThreeNew types these same three names as String.
     */
    private boolean view_profile_status;
    private boolean last_seen_status;
    private boolean notification_status;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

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
     * Returns null until setFriends or deserialization supplies an array; there is no empty-array
     * default.
     */
    public String[] getFriends() {
        return friends;
    }

    public void setFriends(String[] friends) {
        this.friends = friends;
    }

    /**
     * Accessor names keep the leading underscores of _id and __v, so a bean tool reading get_id or
     * get__v sees properties named _id and __v.
     */
    public String get_id() {
        return _id;
    }

    /**
     * The boolean getter uses the is prefix, so accessor-based lookup finds a property named
     * read_recepit_status.
     */
    public boolean isRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(boolean read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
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

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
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

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Setting a status to false cannot be told apart here from never setting it.
     */
    public boolean isNotification_status() {
        return notification_status;
    }

    public void setNotification_status(boolean notification_status) {
        this.notification_status = notification_status;
    }

    public boolean isLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(boolean last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    public boolean isView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(boolean view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    /**
     * The remaining fields appear in declaration order, joined by string concatenation, so an
     * unset String or User_account prints as null instead of throwing.
     */
    @Override
    public String toString() {
        // Array fields print their elements. image_url and
        // read_recepit_status do not appear in this text.
        return "ClassPojo [isAccountDeleted = " + isAccountDeleted + ", neo4J_node_id = " + neo4J_node_id + ", registration_token = " + registration_token + ", password = " + password + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", user_account = " + user_account + ", friends = " + Arrays.toString(friends) + ", _id = " + _id + ", logo_image_url = " + logo_image_url + ", created = " + created + ", createdAt = " + createdAt + ", name = " + name + ", age = " + age + ", deletedAt = " + deletedAt + ", role = " + role + ", gender = " + gender + ", phonenumber = " + phonenumber + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", newMobileNo = " + newMobileNo + ", date_of_birth = " + date_of_birth + ", __v = " + __v + ", app_platform = " + app_platform + ", device_status = " + device_status + ", deleted = " + deleted + ", accountLocked = " + accountLocked + ", updatedAt = " + updatedAt + ", otp_code = " + otp_code + ", email = " + email + ", salt = " + salt + ", view_profile_status =" + view_profile_status + ", last_seen_status =" + last_seen_status + ", notification_status =" + notification_status + "]";
    }
}
