/*
 * Pairs a string of mobile numbers with a platform string; both fields are private and set only
 * through the constructor.
 */
package com.lorvevex.android.utilities.jsonclasses;

public class InviteSend {

    private String mobilenumbers;

    private String platform;


    public InviteSend() {
    }

    public InviteSend(String mobilenumbers, String platform) {
        this.mobilenumbers = mobilenumbers;
        this.platform = platform;
    }
}
