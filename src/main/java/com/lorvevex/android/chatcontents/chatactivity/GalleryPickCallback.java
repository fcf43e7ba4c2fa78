/*
 * Reports the result of a gallery image pick: a path or an error message.
 */
package com.lorvevex.android.chatcontents.chatactivity;

public interface GalleryPickCallback {
    void onpickImageSuccess(String imagepath);
    void onpickImageError(String message);
}
