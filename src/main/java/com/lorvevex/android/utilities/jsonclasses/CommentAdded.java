/*
 * Pairs an entry id with comment text, set by the two-argument constructor; no getters are
 * declared.
 */
package com.lorvevex.android.utilities.jsonclasses;

public class CommentAdded {

    private String entryid;

    private String comment;

    public CommentAdded() {
    }

    public CommentAdded(String entryid, String comment) {
        this.entryid = entryid;
        this.comment = comment;
    }
}
