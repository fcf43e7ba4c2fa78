/*
 * Serializable user record nested inside VerifyOtpInnerNew and a wider counterpart of
 * VerifyOtpThree. It adds arrays of hidden, blocked and invited people, inviter and referralId, a
 * userPin, a second OTP value and updated_email, plus nested client account, location, badge-count
 * and account objects from the signup bean package. Each accessor reads or writes one field
 * directly with no checks, copies or conversions, so unset references stay null. Unlike
 * VerifyOtpThree, every status flag, including view_profile_status, last_seen_status,
 * notification_status and read_recepit_status, is a String.
 */
package com.lorvevex.android.beans.signup.verifyotp;

import com.lorvevex.android.beans.signup.Badge_count_ios;
import com.lorvevex.android.beans.signup.ClientAccountOTPGenerate;
import com.lorvevex.android.beans.signup.OtpLocation;
import com.lorvevex.android.beans.signup.User_account;

import java.io.Serializable;
import java.util.Arrays;

/**
 * As with VerifyOtpThree, no serialVersionUID is declared, so Java derives one from the class
 * shape and any field change alters which serialized forms can be read back.
 */
public class VerifyOtpThreeNew implements Serializable {
    /**
     * Flags here, such as isAccountDeleted, isAccountActive, deleted, accountLocked and the
     * statuses below, are text, so callers compare strings and handle null themselves; no method
     * here interprets them.
     */
    private String isAccountDeleted;
    private String registration_token;
    /**
     * Nested ClientAccountOTPGenerate object, held by reference and null when unset.
     */
    private ClientAccountOTPGenerate client_account;
    private String password;
    /**
     * hiddenFriends, friends, blockFriends, user_invite_people and user_earning_buckets are arrays
     * held by reference: getters hand back the stored array and setters keep the caller's array,
     * so edits on either side show in this record.
     */
    private String[] hiddenFriends;
    private String client_org_name;
    private String isAccountActive;
    private String username;
    private String[] friends;
    private String logo_image_url;
    private String image_url;
    private String created;
    private String age;
    /**
     * created, createdAt, deletedAt, updatedAt and date_of_birth are Strings with no format check
     * or parsing here.
     */
    private String deletedAt;
    private String gender;
    private String role;
    private String phonenumber;
    /**
     * A count kept as String; nothing here checks that it is numeric or that it matches the length
     * of user_invite_people.
     */
    private String user_invited_people_count;
    private String date_of_birth;
    /**
     * A time held as String, separate from last_seen_status; setting one does not touch the other.
     */
    private String last_seen_time;
    /**
     * Adding to this array does not change user_invited_people_count; the two are kept in step
     * only by whoever sets them.
     */
    private String[] user_invite_people;
    private String deleted;
    private String accountLocked;
    /**
     * otp_code and otp_code_email_update each have their own accessors, and neither is derived
     * from the other.
     */
    private String otp_code;
    private String email;
    /**
     * String here, whereas VerifyOtpThree types view_profile_status, last_seen_status and
     * notification_status as boolean, so values cannot be copied between the two records without
     * conversion.
     */
    private String view_profile_status;
    /**
     * Kept as String, so any comparison on it is text order unless a caller converts it.
     */
    private String sequenceId;
    private String last_seen_status;
    private String salt;
    private String user_beneficiary_add_status;
    private String notification_status;
    private String neo4J_node_id;
    /**
     * Same split for read_recepit_status: String here and boolean in VerifyOtpThree, so a null
     * here has no direct boolean equivalent.
     */
    private String read_recepit_status;
    /**
     * This User_account is the beans.signup type, distinct from the beans.common User_account in
     * VerifyOtpThree despite the shared simple name.
     */
    private User_account user_account;
    private String _id;
    private String createdAt;
    private String name;
    /**
     * inviter and referralId are independent Strings; no method here links either one to
     * user_invite_people.
     */
    private String inviter;
    private String referralId;
    /**
     * Badge_count_ios and OtpLocation in location below are nested signup-package beans held by
     * reference, so changes made through a returned object alter this record.
     */
    private Badge_count_ios badge_count_ios;
    private String[] user_earning_buckets;
    /**
     * An id String kept beside the nested user_account object; nothing here keeps the two in step.
     */
    private String user_account_details_id;
    /**
     * newMobileNo and phonenumber are separate Strings; no method here copies one into the other.
     */
    private String newMobileNo;
    private String __v;
    /**
     * app_platform and device_status are free text with no allowed-value check here.
     */
    private String app_platform;
    private String device_status;
    private String updatedAt;
    private String otp_code_email_update;
    private String[] blockFriends;
    private String userPin;
    private OtpLocation location;
    private String updated_email;

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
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

    public OtpLocation getLocation() {
        return location;
    }

    public void setLocation(OtpLocation location) {
        this.location = location;
    }

    public ClientAccountOTPGenerate getClient_account() {
        return client_account;
    }

    public void setClient_account(ClientAccountOTPGenerate client_account) {
        this.client_account = client_account;
    }

    public String getRegistration_token() {
        return registration_token;
    }

    public void setRegistration_token(String registration_token) {
        this.registration_token = registration_token;
    }

    /**
     * Null until set; there is no empty-array default.
     */
    public String[] getBlockFriends() {
        return blockFriends;
    }

    public void setBlockFriends(String[] blockFriends) {
        this.blockFriends = blockFriends;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUser_invited_people_count() {
        return user_invited_people_count;
    }

    public void setUser_invited_people_count(String user_invited_people_count) {
        this.user_invited_people_count = user_invited_people_count;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getLast_seen_time() {
        return last_seen_time;
    }

    public void setLast_seen_time(String last_seen_time) {
        this.last_seen_time = last_seen_time;
    }

    public String[] getUser_invite_people() {
        return user_invite_people;
    }

    public void setUser_invite_people(String[] user_invite_people) {
        this.user_invite_people = user_invite_people;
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

    /**
     * Leading underscores survive in get_id and get__v, so tools that read accessors see
     * properties named _id and __v.
     */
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

    public String[] getHiddenFriends() {
        return hiddenFriends;
    }

    public void setHiddenFriends(String[] hiddenFriends) {
        this.hiddenFriends = hiddenFriends;
    }

    public Badge_count_ios getBadge_count_ios() {
        return badge_count_ios;
    }

    public void setBadge_count_ios(Badge_count_ios badge_count_ios) {
        this.badge_count_ios = badge_count_ios;
    }

    public String[] getUser_earning_buckets() {
        return user_earning_buckets;
    }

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

    /**
     * Because the type is String, the accessor uses get rather than is, unlike isLast_seen_status
     * in VerifyOtpThree.
     */
    public String getLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(String last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    /**
     * updated_email has its own accessors and is never merged into email by any method here.
     */
    public String getUpdated_email() {
        return updated_email;
    }

    public void setUpdated_email(String updated_email) {
        this.updated_email = updated_email;
    }

    /**
     * The text lists fields in its own order, starting with inviter and ending with userPin rather
     * than following declaration order, so reading a dump means following that sequence.
     */
    @Override
    public String toString() {
        // Every field appears here. Arrays print their elements, nested beans through their
        // own toString, and unset references as "null".
        return "ClassPojo [inviter = " + inviter + ", isAccountDeleted = " + isAccountDeleted + ", location = " + location + ", client_account = " + client_account + ", registration_token = " + registration_token + ", blockFriends = " + Arrays.toString(blockFriends) + ", password = " + password + ", client_org_name = " + client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", friends = " + Arrays.toString(friends) + ", logo_image_url = " + logo_image_url + ", image_url = " + image_url + ", created = " + created + ", age = " + age + ", deletedAt = " + deletedAt + ", otp_code_email_update = " + otp_code_email_update + ", gender = " + gender + ", role = " + role + ", phonenumber = " + phonenumber + ", user_invited_people_count = " + user_invited_people_count + ", date_of_birth = " + date_of_birth + ", last_seen_time = " + last_seen_time + ", user_invite_people = " + Arrays.toString(user_invite_people) + ", deleted = " + deleted + ", accountLocked = " + accountLocked + ", otp_code = " + otp_code + ", email = " + email + ", view_profile_status = " + view_profile_status + ", sequenceId = " + sequenceId + ", salt = " + salt + ", user_beneficiary_add_status = " + user_beneficiary_add_status + ", notification_status = " + notification_status + ", neo4J_node_id = " + neo4J_node_id + ", read_recepit_status = " + read_recepit_status + ", user_account = " + user_account + ", _id = " + _id + ", createdAt = " + createdAt + ", name = " + name + ", hiddenFriends = " + Arrays.toString(hiddenFriends) + ", badge_count_ios = " + badge_count_ios + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets) + ", user_account_details_id = " + user_account_details_id + ", newMobileNo = " + newMobileNo + ", __v = " + __v + ", app_platform = " + app_platform + ", device_status = " + device_status + ", updatedAt = " + updatedAt + ", referralId = " + referralId + ", last_seen_status = " + last_seen_status + ", updated_email = " + updated_email + ", userPin = " + userPin + "]";
    }
}
