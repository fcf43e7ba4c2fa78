/*
 * Turns call start and end callbacks from TelephonyReceiver into messages on the default EventBus.
 * onReceive hands every broadcast to the superclass, which decides when OnCallStarted or
 * OnCallEnded runs, and each of those posts a MsgCallStartOrEnd carrying a tag string and the
 * number.
 */
package com.lorvevex.android.utilities.helpers.receivers;

import android.content.Context;
import android.content.Intent;

import com.lorvevex.android.utilities.network.eventbus.MsgCallStartOrEnd;

import org.greenrobot.eventbus.EventBus;

public class TelephonyCallReceiver extends TelephonyReceiver {

    /**
     * Subscribers tell a start from an end by this tag, so the two values must stay distinct.
     */
    public final static String MSG_CALL_START = "CallReceiver.MSG_CALL_START";
    public final static String MSG_CALL_END = "CallReceiver.MSG_CALL_END";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    void OnCallEnded(Context ctx, String number, boolean incoming) {
        EventBus.getDefault().post(new MsgCallStartOrEnd(MSG_CALL_END, number));

    }

    @Override
    void OnCallStarted(Context ctx, String number, boolean incoming) {
        EventBus.getDefault().post(new MsgCallStartOrEnd(MSG_CALL_START, number));
    }

}
