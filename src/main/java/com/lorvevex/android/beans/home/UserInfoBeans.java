/*
 * Holds one user record as Gson reads it from JSON, with each field tied to a JSON key by
 * @SerializedName, and exposes every field through a plain getter and setter that do no checks or
 * conversion. Gson fills the fields by reflection, so the payload must match the annotated key,
 * not the Java field name or the accessor name. Nested objects go into LocationBeans,
 * Client_account and User_account. JSON lists become String arrays. Most flags and counts are kept
 * as Strings, and four flags are primitive booleans. Since the class is Serializable, a whole
 * instance can move through Java serialization, and toString renders every field as one line.
 */
package com.lorvevex.android.beans.home;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.common.User_account;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.Client_account;
import com.lorvevex.android.beans.signup.LocationBeans;

import java.io.Serializable;
import java.util.Arrays;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and a previously serialized instance then fails to read
 * back with InvalidClassException. Writing an instance also needs any non-null LocationBeans,
 * Client_account and User_account it holds to be Serializable themselves, or writeObject throws
 * NotSerializableException.
 */
public class UserInfoBeans implements Serializable {
    /**
     * Every String field here goes through Gson's String adapter, which accepts a JSON string,
     * number or boolean and keeps its text. A numeric value 42 therefore arrives as "42". A JSON
     * object or array under a String key makes the parse fail, and a missing key leaves the field
     * null.
     */
    @SerializedName("inviter")
    private String inviter;

    /**
     * Kept as text, so a JSON true arrives as "true" and callers must compare strings, for example
     * "true".equals(getIsAccountDeleted()). A missing key leaves null, which matches neither
     * "true" nor "false".
     */
    @SerializedName("isAccountDeleted")
    private String isAccountDeleted;

    /**
     * Parsed through LocationBeans' own annotated fields. It stays null when the key is absent or
     * holds JSON null.
     */
    @SerializedName("location")
    private LocationBeans location;

    /**
     * Same rule as location: null unless the payload carries a client_account object, which
     * Client_account's own mapping then reads.
     */
    @SerializedName("client_account")
    private Client_account client_account;

    @SerializedName("registration_token")
    private String registration_token;

    /**
     * Every element must be a JSON string, or a number or boolean that becomes text. An empty JSON
     * array yields a zero-length array, while an absent key yields null, so callers need both
     * checks before iterating.
     */
    @SerializedName("blockFriends")
    private String[] blockFriends;

    @SerializedName("password")
    private String password;

    @SerializedName("client_org_name")
    private String client_org_name;

    @SerializedName("isAccountActive")
    private String isAccountActive;

    @SerializedName("username")
    private String username;

    /**
     * Follows the same array rules as blockFriends. Nothing in this class keeps friends,
     * blockFriends and hiddenFriends disjoint.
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
     * Stored as the raw text of the JSON value: 25 becomes "25" and 25.0 becomes "25.0".
     * Integer.parseInt accepts the first and throws NumberFormatException on the second, so parse
     * with care before doing arithmetic.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("deletedAt")
    private String deletedAt;

    @SerializedName("otp_code_email_update")
    private String otp_code_email_update;

    @SerializedName("gender")
    private String gender;

    @SerializedName("role")
    private String role;

    @SerializedName("phonenumber")
    private String phonenumber;

    /**
     * A count kept as a String. Nothing here ties it to the length of user_invite_people, so the
     * two can disagree.
     */
    @SerializedName("user_invited_people_count")
    private String user_invited_people_count;

    @SerializedName("date_of_birth")
    private String date_of_birth;

    @SerializedName("last_seen_time")
    private String last_seen_time;

    @SerializedName("user_invite_people")
    private String[] user_invite_people;

    @SerializedName("deleted")
    private String deleted;

    @SerializedName("accountLocked")
    private String accountLocked;

    @SerializedName("otp_code")
    private String otp_code;

    @SerializedName("email")
    private String email;

    /**
     * Primitive boolean, so an absent key leaves the default false, and Gson skips JSON null for
     * primitives, which also leaves false. A false here cannot be told apart from a missing value.
     */
    @SerializedName("view_profile_status")
    private boolean view_profile_status;

    @SerializedName("salt")
    private String salt;

    @SerializedName("user_beneficiary_add_status")
    private String user_beneficiary_add_status;

    /**
     * Same default as view_profile_status: false when the key is absent or null.
     */
    @SerializedName("notification_status")
    private boolean notification_status;

    @SerializedName("neo4J_node_id")
    private String neo4J_node_id;

    /**
     * Same false default. The JSON key is spelled exactly as annotated, so renaming the Java field
     * is safe only if the annotation keeps that key.
     */
    @SerializedName("read_recepit_status")
    private boolean read_recepit_status;

    /**
     * Parsed through User_account's own mapping, and null when the key is missing.
     */
    @SerializedName("user_account")
    private User_account user_account;

    /**
     * Bound to the key "_id". Its accessors are get_id and set_id.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("name")
    private String name;

    @SerializedName("hiddenFriends")
    private String[] hiddenFriends;

    @SerializedName("user_earning_buckets")
    private String[] user_earning_buckets;

    @SerializedName("newMobileNo")
    private String newMobileNo;

    /**
     * Kept as a String even when the payload sends a number, so 0 arrives as "0".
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

    /**
     * Same false default as the other primitive flags.
     */
    @SerializedName("last_seen_status")
    private boolean last_seen_status;

    @SerializedName("updated_email")
    private String updated_email;

    /**
     * The boolean getters use the "is" prefix while the String flags use "getIs...". Gson never
     * calls either kind, so renaming an accessor does not change parsing.
     */
    public boolean isView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(boolean view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public boolean isNotification_status() {
        return notification_status;
    }

    public void setNotification_status(boolean notification_status) {
        this.notification_status = notification_status;
    }

    public String getLast_seen_time() {
        return last_seen_time;
    }

    public void setLast_seen_time(String last_seen_time) {
        this.last_seen_time = last_seen_time;
    }

    public boolean isLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(boolean last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    public boolean isRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(boolean read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter ( String inviter ) {
        this.inviter = inviter;
    }

    public String getIsAccountDeleted() {
        return isAccountDeleted;
    }

    public void setIsAccountDeleted ( String isAccountDeleted ) {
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

    public String getRegistration_token ()
    {
        return registration_token;
    }

    public void setRegistration_token (String registration_token)
    {
        this.registration_token = registration_token;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean for every
     * holder. The setter likewise keeps the caller's array, and later changes by the caller show
     * through.
     */
    public String[] getBlockFriends ()
    {
        return blockFriends;
    }

    public void setBlockFriends (String[] blockFriends)
    {
        this.blockFriends = blockFriends;
    }

    /**
     * Returns the value exactly as parsed or set. Nothing in this class transforms it.
     */
    public String getPassword ()
    {
        return password;
    }

    public void setPassword (String password)
    {
        this.password = password;
    }

    public String getClient_org_name ()
    {
        return client_org_name;
    }

    public void setClient_org_name (String client_org_name)
    {
        this.client_org_name = client_org_name;
    }

    public String getIsAccountActive ()
    {
        return isAccountActive;
    }

    public void setIsAccountActive (String isAccountActive)
    {
        this.isAccountActive = isAccountActive;
    }

    public String getUsername ()
    {
        return username;
    }

    public void setUsername (String username)
    {
        this.username = username;
    }

    /**
     * Same shared-reference behaviour as getBlockFriends.
     */
    public String[] getFriends ()
    {
        return friends;
    }

    public void setFriends (String[] friends)
    {
        this.friends = friends;
    }

    public String getLogo_image_url ()
    {
        return logo_image_url;
    }

    public void setLogo_image_url (String logo_image_url)
    {
        this.logo_image_url = logo_image_url;
    }

    public String getImage_url ()
    {
        return image_url;
    }

    public void setImage_url (String image_url)
    {
        this.image_url = image_url;
    }

    public String getCreated ()
    {
        return created;
    }

    public void setCreated (String created)
    {
        this.created = created;
    }

    /**
     * Hands back the raw text described at the field. No parsing happens here.
     */
    public String getAge ()
    {
        return age ;
    }

    public void setAge (String age )
    {
        this.age  = age ;
    }

    public String getDeletedAt ()
    {
        return deletedAt;
    }

    public void setDeletedAt (String deletedAt)
    {
        this.deletedAt = deletedAt;
    }

    public String getOtp_code_email_update ()
    {
        return otp_code_email_update;
    }

    public void setOtp_code_email_update (String otp_code_email_update)
    {
        this.otp_code_email_update = otp_code_email_update;
    }

    public String getGender ()
    {
        return gender;
    }

    public void setGender (String gender)
    {
        this.gender = gender;
    }

    public String getRole ()
    {
        return role;
    }

    public void setRole (String role)
    {
        this.role = role;
    }

    public String getPhonenumber ()
    {
        return phonenumber;
    }

    public void setPhonenumber (String phonenumber)
    {
        this.phonenumber = phonenumber;
    }

    /**
     * Text, not a number. Compare or parse it rather than relying on its length or order.
     */
    public String getUser_invited_people_count ()
    {
        return user_invited_people_count;
    }

    public void setUser_invited_people_count (String user_invited_people_count)
    {
        this.user_invited_people_count = user_invited_people_count;
    }

    public String getDate_of_birth ()
    {
        return date_of_birth;
    }

    public void setDate_of_birth (String date_of_birth)
    {
        this.date_of_birth = date_of_birth;
    }

    /**
     * Shared array reference, and null when the key was absent.
     */
    public String[] getUser_invite_people ()
    {
        return user_invite_people;
    }

    public void setUser_invite_people (String[] user_invite_people)
    {
        this.user_invite_people = user_invite_people;
    }

    public String getDeleted ()
    {
        return deleted;
    }

    public void setDeleted (String deleted)
    {
        this.deleted = deleted;
    }

    public String getAccountLocked ()
    {
        return accountLocked;
    }

    public void setAccountLocked (String accountLocked)
    {
        this.accountLocked = accountLocked;
    }

    /**
     * Returned exactly as stored, like the other text fields.
     */
    public String getOtp_code ()
    {
        return otp_code;
    }

    public void setOtp_code (String otp_code)
    {
        this.otp_code = otp_code;
    }

    public String getEmail ()
    {
        return email;
    }

    public void setEmail (String email)
    {
        this.email = email;
    }

    public String getSalt ()
    {
        return salt;
    }

    public void setSalt (String salt)
    {
        this.salt = salt;
    }

    public String getUser_beneficiary_add_status ()
    {
        return user_beneficiary_add_status;
    }

    public void setUser_beneficiary_add_status (String user_beneficiary_add_status)
    {
        this.user_beneficiary_add_status = user_beneficiary_add_status;
    }

    public String getNeo4J_node_id ()
    {
        return neo4J_node_id;
    }

    public void setNeo4J_node_id (String neo4J_node_id)
    {
        this.neo4J_node_id = neo4J_node_id;
    }

    public User_account getUser_account ()
    {
        return user_account;
    }

    public void setUser_account (User_account user_account)
    {
        this.user_account = user_account;
    }

    /**
     * Reads the value bound to the "_id" key.
     */
    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    /**
     * Shared array reference, following the same null and empty rules as blockFriends.
     */
    public String[] getHiddenFriends ()
    {
        return hiddenFriends;
    }

    public void setHiddenFriends (String[] hiddenFriends)
    {
        this.hiddenFriends = hiddenFriends;
    }

    /**
     * Each bucket is held as a String. A payload whose elements are objects fails the whole parse,
     * not just this field.
     */
    public String[] getUser_earning_buckets ()
    {
        return user_earning_buckets;
    }

    public void setUser_earning_buckets (String[] user_earning_buckets)
    {
        this.user_earning_buckets = user_earning_buckets;
    }

    public String getNewMobileNo ()
    {
        return newMobileNo;
    }

    public void setNewMobileNo (String newMobileNo)
    {
        this.newMobileNo = newMobileNo;
    }

    /**
     * Returns the "__v" value as text.
     */
    public String get__v ()
    {
        return __v;
    }

    public void set__v (String __v)
    {
        this.__v = __v;
    }

    public String getApp_platform ()
    {
        return app_platform;
    }

    public void setApp_platform (String app_platform)
    {
        this.app_platform = app_platform;
    }

    public String getDevice_status ()
    {
        return device_status;
    }

    public void setDevice_status (String device_status)
    {
        this.device_status = device_status;
    }

    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.updatedAt = updatedAt;
    }




    /**
     * Plain accessor. Null when the key was absent.
     */
    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }






    /**
     * Plain accessor for the "updated_email" key. It is separate from email, and nothing here
     * copies one into the other.
     */
    public String getUpdated_email() {
        return updated_email;
    }

    public void setUpdated_email(String updated_email) {
        this.updated_email = updated_email;
    }


    /**
     * The label "ClassPojo" is fixed text, not the class name, so searching output for
     * UserInfoBeans will not find these lines. The four primitive flags print as true or false and
     * never as null.
     */
    @Override
    public String toString() {
        // Every field is written out verbatim. That includes password, salt, otp_code and
        // otp_code_email_update, so anywhere this string is logged or shown, those values go with
        // it. Arrays print their elements. Nested beans print through their own toString. Null
        // fields print as "null".
        return "ClassPojo [inviter = "+inviter+", isAccountDeleted = "+isAccountDeleted+", location = "+location+", client_account = "+client_account+", registration_token = "+registration_token+", blockFriends = "+Arrays.toString(blockFriends)+", password = "+password+", client_org_name = "+client_org_name+", isAccountActive = "+isAccountActive+", username = "+username+", friends = "+Arrays.toString(friends)+", logo_image_url = "+logo_image_url+", image_url = "+image_url+", created = "+created+", age = "+age +", deletedAt = "+deletedAt+", otp_code_email_update = "+otp_code_email_update+", gender = "+gender+", role = "+role+", phonenumber = "+phonenumber+", user_invited_people_count = "+user_invited_people_count+", date_of_birth = "+date_of_birth+", last_seen_time = "+last_seen_time+", user_invite_people = "+Arrays.toString(user_invite_people)+", deleted = "+deleted+", accountLocked = "+accountLocked+", otp_code = "+otp_code+", email = "+email+", view_profile_status = "+view_profile_status+", salt = "+salt+", user_beneficiary_add_status = "+user_beneficiary_add_status+", notification_status = "+notification_status+", neo4J_node_id = "+neo4J_node_id+", read_recepit_status = "+read_recepit_status+", user_account = "+user_account+", _id = "+_id+", createdAt = "+createdAt+", name = "+name+", hiddenFriends = "+Arrays.toString(hiddenFriends)+", user_earning_buckets = "+Arrays.toString(user_earning_buckets)+", newMobileNo = "+newMobileNo+", __v = "+__v+", app_platform = "+app_platform+", device_status = "+device_status+", updatedAt = "+updatedAt+", referralId = "+referralId+", last_seen_status = "+last_seen_status+", updated_email = "+updated_email+"]";
    }
}
