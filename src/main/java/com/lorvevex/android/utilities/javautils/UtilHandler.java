package com.lorvevex.android.utilities.javautils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.ClientAnalytics;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting.SMSCountryChangeNumber;
import com.lorvevex.android.syncadaptercontact.AuthenticatorService;
import com.lorvevex.android.syncadaptercontact.SyncUtils;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.dialog.ClientDialog;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ErrorHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared by the screens: API error feedback, calls, sharing, dialogs, keyboard, dates and
 * number formats. The context given to the constructor must be an Activity.
 */
public class UtilHandler {

    /**
     * Numbers the user calls to verify a phone number; the screens wait for a call to exactly
     * these numbers.
     */
    private static final String VERIFY_CALL_NUMBER = "+915550100199";
    private static final String CHANGE_NUMBER_CALL_NUMBER = "+15555550123";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en";
    private static final String COUNTRY_CODES_ASSET = "country_codes.json";
    private static final int CALL_PERMISSION_REQUEST = 2233;

    private Activity activity;
    private MyPrefs myPrefs;

    public UtilHandler(Context context) {
        this.activity = (Activity) context;
        myPrefs = new MyPrefs(context);
    }

    /**
     * Feedback for a non-2xx reply, by status code (a 401 logs the user out).
     */
    public void newUser(int statusCode, String apiName) {
        new ErrorHandler(activity).responseOnError(statusCode, apiName);
    }

    public void newUser(int statusCode) {
        new com.lorvevex.android.utilities.helpers.ErrorHandler(activity).responseOnError(statusCode);
    }

    /**
     * A request that got no reply: reported with the API name, and a toast tells the user.
     */
    public void failedCaseEvent(Context context, String eventName, Throwable t, String apiName) {
        Events.sendCustomEventOnFabric(eventName, apiName, String.valueOf(t));
        Logger.LogError(apiName, eventName + " " + t);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(context, R.string.toast_response_timeout, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.toast_connection_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void snackBarInternetConnected(Activity activity, View root, CoordinatorLayout coordinatorLayout) {
        Snackbar.make(coordinatorLayout != null ? coordinatorLayout : root,
                activity.getString(R.string.util_internet_connected), Snackbar.LENGTH_SHORT).show();
    }

    public void snackBarInternetDisConnected(Activity activity, View root, CoordinatorLayout coordinatorLayout) {
        Snackbar.make(coordinatorLayout != null ? coordinatorLayout : root,
                activity.getString(R.string.internet_check), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Calls the verification number the current screen waits for. The caller has checked
     * CALL_PHONE.
     */
    public void startActionCallIntent() {
        String number = activity instanceof SMSCountryChangeNumber ? CHANGE_NUMBER_CALL_NUMBER : VERIFY_CALL_NUMBER;
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * Asks before calling number. With an advert id the call is reported as a call to that
     * advert's client. The caller has checked CALL_PHONE.
     */
    public void audioAlert(final String number, final String advertId) {
        new AlertDialog.Builder(activity, R.style.LorveVexDialogTheme)
                .setMessage(activity.getString(R.string.util_call_confirm, number))
                .setPositiveButton(R.string.util_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (advertId != null) {
                            apiCallClient(advertId, "call");
                        }
                        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Gets the CALL_PHONE answer asked for by ClientDialog; the user taps "Call" again after a
     * grant.
     */
    public PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGranted) {
            if (!isPermissionGranted) {
                Toast.makeText(activity, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {
            Toast.makeText(activity, R.string.call_permission_neccessary, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {
            PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(activity, Manifest.permission.CALL_PHONE,
                    CALL_PERMISSION_REQUEST, resultListener, R.string.call_permission);
        }
    };

    /**
     * Tells the server that the user called or visited an advert's client.
     */
    public void apiCallClient(String advertId, String analyticType) {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class);
        Call<ClientAnalytics> call = apiInterface.analyticForClient(advertId, analyticType, myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        call.enqueue(new Callback<ClientAnalytics>() {
            @Override
            public void onResponse(Call<ClientAnalytics> call, Response<ClientAnalytics> response) {
                if (!response.isSuccessful()) {
                    newUser(response.code(), "Client Analytics API");
                }
            }

            @Override
            public void onFailure(Call<ClientAnalytics> call, Throwable t) {
                failedCaseEvent(activity, "Failed Case", t, "Client Analytics API");
            }
        });
    }

    public void updateClick(String urlBrowser) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(urlBrowser));
        activity.startActivity(browserIntent);
    }

    public void newContactClientDialog(String clientPhoneNumber, String clientUrl, String advertId, String logoImageUrl) {
        new ClientDialog(activity, clientPhoneNumber, clientUrl, advertId, logoImageUrl, this).show();
    }

    /**
     * Shown when an advert has been watched to the end: offers the advertiser's contact dialog.
     */
    public void seenVideoAlert(EditText commentText, String advType, final String clientPhoneNumber, final String clientUrl,
                               final String advertId, final String logoImageUrl) {
        commentText.clearFocus();
        hideKeyboard(activity);
        new AlertDialog.Builder(activity, R.style.LorveVexDialogTheme)
                .setTitle(R.string.util_seen_advert_title)
                .setMessage(activity.getString(R.string.util_seen_advert_message, advType.toLowerCase(Locale.ENGLISH)))
                .setPositiveButton(R.string.util_contact_advertiser, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        newContactClientDialog(clientPhoneNumber, clientUrl, advertId, logoImageUrl);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void shareAppUrl(String advName, String advType, String entryId) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, advName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.util_share_advert_text,
                advType.toLowerCase(Locale.ENGLISH), advName, PLAY_STORE_URL));
        Events.sendCustomEventOnFabric("Share Advert", "entryId", entryId);
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.util_share_via)));
    }

    /**
     * The player could not load its source: the user can only leave the screen.
     */
    public void errorDialogHandler() {
        new AlertDialog.Builder(activity, R.style.LorveVexDialogTheme)
                .setTitle(R.string.util_video_error_title)
                .setMessage(R.string.util_video_error_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    public void skipAboutVideoDialog(final Activity activity) {
        new AlertDialog.Builder(activity, R.style.LorveVexDialogTheme)
                .setMessage(R.string.util_skip_video_message)
                .setPositiveButton(R.string.util_skip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Stores the device id that the API calls send in the Device-ID header.
     */
    public void findDeviceId(Activity activity) {
        myPrefs.setMyDeviceId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Stores the user's referral id ("N/A" when the server has none) and shows it in
     * referralText when one is given.
     */
    public void handlingReffreal(String referralId, TextView referralText) {
        if (referralId == null || referralId.isEmpty()) {
            referralId = "N/A";
        }
        myPrefs.setRefferalId(referralId);
        if (referralText != null) {
            referralText.setText(referralId);
        }
    }

    /**
     * Shows the yyyy-MM-dd part of a stored or server birthday.
     */
    public void gettingBirthday(EditText birthday, String dateOfBirth) {
        if (dateOfBirth != null && dateOfBirth.length() > 10) {
            dateOfBirth = dateOfBirth.substring(0, 10);
        }
        birthday.setText(dateOfBirth);
    }

    /**
     * Disables resendOtp for 30 seconds, showing the time left.
     */
    public void startCounter(final TextView resendOtp) {
        resendOtp.setEnabled(false);
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendOtp.setText(String.format(Locale.US, "00:%02d", millisUntilFinished / 1000));
            }

            public void onFinish() {
                resendOtp.setText(R.string.util_resend_otp);
                resendOtp.setEnabled(true);
            }
        }.start();
    }

    /**
     * Cuts the text to maxLine lines followed by expandText ("View More"); tapping it shows the
     * whole text followed by "View Less", which cuts it again.
     */
    public void makeTextViewResizable(final TextView textView, final int maxLine, final String expandText, final boolean viewMore) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        textView.post(new Runnable() {
            @Override
            public void run() {
                String fullText = textView.getTag().toString();
                String shown;
                if (viewMore && textView.getLayout() != null && textView.getLineCount() > maxLine) {
                    int lineEnd = textView.getLayout().getLineEnd(maxLine - 1);
                    shown = fullText.substring(0, Math.max(0, Math.min(fullText.length(), lineEnd - expandText.length() - 1))) + " " + expandText;
                } else {
                    shown = fullText + " " + expandText;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(shown);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        textView.setText(textView.getTag().toString());
                        if (viewMore) {
                            makeTextViewResizable(textView, maxLine, "View Less", false);
                        } else {
                            makeTextViewResizable(textView, maxLine, "View More", true);
                        }
                    }
                }, shown.length() - expandText.length(), shown.length(), 0);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder, TextView.BufferType.SPANNABLE);
            }
        });
    }

    public void scrollDown(final ScrollView scrollView) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
            }
        });
    }

    public void hideKeyBoard() {
        hideKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isGooglePlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public static boolean isSimSupport(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * The dialling codes, as a JSON array of {name, dial_code, code}.
     */
    public String readJSONFromAsset() {
        try {
            InputStream inputStream = activity.getAssets().open(COUNTRY_CODES_ASSET);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            Logger.LogError("readJSONFromAsset", "" + e);
            return "[]";
        }
    }

    public static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Asks for a contact sync of the app's sync account now.
     */
    public static void TriggerRefresh() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(AuthenticatorService.GetAccount(), SyncUtils.AUTHORITY, bundle);
    }

    /**
     * Player time, e.g. 95000 ms gives "01:35" and 3725000 ms gives "1:02:05".
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Short count, e.g. 999 gives "999", 1500 gives "1.5k" and 2000000 gives "2.0M".
     */
    public static String withSuffix(long count) {
        if (count < 1000) {
            return "" + count;
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Today in the form the tube tables store ("yyyy/MM/dd").
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
    }

    /**
     * The local day ("yyyy/MM/dd") of a server UTC time, to compare with getCurrentDate.
     */
    public String dateUTC(String serverDate) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utcFormat.parse(serverDate);
            return new SimpleDateFormat("yyyy/MM/dd").format(date);
        } catch (Exception e) {
            Logger.LogError("dateUTC", "" + e);
            return "";
        }
    }

    /**
     * A server time as "ago" text, read the way the comment lists read it.
     */
    public String parseDateTime(String serverDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return DateTimeUtils.getTimeAgo(sdf.parse(serverDate).getTime());
        } catch (Exception e) {
            Logger.LogError("parseDateTime", "" + e);
            return "";
        }
    }
}
