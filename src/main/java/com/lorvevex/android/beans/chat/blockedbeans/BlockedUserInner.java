/*
 * Holds an id and a list of BlockedFriends entries, which Gson fills from the "_id" and
 * "blockFriends" JSON keys; the accessors only expose the fields.
 */
package com.lorvevex.android.beans.chat.blockedbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BlockedUserInner implements Serializable {

    @SerializedName("_id")
    private String _id;
    /**
     * If the key is absent from the JSON, this stays null rather than becoming an empty list, so
     * callers must check before iterating.
     */
    @SerializedName("blockFriends")
    private ArrayList<BlockedFriends> blockFriends;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public ArrayList<BlockedFriends> getBlockFriends() {
        return blockFriends;
    }

    public void setBlockFriends(ArrayList<BlockedFriends> blockFriends) {
        this.blockFriends = blockFriends;
    }

    @Override
    public String toString() {
        return "ClassPojo [_id = " + _id + ", blockFriends = " + blockFriends + "]";
    }
}
