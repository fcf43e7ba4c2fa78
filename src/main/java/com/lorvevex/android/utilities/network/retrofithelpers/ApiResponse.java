/*
 * Fetches the home details with newHomeCall and reports the outcome to a listener the caller
 * supplies. apiResponseCallBack stores the listener in a static field. If the device is offline it
 * calls noInternet(true); otherwise it starts homeApiCall, which enqueues the request
 * asynchronously. Each finished request reports to the listener captured when it started:
 * onSuccess for a 2xx reply, noSuccess for any other status, and onFailure for transport errors.
 */
package com.lorvevex.android.utilities.network.retrofithelpers;

import android.content.Context;

import com.lorvevex.android.beans.HomeBeans;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponse {
	MyPrefs myPrefs;
	Context activity;
	ApiInterface apiInterface;
	/**
	 * Static, so it is shared by every ApiResponse. A newer apiResponseCallBack replaces the
	 * listener; each request keeps the listener it started with and delivers its result there.
	 */
	private static ApiResponseInterface apiResponseInterface;

	/**
	 * For each apiResponseCallBack, at most one of these methods fires.
	 */
	public interface ApiResponseInterface{
		void onSuccess(Response<HomeBeans>newresponse);
		void noSuccess(Response<HomeBeans>newresponse);
		void onFailure(String errorMessage, Throwable t);
		void noInternet(boolean status);

	}
	public ApiResponse(Context activity){
		this.activity=activity;
		myPrefs=new MyPrefs(activity.getApplicationContext());
		apiInterface = ServiceGenerator.createService(ApiInterface.class);
	}

	public void apiResponseCallBack(ApiResponseInterface apiResponseInterfaceCallBack){
		if(apiResponseInterface!=null){
			apiResponseInterface=null;
		}
		apiResponseInterface=apiResponseInterfaceCallBack;

		if (NetworkUtilities.isConnectionAvailable(activity)) {
			homeApiCall();
		}else {
			if (apiResponseInterface!=null){
				apiResponseInterface.noInternet(true);
			}
			apiResponseInterface=null;
		}
	}

	private void homeApiCall(){
		// Captured so that a later apiResponseCallBack, which overwrites the static field, cannot
		// redirect or lose this request's result.
		final ApiResponseInterface listener = apiResponseInterface;
		Call<HomeBeans> treePojoCall = apiInterface.newHomeCall(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
		treePojoCall.enqueue(new Callback<HomeBeans>() {
			@Override
			public void onResponse(Call<HomeBeans> call, Response<HomeBeans> response) {
				// isSuccessful is true only for status codes 200 to 299, so a 401 goes to
				// noSuccess with the raw Response.
				if (response.isSuccessful()) {
					if (listener!=null){
						listener.onSuccess(response);
					}
					// Clears the shared field only if no newer call has replaced it; otherwise a
					// pending newer listener would be wiped out.
					if (apiResponseInterface==listener) {
						apiResponseInterface=null;
					}

				} else {
					if (listener!=null){
						listener.noSuccess(response);
					}
					if (apiResponseInterface==listener) {
						apiResponseInterface=null;
					}
				}
			}

			@Override
			public void onFailure(Call<HomeBeans> call, Throwable t) {

				if (listener!=null){
					listener.onFailure("failure",t);
				}
				if (apiResponseInterface==listener) {
					apiResponseInterface=null;
				}
			}
		});
	}
}
