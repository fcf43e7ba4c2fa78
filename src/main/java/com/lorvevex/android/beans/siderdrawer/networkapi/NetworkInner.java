package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NetworkInner implements Serializable {

    @SerializedName("number_of_levels")
    private int number_of_levels;

    @SerializedName("levels")
    private ArrayList<LevelsNetwork> levels;

    public int getNumber_of_levels() {
        return number_of_levels;
    }

    public ArrayList<LevelsNetwork> getLevels() {
        return levels;
    }
}
