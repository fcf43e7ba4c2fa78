/*
 * Resends actions saved in the database while offline. Each start command reloads the saved
 * seen-video and like lists and enqueues one request per entry. For a seen entry it sends
 * start-viewing with the coordinates now in preferences, and on a 2xx reply it sends the
 * watched-full-video request; the row is deleted only when that second reply is also 2xx. For a
 * like entry it sends the stored like value and deletes the row on a 2xx reply. Failed or non-2xx
 * requests leave their rows in place, so a later start sends them again.
 */
package com.lorvevex.android.utilities.network.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.VideoLikeOffline;
import com.lorvevex.android.beans.tube.likebeans.LikeBeansApi;
import com.lorvevex.android.beans.tube.moneymaking.AddMoneyBeans;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.jsonclasses.EntryId;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * This for hitting the video api on background
 * */

public class ServiceVideoOffline extends Service {
    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    /**
     * This holds only the most recent add-money call, because each success of start-viewing
     * overwrites it.
     */
    Call<AddMoneyBeans> moneyPojoCall;
    ArrayList<VideoSeenOffline> videoSeenOfflines;
    ArrayList<VideoLikeOffline> videoLikeOfflines;

    @Override
    public void onCreate() {
        super.onCreate();


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The lists are read again on each start, so rows deleted by earlier successful replies
        // are not sent again.
        initViews();
        seenVideoCall();

        // Rows that are still pending stay in the database if the service is killed, and are read
        // again on the next start.
        return START_NOT_STICKY;
    }

    private void initViews() {
        mContext = getApplicationContext();
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        myPrefs = new MyPrefs(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        videoSeenOfflines = dataBaseCurdOperation.getAllVideoSeenOffline();
        videoLikeOfflines = dataBaseCurdOperation.getAllLikeOffline();
        Logger.LogError("entryIdWiFiData", dataBaseCurdOperation.getAllLikeOffline().toString());
    }

    private void seenVideoCall() {
        //Entry Id List
        if (videoSeenOfflines.size() != 0) {
            // The loop only enqueues, so all requests for the list are in flight at once and can
            // finish in any order.
            for (int ii = 0; ii < videoSeenOfflines.size(); ii++) {
                String entryId = videoSeenOfflines.get(ii).getVideoSeenOffline();
                userStartedWatching(entryId);
            }
        }


        //like list
        if (videoLikeOfflines.size() != 0) {
            for (int ii = 0; ii < videoLikeOfflines.size(); ii++) {
                String entryId = videoLikeOfflines.get(ii).getVideoLikeOffline();
                likeUnlikeCall(entryId);
            }
        }
    }

    //This method for like api
    private void likeUnlikeCall(String entryId) {
        Logger.LogError("likeeeee", dataBaseCurdOperation.getLikeValue(entryId));
        // Only the exact strings "false" and "true" are sent; any other stored value sends nothing
        // and leaves the row in place.
        if (dataBaseCurdOperation.getLikeValue(entryId).equals("false")) {
            likeUnlikeCallApi(entryId, "false");
        } else if (dataBaseCurdOperation.getLikeValue(entryId).equals("true")) {
            likeUnlikeCallApi(entryId, "true");
        }
    }

    // This method will hit  like api on offline stage
    private void likeUnlikeCallApi(final String entryId, String likeValue) {
        // The like value goes to the API as the same string that was read from the database.
        Call<LikeBeansApi> likeCall = apiInterface.newlikeUnlike(entryId, likeValue, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        likeCall.enqueue(new Callback<LikeBeansApi>() {
            @Override
            public void onResponse(Call<LikeBeansApi> call, Response<LikeBeansApi> response) {
                if (response.isSuccessful()) {
                    // A non-2xx reply or a failure keeps the row, so the same like is sent again
                    // on the next start.
                    dataBaseCurdOperation.deleteLikedTable(entryId);
                    Logger.LogError("successLike", "success");
                }
            }

            @Override
            public void onFailure(Call<LikeBeansApi> call, Throwable t) {
                Logger.LogError("failure", "failure");
            }
        });
    }

    // user start watching
    private void userStartedWatching(final String entryId) {
        Logger.LogError("EntryIdVideo", entryId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entryid", entryId);
        JsonObject metaJson = new JsonObject();

        // The coordinates come from preferences at the time of sending, not from when the video
        // was watched.
        metaJson.addProperty("latitude", myPrefs.getLatitude());
        metaJson.addProperty("longitude", myPrefs.getLongitude());
        jsonObject.add("location", metaJson);


        Call<StartedWatchingBeans> startViewingVideo = apiInterface.startViewingVideo(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        startViewingVideo.enqueue(new Callback<StartedWatchingBeans>() {
            @Override
            public void onResponse(Call<StartedWatchingBeans> call, Response<StartedWatchingBeans> response) {
                if (response.isSuccessful()) {
                    // The add-money request is chained here, so it is never sent for an entry
                    // whose start-viewing reply was not 2xx.
                    addMoneyToUser(entryId);
                    Logger.LogError("SuccessVideo", "success");


                }

            }

            @Override
            public void onFailure(Call<StartedWatchingBeans> call, Throwable t) {
                // If the throwable has no cause, the string concatenation records the text "null".
                Events.sendCustomEventOnFabric("Failed Case", "Video Start Watching API", t.getCause() + "");
            }
        });
    }


    private void addMoneyToUser(final String entryId) {
        // EntryId wraps the id as the body of the watched-full-video request.
        EntryId entryIdCall = new EntryId(entryId);
        moneyPojoCall = apiInterface.watchedFullVideo(entryIdCall, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        moneyPojoCall.enqueue(new Callback<AddMoneyBeans>() {
            @Override
            public void onResponse(Call<AddMoneyBeans> call, Response<AddMoneyBeans> response) {
                if (response.isSuccessful()) {
                    // This is the only place a seen row is deleted, after both of its requests
                    // have returned 2xx.
                    dataBaseCurdOperation.deleteVideoSeen(entryId);
                    Logger.LogError("BackgroundVideoCall", "Success" + entryId + dataBaseCurdOperation.getAllVideoSeenOffline());
                } else {
                    Logger.LogError("BackgroundVideoCall", "NotSuccess" + entryId);

                }
            }

            @Override
            public void onFailure(Call<AddMoneyBeans> call, Throwable t) {
                Events.sendCustomEventOnFabric("Failed Case", "Add Money to user API", t.getCause() + "");
            }
        });
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
}
