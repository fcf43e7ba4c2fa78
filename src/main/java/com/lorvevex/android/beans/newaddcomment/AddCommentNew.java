package com.lorvevex.android.beans.newaddcomment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the add-comment call. object carries the advert's comments.
 */
public class AddCommentNew implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private AddCommentInner object;

    public boolean isError() {
        return error;
    }

    public AddCommentInner getObject() {
        return object;
    }
}
