package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerPersonTree implements Serializable {

    @SerializedName("object")
    private InnerTreeLevels object;

    public InnerTreeLevels getObject() {
        return object;
    }
}
