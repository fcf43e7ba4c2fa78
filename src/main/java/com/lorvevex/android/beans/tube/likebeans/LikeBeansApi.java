package com.lorvevex.android.beans.tube.likebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeBeansApi implements Serializable {

    @SerializedName("object")
    private LikeInnerBeans object;

    public LikeInnerBeans getObject() {
        return object;
    }
}
