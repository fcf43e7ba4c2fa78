package com.lorvevex.android.beans.tube.commentbeans;

import com.google.gson.annotations.SerializedName;
import com.lorvevex.android.beans.newaddcomment.UserIdCommentNew;

import java.io.Serializable;

/**
 * One comment on an advert, with the author's name and avatar copied in.
 */
public class GetCommentsName implements Serializable {

    @SerializedName("_id")
    private String _id;

    @SerializedName("name")
    private String name;

    @SerializedName("comment")
    private String comment;

    @SerializedName("date")
    private String date;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("user_id")
    private UserIdCommentNew user_id;

    @SerializedName("deleted")
    private boolean deleted;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getImage_url() {
        return image_url;
    }

    public UserIdCommentNew getUser_id() {
        return user_id;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
