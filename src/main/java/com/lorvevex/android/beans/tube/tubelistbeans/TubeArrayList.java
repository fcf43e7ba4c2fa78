/*
 * Holds one tube list entry as Gson maps it from JSON, one field per key named in its
 * @SerializedName annotation, with plain getters and setters and a toString that prints every
 * field. Almost all values, counts and flags included, stay as strings. Only the like count is an
 * int, and the schedule is a nested Schedule object. Instances are Serializable, so a whole entry
 * can be written with Java serialization.
 */
package com.lorvevex.android.beans.tube.tubelistbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TubeArrayList implements Serializable
{
    @SerializedName("advert_url")
    private String advert_url;

    /**
     * Kept as text exactly as the JSON gives it, so callers that need a number must parse it
     * themselves. A null here means the key was absent.
     */
    @SerializedName("number_of_times_complete_viewed")
    private String number_of_times_complete_viewed;

    /**
     * This is the only numeric field. When the key is absent Gson leaves it at 0, and a JSON value
     * that cannot be read as a number makes parsing fail instead of falling back to a default.
     */
    @SerializedName("number_of_likes")
    private int number_of_likes;

    @SerializedName("smilURL")
    private String smilURL;

    @SerializedName("newUrl")
    private String newUrl;

    @SerializedName("logo_image_url")
    private String logo_image_url;

    @SerializedName("description")
    private String description;

    @SerializedName("number_of_comments")
    private String number_of_comments;

    @SerializedName("subTitle")
    private String subTitle;

    /**
     * Filled from a nested JSON object as its own Schedule instance. The field is not transient,
     * so Java serialization of this class only succeeds if Schedule is Serializable too.
     */
    @SerializedName("schedule")
    private Schedule schedule;

    @SerializedName("videoDownloadUrl")
    private String videoDownloadUrl;

    @SerializedName("advName")
    private String advName;

    @SerializedName("clientName")
    private String clientName;

    @SerializedName("advType")
    private String advType;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("thumbnailURL")
    private String thumbnailURL;

    /**
     * Like the other flag-style fields here it is a String, so Gson stores whatever text, number
     * or boolean the JSON holds as text, and null when the key is absent.
     */
    @SerializedName("newAdvertisement")
    private String newAdvertisement;

    @SerializedName("entry_id")
    private String entry_id;

    @SerializedName("seenAdvertisement")
    private String seenAdvertisement;

    /**
     * A JSON true or false arrives here as the text "true" or "false", not as a boolean.
     */
    @SerializedName("likeFlag")
    private String likeFlag;

    @SerializedName("client_phonenumber")
    private String client_phonenumber;

    /**
     * Stored as raw text with no date parsing or format check.
     */
    @SerializedName("downloadedDate")
    private String downloadedDate;


    /**
     * Returns 0 both when the JSON gave zero and when the key was missing, so the two cases cannot
     * be told apart from this value.
     */
    public int getNumber_of_likes() {
        return number_of_likes;
    }

    public void setNumber_of_likes(int number_of_likes) {
        this.number_of_likes = number_of_likes;
    }

    public String getAdvert_url() {
        return advert_url;
    }

    public void setAdvert_url(String advert_url) {
        this.advert_url = advert_url;
    }

    public String getNumber_of_times_complete_viewed() {
        return number_of_times_complete_viewed;
    }

    public void setNumber_of_times_complete_viewed(String number_of_times_complete_viewed) {
        this.number_of_times_complete_viewed = number_of_times_complete_viewed;
    }

    public String getClient_phonenumber() {
        return client_phonenumber;
    }

    public void setClient_phonenumber(String client_phonenumber) {
        this.client_phonenumber = client_phonenumber;
    }

    public String getDownloadedDate() {
        return downloadedDate;
    }

    public void setDownloadedDate(String downloadedDate) {
        this.downloadedDate = downloadedDate;
    }

    public String getNewAdvertisement() {
        return newAdvertisement;
    }

    public void setNewAdvertisement(String newAdvertisement) {
        this.newAdvertisement = newAdvertisement;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public String getSeenAdvertisement() {
        return seenAdvertisement;
    }

    public void setSeenAdvertisement(String seenAdvertisement) {
        this.seenAdvertisement = seenAdvertisement;
    }

    public String getDescription ()
    {
        return description;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    public String getEntry_id ()
    {
        return entry_id;
    }

    public void setEntry_id (String entry_id)
    {
        this.entry_id = entry_id;
    }

    public String getLogo_image_url ()
    {
        return logo_image_url;
    }

    public void setLogo_image_url (String logo_image_url)
    {
        this.logo_image_url = logo_image_url;
    }

    public String getSubTitle ()
    {
        return subTitle;
    }

    public void setSubTitle (String subTitle)
    {
        this.subTitle = subTitle;
    }

    /**
     * Returns the held object itself, so changes made through it also change this entry.
     */
    public Schedule getSchedule ()
    {
        return schedule;
    }

    public void setSchedule (Schedule schedule)
    {
        this.schedule = schedule;
    }

    public String getNumber_of_comments ()
    {
        return number_of_comments;
    }

    public void setNumber_of_comments (String number_of_comments)
    {
        this.number_of_comments = number_of_comments;
    }

    public String getAdvName ()
    {
        return advName;
    }

    public void setAdvName (String advName)
    {
        this.advName = advName;
    }

    public String getClientName ()
    {
        return clientName;
    }

    public void setClientName (String clientName)
    {
        this.clientName = clientName;
    }

    public String getAdvType ()
    {
        return advType;
    }

    public void setAdvType (String advType)
    {
        this.advType = advType;
    }

    public String getImageURL ()
    {
        return imageURL;
    }

    public void setImageURL (String imageURL)
    {
        this.imageURL = imageURL;
    }

    public String getSmilURL ()
    {
        return smilURL;
    }

    public void setSmilURL (String smilURL)
    {
        this.smilURL = smilURL;
    }

    public String getThumbnailURL ()
    {
        return thumbnailURL;
    }

    public void setThumbnailURL (String thumbnailURL)
    {
        this.thumbnailURL = thumbnailURL;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }
    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    /**
     * Prints every field, including schedule through its own toString. Null fields print as the
     * word null.
     */
    @Override
    public String toString() {
        return "ClassPojo [entry_id = " + entry_id + "," +
                "likeFlag = " + likeFlag + "," +
                "description = " + description + ", " +
                "number_of_likes = " + number_of_likes + ", " +
                "subTitle = " + subTitle + "," +
                "number_of_comments = " + number_of_comments + ", " +
                "schedule = " + schedule + ", " +
                "advName = " + advName + ", " +
                " clientName = " + clientName + ", logo_image_url = "
                + logo_image_url + ", advType = " + advType + ", smilURL = " + smilURL + ", imageURL = " +
                imageURL + ", thumbnailURL = " + thumbnailURL + ", newAdvertisement = " + newAdvertisement +
                ", seenAdvertisement = " + seenAdvertisement + ", videoDownloadUrl = " + videoDownloadUrl +
                ", newUrl = " + newUrl + ", downloadedDate = " + downloadedDate + ", number_of_times_complete_viewed = " +
                number_of_times_complete_viewed + ", client_phonenumber = " + client_phonenumber  + ", advert_url = " + advert_url + "]";
    }
}
