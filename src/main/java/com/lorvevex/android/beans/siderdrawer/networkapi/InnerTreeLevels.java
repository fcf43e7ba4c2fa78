/*
 * Wraps the persons array of one network tree level for Gson; the list is null when the key is
 * absent, and toString prints it through ArrayList.toString, element by element.
 */
package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InnerTreeLevels implements Serializable {

    @SerializedName("persons")
    private ArrayList<NetworkPersons> persons;

    public ArrayList<NetworkPersons> getPersons() {
        return persons;
    }

    public void setPersons(ArrayList<NetworkPersons> persons) {
        this.persons = persons;
    }

    @Override
    public String toString() {
        return "ClassPojo [persons = " + persons + "]";
    }
}
