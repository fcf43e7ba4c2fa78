/*
 * Describes one friend entry as Gson reads it from JSON: identity and contact fields, a publish
 * and a subscribe topic, two status values and a last timestamp, all kept as Strings. The
 * accessors have no logic, so any parsing of the status or timestamp text happens in callers. This
 * is the element type of all three lists in FriendTypeBeans, and it implements Serializable so
 * those lists can be serialized along with it.
 */
package com.lorvevex.android.beans.chat.friendlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendsInnerPojo implements Serializable {

    /**
     * This topic and publish_topic arrive as a pair. Both are plain text and stay null when their
     * key is missing.
     */
    @SerializedName("subscribe_topic")
    private String subscribe_topic;
    @SerializedName("phonenumber")
    private String phonenumber;
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("publish_topic")
    private String publish_topic;
    @SerializedName("view_profile_status")
    private String view_profile_status;
    @SerializedName("image_url")
    private String image_url;
    /**
     * The annotation string must keep this exact spelling to match the JSON key; changing it would
     * stop Gson from filling the field.
     */
    @SerializedName("read_recepit_status")
    private String read_recepit_status;
    /**
     * Kept as the raw JSON text, with no parsing or conversion in this class.
     */
    @SerializedName("lastTimeStamp")
    private String lastTimeStamp;

    public String getView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(String view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public String getRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(String read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    public String getSubscribe_topic() {
        return subscribe_topic;
    }

    public void setSubscribe_topic(String subscribe_topic) {
        this.subscribe_topic = subscribe_topic;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublish_topic() {
        return publish_topic;
    }

    public void setPublish_topic(String publish_topic) {
        this.publish_topic = publish_topic;
    }

    public String getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    @Override
    public String toString() {
        // All nine fields print on one line, and a null field shows as "null".
        return "ClassPojo [subscribe_topic = " + subscribe_topic + ", phonenumber = " + phonenumber + ", _id = " + _id + ", name = " + name + ", publish_topic = " + publish_topic + ", view_profile_status = " + view_profile_status + ", image_url = " + image_url + ", read_recepit_status = " + read_recepit_status + ", lastTimeStamp = " + lastTimeStamp + "]";
    }
}
