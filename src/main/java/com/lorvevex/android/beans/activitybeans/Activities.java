/*
 * Holds one activity record that Gson fills from JSON, matching each private field to the key in
 * its @SerializedName annotation rather than to the Java field name. The getters and setters only
 * read and write those fields, with no checks or derived values, and toString prints every field
 * on one line for logs. Implementing Serializable lets the object go through Java serialization,
 * which works because every field is a String or an int.
 */
package com.lorvevex.android.beans.activitybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Activities implements Serializable {

    /**
     * Gson matches these keys exactly, so renaming a Java field is harmless but changing an
     * annotation string breaks the mapping for that field.
     */
    @SerializedName("advertiser_name")
    private String advertiser_name;
    @SerializedName("activity_id")
    private String activity_id;
    @SerializedName("_id")
    private String _id;
    /**
     * For both int counts, a key missing from the JSON leaves 0. A response with only
     * "activity_quantity": 5 gives quantity_completed 0, and a non-integer value makes Gson throw
     * while parsing.
     */
    @SerializedName("quantity_completed")
    private int quantity_completed;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("activity_network")
    private String activity_network;
    @SerializedName("activity_quantity")
    private int activity_quantity;
    @SerializedName("activity_type")
    private String activity_type;
    @SerializedName("url")
    private String url;
    /**
     * Completion is kept as text, not a boolean, so callers compare strings; a missing key leaves
     * it null.
     */
    @SerializedName("isActivityCompleted")
    private String isActivityCompleted;

    public String getIsActivityCompleted() {
        return isActivityCompleted;
    }

    public void setIsActivityCompleted(String isActivityCompleted) {
        this.isActivityCompleted = isActivityCompleted;
    }

    public String getAdvertiser_name() {
        return advertiser_name;
    }

    public void setAdvertiser_name(String advertiser_name) {
        this.advertiser_name = advertiser_name;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getQuantity_completed() {
        return quantity_completed;
    }

    public void setQuantity_completed(int quantity_completed) {
        this.quantity_completed = quantity_completed;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getActivity_network() {
        return activity_network;
    }

    public void setActivity_network(String activity_network) {
        this.activity_network = activity_network;
    }

    public int getActivity_quantity() {
        return activity_quantity;
    }

    public void setActivity_quantity(int activity_quantity) {
        this.activity_quantity = activity_quantity;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The prefix is the literal "ClassPojo", not the class name, and null fields print as
        // "null" rather than throwing.
        return "ClassPojo [advertiser_name = " + advertiser_name + ", activity_id = " + activity_id + ", _id = " + _id
                + ", quantity_completed = " + quantity_completed + ", createdAt = " + createdAt + ", isActivityCompleted = " + isActivityCompleted + ", activity_network = "
                + activity_network + ", activity_quantity = " + activity_quantity + ", activity_type = " + activity_type + ", url = " + url + "]";
    }
}
