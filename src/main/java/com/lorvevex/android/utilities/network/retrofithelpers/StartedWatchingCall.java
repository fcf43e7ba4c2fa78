/*
 * Sends one start-viewing request for a video entry and hands the outcome to a listener. The
 * caller builds an instance with the entry id and coordinates, then calls apiResponseCallBack,
 * which stores the listener and either enqueues the request or reports no connection at once. The
 * body is {"entryid": id, "location": {"latitude": lat, "longitude": lng}}, sent with the saved
 * auth token, the platform constant and the device id. A 2xx reply goes to onSuccess, any other
 * reply to noSuccess, and a transport error or cancellation to onFailure.
 */
package com.lorvevex.android.utilities.network.retrofithelpers;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps one start-viewing request. The listener belongs to this instance, so each request reports
 * to its own caller.
 */
public class StartedWatchingCall {
    ApiInterface apiInterface;
    MyPrefs myPrefs;
    Activity activity;
    Call<StartedWatchingBeans> startedWatchingBeansCall;
    /**
     * This field is null before registration and after every outcome, which is why each callback
     * path checks it first.
     */
    private StartedWatchingResponseInterface startedWatchingResponseInterface;
    /**
     * The coordinates are kept as strings, so they are sent as JSON strings, not numbers.
     */
    String entryId,latitude,longitude;

    public StartedWatchingCall(Activity activity, String entryId, String latitude, String longitude) {
        this.activity = activity;
        this.entryId = entryId;
        this.latitude = latitude;
        this.longitude = longitude;
        // MyPrefs gets the application context, not the Activity, so it does not keep the Activity
        // itself.
        myPrefs = new MyPrefs(activity.getApplicationContext());
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
     }


    /**
     * Registering replaces any earlier listener of this instance.
     */
    public void apiResponseCallBack(StartedWatchingResponseInterface apiResponseInterfaceCallBack) {
        if (startedWatchingResponseInterface != null) {
            startedWatchingResponseInterface = null;
        }
        startedWatchingResponseInterface = apiResponseInterfaceCallBack;
        // Connectivity is checked once, before the request is built; a connection lost later shows
        // up as onFailure instead.
        if (NetworkUtilities.isConnectionAvailable(activity)) {
             startedWatchingCall();
        } else {
            if (startedWatchingResponseInterface != null) {
                // The no-connection path always passes false.
                startedWatchingResponseInterface.noInternet(false);
            }
            // The listener is cleared after every outcome so it is called at most once and the
            // field does not keep the caller reachable.
            startedWatchingResponseInterface = null;
        }
    }

    /**
     * Interface to return a response.
     */
    public interface StartedWatchingResponseInterface {
        void onSuccess(Response<StartedWatchingBeans> response);

        void onFailure(String error,Throwable t);

        void noInternet(boolean noInt);

        void noSuccess(Response<StartedWatchingBeans> response);
    }


    private void startedWatchingCall() {

        // The location fields sit in a nested object under "location", not at the top level of the
        // body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entryid", entryId);
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("latitude", latitude);
        metaJson.addProperty("longitude", longitude);
        jsonObject.add("location", metaJson);

        // The call is kept in a field so cancelCall can reach it; calling apiResponseCallBack
        // again replaces it, so only the latest request can be cancelled.
        startedWatchingBeansCall = apiInterface.startViewingVideo(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        startedWatchingBeansCall.enqueue(new Callback<StartedWatchingBeans>() {
            @Override
            public void onResponse(Call<StartedWatchingBeans> call, Response<StartedWatchingBeans> response) {
                // In Retrofit isSuccessful means a 2xx code; other codes go to noSuccess with the
                // whole response so the caller can read its code and error body.
                if (response.isSuccessful()) {
                    if (startedWatchingResponseInterface != null) {
                        startedWatchingResponseInterface.onSuccess(response);
                    }
                    startedWatchingResponseInterface = null;
                } else {
                    if (startedWatchingResponseInterface != null)
                        startedWatchingResponseInterface.noSuccess(response);

                    startedWatchingResponseInterface = null;
                }
            }

            @Override
            public void onFailure(Call<StartedWatchingBeans> call, Throwable t) {
                if (startedWatchingResponseInterface != null) {
                    startedWatchingResponseInterface.onFailure("failure", t);
                }
                startedWatchingResponseInterface = null;
            }
        });
    }


    //Cancel the ongoing started-watching request
    public void cancelCall() {
        if (startedWatchingBeansCall != null) {
            startedWatchingBeansCall.cancel();
        }
    }
}
