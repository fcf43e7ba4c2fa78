package com.lorvevex.android.syncadaptercontact;

import android.Manifest;
import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.UserDetails;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs on each sync request. It uploads or refreshes contacts on API 23 and above, and sends a
 * device report at most once per local calendar day.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    Context mContext;
    ContentResolver mContentResolver;
    MyPrefs myPrefs;
    ApiInterface apiInterface;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.mContext = context;
        mContentResolver = context.getContentResolver();
        myPrefs = new MyPrefs(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
    }

    @Override
    public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {

        Log.e("inPerformSync", "syncing" + myPrefs.isContactUploaded());

        // Contact sync runs only on API 23 and later. On API 22 and below, only the device report
        // is sent from here.
        if(Build.VERSION.SDK_INT>22){
            contactSyncs();
        }

        // device details are sent at most once per day
        if(!getCurrentDate().equalsIgnoreCase(myPrefs.getUserDetailsSyncTime())){
            deviceDetails();
        }


     }

    private void contactSyncs() {

        // Once the first upload is recorded, later syncs refresh through LocalContactSync. Before
        // that, the upload starts only with READ_CONTACTS granted. A denied permission just skips
        // it until the next sync.
        if (myPrefs.isContactUploaded()) {
            LocalContactSync LocalContactSync = new LocalContactSync(mContext);
            LocalContactSync.execute();
        } else {
            boolean status = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (status) {
                ContactLastSyncSaving contactLastSyncSaving = new ContactLastSyncSaving(mContext);
                contactLastSyncSaving.execute();
            }
        }
    }


    private void deviceDetails() {

        JsonObject jsonObject = new JsonObject();
        makingJson(jsonObject);

       Call<UserDetails> userDetailsCall= apiInterface.userDeviceDetails(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        // The call is asynchronous, so onPerformSync returns before the reply arrives, and
        // syncResult never reflects this request.
        userDetailsCall.enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                if(response.isSuccessful()){

                    // The date is stored only after a successful reply. A failed or rejected call
                    // leaves the stored date unchanged, so the next sync sends the report again.
                    myPrefs.setUserDetailsSyncTime(getCurrentDate());
                    Logger.LogError("SUCCESSDEVICE","SUCCESS"+response.body().toString());

                }else {
                    Logger.LogError("SUCCESSDEVICE","NOTSUCCESS");
                }

            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {

            }
        });

    }

    private void makingJson(JsonObject jsonObject) {

        String model = android.os.Build.MODEL;
        String device = android.os.Build.DEVICE;
        String brand = android.os.Build.BRAND;
        String display = android.os.Build.DISPLAY;
        String manufacturer = Build.MANUFACTURER;
        String fingerprint = Build.FINGERPRINT;
        String hardware = Build.HARDWARE;
        String product = Build.PRODUCT;
        int versionCode = -1;
        String versionName = "";

        jsonObject.addProperty("device", device);
        jsonObject.addProperty("model", model);
        jsonObject.addProperty("brand", brand);
        jsonObject.addProperty("product",product);
        jsonObject.addProperty("fingerprint", fingerprint);
        // This is one flat string of label and value pairs joined by spaces, not a nested object.
        // The values are not quoted.
        jsonObject.addProperty("general_info",
                " versionCode " +versionCode+
                        " versionName " +versionName+
                        " manufacturer " +manufacturer+
                        " display " +display+
                        " hardware " +hardware+
                        " fingerprint " +fingerprint+
                        " latitude "+myPrefs.getLatitude()+
                        " longitude " +myPrefs.getLongitude()+
                        " Device_Id " +myPrefs.getMyDeviceId()

        );

    }
    /**
     * Returns a zero-padded year/month/day key in local time, where MM means month, not minutes.
     * Changing the pattern makes the stored key differ once, which forces one extra send.
     */
    public static String getCurrentDate() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String formattedDate = df.format(c.getTime());
        return formattedDate + "";
    }
}
