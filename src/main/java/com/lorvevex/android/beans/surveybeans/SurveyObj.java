/*
 * Gson fills this survey record from JSON. Most of it is flat string fields such as _id, user_id,
 * createdAt and updatedAt alongside the per-item fields, plus one nested EducationSurvey. Each
 * field is bound to the key in its annotation and left null when that key is absent, so any getter
 * may return null. Everything except education is a String, so any numeric use of a value needs
 * parsing by the caller. The class is Serializable, and so is the type of its education field.
 */
package com.lorvevex.android.beans.surveybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyObj implements Serializable {

    /**
     * Key names must match the JSON exactly. Gson binds by these annotation strings, not by field
     * order or Java names, so the fields may be reordered freely.
     */
    @SerializedName("__v")
    private String __v;

    @SerializedName("color_tv")
    private String color_tv;

    @SerializedName("lpg_stove")
    private String lpg_stove;

    @SerializedName("refrigerator")
    private String refrigerator;

    @SerializedName("electricity_connection")
    private String electricity_connection;

    /**
     * The only nested object. Gson builds an EducationSurvey from the education JSON object and
     * leaves this field null when that key is missing, so callers must check it before reading its
     * fields.
     */
    @SerializedName("education")
    private EducationSurvey education;


    /**
     * Held as a String, not a boolean, so any test on it has to compare text. Calling a method on
     * the result throws if the key was absent.
     */
    @SerializedName("deleted")
    private String deleted;

    /**
     * updatedAt, createdAt and deletedAt are kept as raw strings. No date parsing happens here, so
     * format handling is left to whatever reads them.
     */
    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * The leading underscore is part of the JSON key, and the accessor names get_id and set_id
     * follow it.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("ceiling_fan")
    private String ceiling_fan;

    @SerializedName("two_wheeler")
    private String two_wheeler;

    @SerializedName("deletedAt")
    private String deletedAt;

    @SerializedName("air_conditioner")
    private String air_conditioner;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("car_jeep_van")
    private String car_jeep_van;

    @SerializedName("agricultural_land")
    private String agricultural_land;

    @SerializedName("personal_computer_laptop")
    private String personal_computer_laptop;

    @SerializedName("washing_machine")
    private String washing_machine;

    /**
     * Returns the EducationSurvey instance stored in the field, so changes made through it show in
     * this object too.
     */
    public EducationSurvey getEducation() {
        return education;
    }

    public void setEducation(EducationSurvey education) {
        this.education = education;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public String getColor_tv() {
        return color_tv;
    }

    public void setColor_tv(String color_tv) {
        this.color_tv = color_tv;
    }

    public String getLpg_stove() {
        return lpg_stove;
    }

    public void setLpg_stove(String lpg_stove) {
        this.lpg_stove = lpg_stove;
    }

    public String getRefrigerator() {
        return refrigerator;
    }

    public void setRefrigerator(String refrigerator) {
        this.refrigerator = refrigerator;
    }

    public String getElectricity_connection() {
        return electricity_connection;
    }

    public void setElectricity_connection(String electricity_connection) {
        this.electricity_connection = electricity_connection;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCeiling_fan() {
        return ceiling_fan;
    }

    public void setCeiling_fan(String ceiling_fan) {
        this.ceiling_fan = ceiling_fan;
    }

    public String getTwo_wheeler() {
        return two_wheeler;
    }

    public void setTwo_wheeler(String two_wheeler) {
        this.two_wheeler = two_wheeler;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getAir_conditioner() {
        return air_conditioner;
    }

    public void setAir_conditioner(String air_conditioner) {
        this.air_conditioner = air_conditioner;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCar_jeep_van() {
        return car_jeep_van;
    }

    public void setCar_jeep_van(String car_jeep_van) {
        this.car_jeep_van = car_jeep_van;
    }

    public String getAgricultural_land() {
        return agricultural_land;
    }

    public void setAgricultural_land(String agricultural_land) {
        this.agricultural_land = agricultural_land;
    }

    public String getPersonal_computer_laptop() {
        return personal_computer_laptop;
    }

    public void setPersonal_computer_laptop(String personal_computer_laptop) {
        this.personal_computer_laptop = personal_computer_laptop;
    }

    public String getWashing_machine() {
        return washing_machine;
    }

    public void setWashing_machine(String washing_machine) {
        this.washing_machine = washing_machine;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order under the label ClassPojo. education is
        // expanded through EducationSurvey.toString, and a null education prints as null instead
        // of throwing.
        return "ClassPojo [__v = " + __v + ", color_tv = " + color_tv + ", lpg_stove = " + lpg_stove + ", refrigerator = " + refrigerator + ", electricity_connection = " + electricity_connection + ", education = " + education + ", deleted = " + deleted + ", updatedAt = " + updatedAt + ", _id = " + _id + ", createdAt = " + createdAt + ", ceiling_fan = " + ceiling_fan + ", two_wheeler = " + two_wheeler + ", deletedAt = " + deletedAt + ", air_conditioner = " + air_conditioner + ", user_id = " + user_id + ", car_jeep_van = " + car_jeep_van + ", agricultural_land = " + agricultural_land + ", personal_computer_laptop = " + personal_computer_laptop + ", washing_machine = " + washing_machine + "]";
    }
}
