/*
 * Carries a subscribe topic and a publish topic that Gson reads from the matching JSON keys.
 * Unlike the other beans here, it does not implement Serializable, so Java serialization of it
 * throws NotSerializableException.
 */
package com.lorvevex.android.beans.chat.pubsub;

import com.google.gson.annotations.SerializedName;

public class PubSubInner {

    @SerializedName("subscribe_topic")
    private String subscribe_topic;
    @SerializedName("publish_topic")
    private String publish_topic;

    public String getSubscribe_topic() {
        return subscribe_topic;
    }

    public void setSubscribe_topic(String subscribe_topic) {
        this.subscribe_topic = subscribe_topic;
    }

    public String getPublish_topic() {
        return publish_topic;
    }

    public void setPublish_topic(String publish_topic) {
        this.publish_topic = publish_topic;
    }

    @Override
    public String toString() {
        return "ClassPojo [subscribe_topic = " + subscribe_topic + ", publish_topic = " + publish_topic + "]";
    }
}
