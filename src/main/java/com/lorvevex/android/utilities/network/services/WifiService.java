/*
 * Runs as a started service that, on each start, reloads its state from the local database and
 * preferences, may download the day's listed videos, and replays offline seen and like records to
 * the server. onStartCommand calls initService first, which fills the shared fields (storage
 * helper, database, prefs, API client and three lists) that the later methods read. A seen entry
 * goes through two chained asynchronous calls, startViewingVideo then watchedFullVideo, and its
 * row is deleted only after the second succeeds. A like entry is sent with its stored value and
 * deleted on success. Failed calls leave rows in place, so a later start sends them again.
 */
package com.lorvevex.android.utilities.network.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.VideoLikeOffline;
import com.lorvevex.android.beans.tube.likebeans.LikeBeansApi;
import com.lorvevex.android.beans.tube.moneymaking.AddMoneyBeans;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.jsonclasses.EntryId;
import com.lorvevex.android.utilities.network.eventbus.DownloadSuccessful;
import com.lorvevex.android.utilities.network.eventbus.DownloadVideoFromUrl;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state across starts beyond these fields, which initService overwrites each time the
 * service is started.
 */
public class WifiService extends Service {
    /**
     * Snapshot of the database lists taken in initService; later database deletions made by
     * callbacks do not shrink these in-memory lists.
     */
    ArrayList<TubeArrayList> tubeArrayLists;
    ArrayList<VideoSeenOffline> videoSeenOfflines;
    ArrayList<VideoLikeOffline> videoLikeOfflines;
    HandleStorageSD handleStorageSD;
    ApiInterface apiInterface;
    Context mContext;
    MyPrefs myPrefs;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Reassigned on every addMoneyToUser call, so it only refers to the most recently enqueued
     * call.
     */
    Call<AddMoneyBeans> moneyPojoCall;
    UtilHandler utilHandler;
    DownloadVideoFromUrl downloadVideoFromUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.LogError("service", "CREATED");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through startService and
        // onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must run before anything else here, because every field used below is assigned in
        // initService.
        initService();
        // downloads today's tube videos and syncs offline seen/like entries
        Logger.LogError("Services", "Started");
        // Downloading needs both the storage permission and the user's download preference; for
        // example, with permission granted but isDownloadCheck false, only the sync in
        // seenVideoCall runs.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && myPrefs.isDownloadCheck()) {
            downloadingVideoSecond();
        }

        Logger.LogError("getAllVideoSeenOfflineOnStart", dataBaseCurdOperation.getAllVideoSeenOffline().toString());
        Logger.LogError("getAllLikeOfflineOnStart", dataBaseCurdOperation.getAllLikeOffline().toString());
        Logger.LogError("getAllLikeOfflineSizeOnStart", "" + dataBaseCurdOperation.getAllLikeOffline().size());
        Logger.LogError("getAllVideoSeenOfflineSizeOnStart", "" + dataBaseCurdOperation.getAllLikeOffline().size());
        // Only enqueues network calls and returns at once; the responses arrive later on Retrofit
        // callbacks, after this method has returned.
        seenVideoCall();
        // START_NOT_STICKY tells the system not to recreate the service if its process is killed;
        // it runs again only when something starts it.
        return START_NOT_STICKY;
    }

    /**
     * Re-reads all three lists on every start, so rows deleted by earlier successful callbacks are
     * not sent again.
     */
    private void initService() {
        mContext = getApplicationContext();
        if (mContext != null) {
            handleStorageSD = new HandleStorageSD(mContext);
            // Directories are created before any download so files have a place to be written.
            handleStorageSD.createInternalStorage();
            handleStorageSD.createDailyVideoDirectory();
            dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
            myPrefs = new MyPrefs(mContext);
            apiInterface = ServiceGenerator.createService(ApiInterface.class);
            tubeArrayLists = dataBaseCurdOperation.getDownloadedTubeList();
            Logger.LogError("DATABAETUBESIZE", dataBaseCurdOperation.getDownloadedTubeList().toString());
            videoSeenOfflines = dataBaseCurdOperation.getAllVideoSeenOffline();
            videoLikeOfflines = dataBaseCurdOperation.getAllLikeOffline();
            Logger.LogError("getAllVideoSeenOffline", dataBaseCurdOperation.getAllVideoSeenOffline().toString());
            Logger.LogError("getAllLikeOffline", dataBaseCurdOperation.getAllLikeOffline().toString());
            Logger.LogError("getAllLikeOfflineSize", "" + dataBaseCurdOperation.getAllLikeOffline().size());
            Logger.LogError("getAllVideoSeenOfflineSize", "" + dataBaseCurdOperation.getAllLikeOffline().size());
        }
    }

    /**
     * Each list entry produces its own request, so duplicate entry IDs produce duplicate requests;
     * an empty list sends nothing.
     */
    private void seenVideoCall() {
        if (videoSeenOfflines.size() != 0) {
            for (int ii = 0; ii < videoSeenOfflines.size(); ii++) {
                final String entryId = videoSeenOfflines.get(ii).getVideoSeenOffline();
                Logger.LogError("entryIdWiFi", dataBaseCurdOperation.getAllVideoSeenOffline().toString() + videoSeenOfflines.toString() + videoSeenOfflines.size() + toString());

                userStartedWatching(entryId);
            }
        }
        if (videoLikeOfflines.size() != 0) {
            for (int ii = 0; ii < videoLikeOfflines.size(); ii++) {
                final String entryId = videoLikeOfflines.get(ii).getVideoLikeOffline();
                Logger.LogError("entryIdWiFi", entryId + dataBaseCurdOperation.getAllLikeOffline().toString() + videoSeenOfflines.toString() + videoSeenOfflines.size() + toString());

                likeUnlikeCall(entryId);
            }
        }

    }

    /**
     * Only the exact strings "false" and "true" trigger a request; any other stored value sends
     * nothing and leaves the row in the table.
     */
    private void likeUnlikeCall(String entryId) {
        Logger.LogError("likeeeee", dataBaseCurdOperation.getLikeValue(entryId));
        if (dataBaseCurdOperation.getLikeValue(entryId).equals("false")) {
            likeUnlikeCallApi(entryId, "false");
        } else if (dataBaseCurdOperation.getLikeValue(entryId).equals("true")) {
            likeUnlikeCallApi(entryId, "true");
        }
    }

    /**
     * Sends the entry ID, like value, auth token, platform and device ID. The row is deleted only
     * when the response is successful (a 2xx code); an error status or a network failure keeps it
     * for the next start.
     */
    private void likeUnlikeCallApi(final String entryId, final String likeValue) {
        Call<LikeBeansApi> likeCall = apiInterface.newlikeUnlike(entryId, likeValue, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        likeCall.enqueue(new Callback<LikeBeansApi>() {
            @Override
            public void onResponse(Call<LikeBeansApi> call, Response<LikeBeansApi> response) {
                if (response.isSuccessful()) {
                    dataBaseCurdOperation.deleteLikedTable(entryId);
                    Logger.LogError("successLike", "success" + likeValue + entryId);
                } else {
                    Logger.LogError("successLikeNot", "success" + likeValue + entryId);
                }
            }

            @Override
            public void onFailure(Call<LikeBeansApi> call, Throwable t) {
                Logger.LogError("failure", "failure" + likeValue);
            }
        });

    }

    /**
     * Builds a body shaped like {"entryid": id, "location": {"latitude": lat, "longitude": lon}}
     * using the coordinates stored in preferences.
     */
    private void userStartedWatching(final String entryId) {
        Logger.LogError("EntryIdVideo", entryId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entryid", entryId);
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("latitude", myPrefs.getLatitude());
        metaJson.addProperty("longitude", myPrefs.getLongitude());
        jsonObject.add("location", metaJson);
        Call<StartedWatchingBeans> startViewingVideo = apiInterface.startViewingVideo(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        startViewingVideo.enqueue(new Callback<StartedWatchingBeans>() {
            @Override
            public void onResponse(Call<StartedWatchingBeans> call, Response<StartedWatchingBeans> response) {
                if (response.isSuccessful()) {
                    // Chains the second call only after the first succeeds. The seen row therefore
                    // stays until both succeed, and a retry resends startViewingVideo as well.
                    addMoneyToUser(entryId);
                    Logger.LogError("startedWatching", "success");
                } else {
                    Logger.LogError("startedWatching", "notsuccess");
                }
            }

            @Override
            public void onFailure(Call<StartedWatchingBeans> call, Throwable t) {
                Logger.LogError("startedWatching", "failure");
                // The cause is converted to a string, so a Throwable without a cause is reported
                // as "null".
                Events.sendCustomEventOnFabric("Failed Case","Video Start Watching API",""+t.getCause());
            }
        });

    }

    /**
     * This is the only place a seen row is deleted, and only on a successful response.
     */
    private void addMoneyToUser(final String entryId) {
        EntryId entryIdCall = new EntryId(entryId);
        moneyPojoCall = apiInterface.watchedFullVideo(entryIdCall, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        moneyPojoCall.enqueue(new Callback<AddMoneyBeans>() {
            @Override
            public void onResponse(Call<AddMoneyBeans> call, Response<AddMoneyBeans> response) {
                if (response.isSuccessful()) {
                    dataBaseCurdOperation.deleteVideoSeen(entryId);
                    Logger.LogError("completedWatching", "success" + entryId);
                    Logger.LogError("BackgroundVideoCall", "Success" + entryId + dataBaseCurdOperation.getAllVideoSeenOffline());
                } else {
                    Logger.LogError("completedWatching", "notsuccess" + entryId);
                    Logger.LogError("BackgroundVideoCall", "NotSuccess" + entryId);
                }
            }

            @Override
            public void onFailure(Call<AddMoneyBeans> call, Throwable t) {
                Logger.LogError("completedWatching", "failure" + entryId);
                Events.sendCustomEventOnFabric("Failed Case","Add Money to user API",""+t.getCause());
            }
        });

    }

    /**
     * Makes sure the daily directory exists and then handles every tube entry the same way; mkdir
     * creates only the last path level.
     */
    private void downloadingVideoSecond() {
        if (tubeArrayLists.size() != 0) {
            for (int i = 0; i < tubeArrayLists.size(); i++) {
                String vdoFileName = ChatManager.getFilenameFromUrl(tubeArrayLists.get(i).getVideoDownloadUrl());
                final File file = new File(AppDirectory.DAILY_VIDEO);
                if (!file.exists()) {
                    file.mkdir();
                    mainVideoDownload(i, vdoFileName);
                } else {
                    mainVideoDownload(i, vdoFileName);
                }
            }
        } else {
            // An empty tube list leaves the directory and its files untouched.
            Logger.LogError("TUBESIZE", "ZERO");
        }
    }

    /**
     * An entry whose date equals today's date, compared ignoring case, is downloaded if its file
     * is missing. Any entry with a different date empties the whole daily directory, including
     * files that belong to other entries. With one entry for today and an older one after it, the
     * older entry therefore deletes the file the first entry just handled.
     */
    private void mainVideoDownload(int i, String vdoFileName) {
        // The file name comes from the download URL. Two URLs that give the same name share one
        // file, so the second is skipped as already present.
        File videoSpecificFile = new File(AppDirectory.DAILY_VIDEO, vdoFileName);
        Logger.LogError("heyyyyy", "After checking Url" + tubeArrayLists.get(i).getNewUrl() + "Date" + tubeArrayLists.get(i).getDownloadedDate());
        Logger.LogError("tubeeeeCurrenttt", "" + tubeArrayLists.get(i).getDownloadedDate() + "Utillll" + UtilHandler.getCurrentDate());
        if (tubeArrayLists.get(i).getDownloadedDate().equalsIgnoreCase(UtilHandler.getCurrentDate())) {
            if (!videoSpecificFile.exists()) {
                Logger.LogError("NEWANDENTRY", vdoFileName + "NewUrl");
                Logger.LogError("File", "NotExistsInFolder" + tubeArrayLists.get(i).getVideoDownloadUrl());
                // The completion callback is empty, so nothing here reacts when a download
                // finishes.
                downloadVideoFromUrl = new DownloadVideoFromUrl(getApplicationContext(), new DownloadSuccessful() {
                    @Override
                    public void success(String output) {

                    }
                });
                // Receives the URL and the target file name as its two arguments.
                downloadVideoFromUrl.execute(tubeArrayLists.get(i).getVideoDownloadUrl(), vdoFileName);
            } else {
                Logger.LogError("File", "ExistsInFolder" + tubeArrayLists.get(i).getVideoDownloadUrl());
            }
        } else {
            Logger.LogError("NEWANDENTRY", vdoFileName + "OldUrl");
            // Any exception thrown during the cleanup is swallowed, so the rest of the loop and
            // the service start go on.
            try {
                File dir = new File(AppDirectory.DAILY_VIDEO);
                if (dir.exists() && dir.isDirectory()) {
                    // list() can return null, for example on an I/O error, which the null check
                    // below handles.
                    String[] children = dir.list();
                    if (children != null) {
                        for (int ii = 0; ii < children.length; ii++) {
                            // delete() removes files and empty subdirectories only, and its result
                            // is ignored, so files that fail to delete stay in place.
                            new File(dir, children[ii]).delete();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Only delegates to the superclass and releases no fields; the next start rebuilds them in
     * initService.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
