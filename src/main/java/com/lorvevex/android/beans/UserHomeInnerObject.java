/*
 * Holds a user's profile details as strings plus a HomeLocation, and is the type of UserCallHome's
 * userObject field. Every field has a plain getter and setter, and toString joins the fields into
 * one line. The class is Serializable with no custom hook, so default serialization writes every
 * field, including location.
 */
package com.lorvevex.android.beans;

import com.lorvevex.android.beans.tube.HomeLocation;

import java.io.Serializable;

public class UserHomeInnerObject implements Serializable{

    /**
     * No initialisers, so each field reads null until its setter runs.
     */
    private String _id;

    private String image_url;

    private String email;

    private String notification_status;

    private String name;

    private String date_of_birth;

    private String gender;

    /**
     * read_recepit_status, view_profile_status, notification_status and last_seen_status are text,
     * so any on/off meaning comes down to the caller's string comparison.
     */
    private String read_recepit_status;

    private String view_profile_status;

    private String sequenceId;

    /**
     * The accessors for phonenumber and location sit above their fields; Java lets members refer
     * to fields declared later, so the order has no effect.
     */
    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    private String phonenumber;

    private String last_seen_status;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    /**
     * A HomeLocation rather than android.location.Location, so it is written by default
     * serialization with the rest; its class must be serializable or writing this object throws
     * NotSerializableException.
     */
    private HomeLocation location;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(String read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    public String getView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(String view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(String last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    @Override
    public String toString() {
        // Prints phonenumber first and location last through string concatenation, so a null field
        // shows as null and location uses HomeLocation's own toString.
        return "ClassPojo [phonenumber = "+phonenumber+", _id = "+_id+", image_url = "+image_url+", email = "+email+", notification_status = "+notification_status+", name = "+name+", date_of_birth = "+date_of_birth+", gender = "+gender+", read_recepit_status = "+read_recepit_status+", view_profile_status = "+view_profile_status+", sequenceId = "+sequenceId+", last_seen_status = "+last_seen_status+"location = "+location+"]";
    }
}
