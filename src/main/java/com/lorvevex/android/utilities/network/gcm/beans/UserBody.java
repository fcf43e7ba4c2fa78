/*
 * Holds the body of a chat message: ids, topics, sender, recipient, subscriber ids and timestamp
 * strings, each reached by a plain getter and setter. Nothing is parsed or checked. Timestamps,
 * the __v value and the deleted flag all stay Strings, and any field may be null. toString lists
 * every field in declaration order.
 */
package com.lorvevex.android.utilities.network.gcm.beans;

import java.util.Arrays;

public class UserBody {

    private String updatedAt;

    private String subscribe_topic;

    private String _id;

    /**
     * The getter and setter pass this same array reference in and out, so a caller that changes
     * the returned array changes this object's state.
     */
    private String[] subscribed_user_id;

    private String createdAt;

    private String from_user;

    private String __v;

    private String deletedAt;

    private String publish_topic;

    /**
     * The recipient is kept as a nested ToUser object, unlike from_user, which is a plain string.
     */
    private ToUser to_user;

    private String deleted;

    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public String getSubscribe_topic ()
    {
        return subscribe_topic;
    }

    public void setSubscribe_topic (String subscribe_topic)
    {
        this.subscribe_topic = subscribe_topic;
    }

    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String[] getSubscribed_user_id ()
    {
        return subscribed_user_id;
    }

    public void setSubscribed_user_id (String[] subscribed_user_id)
    {
        this.subscribed_user_id = subscribed_user_id;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getFrom_user ()
    {
        return from_user;
    }

    public void setFrom_user (String from_user)
    {
        this.from_user = from_user;
    }

    public String get__v ()
    {
        return __v;
    }

    public void set__v (String __v)
    {
        this.__v = __v;
    }

    public String getDeletedAt ()
    {
        return deletedAt;
    }

    public void setDeletedAt (String deletedAt)
    {
        this.deletedAt = deletedAt;
    }

    public String getPublish_topic ()
    {
        return publish_topic;
    }

    public void setPublish_topic (String publish_topic)
    {
        this.publish_topic = publish_topic;
    }

    public ToUser getTo_user ()
    {
        return to_user;
    }

    public void setTo_user (ToUser to_user)
    {
        this.to_user = to_user;
    }

    public String getDeleted ()
    {
        return deleted;
    }

    public void setDeleted (String deleted)
    {
        this.deleted = deleted;
    }

    @Override
    public String toString()
    {
        // Arrays.toString prints the subscriber ids' contents, for example [a, b], and prints null
        // when the array is unset. to_user appears through ToUser's own toString.
        return "ClassPojo [updatedAt = "+updatedAt+", subscribe_topic = "+subscribe_topic+", _id = "+_id+", subscribed_user_id = "+Arrays.toString(subscribed_user_id)+", createdAt = "+createdAt+", from_user = "+from_user+", __v = "+__v+", deletedAt = "+deletedAt+", publish_topic = "+publish_topic+", to_user = "+to_user+", deleted = "+deleted+"]";
    }

}
