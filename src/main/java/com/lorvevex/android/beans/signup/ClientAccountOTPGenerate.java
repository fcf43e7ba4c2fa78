/*
 * Reads the same two keys as Client_account into String fields. The two classes are separate
 * types, so Gson fills whichever one a field or TypeToken names, and an instance of one cannot be
 * assigned to the other.
 */
package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientAccountOTPGenerate implements Serializable
{
    /**
     * Stays null if the reply omits the key.
     */
    @SerializedName("client_charges_available")
    private String client_charges_available;

    @SerializedName("client_charges_till_date")
    private String client_charges_till_date;

    public String getClient_charges_available ()
    {
        return client_charges_available;
    }

    public void setClient_charges_available (String client_charges_available)
    {
        this.client_charges_available = client_charges_available;
    }

    public String getClient_charges_till_date ()
    {
        return client_charges_till_date;
    }

    public void setClient_charges_till_date (String client_charges_till_date)
    {
        this.client_charges_till_date = client_charges_till_date;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [client_charges_available = "+client_charges_available+", client_charges_till_date = "+client_charges_till_date+"]";
    }
}
