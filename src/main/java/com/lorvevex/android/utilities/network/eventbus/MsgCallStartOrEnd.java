package com.lorvevex.android.utilities.network.eventbus;

/**
 * Event carrying a call start/end message and the related phone number.
 */
public class MsgCallStartOrEnd {
    /**
     * These fields are assigned only in the constructor within this class.
     */
    String callStartOrEnded, phoneNumber;

    public MsgCallStartOrEnd(String messageCallStartOrEnded, String mobileNumber) {
        this.callStartOrEnded = messageCallStartOrEnded;
        phoneNumber = mobileNumber;
    }

    public String getMessageCallStartOrEnded() {
        return callStartOrEnded;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }


}
