package com.lorvevex.android.beans.newaddcomment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment on an advert. user_id is the author.
 */
public class CommentNewArray implements Serializable {

    @SerializedName("comment_id")
    private String comment_id;

    @SerializedName("name")
    private String name;

    @SerializedName("comment")
    private String comment;

    @SerializedName("date")
    private String date;

    @SerializedName("user_id")
    private UserIdCommentNew user_id;

    @SerializedName("deleted")
    private boolean deleted;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public UserIdCommentNew getUser_id() {
        return user_id;
    }

    public void setUser_id(UserIdCommentNew user_id) {
        this.user_id = user_id;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
