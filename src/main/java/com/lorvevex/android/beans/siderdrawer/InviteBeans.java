package com.lorvevex.android.beans.siderdrawer;

import android.graphics.Bitmap;

/**
 * A phone-book contact for the invite list. personImageString keeps the thumbnail URI, or " " when
 * the contact has none. personImage is the bitmap the row shows; no caller decodes one, so it is
 * null and the row shows no picture.
 */
public class InviteBeans {

    private String personName;

    private String personNumber;

    private String personImageString;

    private Bitmap personImage;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public void setPersonImageString(String personImageString) {
        this.personImageString = personImageString;
    }

    public Bitmap getPersonImage() {
        return personImage;
    }
}
