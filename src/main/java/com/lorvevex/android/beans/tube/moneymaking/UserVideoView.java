/*
 * Holds the same single view count as AddViewBeans. Gson maps it from number_of_times_viewed and
 * stores it as text, and the class has an identical getter, setter and toString.
 */
package com.lorvevex.android.beans.tube.moneymaking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserVideoView implements Serializable
{
    @SerializedName("number_of_times_viewed")
    private String number_of_times_viewed;

    public String getNumber_of_times_viewed()
    {
        return number_of_times_viewed;
    }

    public void setNumber_of_times_viewed(String number_of_times_viewed)
    {
        this.number_of_times_viewed = number_of_times_viewed;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [number_of_times_viewed = "+number_of_times_viewed+"]";
    }
}
