/*
 * Carries one contact's email, name, contact id and image text as four strings, and is
 * serializable so it can be passed whole; it only stores and returns what callers set.
 */
package com.lorvevex.android.beans;

import java.io.Serializable;

/**
 * The fields have package access, so any class in com.lorvevex.android.beans can read or write them
 * without going through the setters.
 */
public class EmailInvitePojo implements Serializable {
    /**
     * None of the four fields has an initialiser, so each reads null until it is set; the setters
     * accept null and empty strings alike.
     */
    String contactEMail;
    String contactName;
    String personContactIdEmail;
    String personImageString;

    public String getPersonContactIdEmail() {
        return personContactIdEmail;
    }

    public void setPersonContactIdEmail(String personContactIdEmail) {
        this.personContactIdEmail = personContactIdEmail;
    }

    public String getPersonImageString() {
        return personImageString;
    }

    public void setPersonImageString(String personImageString) {
        this.personImageString = personImageString;
    }

    public String getContactEMail() {
        return contactEMail;
    }

    public void setContactEMail(String contactEMail) {
        this.contactEMail = contactEMail;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
