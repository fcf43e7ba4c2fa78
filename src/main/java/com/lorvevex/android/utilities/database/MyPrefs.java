/*
 * Keeps the app's settings and account data in one private SharedPreferences file, with a getter
 * and setter pair for each key. Each setter takes a fresh editor, puts one value and commits it
 * synchronously. Each getter reads with a fixed default that is returned while the key has never
 * been written. The stored-value accessors work through the two fields that the constructor fills,
 * so the file must open before any of them is called. Two parts work differently: the access token
 * lives only in the object, and the notification methods build a pipe-joined list through whatever
 * editor the shared field holds.
 */
package com.lorvevex.android.utilities.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

/**
 * Instances made from the same context open the same file, because the file name is fixed. A value
 * written through one instance is therefore read by another in the same process.
 */
public class MyPrefs {
	
	/**
	 * Key strings are the names the values are stored under. If one is changed, the old value can
	 * no longer be reached and its getter falls back to the default. Each key is written and read
	 * with one type only; SharedPreferences throws ClassCastException when a getter asks for a
	 * type other than the one stored.
	 */
	private static final String DOWNLOAD_CHECK = "downloadCheck";
	private static final String LASTSEEN_CHECK = "lastSeenCheck";
	private static final String NOTIFY_CHECK = "notifyCheck";
	private static final String READ_RECIPIENT = "readRecipient";
	private static final String SHOW_PROFILE = "showProfile";
	
	/**
	 * Name of the single preferences file opened in the constructor. Every key below lives in it,
	 * so clear() removes all of them together.
	 */
	private final String DBNAME = "privacyGaurd";
	private final String FULL_NAME = "fullName";
	private final String EMAIL_ID = "emailId";
	private final String PASSWORD = "password";
	private final String BIRTHDAY = "birthday";
	private final String OTPCODE = "otpCpde";
	private final String MOBILENUMBER = "mobileNumber";
	private final String PINCODE = "pincode";
	private final String AUTHTOKEN = "authToken";
	private final String ISLOGIN = "isLogin";
	private final String GENDER = "gender";
	private final String PROFILE_PIC = "profilePic";
	private final String ADVNAME = "advNmae";
	private final String SMILURL = "smilUrl";
	private final String THUMBNAILURL = "thumbUrl";
	private final String ISFIRST = "first";
	private final String LIKES = "likes";
	private final String UPDATEDURL = "updateUrl";
	private final String MYID = "myId";
	private final String MYDEVICEID = "myDeviceId";
	private final String GCMTOKEN = "gcmToken";
	private final String HOME_COACHMARKS = "homeCoachmarks";
	private final String LIKE_COMMENTS_COACHMARKS = "likeCommentsCoachMarks";
	private final String NETWORK_COACHMARKS = "networkCoachmarks";
	private final String PROFILE_COACHMARKS = "profileCoachmarks";
	private final String REWARDS_COACHMARKS = "rewardCoachmarks";
	private final String TUBE_COACHMARKS = "tubeCoachmarks";
	private final String ACCOUNT_NAME = "accountName";
	private final String ACCOUNT_NUMBER = "accountNumber";
	private final String ACCOUNT_IFSC = "accountIsfc";
	private final String ACCOUNT_BRANCH = "accountBranch";
	private final String ACCOUNT_PAN = "accountPan";
	private final String ACCOUNT_ADDRESS = "accountAddress";
	private final String ACCOUNT_MOBILE = "accountmobile";
	private final String ACCOUNT_CITY = "accountcity";
	private final String ACCOUNT_PINCODE = "accountpincode";
	private final String ACCOUNT_EMAIL = "accountemail";
	private final String TIME_STAMP = "timestamp";
	private final String ACCOUNT_URL = "accounturl";
	private final String FILE_PATH = "filePath";
	private final String CONNECTED = "connected";
	private final String CURRENTMESSAGE = "currentmessage";
	/**
	 * From here on the keys are non-final instance fields, but this class only reads them.
	 * UNREAD_MESSAGES_COUNT is also shadowed by the parameter of its setter.
	 */
	private String UNREAD_MESSAGES_COUNT = "unreadMessagesCount";
	private String SHARE_IMAGE_FLAG = "shareImageFlag";
	private String CHAT_FORWARD = "chatForward";
	private String USER_AMOUNT_FLOAT = "userAmountFloat";
	private String ADD_TO_SEE = "addToSee";
	private String ACCOUNT_DELETED = "accountDeleted";
	private String ACCOUNT_STATUS = "accountStatus";
	private String NOTIFICATION_ID = "notificationId";
	private String REFFERAL_ID = "refferalId";
	private String CROPPED_PATH = "croppedPath";
	private String CAPTURED_IMAGEPATH = "capturedPath";
	private String USER_ID = "userId";
	private String VERIFICATION_DONE ="verificationDone";
	private String CITY_NAME ="cityName";
	private String STATE_NAME ="stateName";
	private String INVITECALL ="inviteCall";
	private String LONGITUDE ="longitude";
	private String FIRST_RUN ="firstRun";
	private String I_AGREE ="iAgree";
	private String PAYMENT_SAVED ="paymentSaved";
	private String LATITUDE ="latitude";
	private String EDUCATION_STATUS = "educationStatus";
	private String YOUTUBE_LOGIN = "youtubeLogin";
	private String PAYMENT_CALL_FIRST = "firstPaymentCall";
	private String USER_DETAILS_TIME = "userDetailsSyncTime";
	private String REMAIN_VIDEO_SEE = "remainVideo";
	private String MAKE_TUBE_CALL = "makeTubeCall";
	private String USERBALANCE = "userBalance";
	private String REPLAY = "replay";
	private String FIRST_SYNC = "firstSync";
	private String CONTACT_UPLOADED = "contactUploaded";
	private String CONTACT_ID = "contactId";
	private String TUBEUPDATE = "tubeUpdate";
	private String SEQUENCE_ID = "sequenceId";
	private String PROFILE_IMAGE_PATH = "profileIMagePath";
	
	private String GOOGLE_CREDENTIALS="googleCredentials";
	
	private String LORVEVEX_PIN_CODE = "lorveVexPin";
	private String STORED_TREE_LEVEL = "storedTreeLevel";
	private String FACEBOOK_LOGIN = "loginFacebook";
	
	private String LAST_CHECKED_RADIO = "lastCheckedRadio";
	
	/**
	 * Held only in memory and never written to the preferences file. A new MyPrefs therefore
	 * starts with null here until setAccessTokenForFaceBookEvent is called on that same object,
	 * and clear() leaves it untouched.
	 */
	private AccessToken FACEBOOK_ACCESSTOKEN ;
	
	/**
	 * Shared editor. The constructor creates the first one and every setter replaces it with a new
	 * one. addNotification and clear() use whichever editor it holds at the moment they run.
	 */
	private SharedPreferences.Editor spEditor;
	
	private SharedPreferences sharedPreferences;
	
	/**
	 * Kept only so the constructor can open the preferences file.
	 */
	private Context context;
	
	public MyPrefs(Context context) {
		this.context = context;
		
		// If opening the file throws, the error is only logged. In that case sharedPreferences and
		// spEditor both stay null for the life of the object.
		try {			
			// MODE_PRIVATE makes the file readable and writable only by this app.
			this.sharedPreferences = this.context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE);
			//create the editor
			this.spEditor = sharedPreferences.edit();			
		} catch (Exception e) {
			Logger.LogError("MyPrefs", "Cause: "+e.getCause());
		}
	}

	public boolean getLastCheckedRadioButton() {
		return sharedPreferences.getBoolean(LAST_CHECKED_RADIO, false);
	}
	public void setLastCheckedRadioButton(boolean last_CheckedRadioButton) {
		// A new editor starts with no pending edits, so the commit below saves only this one put.
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(LAST_CHECKED_RADIO, last_CheckedRadioButton);
		// commit() writes to disk on the calling thread before returning, so the value is already
		// saved when the setter ends.
		spEditor.commit();
	}	
	
	/**Youtube Login*/
	public boolean isYoutubeLogin() {
		return sharedPreferences.getBoolean(YOUTUBE_LOGIN, false);
	}
	public void setYoutubeLogin(boolean youtubeLogin) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(YOUTUBE_LOGIN, youtubeLogin);
		spEditor.commit();
	}
	/**Facebook Integration*/
	public void setAccessTokenForFaceBookEvent(AccessToken accessTokenFacebook) {
		// Only replaces the in-memory reference, and passing null clears it. Nothing here survives
		// a new instance or a process restart.
		FACEBOOK_ACCESSTOKEN = accessTokenFacebook;
	}
	public AccessToken getAccessTokenFacebook() {
		return this.FACEBOOK_ACCESSTOKEN;		
	}
	public boolean isFacebookLogin() {
		return sharedPreferences.getBoolean(FACEBOOK_LOGIN, false);
	}
	public void setFacebookLogin(boolean facebookLogin) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(FACEBOOK_LOGIN, facebookLogin);
		spEditor.commit();
	}
	/**Education Status*/
	public int getEducationStatus() {
		// Returns 0 both when nothing was stored and when 0 was stored, so callers cannot tell
		// those two cases apart.
		return sharedPreferences.getInt(EDUCATION_STATUS, 0);
	}
	public void setEducationStatus(int educationStatus) {
		spEditor = sharedPreferences.edit();
		spEditor.putInt(EDUCATION_STATUS, educationStatus);
		spEditor.commit();
	}
	
	/**User Details Sync Time*/
	public String getUserDetailsSyncTime() {
		// Defaults to an empty string, which is what callers see before the first sync time is
		// saved.
		return sharedPreferences.getString(USER_DETAILS_TIME, "");
	}
	public void setUserDetailsSyncTime(String userDetailsSyncTime) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(USER_DETAILS_TIME, userDetailsSyncTime);
		spEditor.commit();
	}
	
	/**Sequence Id*/
	public String getSequenceId() {
		return sharedPreferences.getString(SEQUENCE_ID, "");
	}
	public void setSequenceId(String sequenceId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(SEQUENCE_ID, sequenceId);
		spEditor.commit();
	}
	
	/**Lorvevex Pin*/
	public String getLorvevexPin() {
		// Returns an empty string until a pin is stored. The value is kept as text, so any leading
		// zeros are preserved.
		return sharedPreferences.getString(LORVEVEX_PIN_CODE, "");
	}
	public void setLorvevexPin(String lorvevexPin) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(LORVEVEX_PIN_CODE, lorvevexPin);
		spEditor.commit();
	}
	
	/**The network level whose persons personListTable holds, -1 before one is stored*/
	public int getStoredTreeLevel() {
		// Because -1 is also the default, storing -1 looks the same as never storing a level.
		return sharedPreferences.getInt(STORED_TREE_LEVEL, -1);
	}
	public void setStoredTreeLevel(int storedTreeLevel) {
		spEditor = sharedPreferences.edit();
		spEditor.putInt(STORED_TREE_LEVEL, storedTreeLevel);
		spEditor.commit();
	}

	/**LorveVex Tube*/
	public String getTubeUpdate() {
		// The default is the string "0", not an empty string. Code that parses the value as a
		// number gets 0 before the first store, whereas parsing an empty string would throw.
		return sharedPreferences.getString(TUBEUPDATE, "0");
	}
	public void setTubeUpdate(String tubeUpdate) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(TUBEUPDATE, tubeUpdate);
		spEditor.commit();
	}	
	
	/**Contact Id*/
	public String getContactId() {
		// Same "0" default as the tube update value, so callers parsing the id get 0 until one is
		// saved.
		return sharedPreferences.getString(CONTACT_ID, "0");
	}
	public void setContactId(String contactId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(CONTACT_ID, contactId);
		spEditor.commit();
	}
	
	public boolean isReplay() {
		return sharedPreferences.getBoolean(REPLAY, false);
	}
	public void setReplay(boolean replay) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(REPLAY, replay);
		spEditor.commit();
	}
	
	/**Contact Upload*/
	public boolean isContactUploaded() {
		return sharedPreferences.getBoolean(CONTACT_UPLOADED, false);
	}
	public void setContactUploaded(boolean contactUploaded) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(CONTACT_UPLOADED, contactUploaded);
		spEditor.commit();
	}
	
	/**First Sync*/
	public boolean isFirstSync() {
		// Defaults to false, so a fresh install reports that the first sync has not happened yet.
		return sharedPreferences.getBoolean(FIRST_SYNC, false);
	}
	public void setFirstSync(boolean firstSync) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(FIRST_SYNC, firstSync);
		spEditor.commit();
	}
	
	/**Remaining Videos*/
	public int getRemainVideo() {
		// Stored as an int with default 0, so "never set" and "none remaining" read the same.
		return sharedPreferences.getInt(REMAIN_VIDEO_SEE, 0);
	}
	public void setRemainVideo(int remainVideo) {
		spEditor = sharedPreferences.edit();
		spEditor.putInt(REMAIN_VIDEO_SEE, remainVideo);
		spEditor.commit();
	}
	
	/**User Balance*/
	public String getUserBalance() {
		// The balance is kept as text with default "0". Any numeric handling is left to the
		// caller.
		return sharedPreferences.getString(USERBALANCE, "0");
	}
	public void setUserBalance(String userBalance) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(USERBALANCE, userBalance);
		spEditor.commit();
	}
	
	/**First Payment Call*/
	public boolean isFirstPaymentCall() {
		return sharedPreferences.getBoolean(PAYMENT_CALL_FIRST, false);
	}
	public void setFirstPaymentCall(boolean firstPaymentCall) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(PAYMENT_CALL_FIRST, firstPaymentCall);
		spEditor.commit();
	}	
	
	/**Payment Saved*/
	public boolean isPaymentSaved() {
		return sharedPreferences.getBoolean(PAYMENT_SAVED, false);
	}
	public void setPaymentSaved(boolean paymentSaved) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(PAYMENT_SAVED, paymentSaved);
		spEditor.commit();
	}
	
	/**I Agree*/
	public boolean isiAgree() {
		return sharedPreferences.getBoolean(I_AGREE, false);
	}
	public void setiAgree(boolean iAgree) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(I_AGREE, iAgree);
		spEditor.commit();
	}
	
	/**Longitude Get-Set*/
	public String getLongitude() {
		return sharedPreferences.getString(LONGITUDE, "");
	}
	public void setLongitude(String longitude) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(LONGITUDE, longitude);
		spEditor.commit();
	}
	
	
	/**Pincode Get-Set*/
	public String getPincode() {
		return sharedPreferences.getString(PINCODE, "");
	}
	public void setPincode(String pincode) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(PINCODE, pincode);
		spEditor.commit();
	}
	
	/**Make Tube Call*/
	public boolean isMakeTubeCall() {
		return sharedPreferences.getBoolean(MAKE_TUBE_CALL, false);
	}
	public void setMakeTubeCall(boolean makeTubeCall) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(MAKE_TUBE_CALL, makeTubeCall);
		spEditor.commit();
	}	
	
	/**First Invite Call*/
	public boolean isFirstInviteCall() {
		return sharedPreferences.getBoolean(INVITECALL, false);
	}
	public void setFirstInviteCall(boolean inviteCall) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(INVITECALL, inviteCall);
		spEditor.commit();
	}
	/**Latitude Get-Set*/
	public String getLatitude() {
		return sharedPreferences.getString(LATITUDE, "");
	}
	public void setLatitude(String latitude) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(LATITUDE, latitude);
		spEditor.commit();
	}
	
	/**Get-Set State Name*/
	public String getStateName() {
		return sharedPreferences.getString(STATE_NAME, "");
	}
	public void setStateName(String stateName) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(STATE_NAME, stateName);
		spEditor.commit();
	}
	/**Get-Set City Name*/
	public String getCityName() {
		return sharedPreferences.getString(CITY_NAME, "");
	}
	public void setCityName(String cityName) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(CITY_NAME, cityName);
		spEditor.commit();
	}
	/**Get-Set Account Deleted*/
	public boolean isAccountDeleted() {
		return sharedPreferences.getBoolean(ACCOUNT_DELETED, false);
	}
	public void setAccountDeleted(boolean accountDeleted) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(ACCOUNT_DELETED, accountDeleted);
		spEditor.commit();
	}

	/**Get-Set Verification Done*/
	public boolean isVerificationDone() {
		return sharedPreferences.getBoolean(VERIFICATION_DONE, false);
	}
	public void setVerificationDone(boolean verificationDone) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(VERIFICATION_DONE, verificationDone);
		spEditor.commit();
	}	
	
	/**Get-Set isFirst Run*/
	public boolean isFirstRun() {
		// Defaults to true, so a fresh install, or one after clear(), reports a first run until
		// setFirstRun(false) is committed.
		return sharedPreferences.getBoolean(FIRST_RUN, true);
	}
	public void setFirstRun(boolean firstRun) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(FIRST_RUN, firstRun);
		spEditor.commit();
	}
	/**Get-Setter Cropped Path*/
	public String getCroppedPath() {
		return sharedPreferences.getString(CROPPED_PATH, "");
	}
	public void setCroppedPath(String croppedPath) {
		spEditor =sharedPreferences.edit();
		spEditor.putString(CROPPED_PATH, croppedPath);
		spEditor.commit();
	}
	
	/**Get-Setter Captured Path*/
	public String getCapturedPath() {
		return sharedPreferences.getString(CAPTURED_IMAGEPATH, "");
	}
	public void setCapturedPath(String capturedPath) {
		spEditor =sharedPreferences.edit();
		spEditor.putString(CAPTURED_IMAGEPATH, capturedPath);
		spEditor.commit();
	}	
	/**Get-Setter Referral ID**/
	public String getRefferalId() {
		// Unlike most string keys here, the default is "N/A" rather than empty. Callers checking
		// for "no referral" must compare against that text.
		return sharedPreferences.getString(REFFERAL_ID, "N/A");
	}
	public void setRefferalId(String refferalId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(REFFERAL_ID, refferalId);
		spEditor.commit();		
	}
	/**Get-Setter UserId**/
	public String getUserId() {
		return sharedPreferences.getString(USER_ID, "");
	}
	public void setUserId(String userId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(USER_ID, userId);
		spEditor.commit();		
	}
	/**Get-Setter Notification ID**/
	public int getNotificationId() {
		// Defaults to 0 until a notification id is stored.
		return sharedPreferences.getInt(NOTIFICATION_ID, 0);
	}	
	public void setNotificationId(int notificationId) {
		spEditor = sharedPreferences.edit();
		spEditor.putInt(NOTIFICATION_ID, notificationId);
		spEditor.commit();
	}

	/**Get-Setter Account Status**/
	public boolean isAccountStatus() {
		return sharedPreferences.getBoolean(ACCOUNT_STATUS, false);
	}
	public void setAccountStatus(boolean accountStatus) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(ACCOUNT_STATUS, accountStatus);
		spEditor.commit();
	}
	
	/**Get-Setter Chat Forward**/
	public boolean getChatForward() {
		return sharedPreferences.getBoolean(CHAT_FORWARD, false);
	}
	public void setChatForward(boolean chatForward) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(CHAT_FORWARD, chatForward);
		spEditor.commit();
	}

	/**Get-Setter Float Value**/
	public float getUserAmount() {
		// Stored as a 32-bit float with default 0. An amount like 10.1 comes back as the nearest
		// float value, not the exact decimal.
		return sharedPreferences.getFloat(USER_AMOUNT_FLOAT, 0);
	}
	public void setUserAmount(float userAmount) {
		spEditor = sharedPreferences.edit();
		spEditor.putFloat(USER_AMOUNT_FLOAT, userAmount);
		spEditor.commit();
	}
	
	public String getAddToSee() {
		// Text default "0", matching the other number-like string keys.
		return sharedPreferences.getString(ADD_TO_SEE, "0");
	}
	public void setAddToSee(String addToSee) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ADD_TO_SEE, addToSee);
		spEditor.commit();
	}	
	
	public boolean getShareImageFlag() {
		return sharedPreferences.getBoolean(SHARE_IMAGE_FLAG, false);
	}
	public void setShareImageFlag(boolean shareImageFlag) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(SHARE_IMAGE_FLAG, shareImageFlag);
		spEditor.commit();
	}
		
	public String getAccountEmail() {
		return sharedPreferences.getString(ACCOUNT_EMAIL, "");
	}
	public void setAccountEmail(String email) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_EMAIL, email);
		spEditor.commit();
	}
	
	public String getAccountCity() {
		return sharedPreferences.getString(ACCOUNT_CITY, "");
	}
	public void setAccountCity(String city) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_CITY, city);
		spEditor.commit();
	}
	
	public String getAccountPincode() {
		return sharedPreferences.getString(ACCOUNT_PINCODE, "");
	}
	public void setAccountPincode(String pincode) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_PINCODE, pincode);
		spEditor.commit();
	}
	
	public String getFilePath() {
		return sharedPreferences.getString(FILE_PATH, "");
	}
	public void setFilePath(String filePath) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(FILE_PATH, filePath);
		spEditor.commit();
	}
	
	public String getAccountMobile() {
		return sharedPreferences.getString(ACCOUNT_MOBILE, "");
	}
	public void setAccountMobile(String mobile) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_MOBILE, mobile);
		spEditor.commit();
	}	
	
	public boolean isConnected() {
		return sharedPreferences.getBoolean(CONNECTED, false);
	}
	public void setConnected(boolean connected) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(CONNECTED, connected);
		spEditor.commit();
	}	
	
	/**
	 * Reads the key ACCOUNT_URL, which is separate from PROFILE_PIC read by getProfilePic().
	 */
	public String getPicAccountUrl() {
		return sharedPreferences.getString(ACCOUNT_URL, "");
	}
	public void setPicAccountUrl(String picUrl) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_URL, picUrl);
		spEditor.commit();
	}	
	
	public String getAccountName() {
		return sharedPreferences.getString(ACCOUNT_NAME, "");
	}
	public void setAccountName(String accountName) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_NAME, accountName);
		spEditor.commit();
	}	
	
	/**
	 * The value is stored under the key ACCOUNT_IFSC.
	 */
	public String getAccountIsfc() {
		return sharedPreferences.getString(ACCOUNT_IFSC, "");
	}
	public void setAccountIsfc(String accountIfsc) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_IFSC, accountIfsc);
		spEditor.commit();
	}
	
	public String getAccountNumber() {
		return sharedPreferences.getString(ACCOUNT_NUMBER, "");
	}
	public void setAccountNumber(String accountNumber) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_NUMBER, accountNumber);
		spEditor.commit();
	}
	
	public String getAccountBranch() {
		return sharedPreferences.getString(ACCOUNT_BRANCH, "");
	}
	public void setAccountBranch(String branch) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_BRANCH, branch);
		spEditor.commit();
	}
	
	public String getAccountPan() {
		return sharedPreferences.getString(ACCOUNT_PAN, "");
	}
	public void setAccountPan(String accountPan) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_PAN, accountPan);
		spEditor.commit();
	}
	
	public String getAccountAddress() {
		return sharedPreferences.getString(ACCOUNT_ADDRESS, "");
	}
	public void setAccountAddress(String accountAddress) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(ACCOUNT_ADDRESS, accountAddress);
		spEditor.commit();
	}	
	
	/**
	 * Defaults to an empty string, not "0" as the other count-like keys do. Numeric parsing of
	 * this value must handle the empty case.
	 */
	public String getUNREAD_MESSAGES_COUNT() {
		return sharedPreferences.getString(UNREAD_MESSAGES_COUNT, "");
	}
	public void setUNREAD_MESSAGES_COUNT(String UNREAD_MESSAGES_COUNT) {
		spEditor = sharedPreferences.edit();
		// Writing this.UNREAD_MESSAGES_COUNT is needed because the parameter shadows the key
		// field. Without "this." the count itself would be used as the key.
		spEditor.putString(this.UNREAD_MESSAGES_COUNT, UNREAD_MESSAGES_COUNT);
		spEditor.commit();
	}		
	
	public String getTimeStamp() {
		// Default "0" until a timestamp is saved.
		return sharedPreferences.getString(TIME_STAMP, "0");
	}
	public void setTimeStamp(String timestamp) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(TIME_STAMP, timestamp);
		spEditor.commit();
	}
	
	//	GCM Methods	----->
	public void addNotification(String notification) {
		// getNotifications returns null when nothing is stored, which sends the first entry to the
		// else branch without a leading separator.
		String oldNotifications = getNotifications();
		if (oldNotifications != null) {
			// Example: with "a" stored, adding "b" gives "a|b", and adding "c" next gives "a|b|c".
			oldNotifications += "|" + notification;
		}else {
			oldNotifications = notification;
		}
		
		// Writes through the editor already held in spEditor. That is the constructor's editor, or
		// the one left by the most recent setter.
		spEditor.putString(KEY_NOTIFICATIONS, oldNotifications);
		spEditor.commit();
	}
	/**
	 * A static field may be declared after the method that uses it. Its value is set when the
	 * class is loaded, before any method runs.
	 */
	private static final String KEY_NOTIFICATIONS = "notifications";
	
	public String getNotifications() {
		// Returns null as the default, unlike the other string getters, which is what
		// addNotification tests for.
		return sharedPreferences.getString(KEY_NOTIFICATIONS, null);
	}
	
	public void clear() {
		// Removes every key in the file, not only the notifications: login state, tokens, account
		// fields and coachmark flags all fall back to their getter defaults. For example,
		// isFirstRun() and isFirst() become true again.
		spEditor.clear();
		spEditor.commit();
	}
	
	//	GCM Methods	<-----
	
	/**Get and Set Home Coachmark*/
	public void setHomeCoachmarks(boolean homeCoachmarks) {
		// Coachmark flags default to false, so each one reads as not yet shown until its setter
		// stores true.
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(HOME_COACHMARKS, homeCoachmarks);
		spEditor.commit();
	}
	
	public boolean getHomeCoachmarks() {
		return sharedPreferences.getBoolean(HOME_COACHMARKS, false);
	}
	
	/**Get and Set Tube Coachmark*/
	public void setTubeCoachmarks(boolean tubeCoachmarks) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(TUBE_COACHMARKS, tubeCoachmarks);
		spEditor.commit();
	}
	
	public boolean getTubeCoachmarks() {
		return sharedPreferences.getBoolean(TUBE_COACHMARKS, false);
	}
	
	/**Get and Set Likes Comments*/
	public void setLikesCommentsCoachmarks(boolean likesCommentsCoachmarks) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(LIKE_COMMENTS_COACHMARKS, likesCommentsCoachmarks);
		spEditor.commit();
	}
	
	public boolean getLikesCommentsCoachmarks() {
		return sharedPreferences.getBoolean(LIKE_COMMENTS_COACHMARKS, false);
	}	
	
	/**Get and Set Network Coachmarks*/
	public void setNetworkCoachmarks(boolean networkCoachmarks) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(NETWORK_COACHMARKS, networkCoachmarks);
		spEditor.commit();
	}
	
	public boolean getNetworkCoachmarks() {
		return sharedPreferences.getBoolean(NETWORK_COACHMARKS, false);
	}	
	
	/**Get and Set Profile Coachmarks*/
	public void setProfileCoachmarks(boolean profileCoachmarks) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(PROFILE_COACHMARKS, profileCoachmarks);
		spEditor.commit();
	}
	
	public boolean getProfileCoachmarks() {
		return sharedPreferences.getBoolean(PROFILE_COACHMARKS, false);
	}
	
	/**Get and Set Read Recipient*/
	public boolean isReadRecipient() {
		// Defaults to true, so read recipients count as on until the user turns them off.
		return sharedPreferences.getBoolean(READ_RECIPIENT, true);
	}
	public void setReadRecipient(boolean readRecipient) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(READ_RECIPIENT, readRecipient);
		spEditor.commit();
	}
	/**Get and Set Rewards Coachmarks*/
	public void setRewardsCoachmarks(boolean rewardsCoachmarks) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(REWARDS_COACHMARKS, rewardsCoachmarks);
		spEditor.commit();
	}
	
	public boolean getRewardsCoachmarks() {
		return sharedPreferences.getBoolean(REWARDS_COACHMARKS, false);
	}	
	
	public String getCurrentMessage() {
		return sharedPreferences.getString(CURRENTMESSAGE, "");
	}
	public void setCurrentMessage(String currentMessage) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(CURRENTMESSAGE, currentMessage);
		spEditor.commit();
	}
		
	public String getGcmToken() {
		return sharedPreferences.getString(GCMTOKEN, "");
	}
	public void setGcmToken(String gcmToken) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(GCMTOKEN, gcmToken);
		spEditor.commit();
	}
	
	public String getMyClientId() {
		// Reads the key MYID. It is separate from USER_ID, which getUserId() reads.
		return sharedPreferences.getString(MYID, "");
	}
	public void setMyClientId(String myClientId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(MYID, myClientId);
		spEditor.commit();
	}	
	
	public String getMyDeviceId() {
		return sharedPreferences.getString(MYDEVICEID, "");
	}
	public void setMyDeviceId(String myDeviceId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(MYDEVICEID, myDeviceId);
		spEditor.commit();
	}	
	
	public boolean isNotifyCheck() {
		return sharedPreferences.getBoolean(NOTIFY_CHECK, false);
	}
	public void setNotifyCheck(boolean notifyCheck) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(NOTIFY_CHECK, notifyCheck);
		spEditor.commit();
	}	
	public boolean isDownloadCheck() {
		// Defaults to true, unlike the notify and last-seen checks, which default to false.
		return sharedPreferences.getBoolean(DOWNLOAD_CHECK, true);
	}
	public void setDownloadCheck(boolean downloadCheck) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(DOWNLOAD_CHECK, downloadCheck);
		spEditor.commit();
	}	
	/**Get and Set Show Profile*/
	public boolean isShowProfile() {
		return sharedPreferences.getBoolean(SHOW_PROFILE, false);
	}
	public void setShowProfile(boolean showProfile) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(SHOW_PROFILE, showProfile);
		spEditor.commit();
	}
	
	/**Get and Set Last Seen Check*/
	
	public boolean isLastSeenCheck() {
		// Defaults to false until a value is stored.
		return sharedPreferences.getBoolean(LASTSEEN_CHECK, false);
	}
	public void setLastSeenCheck(boolean lastSeenCheck) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(LASTSEEN_CHECK, lastSeenCheck);
		spEditor.commit();
	}	
	
	public boolean isFirst() {
		// Its own key with default true, separate from FIRST_RUN. Each flag must be cleared by its
		// own setter.
		return sharedPreferences.getBoolean(ISFIRST, true);
	}

	public void setFirst(boolean first) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(ISFIRST, first);
		spEditor.commit();
	}	
	
	public String getLikes() {
		// Likes are kept as text with default "0".
		return sharedPreferences.getString(LIKES, "0");
	}
	public void setLikes(String likes) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(LIKES, likes);
		spEditor.commit();
	}		
	public String getMobileNumber() {
		return sharedPreferences.getString(MOBILENUMBER, "");
	}
	public void setMobileNumber(String mobileNumber) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(MOBILENUMBER, mobileNumber);
		spEditor.commit();
	}
	
	public String getProfilePic() {
		return sharedPreferences.getString(PROFILE_PIC, "");
	}
	public void setProfilePic(String profilePic) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(PROFILE_PIC, profilePic);
		spEditor.commit();
	}	
	
	public String getGender() {
		// Returns "female" when no gender has been stored.
		return sharedPreferences.getString(GENDER, "female");
	}
	public void setGender(String gender) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(GENDER, gender);
		spEditor.commit();
	}
	
	public String getAuthToken() {
		return sharedPreferences.getString(AUTHTOKEN, "");
	}
	public void setAuthToken(String authToken) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(AUTHTOKEN, authToken);
		spEditor.commit();
	}
	
	public boolean isLogin() {
		// Defaults to false, so a fresh install, or one after clear(), reads as logged out.
		return sharedPreferences.getBoolean(ISLOGIN, false);
	}
	public void setIsLogin(boolean isLogin) {
		spEditor = sharedPreferences.edit();
		spEditor.putBoolean(ISLOGIN, isLogin);
		spEditor.commit();
	}
	
	public int getOtpCpde() {
		// Stored as an int with default 0, so a code with leading zeros such as 0123 comes back as
		// 123.
		return sharedPreferences.getInt(OTPCODE, 0);
	}
	public void setOtpCpde(int otpCpde) {
		spEditor = sharedPreferences.edit();
		spEditor.putInt(OTPCODE, otpCpde);
		spEditor.commit();
	}
	public String getFullName() {
		return sharedPreferences.getString(FULL_NAME, "");
	}
	public void setFullName(String fullName) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(FULL_NAME, fullName);
		spEditor.commit();
	}
	public String getEmailId() {
		return sharedPreferences.getString(EMAIL_ID, "");
	}
	public void setEmailId(String emailId) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(EMAIL_ID, emailId);
		spEditor.commit();
	}	
	public String getPassword() {
		return sharedPreferences.getString(PASSWORD, "");
	}
	public void setPassword(String password) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(PASSWORD, password);
		spEditor.commit();
	}	
	public String getBirthday() {
		return sharedPreferences.getString(BIRTHDAY, "");
	}
	public void setBirthday(String birthday) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(BIRTHDAY, birthday);
		spEditor.commit();
	}

	public String getProfileIMagePath() {
		// Defaults to an empty string until a profile image path is stored.
		return	sharedPreferences.getString(PROFILE_IMAGE_PATH, "");
	}
	public void setProfileIMagePath(String profileIMagePath) {
		spEditor = sharedPreferences.edit();
		spEditor.putString(PROFILE_IMAGE_PATH, profileIMagePath);
		spEditor.commit();
	}
}
