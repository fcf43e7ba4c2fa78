/*
 * Holds the relative endpoint paths and header names that ApiInterface passes to its Retrofit
 * annotations. Every value is a compile-time constant, which Java requires for annotation
 * arguments. Text in braces, such as {skip}, is a placeholder that Retrofit fills from the @Path
 * parameter with the same name, so renaming one here means renaming that @Path value too. The
 * fields have no access modifier, so only classes in this package can read them.
 */
package com.lorvevex.android.utilities.network.retrofithelpers;

public class ApiConstants {

    /**
     * Two methods use this path: signUp sends a POST here, and updateValue sends a PUT to the same
     * path.
     */
    static final String SIGNUP = "user";
    static final String MY_LAST_SEEN = "user/lastseen";
    static final String HOMEAPI = "user/get/details";
    static final String NETWORK_TREE = "user/get/network_tree";
    /**
     * Filled from three int parameters: level 2, skip 0 and limit 20 give
     * "user/get/tree_level/2/0/20".
     */
    static final String INNER_TREE = "user/get/tree_level/{level}/{skip}/{limit}";
    static final String CALL_VERIFICATION = "user/isverified/phonenumber/{phonenumber}";
    static final String CHANGE_NUMBER_CALL_VERIFICATION = "user/isverified/new/phonenumber/{newPhonenumber}";
    static final String UPDATE_NUMBER = "user/change/phonenumber/{newPhonenumber}";
    static final String VALIDATE_PIN = "user/verify/pincode/{pincode}";
    static final String UPDATE_LORVEVEX_PIN = "user/update/pin/{pin}";
    static final String REFFERAL_CODE = "verify/referralcode/{mobileNumber}/{referred_id}";
    static final String SETTINGS = "user/settings";
    static final String CHANGE_EMAIL = "user/generate/otp/update_email/{email}";
    static final String VERIFY_EMAIL_OTP = "user/verify/otp/update_email";
    static final String REQUEST_ACCOUNT_DEL = "user/request/account/delete/{pin}/{status}";
    static final String DEVICE_DETAILS = "user/get/device_details";
    static final String CHECKUPDATE = "user/get/version/details/{current_version}";
    /**
     * Unlike most paths, this one has no user/ prefix. Being relative, it resolves against the
     * base URL the service is built with.
     */
    static final String CONTACT_US = "contact_us";
    static final String PAYMENT_INFO = "user/bank/account";
    static final String PAYMENT_DETAILS="user/get/receipt/filling_details";
    static final String PAYMENT_USER_DETAILS="user/getUserBankDetailByToken";
    static final String GENERATE_RECEIPT="user/generate/receipt";
    static final String CLIENT_ANALYTICS="advertAnalytic/{advertid}/{analytic_type}";
    /**
     * One path shared by four multipart methods that send images and video. They differ only in
     * the part name and an optional type header.
     */
    static final String UPLOAD_MEDIA = "user/upload/media";
    static final String VIDEO_LIST = "user/advert/{skip}/{limit}";
    static final String VIDEO_VIEW_START = "user/advert/view/normal";
    static final String VIDEO_VIEW_COMPLETED = "user/advert/view/complete";
    static final String LIKE_UNLIKE = "user/advert/like/{entryid}/{flag}";
    static final String PAYMENT_HISTORY = "user/get/history/vouchers/{skip}/{limit}";
    static final String ADDCOMMENT = "user/add/comment";
    static final String EDIT_COMMENT = "user/edit/comment";
    static final String DELETE_COMMENT = "user/delete/comment";
    /**
     * Two methods use this path and parse the same response into different bean types.
     */
    static final String GENERATE_OTP = "user/generate/otp/{phonenumber}";
    static final String CHECK_NUMBER_AVAIL = "user/check/availability/{phonenumber}";
    static final String CHANGE_NUMBER_OTP = "user/generate/otp/change_number/{phonenumber}";
    static final String VERIFY_CHANGE_NUMBER_OTP = "user/verify/otp/change_number";
    static final String PHONENUMBEREXISTCALL = "user/check/existense/{phonenumber}";
    //chat url
    static final String CREATE_CHAT_CHANNEL = "user/chat/create/channel";
    static final String FRIENDS_LIST = "user/friends";
    static final String FRIENDS_LASTSEEN = "user/lastseen/{userid}";
    static final String BLOCK_USER = "user/block/unblock";
    static final String UPLOAD_CONTACTS = "user/update/contacts";
    static final String PROFILE_DATA = "user/profile/{userid}";
    static final String CALCULATE_AMOUNT = "user/get/receipt/amount";
    static final String GENERATEPIN = "user/create/pin/{pin}";
    static final String SURVEY_LIST = "user/get/survey/details";
    static final String SUBMIT_SURVEY = "user/save_update/survey";
    static final String REWARD_LIST = "user/get/rewards/{skip}/{limit}";
    static final String ACTIVITY_LIST = "user/get/activities/{skip}/{limit}";
    static final String DELETEREQUEST = "user/request/delete";
    static final String DELETE_OTP = "user/request/delete/otp";
    static final String ACCOUNT_STATUS = "user/status/delete_request";
    static final String ACTIVITY_COMPLETED = "user/complete/activity/{activity_id}";
    static final String REQUEST_VERIFY_LINK = "resend/verifyemail/{email}";
    /**
     * These are header names, not paths: ApiInterface sends each method's agent, deviceId and
     * token arguments under these names.
     */
    static final String AGENT = "User-Agent";
    static final String ID = "Device-ID";
    static final String AUTH = "X-Auth-Token";
}
