package com.lorvevex.android.beans.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * status is PENDING, DELETED, CANCELLED or NOT_APPLICABLE.
 */
public class DeleteStatusInner implements Serializable {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
