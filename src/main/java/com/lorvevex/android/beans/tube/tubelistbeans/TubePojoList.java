package com.lorvevex.android.beans.tube.tubelistbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TubePojoList implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private ArrayList<TubeArrayList> object;

    public boolean isError() {
        return error;
    }

    public ArrayList<TubeArrayList> getObject() {
        return object;
    }
}
