package com.lorvevex.android.beans.chat.pubsub;

/**
 * Inside this package, the simple name Object means this class, not java.lang.Object. Code here
 * that needs the root type must write it fully qualified.
 */
public class Object {
    private String subscribe_topic;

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
