/*
 * Gson target for a large user record: each field takes one JSON key through @SerializedName, and
 * the nested objects location, client_account, badge_count_ios and user_account are filled by
 * their own classes' mappings. Every scalar field is a String, so flags, counts and timestamps
 * arrive as text, for example a JSON true as "true" and a number 5 as "5", and callers must parse
 * them. Keys holding lists map to String arrays. The accessors only read and write fields, and
 * toString concatenates everything for logging.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.Client_account;

import java.io.Serializable;
import java.util.Arrays;

public class OTPGenerateUserObj implements Serializable
{
	/**
	 * Typed as String, so a JSON number such as 0 lands here as the text "0"; a missing key leaves
	 * null.
	 */
	@SerializedName("__v")
	private String __v;

	@SerializedName("inviter")
	private String inviter;

	/**
	 * Flag kept as text: a JSON true is stored as "true", so test it with "true".equals(...) or
	 * Boolean.parseBoolean, both of which treat null as false.
	 */
	@SerializedName("isAccountDeleted")
	private String isAccountDeleted;

	/**
	 * Nested object built from LocationBeans' own mappings; null when the key is absent, and Java
	 * serialization of this object writes it too, so a non-null value must be Serializable.
	 */
	@SerializedName("location")
	private LocationBeans location;

	/**
	 * Typed with Client_account from the changenumbean package rather than
	 * ClientAccountOTPGenerate from this package, though both read client_charges_available and
	 * client_charges_till_date.
	 */
	@SerializedName("client_account")
	private Client_account client_account;

	@SerializedName("registration_token")
	private String registration_token;

	/**
	 * Filled from a JSON array of strings; an absent key gives null while [] gives an empty array,
	 * so callers that iterate must check for null.
	 */
	@SerializedName("blockFriends")
	private String [] blockFriends;

	/**
	 * Holds whatever the JSON carried under password; toString includes it, as it does salt,
	 * otp_code and otp_code_email_update.
	 */
	@SerializedName("password")
	private String password;

	@SerializedName("client_org_name")
	private String client_org_name;

	@SerializedName("isAccountActive")
	private String isAccountActive;

	@SerializedName("username")
	private String username;

    @SerializedName("friends")
    private String [] friends;

    @SerializedName("logo_image_url")
    private String logo_image_url;

    @SerializedName("image_url")
    private String image_url;

	/**
	 * created and createdAt are separate keys held side by side; nothing here links or parses
	 * them, and updatedAt and deletedAt likewise stay raw strings.
	 */
	@SerializedName("created")
	private String created;

	/**
	 * Text, not a number, and not derived from date_of_birth; the two keys are read independently.
	 */
	@SerializedName("age")
	private String age;

	@SerializedName("app_platform")
    private String app_platform;

	@SerializedName("deletedAt")
	private String deletedAt;

	/**
	 * Separate from otp_code: each key fills only its own field, so reading one never yields the
	 * other's value.
	 */
	@SerializedName("otp_code_email_update")
	private String otp_code_email_update;

	@SerializedName("gender")
    private String gender;

    @SerializedName("role")
    private String role;

    @SerializedName("phonenumber")
    private String phonenumber;

    @SerializedName("badge_count_ios")
    private Badge_count_ios badge_count_ios;

    /**
     * Taken from its own key, not computed from user_invite_people, so it can differ from that
     * array's length; as text, "4" must be parsed before comparing with an int.
     */
    @SerializedName("user_invited_people_count")
    private String user_invited_people_count;

    @SerializedName("date_of_birth")
	private String date_of_birth;

    @SerializedName("last_seen_time")
    private String last_seen_time;

    @SerializedName("user_invite_people")
    private String [] user_invite_people;

    @SerializedName("deleted")
    private String deleted;

    @SerializedName("accountLocked")
    private String accountLocked;

    @SerializedName("otp_code")
    private String otp_code;

	@SerializedName("email")
	private String email;

	/**
	 * Same key as the boolean in SettingInner but a String here; a JSON false becomes "false", so
	 * moving the value across needs Boolean.parseBoolean.
	 */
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

    /**
     * The key spelling recepit must match the JSON; changing the annotation string would leave
     * this field null.
     */
    @SerializedName("read_recepit_status")
    private String read_recepit_status;

	/**
	 * Nested like location and client_account: built from User_account's own mappings and null if
	 * the key is missing.
	 */
	@SerializedName("user_account")
    private User_account user_account;

	/**
	 * get_id and set_id keep the underscore; Gson reads and writes fields, not accessors, so only
	 * the annotation string decides which key fills this.
	 */
	@SerializedName("_id")
    private String _id;

	@SerializedName("createdAt")
    private String createdAt;

    @SerializedName("name")
    private String name;

    @SerializedName("hiddenFriends")
    private String [] hiddenFriends;

    @SerializedName("user_earning_buckets")
    private String [] user_earning_buckets;

    @SerializedName("user_account_details_id")
    private String user_account_details_id;

    /**
     * newMobileNo and phonenumber come from independent keys; nothing in this class copies one
     * into the other.
     */
    @SerializedName("newMobileNo")
    private String newMobileNo;

	@SerializedName("device_status")
    private String device_status;

	@SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("referralId")
    private String referralId;

    @SerializedName("last_seen_status")
    private String last_seen_status;

	/**
	 * Kept apart from email in the same way; each setter touches only its own field.
	 */
	@SerializedName("updated_email")
	private String updated_email;

	public String getInviter ()
	{
		return inviter;
	}

	public void setInviter (String inviter)
	{
		this.inviter = inviter;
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

	public String getRegistration_token() {
		return registration_token;
	}

	public void setRegistration_token(String registration_token) {
		this.registration_token = registration_token;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this object; the
	 * same holds for friends, hiddenFriends, user_invite_people and user_earning_buckets.
	 */
	public String[] getBlockFriends() {
		return blockFriends;
	}

	/**
	 * Stores the caller's array by reference, so later changes the caller makes to it show up
	 * here.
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

	public String getAge ()
	{
		return age;
	}

	public void setAge (String age)
	{
		this.age = age;
	}

	public String getDeletedAt ()
	{
		return deletedAt;
	}

	public void setDeletedAt (String deletedAt)
	{
		this.deletedAt = deletedAt;
	}

	public String getOtp_code_email_update() {
		return otp_code_email_update;
	}

	public void setOtp_code_email_update(String otp_code_email_update) {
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

    public String getUser_invited_people_count() {
        return user_invited_people_count;
    }

    public void setUser_invited_people_count(String user_invited_people_count) {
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

	public User_account getUser_account ()
    {
        return user_account;
    }

    public void setUser_account (User_account user_account)
    {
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
	 * A null array prints as "null" through Arrays.toString, and an absent nested object prints
	 * "null" too. The order differs from declaration: inviter comes first and __v near the end.
	 */
	@Override
	public String toString() {
		// Arrays in this string print their elements. Nested objects print through their own
		// toString.
		return "ClassPojo [inviter = " + inviter + ", isAccountDeleted = " + isAccountDeleted + ", location = "
				+ location + ", client_account = " + client_account + ", registration_token = " + registration_token
				+ ", blockFriends = " + Arrays.toString(blockFriends) + ", password = " + password + ", client_org_name = "
				+ client_org_name + ", isAccountActive = " + isAccountActive + ", username = " + username + ", friends = " + Arrays.toString(friends)
				+ ", logo_image_url = " + logo_image_url + ", image_url = " + image_url + ", created = " + created
				+ ", age = " + age + ", deletedAt = " + deletedAt + ", otp_code_email_update = " + otp_code_email_update
				+ ", gender = " + gender + ", role = " + role + ", phonenumber = " + phonenumber
				+ ", user_invited_people_count = " + user_invited_people_count + ", date_of_birth = " + date_of_birth
				+ ", last_seen_time = " + last_seen_time + ", user_invite_people = " + Arrays.toString(user_invite_people)
				+ ", deleted = " + deleted + ", accountLocked = " + accountLocked + ", otp_code = " + otp_code
				+ ", email = " + email + ", view_profile_status = " + view_profile_status + ", sequenceId = " + sequenceId
				+ ", salt = " + salt + ", user_beneficiary_add_status = " + user_beneficiary_add_status
				+ ", notification_status = " + notification_status + ", neo4J_node_id = " + neo4J_node_id
				+ ", read_recepit_status = " + read_recepit_status + ", user_account = " + user_account + ", _id = " + _id
				+ ", createdAt = " + createdAt + ", name = " + name + ", hiddenFriends = " + Arrays.toString(hiddenFriends)
				+ ", badge_count_ios = " + badge_count_ios + ", user_earning_buckets = " + Arrays.toString(user_earning_buckets)
				+ ", user_account_details_id = " + user_account_details_id + ", newMobileNo = " + newMobileNo
				+ ", __v = " + __v + ", app_platform = " + app_platform + ", device_status = " + device_status
				+ ", updatedAt = " + updatedAt + ", referralId = " + referralId + ", last_seen_status = " + last_seen_status
				+ ", updated_email = " + updated_email + "]";
	}
}
