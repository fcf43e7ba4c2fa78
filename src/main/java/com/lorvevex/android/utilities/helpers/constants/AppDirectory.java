package com.lorvevex.android.utilities.helpers.constants;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage, created by HandleStorageSD. Some callers make a folder
 * with a single mkdir, which needs ROOT to exist already.
 */
public class AppDirectory {

    public static final String ROOT = Environment.getExternalStorageDirectory() + File.separator + "Lorvevex";
    // videos downloaded for the day, cleared when the date changes
    public static final String DAILY_VIDEO = ROOT + File.separator + "DailyVideo";
    // screenshots of rewards that are shared
    public static final String REWARD_SCREEN = ROOT + File.separator + "Rewards";
    // received chat media, one folder per friend id
    public static final String CHAT_MEDIA = ROOT + File.separator + "ChatMedia";
    // other users' profile pictures saved from UserImage
    public static final String OTHER_USER_IMAGE = ROOT + File.separator + "UserImages";
    // compressed images before they are sent in chat
    public static final String CROP_IMAGE = ROOT + File.separator + "CropImage";
}
