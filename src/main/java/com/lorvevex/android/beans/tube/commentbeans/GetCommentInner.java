/*
 * Gson target for the comments attached to one entry: an entry id, a comment count, and the list
 * of comment objects.
 */
package com.lorvevex.android.beans.tube.commentbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCommentInner implements Serializable {

    @SerializedName("entry_id")
    private String entry_id;
    /**
     * A String that is filled independently of the list, and nothing here keeps it equal to
     * comments.size().
     */
    @SerializedName("number_of_comments")
    private String number_of_comments;
    /**
     * Null when the key is absent; otherwise Gson builds an ArrayList of GetCommentsName from the
     * JSON array.
     */
    @SerializedName("comments")
    private ArrayList<GetCommentsName> comments;

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public String getNumber_of_comments() {
        return number_of_comments;
    }

    public void setNumber_of_comments(String number_of_comments) {
        this.number_of_comments = number_of_comments;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public ArrayList<GetCommentsName> getComments() {
        return comments;
    }

    public void setComments(ArrayList<GetCommentsName> comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        return "ClassPojo [entry_id = " + entry_id + ", number_of_comments = " + number_of_comments + ", comments = " + comments + "]";
    }
}
