package com.lorvevex.android.beans.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteStatus implements Serializable {

    @SerializedName("object")
    private DeleteStatusInner object;

    public DeleteStatusInner getObject() {
        return object;
    }
}
