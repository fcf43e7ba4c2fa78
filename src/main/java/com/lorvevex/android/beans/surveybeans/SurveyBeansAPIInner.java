/*
 * The top-level Gson target that wraps a success flag and the nested survey object.
 */
package com.lorvevex.android.beans.surveybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyBeansAPIInner implements Serializable {

    /**
     * Null when the key is missing, so check it before calling getEducation or any other getter on
     * it.
     */
    @SerializedName("surveyObj")
    private SurveyObj surveyObj;

    /**
     * A primitive boolean, so a response without this key reads as false rather than null.
     */
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SurveyObj getSurveyObj() {
        return surveyObj;
    }

    public void setSurveyObj(SurveyObj surveyObj) {
        this.surveyObj = surveyObj;
    }

    @Override
    public String toString() {
        return "ClassPojo [surveyObj = " + surveyObj + ", success = " + success + "]";
    }
}
