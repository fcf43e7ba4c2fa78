/*
 * Wraps one public entry id string; the no-arg constructor leaves it null.
 */
package com.lorvevex.android.utilities.jsonclasses;

public class EntryId {

    public String entryid;

    public EntryId() {
    }

    public EntryId(String entryid) {
        this.entryid = entryid;
    }


}
