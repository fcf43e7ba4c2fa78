package com.lorvevex.android.beans.surveybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyBeansAPI implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private SurveyBeansAPIInner object;

    public String getMessage() {
        return message;
    }

    public SurveyBeansAPIInner getObject() {
        return object;
    }
}
