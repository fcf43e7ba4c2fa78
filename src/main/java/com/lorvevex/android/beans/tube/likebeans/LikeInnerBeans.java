package com.lorvevex.android.beans.tube.likebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The advert's like count after the change, as text.
 */
public class LikeInnerBeans implements Serializable {

    @SerializedName("number_of_likes")
    private String number_of_likes;

    public String getNumber_of_likes() {
        return number_of_likes;
    }
}
