/*
 * Maps a comment payload's JSON keys number_of_comments, comments and entry_id onto fields through
 * Gson's @SerializedName. Gson matches on the annotation strings, so renaming a Java field is
 * harmless, but changing an annotation string stops that field from being filled.
 */
package com.lorvevex.android.beans.newaddcomment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddCommentInner implements Serializable {
    /**
     * Read straight from the JSON, not counted from comments, so nothing here keeps it equal to
     * comments.size(); a missing key leaves it at 0.
     */
    @SerializedName("number_of_comments")
    private int number_of_comments;

    /**
     * Null when the key is missing; Java serialization of this object also writes the list, so its
     * element type must be Serializable too.
     */
    @SerializedName("comments")
    private ArrayList<CommentNewArray> comments;

    @SerializedName("entry_id")
    private String entry_id;

    public int getNumber_of_comments() {
        return number_of_comments;
    }

    public void setNumber_of_comments(int number_of_comments) {
        this.number_of_comments = number_of_comments;
    }

    public ArrayList<CommentNewArray> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentNewArray> comments) {
        this.comments = comments;
    }

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [entry_id = " + entry_id + ", number_of_comments = " + number_of_comments + ", comments = " + comments + "]";
    }
}
