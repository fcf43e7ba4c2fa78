package com.lorvevex.android.beans.newaddcomment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of a comment.
 */
public class UserIdCommentNew implements Serializable {

    @SerializedName("_id")
    private String _id;

    @SerializedName("image_url")
    private String image_url;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
