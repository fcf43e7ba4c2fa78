/*
 * Holds one user record decoded from JSON by Gson. Each field is bound to its JSON key through
 * @SerializedName, and callers read or replace every value through plain getters and setters.
 * Location, client account, user account and iOS badge counts are nested bean objects. Most other
 * values, including dates, counts and status flags, are kept as strings. The only logic beyond the
 * accessors is toString, which renders every field in declaration order.
 */
package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.common.User_account;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.Client_account;
import com.lorvevex.android.beans.signup.Badge_count_ios;
import com.lorvevex.android.beans.signup.LocationBeans;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Java serialization of an instance also writes the nested LocationBeans, Client_account,
 * User_account and Badge_count_ios objects, so each of those must be Serializable too, or writing
 * a populated UserObj throws NotSerializableException. No constructor is declared, so the implicit
 * no-argument one exists. Gson fills the fields by reflection, so no setter runs during parsing.
 */
public class UserObj implements Serializable {

   /**
    * Gson reads and writes by the annotation's key, not by the Java field name. Renaming a field
    * keeps the mapping, but changing an annotation value stops that field from matching its JSON
    * key.
    */
   @SerializedName("inviter")
    private String inviter;

    /**
     * This is a primitive boolean, so when the key is absent or null in the JSON, Gson leaves it
     * false rather than null. The accessors are isAccountDeleted() and setAccountDeleted(), yet
     * the JSON key stays "isAccountDeleted" because Gson maps fields, not accessors.
     */
    @SerializedName("isAccountDeleted")
    private boolean isAccountDeleted;

    /**
     * This is null when the JSON has no "location" object; callers dereferencing it need a null
     * check.
     */
    @SerializedName("location")
    private LocationBeans location;

    @SerializedName("client_account")
    private Client_account client_account;

    @SerializedName("registration_token")
    private String registration_token;

    /**
     * An absent array stays null instead of becoming empty, so callers must null-check before
     * reading its length or iterating.
     */
    @SerializedName("blockFriends")
    private String[] blockFriends;

    @SerializedName("password")
    private String password;

    @SerializedName("client_org_name")
    private String client_org_name;

    /**
     * Like isAccountDeleted, this is false when the key is missing, not null.
     */
    @SerializedName("isAccountActive")
    private boolean  isAccountActive;

    @SerializedName("userPin")
    private String userPin;

    @SerializedName("username")
    private String username;

    /**
     * Same null-when-absent rule as blockFriends; the order of names is whatever order the JSON
     * array had.
     */
    @SerializedName("friends")
    private String[] friends;

    @SerializedName("logo_image_url")
    private String logo_image_url;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("created")
    private String created;

    /**
     * This is held as a string. Gson's String adapter also accepts a JSON number here and stores
     * its text, so 25 becomes "25".
     */
    @SerializedName("age")
    private String age;

    @SerializedName("deletedAt")
    private String deletedAt;

    @SerializedName("role")
    private String role;

    @SerializedName("otp_code_email_update")
    private String otp_code_email_update;

    @SerializedName("gender")
    private String gender;

    @SerializedName("phonenumber")
    private String phonenumber;

    /**
     * The count is kept as text, so arithmetic needs parsing first. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("user_invited_people_count")
    private String user_invited_people_count;

    @SerializedName("date_of_birth")
    private String date_of_birth;

    @SerializedName("last_seen_time")
    private String last_seen_time;

    @SerializedName("user_invite_people")
    private String[] user_invite_people;

    /**
     * This is a string, separate from the boolean isAccountDeleted. A JSON true arriving under
     * this key is stored as the text "true".
     */
    @SerializedName("deleted")
    private String deleted;

    /**
     * This is also a string, so a JSON boolean lands as "true" or "false" and a missing key as
     * null.
     */
    @SerializedName("accountLocked")
    private String accountLocked;

    @SerializedName("otp_code")
    private String otp_code;

    @SerializedName("email")
    private String email;

    @SerializedName("view_profile_status")
    private String view_profile_status;

    @SerializedName("sequenceId")
    private String sequenceId;

    @SerializedName("salt")
    private String salt;

    @SerializedName("user_beneficiary_add_status")
    private String user_beneficiary_add_status;

    @SerializedName("notification_status")
    private String notification_status;

    @SerializedName("neo4J_node_id")
    private String neo4J_node_id;

    @SerializedName("read_recepit_status")
    private String read_recepit_status;

    /**
     * This is a nested object mapped from the "user_account" JSON object, and it is null when that
     * key is missing.
     */
    @SerializedName("user_account")
    private User_account user_account;

    /**
     * The key starts with an underscore, and the accessors get_id and set_id keep it.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("name")
    private String name;

    @SerializedName("hiddenFriends")
    private String[] hiddenFriends;

    /**
     * This is a nested bean, not a number, so its contents come from the JSON object under
     * "badge_count_ios".
     */
    @SerializedName("badge_count_ios")
    private Badge_count_ios  badge_count_ios;

    @SerializedName("user_earning_buckets")
    private String[] user_earning_buckets;

    @SerializedName("user_account_details_id")
    private String user_account_details_id;

    @SerializedName("newMobileNo")
    private String newMobileNo;

    /**
     * The value is kept as a string, so a numeric JSON value such as 0 is read as "0".
     */
    @SerializedName("__v")
    private String __v;

    @SerializedName("app_platform")
    private String app_platform;

    @SerializedName("device_status")
    private String device_status;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("referralId")
    private String referralId;

    @SerializedName("last_seen_status")
    private String last_seen_status;

    @SerializedName("updated_email")
    private String updated_email;

    /**
     * The stored flag is returned directly. It is false both for an explicit false and for a
     * missing key, so the two cases cannot be told apart here.
     */
    public boolean isAccountDeleted() {
        return isAccountDeleted;
    }

    /**
     * The setter drops the "is" prefix of the field name, while the serialized key keeps it.
     */
    public void setAccountDeleted(boolean accountDeleted) {
        isAccountDeleted = accountDeleted;
    }

    public boolean isAccountActive() {
        return isAccountActive;
    }

    public void setAccountActive(boolean accountActive) {
        isAccountActive = accountActive;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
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

    public String getRegistration_token() {
        return registration_token;
    }

    public void setRegistration_token(String registration_token) {
        this.registration_token = registration_token;
    }

    /**
     * This returns the stored array itself, not a copy, so writing into it changes this object.
     */
    public String[] getBlockFriends() {
        return blockFriends;
    }

    /**
     * The given reference is stored without copying, so later changes to the caller's array show
     * through this object.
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

    public String getClient_org_name() {
        return client_org_name;
    }

    public void setClient_org_name(String client_org_name) {
        this.client_org_name = client_org_name;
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

    public String[] getFriends() {
        return friends;
    }

    /**
     * No copy is made here, as with setBlockFriends; passing null clears the list to null rather
     * than to empty.
     */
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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

    /**
     * This returns the live array or null, like the other array getters.
     */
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
     * The accessor name keeps the field's leading underscore instead of following the usual getId
     * form.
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

    /**
     * This returns the stored array directly, or null when the JSON had no "hiddenFriends" key.
     */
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

    /**
     * This returns the stored array or null, with the same sharing as the other array getters.
     */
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

    /**
     * The double underscore of the JSON key is kept in the accessor names.
     */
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

    public String getUpdated_email() {
        return updated_email;
    }

    public void setUpdated_email(String updated_email) {
        this.updated_email = updated_email;
    }

    /**
     * The output covers every field, including the password, salt and both OTP values.
     */
    @Override
    public String toString() {
        // Arrays go through Arrays.toString, so friends = {"a","b"} prints as "friends = [a, b]"
        // and a null array prints as "null". Plain concatenation would print the array's type and
        // hash code instead. Nested beans print through their own toString, and null strings print
        // "null". The text starts with "ClassPojo [" rather than the class name.
        return "ClassPojo [inviter = "+inviter+", isAccountDeleted = "+isAccountDeleted+", location = "+location+", client_account = "+client_account+", registration_token = "+registration_token+", blockFriends = "+Arrays.toString(blockFriends)+", password = "+password+", client_org_name = "+client_org_name+", isAccountActive = "+isAccountActive+", userPin = "+userPin+", username = "+username+", friends = "+Arrays.toString(friends)+", logo_image_url = "+logo_image_url+", image_url = "+image_url+", created = "+created+", age = "+age+", deletedAt = "+deletedAt+", role = "+role+", otp_code_email_update = "+otp_code_email_update+", gender = "+gender+", phonenumber = "+phonenumber+", user_invited_people_count = "+user_invited_people_count+", date_of_birth = "+date_of_birth+", last_seen_time = "+last_seen_time+", user_invite_people = "+Arrays.toString(user_invite_people)+", deleted = "+deleted+", accountLocked = "+accountLocked+", otp_code = "+otp_code+", email = "+email+", view_profile_status = "+view_profile_status+", sequenceId = "+sequenceId+", salt = "+salt+", user_beneficiary_add_status = "+user_beneficiary_add_status+", notification_status = "+notification_status+", neo4J_node_id = "+neo4J_node_id+", read_recepit_status = "+read_recepit_status+", user_account = "+user_account+", _id = "+_id+", createdAt = "+createdAt+", name = "+name+", hiddenFriends = "+Arrays.toString(hiddenFriends)+", badge_count_ios = "+badge_count_ios+", user_earning_buckets = "+Arrays.toString(user_earning_buckets)+", user_account_details_id = "+user_account_details_id+", newMobileNo = "+newMobileNo+", __v = "+__v+", app_platform = "+app_platform+", device_status = "+device_status+", updatedAt = "+updatedAt+", referralId = "+referralId+", last_seen_status = "+last_seen_status+", updated_email = "+updated_email+"]";
    }
}
