/*
 * Gson maps a nested education JSON object onto this class by binding each field to the key named
 * in its annotation. Renaming a Java field is therefore harmless, but editing an annotation string
 * breaks parsing for that value. All values are held as strings, and Gson leaves a field null when
 * its key is absent. Every field is a String and the class is Serializable, so it serializes
 * together with SurveyObj, which embeds it.
 */
package com.lorvevex.android.beans.surveybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EducationSurvey implements Serializable {

    /**
     * Keys must match the incoming JSON spelling exactly, underscores and digits included.
     */
    @SerializedName("graduate_pg_proff")
    private String graduate_pg_proff;

    @SerializedName("graduate_pg_general")
    private String graduate_pg_general;

    @SerializedName("schooling_4years")
    private String schooling_4years;

    @SerializedName("schooling_5_to_9years")
    private String schooling_5_to_9years;

    @SerializedName("undergraduate")
    private String undergraduate;

    @SerializedName("illiterate")
    private String illiterate;

    @SerializedName("ssc_hsc")
    private String ssc_hsc;


    public String getGraduate_pg_proff() {
        return graduate_pg_proff;
    }

    public void setGraduate_pg_proff(String graduate_pg_proff) {
        this.graduate_pg_proff = graduate_pg_proff;
    }

    public String getGraduate_pg_general() {
        return graduate_pg_general;
    }

    public void setGraduate_pg_general(String graduate_pg_general) {
        this.graduate_pg_general = graduate_pg_general;
    }

    public String getSchooling_4years() {
        return schooling_4years;
    }

    public void setSchooling_4years(String schooling_4years) {
        this.schooling_4years = schooling_4years;
    }

    public String getSchooling_5_to_9years() {
        return schooling_5_to_9years;
    }

    public void setSchooling_5_to_9years(String schooling_5_to_9years) {
        this.schooling_5_to_9years = schooling_5_to_9years;
    }

    public String getUndergraduate() {
        return undergraduate;
    }

    public void setUndergraduate(String undergraduate) {
        this.undergraduate = undergraduate;
    }

    public String getIlliterate() {
        return illiterate;
    }

    public void setIlliterate(String illiterate) {
        this.illiterate = illiterate;
    }

    public String getSsc_hsc() {
        return ssc_hsc;
    }

    public void setSsc_hsc(String ssc_hsc) {
        this.ssc_hsc = ssc_hsc;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order under the fixed label ClassPojo, and null fields
        // print as the text null. SurveyObj's toString embeds this output for its education field.
        return "ClassPojo [graduate_pg_proff = " + graduate_pg_proff + ", graduate_pg_general = " + graduate_pg_general + ", schooling_4years = " + schooling_4years + ", schooling_5_to_9years = " + schooling_5_to_9years + ", undergraduate = " + undergraduate + ", illiterate = " + illiterate + ", ssc_hsc = " + ssc_hsc + "]";
    }
}
