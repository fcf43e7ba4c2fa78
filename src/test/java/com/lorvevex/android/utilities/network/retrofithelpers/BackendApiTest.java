package com.lorvevex.android.utilities.network.retrofithelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.beans.HomeInner;
import com.lorvevex.android.beans.UserExistOnLorveVex;
import com.lorvevex.android.beans.activitybeans.Activities;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkInner;
import com.lorvevex.android.beans.signup.SignUpBeans;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.beans.surveybeans.SurveyObj;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The back end (stubs/backend) through the app's own ServiceGenerator + ApiInterface and beans. */
public class BackendApiTest extends AppTestBase {

    private static final String A = Config.APP_PLATFORM, D = "device-3";

    private static JsonObject signUpBody(String phone, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("phonenumber", phone);
        user.addProperty("email", name.toLowerCase() + "@example.com");
        JsonObject body = new JsonObject();
        body.add("user", user);
        return body;
    }

    @Test
    public void onboardingChainRegistersTheNumberAndKeepsItsPin() throws IOException {
        String phone = "+9155300001";
        UserExistOnLorveVex before = api().phoneNumberExistCall(phone).execute().body().getObject();
        assertTrue(before.isSuccess());
        assertFalse(before.isExistingUser());
        assertFalse(api().smsCountryCallVerification(phone).execute().body().getObject().isPhonenumberVerified());

        verifyCall(phone);
        assertTrue(api().smsCountryCallVerification(phone).execute().body().getObject().isPhonenumberVerified());
        assertTrue(api().referralCode(phone, "LV1000").execute().body().getObject().isReferralIdVerified());

        SignUpBeans signUp = api().signUp(signUpBody(phone, "Asha")).execute().body();
        assertFalse(signUp.isError());
        assertEquals("false", signUp.getObject().getIsUserAlreadyRegistered());
        String token = signUp.getObject().getAuthToken();
        SignUpUser user = signUp.getObject().getUser();
        assertEquals(phone, user.getPhonenumber());
        assertTrue(user.getReferralId().startsWith("LV"));
        assertEquals(200, api().generatePin("4321", token, A, D).execute().code());

        UserExistOnLorveVex after = api().phoneNumberExistCall(phone).execute().body().getObject();
        assertTrue(after.isExistingUser());
        assertEquals(token, after.getAuthToken());
        assertEquals(user.get_id(), after.getUserObj().get_id());
        assertEquals("4321", after.getUserObj().getUserPin());
        assertEquals(user.getReferralId(), after.getUserObj().getReferralId());
        // The referral code entered before sign-up makes its owner the inviter.
        String founder = api().phoneNumberExistCall("+910000000001").execute().body().getObject().getUserObj().get_id();
        assertEquals(founder, after.getUserObj().getInviter());
    }

    @Test
    public void refusalsTheAppBranchesOn() throws IOException {
        // No or an unknown token: HTTP 401, which the app's ErrorHandler turns into a logout.
        assertEquals(401, api().newHomeCall(null, A, D).execute().code());
        assertEquals(401, api().settingCall(new JsonObject(), "not-a-token", A, D).execute().code());

        // A referral code nobody has, or a number that is already registered.
        String phone = "+9155300002";
        assertFalse(api().referralCode(phone, "LV9999").execute().body().getObject().isReferralIdVerified());
        assertFalse(api().referralCode("+910000000001", "LV1000").execute().body().getObject().isReferralIdVerified());

        // Sign-up before the verification call, and of a number already registered.
        assertTrue(api().signUp(signUpBody(phone, "Ravi")).execute().body().isError());
        signUp(phone, "Ravi");
        String token = new MyPrefs(app()).getAuthToken();
        assertEquals("true", api().signUp(signUpBody(phone, "Ravi")).execute().body().getObject().getIsUserAlreadyRegistered());

        // Number change: a taken number is not available and is refused; an unverified one too.
        String taken = "+910000000001", fresh = "+9155300003";
        assertFalse(api().newChangeNumber(taken, token, A, D).execute().body().getObject().isNumberAvailable());
        assertFalse(api().updateNewNumber(taken, token, A, D).execute().body().getObject().isSuccess());
        assertTrue(api().newChangeNumber(fresh, token, A, D).execute().body().getObject().isNumberAvailable());
        assertFalse(api().updateNewNumber(fresh, token, A, D).execute().body().getObject().isSuccess());
        verifyCall(fresh);
        assertTrue(api().changeNumberCallVerification(fresh, token, A, D).execute().body().getObject().isPhonenumberVerified());
        assertTrue(api().updateNewNumber(fresh, token, A, D).execute().body().getObject().isSuccess());
        assertTrue(api().phoneNumberExistCall(fresh).execute().body().getObject().isExistingUser());
        assertFalse(api().phoneNumberExistCall(phone).execute().body().getObject().isExistingUser());
    }

    @Test
    public void eachAreaKeepsWhatTheUserDid() throws IOException {
        SignUpUser me = signUp("+9155300004", "Meera");
        String token = new MyPrefs(app()).getAuthToken();
        // A friend joins with my referral code.
        String friendPhone = "+9155300005";
        verifyCall(friendPhone);
        assertTrue(api().referralCode(friendPhone, me.getReferralId()).execute().body().getObject().isReferralIdVerified());
        api().signUp(signUpBody(friendPhone, "Kiran")).execute();

        // Tube: like an advert, then the list shows it liked.
        TubeArrayList advert = api().listOfVideos(0, 10, token, A, D).execute().body().getObject().get(0);
        int likes = advert.getNumber_of_likes();
        assertEquals(String.valueOf(likes + 1), api().newlikeUnlike(advert.getEntry_id(), "true", token, A, D).execute().body().getObject().getNumber_of_likes());
        advert = api().listOfVideos(0, 10, token, A, D).execute().body().getObject().get(0);
        assertEquals("true", advert.getLikeFlag());

        // Activities: complete one; the list marks it and the home screen shows the earning.
        Activities activity = api().activityList("0", "10", token, A, D).execute().body().getObject().getActivities().get(0);
        assertEquals("false", activity.getIsActivityCompleted());
        api().activitySuccess(activity.getActivity_id(), token, A, D).execute();
        activity = api().activityList("0", "10", token, A, D).execute().body().getObject().getActivities().get(0);
        assertEquals("true", activity.getIsActivityCompleted());
        HomeInner home = api().newHomeCall(token, A, D).execute().body().getObject();
        assertEquals(me.getReferralId(), home.getUserHome().getReferralId());
        assertTrue(home.getUserHome().getTotalAmtAvilable() > 0);

        // Friends: the uploaded phone book names a user, who becomes a friend.
        JsonObject contact = new JsonObject();
        contact.addProperty("name", "Kiran K");
        contact.addProperty("phonenumber", friendPhone);
        JsonArray add = new JsonArray();
        add.add(contact);
        JsonObject book = new JsonObject();
        book.add("add", add);
        JsonObject upload = new JsonObject();
        upload.add("phonebook", book);
        api().uploadUserContactNew(upload, token, A, D).execute();
        FriendsInnerPojo friend = api().myFriendList(token, A, D).execute().body().getObject().getFriendObject().get(0);
        assertEquals("Kiran K", friend.getName());
        JsonObject channel = new JsonObject();
        channel.addProperty("friend_id", friend.get_id());
        assertEquals(friend.getPublish_topic(), api().retrievePubSubInfo(channel, token, A, D).execute().body().getObject().getPublish_topic());

        // E-mail change: the OTP sent to the new address changes it.
        assertFalse(api().requestChangeEmail("meera.new@example.com", token, A, D).execute().body().getObject().isEmailAlreadyRegistered());
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", lastOtp("meera.new@example.com"));
        assertEquals("meera.new@example.com", api().verifyEmailOtp(otp, token, A, D).execute().body().getObject().getNewEmail());

        // Settings: hidden last seen is stored.
        JsonObject settings = new JsonObject();
        settings.addProperty("last_seen_status", false);
        JsonObject settingBody = new JsonObject();
        settingBody.add("settingObject", settings);
        assertFalse(api().settingCall(settingBody, token, A, D).execute().body().getObject().isLast_seen_status());
        assertEquals("false", api().newHomeCall(token, A, D).execute().body().getObject().getUserHome().getUserObject().getLast_seen_status());

        // Payment details: saved, then read back.
        JsonObject account = new JsonObject();
        account.addProperty("party_name", "Meera");
        account.addProperty("acc_no", "1234567890");
        account.addProperty("ifsc_code", "SBIN0001234");
        JsonObject accountBody = new JsonObject();
        accountBody.add("accountObj", account);
        assertFalse(api().paymentInfo(accountBody, token, A, D).execute().body().isError());
        assertEquals("1234567890", api().paymentDetails(token, A, D).execute().body().getObject().getAcc_no());

        // Survey: answers submitted are listed.
        assertEquals("false", api().surveyList(token, A, D).execute().body().getObject().getSurveyObj().getCeiling_fan());
        JsonObject survey = new JsonObject();
        survey.addProperty("ceiling_fan", "true");
        JsonObject education = new JsonObject();
        education.addProperty("ssc_hsc", "true");
        survey.add("education", education);
        api().surveySubmit(survey, token, A, D).execute();
        SurveyObj answers = api().surveyList(token, A, D).execute().body().getObject().getSurveyObj();
        assertEquals("true", answers.getCeiling_fan());
        assertEquals("true", answers.getEducation().getSsc_hsc());

        // Network: the friend is on my first level.
        NetworkInner tree = api().newNetworkConnected(token, A, D).execute().body().getObject();
        assertEquals(1, tree.getNumber_of_levels());
        assertEquals("1", tree.getLevels().get(1).getPerson_count());
        assertEquals("Kiran", api().getInnerPersonTree(token, 1, 0, 10, A, D).execute().body().getObject().getPersons().get(0).getName());

        // Media: an upload returns a URL that serves the same bytes.
        byte[] image = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        String url = api().uploadImage(RequestBody.create(MediaType.parse("multipart/form-data"), image)).execute().body().getObject();
        assertTrue(url.startsWith(backendUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }
}
