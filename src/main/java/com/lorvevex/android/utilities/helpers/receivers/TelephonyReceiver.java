package com.lorvevex.android.utilities.helpers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Receives NEW_OUTGOING_CALL and PHONE_STATE broadcasts and turns the state changes into call
 * start and end hooks. The state is static because each broadcast reaches a new receiver instance.
 */
public abstract class TelephonyReceiver extends BroadcastReceiver {

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String stateExtra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        int state = TelephonyManager.CALL_STATE_IDLE;
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateExtra)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateExtra)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        }
        onCallStateChanged(context, state, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
    }

    /**
     * RINGING then OFFHOOK is an answered incoming call, OFFHOOK from IDLE an outgoing one. IDLE
     * ends a started call; a ring that goes straight back to IDLE never started one.
     */
    private void onCallStateChanged(Context context, int state, String number) {
        if (lastState == state) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                savedNumber = number;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                isIncoming = lastState == TelephonyManager.CALL_STATE_RINGING;
                OnCallStarted(context, savedNumber, isIncoming);
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    OnCallEnded(context, savedNumber, isIncoming);
                }
                break;
        }
        lastState = state;
    }

    abstract void OnCallStarted(Context ctx, String number, boolean incoming);

    abstract void OnCallEnded(Context ctx, String number, boolean incoming);
}
