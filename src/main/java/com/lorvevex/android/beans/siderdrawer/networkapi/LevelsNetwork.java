/*
 * Describes one network level as Gson reads it: totalbalance, level_name, _id and person_count.
 * All four are kept as strings even where they hold amounts or counts, so callers parse them
 * before doing arithmetic.
 */
package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelsNetwork implements Serializable {
    @SerializedName("totalbalance")
    private String totalbalance;

    @SerializedName("level_name")
    private String level_name;

    @SerializedName("_id")
    private String _id;

    /**
     * Typed as String, so a JSON number such as 12 arrives as "12" and must go through
     * Integer.parseInt, with null checked first, before use.
     */
    @SerializedName("person_count")
    private String person_count;

    public String getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(String totalbalance) {
        this.totalbalance = totalbalance;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPerson_count() {
        return person_count;
    }

    public void setPerson_count(String person_count) {
        this.person_count = person_count;
    }

    @Override
    public String toString() {
        // totalbalance is left out of this text, so logged instances do not show the balance.
        return "ClassPojo [level_name = " + level_name + ", _id = " + _id + ", person_count = " + person_count + "]";
    }
}
