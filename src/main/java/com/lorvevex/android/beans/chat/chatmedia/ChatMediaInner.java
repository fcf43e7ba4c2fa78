package com.lorvevex.android.beans.chat.chatmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where an uploaded chat image or video is hosted. type is "image" or "video".
 */
public class ChatMediaInner implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
