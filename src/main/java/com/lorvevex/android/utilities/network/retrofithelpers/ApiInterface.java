/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb and an
 * ApiConstants path with parameters bound to path placeholders, headers or a request body, and
 * names the bean type the response body is parsed into. An implementation comes from
 * ServiceGenerator.createService, as ApiResponse shows, and each method returns an unsent Call
 * that the caller must execute or enqueue. Most methods send the auth token, user agent and device
 * id as headers. A few send none of them, such as signUp, the uploads, the OTP calls and the
 * phone-existence checks. Several paths are reached by more than one method, differing only in
 * verb or response type.
 */
package com.lorvevex.android.utilities.network.retrofithelpers;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.CheckUpdateBeans;
import com.lorvevex.android.beans.ClientAnalytics;
import com.lorvevex.android.beans.HomeBeans;
import com.lorvevex.android.beans.PhoneNumberSmsCountry;
import com.lorvevex.android.beans.PhoneNumberUserExist;
import com.lorvevex.android.beans.PinChangeBeans;
import com.lorvevex.android.beans.PinUpdateBeans;
import com.lorvevex.android.beans.SMSCounhtryNumberChangeBeans;
import com.lorvevex.android.beans.UpdatePhoneNumber;
import com.lorvevex.android.beans.UserDetails;
import com.lorvevex.android.beans.ValidatePinCode;
import com.lorvevex.android.beans.activitybeans.ActivityBeans;
import com.lorvevex.android.beans.activitybeans.completionsuccess.SuccessActivityBeans;
import com.lorvevex.android.beans.chat.ContactsUpload;
import com.lorvevex.android.beans.chat.ProfileBeans;
import com.lorvevex.android.beans.chat.blockedbeans.BlockUserBeans;
import com.lorvevex.android.beans.chat.chatmedia.ChatMediaPojo;
import com.lorvevex.android.beans.chat.friendlist.FriendsList;
import com.lorvevex.android.beans.chat.lastseen.LastSeenBeans;
import com.lorvevex.android.beans.chat.lastseen.MyLastSeen;
import com.lorvevex.android.beans.chat.pubsub.MyPubSubBean;
import com.lorvevex.android.beans.newaddcomment.AddCommentNew;
import com.lorvevex.android.beans.refferal.RefferalBeans;
import com.lorvevex.android.beans.reward.RewardTop;
import com.lorvevex.android.beans.server.AccountDeleteRequest;
import com.lorvevex.android.beans.server.DeleteAccount;
import com.lorvevex.android.beans.server.DeleteOtpRequest;
import com.lorvevex.android.beans.server.EmailOtpRequest;
import com.lorvevex.android.beans.server.VerifyEmailOtp;
import com.lorvevex.android.beans.server.VerifyLinkSent;
import com.lorvevex.android.beans.settings.DeleteStatus;
import com.lorvevex.android.beans.siderdrawer.ContactUsBean;
import com.lorvevex.android.beans.siderdrawer.networkapi.InnerPersonTree;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkMainBeans;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.AmountCalculation;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.GetPaymentInfo;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentDetails;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentHistoryTop;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentVoucherGeneration;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ChangeNumBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ImageUploadBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.UpdateUserBeans;
import com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean.ChangeNum;
import com.lorvevex.android.beans.siderdrawer.settingbeans.SettingCheck;
import com.lorvevex.android.beans.signup.SendOtpBeans;
import com.lorvevex.android.beans.signup.SendOtpBeansNew;
import com.lorvevex.android.beans.signup.SignUpBeans;
import com.lorvevex.android.beans.surveybeans.SurveyBeansAPI;
import com.lorvevex.android.beans.tube.commentbeans.DeleteCommentBean;
import com.lorvevex.android.beans.tube.commentbeans.EditCommentBean;
import com.lorvevex.android.beans.tube.likebeans.LikeBeansApi;
import com.lorvevex.android.beans.tube.moneymaking.AddMoneyBeans;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.TubePojoList;
import com.lorvevex.android.utilities.jsonclasses.EntryId;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Parameter order in a signature does not matter, because Retrofit binds each argument by its
 * annotation, not its position. For example, getInnerPersonTree takes the token first and its path
 * values after it.
 */
public interface ApiInterface {

    //signUp
    @POST(ApiConstants.SIGNUP)
    Call<SignUpBeans> signUp(@Body final JsonObject request);

    //last seen
    @PUT(ApiConstants.MY_LAST_SEEN)
    Call<MyLastSeen> myLastSeen(@Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    //CHECK HOME CALL
    @GET(ApiConstants.HOMEAPI)
    Call<HomeBeans> newHomeCall(@Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);


    //Network Tree Call
    @GET(ApiConstants.NETWORK_TREE)
    Call<NetworkMainBeans> newNetworkConnected(@Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    //Network Children Data
    @GET(ApiConstants.INNER_TREE)
    Call<InnerPersonTree> getInnerPersonTree(@Header(ApiConstants.AUTH) String token, @Path("level") int level, @Path("skip") int skip, @Path("limit") int limit, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Sends no auth, agent or device headers, so the phone number in the path is the only input.
     * changeNumberCallVerification parses into the same PhoneNumberSmsCountry type but sends the
     * auth headers.
     */
    @GET(ApiConstants.CALL_VERIFICATION)
    Call<PhoneNumberSmsCountry> smsCountryCallVerification(@Path("phonenumber") String phonenumber);

    @GET(ApiConstants.CHANGE_NUMBER_CALL_VERIFICATION)
    Call<PhoneNumberSmsCountry> changeNumberCallVerification(@Path("newPhonenumber") String newPhonenumber, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * A GET with no body: the new number travels only in the URL path, alongside the three auth
     * headers.
     */
    @GET(ApiConstants.UPDATE_NUMBER)
    Call<UpdatePhoneNumber> updateNewNumber(@Path("newPhonenumber") String newPhonenumber, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Retrofit percent-encodes the pincode into the path, so a value containing '/' stays one
     * segment instead of adding a path level.
     */
    @GET(ApiConstants.VALIDATE_PIN)
    Call<ValidatePinCode> validatePin(@Path("pincode") String pincode, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Targets UPDATE_LORVEVEX_PIN. generatePin, further down, sends its pin to the separate
     * GENERATEPIN path.
     */
    @GET(ApiConstants.UPDATE_LORVEVEX_PIN)
    Call<PinUpdateBeans> pinUpdate(@Path("pin") String pin, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Takes two path values and sends no headers. The Java parameter phoneNumber fills
     * {mobileNumber} and refferalId fills {referred_id`}, so "555" and "abc" give
     * "verify/referralcode/555/abc".
     */
    @GET(ApiConstants.REFFERAL_CODE)
    Call<RefferalBeans> referralCode(@Path("mobileNumber") String phoneNumber, @Path("referred_id")String refferalId);

    @PUT(ApiConstants.SETTINGS)
    Call<SettingCheck> settingCall(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The address goes in the path here. Its counterpart under user/verify/otp/update_email is
     * verifyEmailOtp, which takes a JSON body instead.
     */
    @GET(ApiConstants.CHANGE_EMAIL)
    Call<EmailOtpRequest> requestChangeEmail(@Path("email") String email, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    @POST(ApiConstants.VERIFY_EMAIL_OTP)
    Call<VerifyEmailOtp> verifyEmailOtp(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Both pin and status are strings placed in the path, so pin "1234" with status "1" gives
     * "user/request/account/delete/1234/1".
     */
    @GET(ApiConstants.REQUEST_ACCOUNT_DEL)
    Call<AccountDeleteRequest> requestAccountDelete(@Path("pin") String pin, @Path("status") String status, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * A POST with a JSON body to DEVICE_DETAILS; the reply is parsed into a UserDetails bean.
     */
    @POST(ApiConstants.DEVICE_DETAILS)
    Call<UserDetails> userDeviceDetails(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The version string fills {current_version}. Retrofit percent-encodes it, so dots pass
     * through unchanged while a space becomes %20.
     */
    @GET(ApiConstants.CHECKUPDATE)
    Call<CheckUpdateBeans> checkUpdate(@Path("current_version") String current_version, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Sends a JsonObject body plus the usual three headers, to a path without the user/ prefix.
     */
    @POST(ApiConstants.CONTACT_US)
    Call<ContactUsBean> contactUs(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);


    /**
     * Reads PAYMENT_DETAILS into GetPaymentInfo. The constant named PAYMENT_INFO is a different
     * path, used by paymentInfo below.
     */
    @GET(ApiConstants.PAYMENT_DETAILS)
    Call<GetPaymentInfo> getAllPaymentDetails(@Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);


    /**
     * paymentDetails and paymentInfo both parse into PaymentDetails. This one reads with a GET and
     * no body; paymentInfo POSTs a JSON body.
     */
    @GET(ApiConstants.PAYMENT_USER_DETAILS)
    Call<PaymentDetails> paymentDetails(@Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    @POST(ApiConstants.PAYMENT_INFO)
    Call<PaymentDetails> paymentInfo(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    //UPLOAD IMAGE
    @POST(ApiConstants.UPLOAD_MEDIA)
    @Multipart
    Call<ImageUploadBeans> uploadImage(@Part("file\"; filename=\"lorvevex.jpg") RequestBody file);

    //UPLOAD ACCOUNT IMAGE
    @POST(ApiConstants.UPLOAD_MEDIA)
    @Multipart
    Call<ImageUploadBeans> uploadAccountImage(@Part("file\"; filename=\"lorvevex.jpg") RequestBody file);

    //UPLOAD CHAT MEDIA
    @POST(ApiConstants.UPLOAD_MEDIA)
    @Multipart
    Call<ChatMediaPojo> chatImageUpload(@Part("file\"; filename=\"lorvevex.jpg") RequestBody file, @Header("type") String type);

    //UPLOAD CHAT VIDEO
    @POST(ApiConstants.UPLOAD_MEDIA)
    @Multipart
    Call<ChatMediaPojo> chatVdoUpload(@Part("file\"; filename=\"lorvevex.mp4") RequestBody file, @Header("type") String typeVdo);

    /**
     * Posts a JSON body to CREATE_CHAT_CHANNEL and parses the reply into MyPubSubBean.
     */
    @POST(ApiConstants.CREATE_CHAT_CHANNEL)
    Call<MyPubSubBean> retrievePubSubInfo(@Body final JsonObject request, @Header(ApiConstants.AUTH) String token, @Header(ApiConstants.AGENT) String userAgent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Pages by path: skip 20 and limit 10 give "user/advert/20/10", with each int written as its
     * decimal string.
     */
    @GET(ApiConstants.VIDEO_LIST)
    Call<TubePojoList> listOfVideos(@Path("skip") int skip, @Path("limit") int limit, @Header(ApiConstants.AUTH)String token,  @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * advertId and analytic_type are both strings placed in the path. This path also lacks the
     * user/ prefix.
     */
    @GET(ApiConstants.CLIENT_ANALYTICS)
    Call<ClientAnalytics> analyticForClient(@Path("advertid") String advertId, @Path("analytic_type") String analytic_type, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * This method posts a JsonObject, while watchedFullVideo below posts an EntryId object, so the
     * two bodies get their JSON shape from different sources.
     */
    @POST(ApiConstants.VIDEO_VIEW_START)
    Call<StartedWatchingBeans> startViewingVideo(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);


    /**
     * The service's converter serializes the EntryId instance, so its field names decide the JSON
     * keys the server receives.
     */
    @POST(ApiConstants.VIDEO_VIEW_COMPLETED)
    Call<AddMoneyBeans> watchedFullVideo(@Body final EntryId request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Posts a JSON body and parses the reply into PaymentVoucherGeneration.
     */
    @POST(ApiConstants.GENERATE_RECEIPT)
    Call<PaymentVoucherGeneration> generateReceipt(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The flag is a string path segment, not a query or body value, so entry "e1" with flag "1"
     * gives "user/advert/like/e1/1".
     */
    @GET(ApiConstants.LIKE_UNLIKE)
    Call<LikeBeansApi> newlikeUnlike(@Path("entryid") String entryId, @Path("flag") String flag, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The token comes before skip and limit here, unlike listOfVideos. This is harmless, since
     * binding is by annotation.
     */
    @GET(ApiConstants.PAYMENT_HISTORY)
    Call<PaymentHistoryTop> getPaymentHistory(@Header(ApiConstants.AUTH)String token, @Path("skip") int skip, @Path("limit") int limit, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The comment calls use different verbs: add and delete send PUT, edit sends POST, and each
     * sends a JSON body.
     */
    @PUT(ApiConstants.ADDCOMMENT)
    Call<AddCommentNew> addComment(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @POST(ApiConstants.EDIT_COMMENT)
    Call<EditCommentBean> editCommentApi(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @PUT(ApiConstants.DELETE_COMMENT)
    Call<DeleteCommentBean> deleteComment(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * newgenerateOtp and generateOtp call the same GENERATE_OTP path with no headers. They differ
     * only in the bean the reply is parsed into: SendOtpBeansNew or SendOtpBeans.
     */
    @GET(ApiConstants.GENERATE_OTP)
    Call<SendOtpBeansNew> newgenerateOtp(@Path("phonenumber") String phonenumber);

    @GET(ApiConstants.GENERATE_OTP)
    Call<SendOtpBeans> generateOtp(@Path("phonenumber") String phonenumber);

    /**
     * Sends no headers; the phone number in the path is the only input.
     */
    @GET(ApiConstants.PHONENUMBEREXISTCALL)
    Call<PhoneNumberUserExist> phoneNumberExistCall(@Path("phonenumber") String phonenumber);

    /**
     * newChangeNumber targets CHECK_NUMBER_AVAIL, changeNumber targets CHANGE_NUMBER_OTP, and
     * verifyChangeOtp posts a JSON body to VERIFY_CHANGE_NUMBER_OTP. All three send the auth
     * headers.
     */
    @GET(ApiConstants.CHECK_NUMBER_AVAIL)
    Call<SMSCounhtryNumberChangeBeans> newChangeNumber(@Path("phonenumber") String phoneNumber, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @GET(ApiConstants.CHANGE_NUMBER_OTP)
    Call<ChangeNumBeans> changeNumber(@Path("phonenumber") String phoneNumber, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @POST(ApiConstants.VERIFY_CHANGE_NUMBER_OTP)
    Call<ChangeNum> verifyChangeOtp(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * A GET with only the three headers; the reply is parsed into FriendsList.
     */
    @GET(ApiConstants.FRIENDS_LIST)
    Call<FriendsList> myFriendList(@Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The userID string fills {userid}. profileData below fills a placeholder of the same name on
     * a different path.
     */
    @GET(ApiConstants.FRIENDS_LASTSEEN)
    Call<LastSeenBeans> lastSeen(@Path("userid") String userID, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Block and unblock share one POST path, so apart from the headers the JsonObject body is the
     * only per-call input.
     */
    @POST(ApiConstants.BLOCK_USER)
    Call<BlockUserBeans> blockUser(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Posts the contact data as a JsonObject body and parses the reply into ContactsUpload.
     */
    @POST(ApiConstants.UPLOAD_CONTACTS)
    Call<ContactsUpload> uploadUserContactNew(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @GET(ApiConstants.PROFILE_DATA)
    Call<ProfileBeans> profileData(@Path("userid") String userId, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Uses the SIGNUP path with PUT instead of signUp's POST, so on the client side only the verb
     * and the headers tell the two calls apart.
     */
    @PUT(ApiConstants.SIGNUP)
    Call<UpdateUserBeans> updateValue(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Posts a JSON body and parses the reply into AmountCalculation.
     */
    @POST(ApiConstants.CALCULATE_AMOUNT)
    Call<AmountCalculation> calculateAmount(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The parameter is named userId but is bound to {pin}, so whatever is passed here becomes the
     * pin segment of the path.
     */
    @GET(ApiConstants.GENERATEPIN)
    Call<PinChangeBeans> generatePin(@Path("pin") String userId, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * surveyList and surveySubmit both parse into SurveyBeansAPI. The list is a plain GET; the
     * submission posts a JSON body.
     */
    @GET(ApiConstants.SURVEY_LIST)
    Call<SurveyBeansAPI> surveyList(@Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @POST(ApiConstants.SUBMIT_SURVEY)
    Call<SurveyBeansAPI> surveySubmit(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Rewards and coupons; a limit of 0 asks for the whole list.
     */
    @GET(ApiConstants.REWARD_LIST)
    Call<RewardTop> rewardsListData(@Header(ApiConstants.AUTH)String token, @Path("skip") int skip, @Path("limit") int limit, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Unlike the other paged calls, skip and limit are Strings here, and the second parameter,
     * skip2, fills {limit}. For example, "0" and "10" give "user/get/activities/0/10".
     */
    @GET(ApiConstants.ACTIVITY_LIST)
    Call<ActivityBeans> activityList(@Path("skip") String skip,  @Path("limit") String skip2, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Sends its JSON body with PUT. requestDeleteOTP and deleteAccountStatus below are GETs that
     * send only the headers.
     */
    @PUT(ApiConstants.DELETEREQUEST)
    Call<DeleteAccount> deleteRequest(@Body final JsonObject request, @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @GET(ApiConstants.DELETE_OTP)
    Call<DeleteOtpRequest> requestDeleteOTP(@Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    @GET(ApiConstants.ACCOUNT_STATUS)
    Call<DeleteStatus> deleteAccountStatus(@Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * The parameter named skip fills {activity_id}, so the caller passes the activity id, not a
     * paging offset.
     */
    @GET(ApiConstants.ACTIVITY_COMPLETED)
    Call<SuccessActivityBeans> activitySuccess(@Path("activity_id") String skip,  @Header(ApiConstants.AUTH)String token, @Header(ApiConstants.AGENT) String agent, @Header(ApiConstants.ID) String deviceId);

    /**
     * Sends no headers: the email is the only input, and the path has no user/ prefix.
     */
    @GET(ApiConstants.REQUEST_VERIFY_LINK)
    Call<VerifyLinkSent> requestVerifyLink(@Path("email") String email);
}
