/*
 * Keeps an app's local SQLite data: chat messages and friends, a video-advert list with its
 * downloaded copy, and offline like and seen markers. It also holds rewards, notifications,
 * server-side contacts, comments, network levels and persons, payment image paths, activities, and
 * survey and education questions. Most methods build their own DataBaseSchema from the stored
 * Context, run one insert, update, delete or query against a named table, copy cursor rows into
 * bean objects, and close the handle before returning. Nothing but the Context and the database
 * itself is shared between calls, so methods can be called in any order. The one multi-step path
 * is updateTubeList, which counts tubeDownloadedList, reads and retags it through getTubeHashMap,
 * maps urls back to entry ids with getKeyFromValue, deletes with deleteRowWhereKey and re-inserts
 * with insertDownloadedTubeItem.
 */
package com.lorvevex.android.utilities.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.lorvevex.android.beans.VideoLikeOffline;
import com.lorvevex.android.beans.activitybeans.Activities;
import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.beans.chat.LastMessageBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.beans.newaddcomment.CommentNewArray;
import com.lorvevex.android.beans.newaddcomment.UserIdCommentNew;
import com.lorvevex.android.beans.reward.Coupon;
import com.lorvevex.android.beans.reward.RewardsInner;
import com.lorvevex.android.beans.siderdrawer.networkapi.LevelsNetwork;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkPersons;
import com.lorvevex.android.beans.surveybeans.EducationBeans;
import com.lorvevex.android.beans.surveybeans.SurveyBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.Schedule;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.chatcontents.chatmodel.UserType;
import com.lorvevex.android.syncadaptercontact.ContactInner;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Callers create an instance with a Context and call its methods one at a time; the instance keeps
 * no cursor or open database between calls, and each method reaches tables and columns by the
 * literal names written in its own SQL or ContentValues.
 */
public class DataBaseCurdOperation {
    /**
     * The only instance state; every database-touching method passes it to a fresh DataBaseSchema,
     * so the Context must stay usable for as long as this object is used.
     */
    Context mContext;

    public DataBaseCurdOperation(Context context) {
        mContext=context;
    }
    /**
     * Joins a friend's friendslist row with each of that friend's ChatHistory rows and hands back
     * the live cursor, which the caller then owns and must close.
     */
    public Cursor getDataFromBothTable(String frndId) {
        Cursor returnData = null;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        // The query only runs on a handle that exists, is open and is writable; in any other case
        // the method returns null instead of a cursor, so callers have to test for null.
        if (db != null && db.isOpen() && !db.isReadOnly()) {
            String COLLUMN_CHAT_COUNT_FRIEND_LIST = "friendId";
            String COLLUMN_CHAT_COUNT_CHAT_HISTORY = "userId";
            // The join matches friendslist.friendId to ChatHistory.userId, so one friend row
            // yields one result row per message; date(messageTime) keeps only the day part, so
            // messages from the same day have no set order among themselves, and a messageTime
            // SQLite cannot read as a date gives NULL.
            String mQuery = "SELECT * FROM " + "friendslist" + " INNER JOIN " + "ChatHistory" + " ON " + COLLUMN_CHAT_COUNT_FRIEND_LIST + " = " + COLLUMN_CHAT_COUNT_CHAT_HISTORY + " WHERE " + COLLUMN_CHAT_COUNT_FRIEND_LIST + " =?" + " ORDER BY date(messageTime) ASC";
            // String.valueOf on a String argument turns null into the four-letter text "null", so
            // a null frndId searches for that text and not for SQL NULL; the same holds in every
            // other query here that wraps its argument this way.
            returnData = db.rawQuery(mQuery, new String[]{String.valueOf(frndId)});
            Log.e("QUERY ", mQuery);
        }
        return returnData;
    }

    /**
     * Stores one message row; timestamp and messageTime are kept apart because later reads sort on
     * different ones, getDataFromBothTable on date(messageTime) and getChatDataFromDb on
     * date(ChatHistory.timestamp).
     */
    public void insertChatHistory(String getMessageId, String userId, String messageBody, String messageTag, String timestamp, String messageType, String status, String publish, String msgTime) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("messageId", getMessageId);
        values.put("userId", userId);
        values.put("messageBody", messageBody);
        values.put("messageTag", messageTag);
        values.put("timestamp", timestamp);
        values.put("messageType", messageType);
        values.put("status", status);
        values.put("publish", publish);
        values.put("messageTime", msgTime);
        // SQLiteDatabase.insert reports a failure by returning -1 and not by throwing, and the
        // result is not read, so a rejected row goes unnoticed apart from the log line that
        // follows.
        db.insert("ChatHistory", null, values);
        Logger.LogError("Inserted ChatHistory...", "Uploaded........" + timestamp + msgTime);
        dataBaseSchema.close();
    }

    /**
     * Writes a friend's last-message timestamp; it does the same update as updateTimeStamp, but
     * this one takes userId first and timestamp second, so the two must not be swapped when
     * switching between them.
     */
    public void updateLastMessageTimestampToFriendList(String userId, String timestamp) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("timestamp", timestamp);
        db.update("friendslist", cvUpdate, "friendId=?", new String[]{userId});
        dataBaseSchema.close();

    }

    /**
     * Only logs; the number it logs is whatever getFriendListCount reads from the first column of
     * the first row of SELECT * on ChatHistory.
     */
    public void checkChatHistory() {

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getReadableDatabase();
        String TABLE_USERS = "ChatHistory";
        String countQuery = "SELECT  *" + " from " + TABLE_USERS;

        Logger.LogError("Query text ", countQuery);
        Logger.LogError("DB Msg count", String.valueOf(getFriendListCount(countQuery)));
    }

    /**
     * Runs any query text it is given and returns the integer in the first column of the first
     * row, so it gives a row count only when that column is one, as with SELECT COUNT(*) FROM
     * friendslist; an empty result or any exception gives 0.
     */
    public int getFriendListCount(String countQuery) {
        int count = 0;
        try {
            DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
            SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
            Cursor cursor = db.rawQuery(countQuery, null);
            // A cursor with no rows leaves count at 0; moveToFirst is required because a new
            // cursor sits before the first row.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // Only the cause is logged, and getCause can be null, so the log may show nothing
            // useful; the exception itself is swallowed and 0 comes back.
            Logger.LogError("getFriends", "Cause: " + e.getCause());
        }
        return count;
    }

    /**
     * Fills one LastMessageBeans from all of a user's ChatHistory rows by overwriting it for each
     * row, so the values that remain are those of the last row visited; with no ORDER BY, which
     * row that is rests on SQLite's scan order, not on time.
     */
    public LastMessageBeans getMessageTypeAndLastMessage(String userID) {

        LastMessageBeans lastMessagePojo = new LastMessageBeans();
        try {
            DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
            SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
            String searchQuery = "select ChatHistory.userId,ChatHistory.messageBody,ChatHistory.messageType,ChatHistory.messageTime,ChatHistory.publish from ChatHistory where userId = ?";

            Logger.LogError("Query text ", searchQuery);

            Cursor cursor = db.rawQuery(searchQuery, new String[]{String.valueOf(userID)});
            Logger.LogError("cursor", String.valueOf(cursor.getCount()));
            // With no matching rows the loop is skipped and the caller gets a bean with only its
            // default field values.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    lastMessagePojo.setUserId(cursor.getString(0));
                    lastMessagePojo.setLastMessage(cursor.getString(1));
                    lastMessagePojo.setMessageType(cursor.getString(2));
                    lastMessagePojo.setMessageTime(cursor.getString(3));
                    lastMessagePojo.setPublish(cursor.getString(4));
                    Logger.LogError("userId", "Last Msg " + lastMessagePojo.getUserId());
                    Logger.LogError("msgBody", "Last Msg " + lastMessagePojo.getLastMessage());
                    Logger.LogError("msgType", "Last Msg " + lastMessagePojo.getMessageType());
                    Logger.LogError("msgType", "Last Msg " + lastMessagePojo.getTimeStamp());
                } while (cursor.moveToNext());
                cursor.close();
                db.close();
            }
        } catch (Exception BooleanError) {
            Logger.LogError("ERRORboolean", "LAST MESSAGE " + BooleanError);
        }
        return lastMessagePojo;
    }
    /**
     * Answers whether any ChatHistory row carries this messageId, judged only by the row count;
     * the selected columns are never read.
     */
    public boolean checkMsgInDb(String msgId) {
        boolean msgInDb = false;
        try {
            DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
            SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
            String searchQuery = "select ChatHistory.userId,ChatHistory.messageBody,ChatHistory.messageType,ChatHistory.messageTime,ChatHistory.publish from ChatHistory where messageId = ?";
            Logger.LogError("Query text ", searchQuery);
            Cursor cursor = db.rawQuery(searchQuery, new String[]{String.valueOf(msgId)});
            Logger.LogError("cursor", "Count " + String.valueOf(cursor.getCount()));
            // Both branches close the cursor and database before msgInDb is set, and an exception
            // anywhere lands in the catch, so a query failure reads as "not present" and returns
            // false.
            if (cursor.getCount() > 0) {
                cursor.close();
                db.close();
                msgInDb=true;
            } else {
                cursor.close();
                db.close();
            }
        } catch (Exception BooleanError) {
            Logger.LogError("ERRORboolean", "LAST MESSAGE " + BooleanError);
        }
        return msgInDb;
    }
    /**
     * Returns true when at least one contactServerTable row has this server id; a null or closed
     * handle skips the query and returns false.
     */
    public boolean checkIsContactIdExist(String phoneNumberId) {
        Boolean isPhoneIdExists = false;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        if (db != null && db.isOpen()) {
            String selectQuery = "select * from contactServerTable where contactServerId = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(phoneNumberId)});
            if (cursor.getCount() > 0) {
                isPhoneIdExists = true;
                cursor.close();
            }
            cursor.close();
        }
        return isPhoneIdExists;
    }
    /**
     * True when friendslist holds at least one row for this friendId; duplicate rows still give
     * true, since only a count above zero is checked.
     */
    public boolean checkIsFriendExists(String friendId) {
        Boolean isIdExists = false;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
        String selectQuery = "select * from friendslist where friendId = ?";
        Log.d("Query", "---------Query-------" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(friendId)});
        if (cursor.getCount() > 0) {
            isIdExists = true;
            cursor.close();
        }
        cursor.close();
        return isIdExists;
    }
    /**
     * Same test as checkIsFriendExists but against blockedlist, which insertBlockedList and
     * deleteBlockedUser keep up to date.
     */
    public boolean checkIsBlockedExists(String friendId) {
        Boolean isIdExists = false;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
        String selectQuery = "select * from blockedlist where friendId = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(friendId)});
        if (cursor.getCount() > 0) {
            isIdExists = true;
            cursor.close();
        }
        cursor.close();
        return isIdExists;
    }

    /**
     * Builds the message list for one chat partner, one AdapterChatBeans per ChatHistory row, with
     * attachment paths attached where a receivedAttachments row shares the messageId.
     */
    public ArrayList<AdapterChatBeans> getChatDataFromDb(String mChatId) {
        ArrayList<AdapterChatBeans> arrayChatMessage = new ArrayList<>();
        AdapterChatBeans chatMessagePojo;
        Logger.LogError("mContext", "" + mContext.toString());
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getReadableDatabase();
        // The inner join on ChatUser means a message appears only if its userId also has a
        // ChatUser row (see insertChatUser); the left join keeps messages without attachments,
        // whose thumb and file values then come back as null.
        String selectQuery = "SELECT ChatHistory.messageId,ChatHistory.messageBody,ChatHistory.messageTag,ChatHistory.timestamp,ChatHistory.messageType,ChatHistory.messageTime" + "\n" + ",receivedAttachments.thumbUrl,receivedAttachments.localUrl,receivedAttachments.serverUrl from ChatHistory join ChatUser on ChatUser.userId = ChatHistory.userId and ChatUser.userId = ? left join  receivedAttachments on ChatHistory.messageId = receivedAttachments.messageId  order by date(ChatHistory.timestamp)";

        Logger.LogError("Query text ", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mChatId)});
        Logger.LogError("cursor", String.valueOf(cursor.getCount()));
        try {
            // An empty result skips the loop and returns an empty list, never null.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    chatMessagePojo = new AdapterChatBeans();
                    chatMessagePojo.setMsgId(cursor.getString(0));
                    chatMessagePojo.setMyMessage(cursor.getString(1));
                    // messageTag "send" maps to SENDER and "receive" to RECEIVER; any other tag
                    // leaves the bean's user type at whatever default AdapterChatBeans gives it.
                    if (cursor.getString(2).equals("send")) {
                        chatMessagePojo.setUserType(UserType.SENDER);
                    } else if (cursor.getString(2).equals("receive")) {
                        chatMessagePojo.setUserType(UserType.RECEIVER);
                    }
                    // Column positions follow the SELECT list, so index 4 is messageType, 5
                    // messageTime, 6 thumbUrl and 7 localUrl; index 3 (timestamp) is used only for
                    // sorting and is not copied.
                    chatMessagePojo.setMessageType(cursor.getString(4));
                    chatMessagePojo.setMsgTime(cursor.getString(5));
                    chatMessagePojo.setThumbUri(cursor.getString(6));
                    chatMessagePojo.setFileUri(cursor.getString(7));
                    arrayChatMessage.add(chatMessagePojo);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor and database whether the loop finishes or
            // throws, so an exception from a row still releases them before it propagates.
            cursor.close();
            db.close();
        }
        Logger.LogError("arraySize ", "" + arrayChatMessage.size());
        return arrayChatMessage;
    }

    /**
     * Adds a friendslist row from a server friend object; duplicates are not checked here, so
     * callers that need one row per friend use checkIsFriendExists first.
     */
    public void insertFriendsList(FriendsInnerPojo friendInnerPojo) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("friendId", friendInnerPojo.get_id());
        Logger.LogError("FriendId",friendInnerPojo.get_id());
        values.put("frndName", friendInnerPojo.getName());
        // When the publish topic is null only friendId and frndName are written, and every other
        // column keeps its table default instead of being set to null from the object.
        if (friendInnerPojo.getPublish_topic() != null) {
            values.put("frndPublishTopic", friendInnerPojo.getPublish_topic());
            values.put("frndSuscribeTopic", friendInnerPojo.getSubscribe_topic());
            values.put("frndPhoneNumber", friendInnerPojo.getPhonenumber());
            values.put("frndImageUrl", friendInnerPojo.getImage_url());
            values.put("timestamp", friendInnerPojo.getLastTimeStamp());
            values.put("friendProfile", friendInnerPojo.getView_profile_status());
            values.put("friendReadReceipt", friendInnerPojo.getRead_recepit_status());
        }


        // Because insert returns -1 on failure instead of throwing, a rejected friend row still
        // reaches the "Inserted" log.
        db.insert("friendslist", null, values);
        Logger.LogError("Inserted Friends...", friendInnerPojo.toString() + "Uploaded........" + friendInnerPojo.getLastTimeStamp());
        db.close();
    }

    /**
     * Turns a bitmap into PNG bytes in memory; the bitmap must not be null, since compress is
     * called on it directly.
     */
    public byte[] getByteImage(Bitmap personImage) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for it; the output size
        // depends only on the image content.
        personImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bArray = bos.toByteArray();
        return bArray;
    }

    /**
     * Returns a friend's friendProfile value; with several rows for one friendId the last row
     * visited wins, no row gives the empty string, and a NULL column gives null.
     */
    public String getViewProfile(String senderId) {
        String result = "";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select friendProfile from friendslist where friendId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(senderId)});
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Same lookup as getViewProfile but for friendReadReceipt; no matching row returns the empty
     * string.
     */
    public String getReadReceipt(String senderId) {
        String result = "";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select friendReadReceipt from friendslist where friendId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(senderId)});
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * Sets friendslist.timestamp for one friend; the parameter order is timestamp first, then
     * userId, the reverse of updateLastMessageTimestampToFriendList.
     */
    public void updateTimeStamp(String timesStamp, String userId) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("timestamp", timesStamp);
        db.update("friendslist", cvUpdate, "friendId=?", new String[]{userId});
        Logger.LogError("timeStampJordan", timesStamp + "userId" + userId);
        dataBaseSchema.close();
    }


    /**
     * Reads every friendslist row into FriendsInnerPojo objects, the reverse of insertFriendsList,
     * so a field left out at insert time comes back as whatever the column default is.
     */
    public ArrayList<FriendsInnerPojo> getFriendList() {
        ArrayList<FriendsInnerPojo> friendList = new ArrayList<>();
        FriendsInnerPojo friendInnerPojo;
        String selectQuery = "SELECT  * FROM friendslist";

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                friendInnerPojo = new FriendsInnerPojo();
                // Columns are found by name, so this keeps working if the table's column order
                // changes but throws once a named column is renamed or dropped.
                friendInnerPojo.set_id(cursor.getString(cursor.getColumnIndex("friendId")));

                friendInnerPojo.setName(cursor.getString(cursor.getColumnIndex("frndName")));
                friendInnerPojo.setPublish_topic(cursor.getString(cursor.getColumnIndex("frndPublishTopic")));
                friendInnerPojo.setSubscribe_topic(cursor.getString(cursor.getColumnIndex("frndSuscribeTopic")));
                friendInnerPojo.setPhonenumber(cursor.getString(cursor.getColumnIndex("frndPhoneNumber")));
                friendInnerPojo.setImage_url(cursor.getString(cursor.getColumnIndex("frndImageUrl")));
                friendInnerPojo.setLastTimeStamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                friendInnerPojo.setView_profile_status(cursor.getString(cursor.getColumnIndex("friendProfile")));
                friendInnerPojo.setRead_recepit_status(cursor.getString(cursor.getColumnIndex("friendReadReceipt")));

                friendList.add(friendInnerPojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return friendList;
    }

    /**
     * Copies only id, name, phone number and image url into blockedlist; topics, timestamp and the
     * privacy flags are not kept for blocked users.
     */
    public void insertBlockedList(FriendsInnerPojo friendInnerPojo) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("friendId", friendInnerPojo.get_id());
        values.put("frndName", friendInnerPojo.getName());
        values.put("frndPhoneNumber", friendInnerPojo.getPhonenumber());
        values.put("frndImageUrl", friendInnerPojo.getImage_url());
        db.insert("blockedlist", null, values);
        db.close();
    }

    /**
     * Adds one video-advert row to tubeList from a server item; getSchedule() must not return
     * null, because its start and end dates are read without a check.
     */
    public void insertTubeItem(TubeArrayList tubeArrayList) {
        Logger.LogError("insertedItem", "yesInserted");
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("entryId", tubeArrayList.getEntry_id());
        values.put("advname", tubeArrayList.getAdvName());
        values.put("advType", tubeArrayList.getAdvType());
        values.put("clientname", tubeArrayList.getClientName());
        values.put("description", tubeArrayList.getDescription());
        // The smilurl column holds the image url when there is one and the SMIL url otherwise, so
        // on reading back in getTubeList the two kinds are not told apart.
        if (tubeArrayList.getImageURL() != null) {
            values.put("smilurl", tubeArrayList.getImageURL());
        } else {
            values.put("smilurl", tubeArrayList.getSmilURL());
        }
        values.put("likeflag", tubeArrayList.getLikeFlag());
        values.put("clientimageurl", tubeArrayList.getLogo_image_url());
        values.put("newadv", tubeArrayList.getNewAdvertisement());
        values.put("seenadv", tubeArrayList.getSeenAdvertisement());
        values.put("numberofcomment", tubeArrayList.getNumber_of_comments());
        values.put("numberoflikes", tubeArrayList.getNumber_of_likes());
        values.put("enddate", tubeArrayList.getSchedule().getEnd_date());
        values.put("startdate", tubeArrayList.getSchedule().getStart_date());
        values.put("thumbnailurl", tubeArrayList.getThumbnailURL());
        values.put("subtitle", tubeArrayList.getSubTitle());
        values.put("downloadedVideoUrl", tubeArrayList.getVideoDownloadUrl());
        // Rows in tubeList are always stored with the NewURL tag; only the tubeDownloadedList copy
        // is ever retagged OldURL (see updateUrlTag).
        values.put("oldNewTag", "NewURL");
        values.put("totalCompleteView", tubeArrayList.getNumber_of_times_complete_viewed());
        values.put("clientNumber", tubeArrayList.getClient_phonenumber());
        // videoDate records the day of insertion from getCurrentDate, not any date sent by the
        // server.
        values.put("videoDate", getCurrentDate());
        values.put("clientUrl", tubeArrayList.getAdvert_url());
        db.insert("tubeList", null, values);
        Logger.LogError("TUBEITEM INSERTED", tubeArrayList.toString() + "Uploaded........" + tubeArrayList.getAdvName());
        db.close();
    }

    /**
     * Writes the like flag for every tubeList row with this entryId; a missing entryId updates no
     * rows and raises no error.
     */
    public void updateTubeLike(String entryId, String likeFlag) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("likeflag", likeFlag);
        db.update("tubeList", cvUpdate, "entryId=?", new String[]{entryId});
        Logger.LogError("likeFlagfgggggggggg", likeFlag + "likeflag" + entryId);
        dataBaseSchema.close();
    }

    /**
     * Marks an advert as seen and, in the same update, clears its new-advert flag to the empty
     * string, so one call moves it from new to seen.
     */
    public void updateSeenStatus(String entryId, String seenVideo) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("seenadv", seenVideo);
        // The empty string is written rather than null, so readers that test newadv for null will
        // still see a value.
        cvUpdate.put("newadv", "");
        db.update("tubeList", cvUpdate, "entryId=?", new String[]{entryId});
        Logger.LogError("likeFlagfgggggggggg", seenVideo + "likeflag" + entryId);
        dataBaseSchema.close();
    }

    /**
     * Returns the likeflag of the last matching tubeList row, or the empty string when the entry
     * is not stored.
     */
    public String getLikeValue(String entryId) {
        String result = "";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select likeflag from tubeList where entryId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(entryId)});
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * Returns numberoflikes for the entry, read as an int; it stays 0 when the entry is absent.
     */
    public int getLikeCount(String entryId) {
        int likeCount = 0;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select numberoflikes from tubeList where entryId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(entryId)});
        if (cursor.moveToFirst()) {
            do {
                likeCount = cursor.getInt(0);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }
        return likeCount;
    }

    /**
     * Maps each downloaded entry id to its stored download url and, while reading, retags every
     * row it visits as OldURL, so calling it changes the table and is not a plain read.
     */
    public HashMap<String, String> getTubeHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        String selectQuery = "SELECT  * FROM tubeDownloadedList";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                String id = cursor.getString(cursor.getColumnIndex("downloadedentryId"));
                String url = cursor.getString(cursor.getColumnIndex("downloadeddownloadedVideoUrl"));
                // Each row is retagged through updateUrlTag, which opens and closes its own
                // DataBaseSchema while this method's cursor is still open.
                updateUrlTag(id,false);
                // Keys are entry ids, so several rows with one id leave only the last row's url in
                // the map.
                hashMap.put(id, url);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return hashMap;
    }

    /**
     * Brings tubeDownloadedList up to date with a server list. When the table is empty, each item
     * that has a download url is inserted. Otherwise every stored row is first retagged OldURL,
     * and then each incoming item with a download url is added as a new row tagged NewURL, after
     * the stored rows with that url's entry id are removed. Rows whose url the server list no
     * longer has stay tagged OldURL. Items whose download url is null are never stored.
     */
    public void updateTubeList(ArrayList<TubeArrayList> tubeArrayListArrayList) {

        // The row count decides between a first fill and a merge; 0 or less means the table is
        // empty.
        int size = getTubeListCount();
        // On a first fill nothing is retagged or deleted, because there are no stored rows yet.
        if (size <= 0) {
            for (int i = 0; i < tubeArrayListArrayList.size(); i++) {
                if(tubeArrayListArrayList.get(i).getVideoDownloadUrl()!=null) {

                    insertDownloadedTubeItem(tubeArrayListArrayList.get(i));
                }
            }
        } else {
            // Reading the map is also what marks every stored row OldURL; only rows inserted later
            // in this loop carry NewURL.
            HashMap<String, String> hashMap = getTubeHashMap();

            for (int i = 0; i < tubeArrayListArrayList.size(); i++) {
                TubeArrayList tubeArrayList = tubeArrayListArrayList.get(i);
                // Example: stored A→u1 and B→u2, incoming C with u1 and D with u3; C's url u1 is
                // found, so A's rows are deleted and C is inserted as NewURL, D is inserted as
                // NewURL, and B stays as OldURL.
                if (hashMap.size() > 0 && hashMap.containsValue(tubeArrayList.getVideoDownloadUrl())) {
                    // The map is not updated after a delete, so a second incoming item with u1
                    // finds A again, deletes nothing more, and is inserted as well, leaving two
                    // NewURL rows with the same url.
                    deleteRowWhereKey(getKeyFromValue(hashMap, tubeArrayList.getVideoDownloadUrl()));
                }
                // A null download url is never inserted, even when it matched nothing in the map.
                if(tubeArrayList.getVideoDownloadUrl()!=null) {
                    insertDownloadedTubeItem(tubeArrayList);
                }

            }
        }

    }

    /**
     * Removes every tubeDownloadedList row with this entry id; a null key is bound as SQL NULL,
     * and "= NULL" never matches, so nothing is deleted.
     */
    public void deleteRowWhereKey(String keyFromValue) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM tubeDownloadedList WHERE downloadedentryId=?", new Object[]{keyFromValue});
        db.close();
    }

    /**
     * Counts tubeDownloadedList rows by loading all of them and asking the cursor for its size,
     * not with COUNT(*).
     */
    public int getTubeListCount() {
        String countQuery = "SELECT  * FROM tubeDownloadedList";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        dataBaseSchema.close();
        return cnt;
    }


    /**
     * Finds the first entry id whose url equals url by a linear scan; when two ids share a url,
     * which one is returned depends on HashMap iteration order, which is not defined.
     */
    private String getKeyFromValue(HashMap<String, String> hm, String url) {
        String key = null;
        for (Map.Entry<String, String> entry : hm.entrySet()) {
            // A null url returns null at once, since no entry can pass this test; a map value of
            // null is reached only when url is not null.
            if ((url != null && entry != null) && entry.getValue().equals(url)) {
                key = entry.getKey();
                break;
            }
        }
        return key;
    }



    /**
     * Writes NewURL when isNew is true and OldURL when false into every tubeDownloadedList row
     * with this id.
     */
    private void updateUrlTag(String id, boolean isNew) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("downloadedoldNewTag", isNew ? "NewURL" : "OldURL");
        db.update("tubeDownloadedList", cvUpdate, "downloadedentryId=?", new String[]{id});
        dataBaseSchema.close();
    }

    /**
     * Reads every tubeList row back into TubeArrayList objects, rebuilding a fresh Schedule for
     * each row from its start and end date columns.
     */
    public ArrayList<TubeArrayList> getTubeList() {
        ArrayList<TubeArrayList> tubeList = new ArrayList<>();
        TubeArrayList tubeArrayList;
        String selectQuery = "SELECT  * FROM tubeList";

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                tubeArrayList = new TubeArrayList();
                Schedule schedule = new Schedule();
                tubeArrayList.setEntry_id(cursor.getString(cursor.getColumnIndex("entryId")));
                tubeArrayList.setAdvName(cursor.getString(cursor.getColumnIndex("advname")));
                tubeArrayList.setAdvType(cursor.getString(cursor.getColumnIndex("advType")));
                tubeArrayList.setClientName(cursor.getString(cursor.getColumnIndex("clientname")));
                tubeArrayList.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                // Whatever insertTubeItem stored in smilurl, image or SMIL url, comes back only
                // through setSmilURL.
                tubeArrayList.setSmilURL(cursor.getString(cursor.getColumnIndex("smilurl")));
                tubeArrayList.setLikeFlag(cursor.getString(cursor.getColumnIndex("likeflag")));
                tubeArrayList.setLogo_image_url(cursor.getString(cursor.getColumnIndex("clientimageurl")));
                tubeArrayList.setNewAdvertisement(cursor.getString(cursor.getColumnIndex("newadv")));
                tubeArrayList.setSeenAdvertisement(cursor.getString(cursor.getColumnIndex("seenadv")));
                tubeArrayList.setNumber_of_comments(cursor.getString(cursor.getColumnIndex("numberofcomment")));
                tubeArrayList.setNumber_of_likes(cursor.getInt(cursor.getColumnIndex("numberoflikes")));
                schedule.setEnd_date(cursor.getString(cursor.getColumnIndex("enddate")));
                schedule.setStart_date(cursor.getString(cursor.getColumnIndex("startdate")));
                tubeArrayList.setSchedule(schedule);
                tubeArrayList.setThumbnailURL(cursor.getString(cursor.getColumnIndex("thumbnailurl")));
                tubeArrayList.setSubTitle(cursor.getString(cursor.getColumnIndex("subtitle")));
                tubeArrayList.setVideoDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadedVideoUrl")));
                // The oldNewTag column is passed to setNewUrl, so callers see the tag here, not a
                // url.
                tubeArrayList.setNewUrl(cursor.getString(cursor.getColumnIndex("oldNewTag")));
                tubeArrayList.setNumber_of_times_complete_viewed(cursor.getString(cursor.getColumnIndex("totalCompleteView")));
                tubeArrayList.setClient_phonenumber(cursor.getString(cursor.getColumnIndex("clientNumber")));
                tubeArrayList.setDownloadedDate(cursor.getString(cursor.getColumnIndex("videoDate")));
                tubeArrayList.setAdvert_url(cursor.getString(cursor.getColumnIndex("clientUrl")));
                tubeList.add(tubeArrayList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return tubeList;
    }

    /**
     * Adds one row to tubeDownloadedList, always tagged NewURL and dated today; like
     * insertTubeItem, it needs a non-null schedule.
     */
    public void insertDownloadedTubeItem(TubeArrayList tubeArrayList) {
        Logger.LogError("insertedItem", "yesInserted");
        String urlTag = "NewURL";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("downloadedentryId", tubeArrayList.getEntry_id());
        values.put("downloadedadvname", tubeArrayList.getAdvName());
        values.put("downloadedadvType", tubeArrayList.getAdvType());
        values.put("downloadedclientname", tubeArrayList.getClientName());
        values.put("downloadeddescription", tubeArrayList.getDescription());
        // The same image-or-SMIL choice as insertTubeItem decides what goes into
        // downloadedsmilurl.
        if (tubeArrayList.getImageURL() != null) {
            values.put("downloadedsmilurl", tubeArrayList.getImageURL());
        } else

            values.put("downloadedsmilurl", tubeArrayList.getSmilURL());

        values.put("downloadedlikeflag", tubeArrayList.getLikeFlag());
        values.put("downloadedclientimageurl", tubeArrayList.getLogo_image_url());
        values.put("downloadednewadv", tubeArrayList.getNewAdvertisement());
        values.put("downloadedseenadv", tubeArrayList.getSeenAdvertisement());
        values.put("downloadednumberofcomment", tubeArrayList.getNumber_of_comments());
        values.put("downloadednumberoflikes", tubeArrayList.getNumber_of_likes());
        values.put("downloadedenddate", tubeArrayList.getSchedule().getEnd_date());
        values.put("downloadedstartdate", tubeArrayList.getSchedule().getStart_date());
        values.put("downloadedthumbnailurl", tubeArrayList.getThumbnailURL());
        values.put("downloadedsubtitle", tubeArrayList.getSubTitle());
        values.put("downloadeddownloadedVideoUrl", tubeArrayList.getVideoDownloadUrl());
        // Fresh rows carry NewURL until the next getTubeHashMap call marks them OldURL.
        values.put("downloadedoldNewTag", urlTag);
        values.put("downloadedDate", getCurrentDate());
        db.insert("tubeDownloadedList", null, values);
        Logger.LogError("TUBEITEM INSERTED DOWNLOADED", tubeArrayList.toString() + "Uploaded........" + tubeArrayList.getAdvName());
        db.close();
    }

    /**
     * Returns today's date in the default time zone as year/month/day with slashes, a four-digit
     * year and two-digit month and day, the form written into videoDate and downloadedDate.
     */
    public String getCurrentDate() {
        Calendar ca = Calendar.getInstance();
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy/MM/dd");
        String strDate = "" + mdformat.format(ca.getTime());
        return strDate;
    }

    /**
     * Reads every tubeDownloadedList row into TubeArrayList objects; unlike getTubeList it does
     * not fill client phone number or advert url, since this table's insert never stores them.
     */
    public ArrayList<TubeArrayList> getDownloadedTubeList() {
        ArrayList<TubeArrayList> tubeList = new ArrayList<>();
        TubeArrayList tubeArrayList;
        String selectQuery = "SELECT  * FROM tubeDownloadedList";

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                tubeArrayList = new TubeArrayList();
                Schedule schedule = new Schedule();
                tubeArrayList.setEntry_id(cursor.getString(cursor.getColumnIndex("downloadedentryId")));
                tubeArrayList.setAdvName(cursor.getString(cursor.getColumnIndex("downloadedadvname")));
                tubeArrayList.setAdvType(cursor.getString(cursor.getColumnIndex("downloadedadvType")));
                tubeArrayList.setClientName(cursor.getString(cursor.getColumnIndex("downloadedclientname")));
                tubeArrayList.setDescription(cursor.getString(cursor.getColumnIndex("downloadeddescription")));
                tubeArrayList.setSmilURL(cursor.getString(cursor.getColumnIndex("downloadedsmilurl")));
                tubeArrayList.setLikeFlag(cursor.getString(cursor.getColumnIndex("downloadedlikeflag")));
                tubeArrayList.setLogo_image_url(cursor.getString(cursor.getColumnIndex("downloadedclientimageurl")));
                tubeArrayList.setNewAdvertisement(cursor.getString(cursor.getColumnIndex("downloadednewadv")));
                tubeArrayList.setSeenAdvertisement(cursor.getString(cursor.getColumnIndex("downloadedseenadv")));
                tubeArrayList.setNumber_of_comments(cursor.getString(cursor.getColumnIndex("downloadednumberofcomment")));
                tubeArrayList.setNumber_of_likes(cursor.getInt(cursor.getColumnIndex("downloadednumberoflikes")));
                schedule.setEnd_date(cursor.getString(cursor.getColumnIndex("downloadedenddate")));
                schedule.setStart_date(cursor.getString(cursor.getColumnIndex("downloadedstartdate")));
                tubeArrayList.setSchedule(schedule);
                tubeArrayList.setThumbnailURL(cursor.getString(cursor.getColumnIndex("downloadedthumbnailurl")));
                tubeArrayList.setSubTitle(cursor.getString(cursor.getColumnIndex("downloadedsubtitle")));
                tubeArrayList.setVideoDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadeddownloadedVideoUrl")));
                tubeArrayList.setNewUrl(cursor.getString(cursor.getColumnIndex("downloadedoldNewTag")));
                // downloadedDate is the day the row was inserted, taken from getCurrentDate.
                tubeArrayList.setDownloadedDate(cursor.getString(cursor.getColumnIndex("downloadedDate")));

                tubeList.add(tubeArrayList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return tubeList;
    }

    /**
     * Adds one rewardList row; getCoupon() must not be null, since the coupon code is read from it
     * directly.
     */
    public void insertRewardItem(RewardsInner rewardInnrPojo) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("couponcode", rewardInnrPojo.getCoupon().getCoupon_code());
        values.put("couponname", rewardInnrPojo.getName());
        values.put("couponamount", rewardInnrPojo.getCash_amount());
        values.put("coupontext", rewardInnrPojo.getText_to_display());
        values.put("coupontype", rewardInnrPojo.getType());

        db.insert("rewardList", null, values);
        Logger.LogError("Inserted RewardItem...", rewardInnrPojo.toString() + "Uploaded........" + rewardInnrPojo.getName());
        db.close();
    }

    /**
     * Reads every rewardList row, giving each RewardsInner a new Coupon that holds only the code,
     * because the code is the only coupon field that insertRewardItem stores.
     */
    public ArrayList<RewardsInner> getRewardList() {
        ArrayList<RewardsInner> rewardlist = new ArrayList<>();
        RewardsInner rewardsInnr;
        String selectQuery = "SELECT  * FROM rewardList";

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                rewardsInnr = new RewardsInner();
                Coupon coupn=new Coupon();
                coupn.setCoupon_code(cursor.getString(cursor.getColumnIndex("couponcode")));
                rewardsInnr.setName(cursor.getString(cursor.getColumnIndex("couponname")));
                rewardsInnr.setCash_amount((cursor.getString(cursor.getColumnIndex("couponamount"))));
                rewardsInnr.setText_to_display(cursor.getString(cursor.getColumnIndex("coupontext")));
                rewardsInnr.setType(cursor.getString(cursor.getColumnIndex("coupontype")));
                rewardsInnr.setCoupon(coupn);
                rewardlist.add(rewardsInnr);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return rewardlist;
    }

    /**
     * Reads blockedlist by column position, taking positions 1 to 4 as id, name, phone and image
     * url, so these indexes must match the column order that DataBaseSchema creates for this
     * table.
     */
    public ArrayList<FriendsInnerPojo> getBlockedFriends() {
        ArrayList<FriendsInnerPojo> blockedList = new ArrayList<>();
        FriendsInnerPojo friendInnerPojo;
        String selectQuery = "SELECT  * FROM blockedlist";

        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                friendInnerPojo = new FriendsInnerPojo();
                friendInnerPojo.set_id(cursor.getString(1));
                friendInnerPojo.setName(cursor.getString(2));
                friendInnerPojo.setPhonenumber(cursor.getString(3));
                friendInnerPojo.setImage_url(cursor.getString(4));


                blockedList.add(friendInnerPojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return blockedList;
    }

    /**
     * Reads every notificationList row into ApiNotify objects by column name; an empty table
     * returns an empty list.
     */
    public ArrayList<ApiNotify> getNotifyList() {
        ArrayList<ApiNotify> notifyList = new ArrayList<>();
        ApiNotify notificationPojo;
        String selectQuery = "SELECT  * FROM notificationList";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                notificationPojo = new ApiNotify();
                notificationPojo.set_id(cursor.getString(cursor.getColumnIndex("notifyId")));
                notificationPojo.setNotification_message(cursor.getString(cursor.getColumnIndex("notifyName")));
                notificationPojo.setDate(cursor.getString(cursor.getColumnIndex("notifyTime")));
                notificationPojo.setNotification_type(cursor.getString(cursor.getColumnIndex("notifyType")));
                notifyList.add(notificationPojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return notifyList;
    }

    /**
     * Adds one notificationList row with no duplicate check; checkIsNotificationExist is the test
     * available for that.
     */
    public void insertNotifyList(ApiNotify notificationPojo) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("notifyId", notificationPojo.get_id());
        values.put("notifyName", notificationPojo.getNotification_message());
        values.put("notifyTime", notificationPojo.getDate());
        values.put("notifyType", notificationPojo.getNotification_type());

        db.insert("notificationList", null, values);
        Logger.LogError("Inserted Notification...", notificationPojo.toString() + "Uploaded........" + notificationPojo.getNotification_message());
        db.close();
    }

    /**
     * Tests for a stored notification by its notifyTime, not its id, so two different
     * notifications with the same time count as one.
     */
    public boolean checkIsNotificationExist(String notifyTime) {
        Boolean isIdExists = false;
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
        String selectQuery = "select * from notificationList where notifyTime = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(notifyTime)});
        if (cursor.getCount() > 0) {
            isIdExists = true;
            cursor.close();
        }
        cursor.close();
        return isIdExists;
    }

    /**
     * SQLiteDatabase.delete with a null where clause removes every row, here all stored
     * notifications.
     */
    public void deleteNotifyList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("notificationList", null, null);
        db.close();
    }
    /**
     * Empties rewardList; getRewardList returns an empty list after this until insertRewardItem
     * runs again.
     */
    public void deleteRewardList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("rewardList", null, null);
        db.close();
    }
    /**
     * Empties contactAddedTable, a table that no other method in this class writes or reads.
     */
    public void deleteAddedContactList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("contactAddedTable", null, null);
        db.close();
    }
    /**
     * Empties personListTable, the table filled by insertInnerPersonList and read by
     * getNetworkPersonTree.
     */
    public void deleteUserPersonList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("personListTable", null, null);
        db.close();
    }

    /**
     * Empties networklistTable, the table filled by insertNetworkTreeLevels.
     */
    public void deleteNetworkList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("networklistTable", null, null);
        db.close();
    }

    /**
     * Removes every offline "seen" marker for this entry id, the rows insertVideoSeenOffline adds.
     */
    public void deleteVideoSeen(String entry_id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
     db.execSQL("DELETE FROM videoSeenOffline WHERE videoSeenOfflineEntryId=?", new Object[]{entry_id});
        db.close();
    }
    /**
     * Removes every offline like marker for this entry id, the rows insertLikeOffline adds.
     */
    public void deleteLikedTable(String entry_id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
         db.execSQL("DELETE FROM videoLikeOffline WHERE videoLikeOfflineEntryId=?", new Object[]{entry_id});
        db.close();
    }
    
    /**
     * Empties friendslist; ChatHistory is left as it is, so getDataFromBothTable finds no rows
     * until friends are inserted again.
     */
    public void deleteFriendList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("friendslist", null, null);
        db.close();
    }
    /**
     * Empties tablePaymentInfo, dropping all paths kept by insertPaymentPath.
     */
    public void deletePaymentList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("tablePaymentInfo", null, null);
        db.close();
    }

    /**
     * Empties tubeList only; tubeDownloadedList is cleared separately by deleteDownloadedTubeList.
     */
    public void deleteTubeList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("tubeList", null, null);
        db.close();
    }

    /**
     * Empties tubeDownloadedList, so the next updateTubeList sees a count of 0 and takes its
     * first-fill branch.
     */
    public void deleteDownloadedTubeList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("tubeDownloadedList", null, null);
        db.close();
    }

    /**
     * Empties activityTable, the table filled by insertActivityList.
     */
    public void deleteActivityList() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("activityTable", null, null);
        db.close();
    }

    /**
     * Empties contactServerTable, after which checkIsContactIdExist returns false for every id.
     */
    public void deleteServerContact() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("contactServerTable", null, null);
        db.close();
    }

    /**
     * Deletes all blockedlist rows for this friendId, so checkIsBlockedExists then returns false
     * for it.
     */
    public void deleteBlockedUser(String id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM blockedlist WHERE friendId=?", new Object[]{id});
        db.close();
    }

    /**
     * Deletes this friend's friendslist rows only; their messages stay in ChatHistory until
     * deleteChatHistory is called.
     */
    public void deleteFriendUser(String id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM friendslist WHERE friendId=?", new Object[]{id});
        db.close();
    }

    /**
     * Deletes every ChatHistory row for this userId, the whole conversation with that user.
     */
    public void deleteChatHistory(String id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM ChatHistory WHERE userId=?", new Object[]{id});
        db.close();
    }

    /**
     * Deletes a single message by messageId; receivedAttachments rows for it are not touched.
     */
    public void deleteChat(String messageId) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM ChatHistory WHERE messageId=?", new Object[]{messageId});
        db.close();
    }

    /**
     * Adds a ChatUser row, which getChatDataFromDb needs before it will list any of that user's
     * messages.
     */
    public void insertChatUser(String userId, String chatUserName) {
        try {
            DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
            SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
            ContentValues values = new ContentValues();
            values.put("userId", userId);
            values.put("username", chatUserName);
            // insertOrThrow raises on failure, and the catch below swallows it, so a rejected row,
            // such as one breaking a table constraint, leaves no sign for the caller.
            db.insertOrThrow("ChatUser", null, values);
            dataBaseSchema.close();
        } catch (Exception e) {
        }
    }

    public void updateChatHistoryTable(String msg) {

        ContentValues values = new ContentValues();
        values.put("publish", msg);
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        dataBaseSchema.close();
    }

    /**
     * Sets status on every ChatHistory row with this messageId; no match changes nothing.
     */
    public void updateChatStatus(String status, String msgId) {
        Logger.LogError("status", "" + status);
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        db.update("ChatHistory", cv, "messageId=?", new String[]{msgId});
        dataBaseSchema.close();
    }

    /**
     * Returns the status of the last matching message row, or the empty string when no row
     * matches.
     */
    public String getChatStatus(String msgId) {
        String result = "";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select status from ChatHistory where messageId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(msgId)});
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }

    public void getAttachmentsFromDb() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();
        String selectQuery = "select * from receivedAttachments";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }
    }

    /**
     * Returns the messageId of the last ChatHistory row the cursor visits; with no ORDER BY that
     * is SQLite's scan order, and an empty table returns the empty string.
     */
    public String getMessageId() {
        String result = "";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseReadable();

        String selectQuery = "select messageId from ChatHistory";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Logger.LogError("Id", "getAttach: " + cursor.getString(0));
                result = cursor.getString(0);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * getChatDataFromDb joins attachments to messages on messageId, so getId must be the id of the
     * message the files belong to.
     */
    public void insertAttachments(String getId, String thumb, String offline, String online, String fileSize) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        // the attachment row takes the id of the most recent chat history row
        String insert = "insert into receivedAttachments(id,messageId,thumbUrl,localUrl,serverUrl) " +
                "values((select max(chatHistoryId) from ChatHistory),?,?,?,?)";
        // The four bound values fill the four placeholders in order, and String.valueOf turns any
        // null among them into the text "null".
        db.execSQL(insert, new Object[]{String.valueOf(getId), String.valueOf(thumb), String.valueOf(offline), String.valueOf(online)});
        dataBaseSchema.close();
    }

    /**
     * Adds one networklistTable row holding a level name and its person count.
     */
    public void insertNetworkTreeLevels(LevelsNetwork levelsNetworks) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("levelName", levelsNetworks.getLevel_name());
        values.put("levelpersonCount", levelsNetworks.getPerson_count());
        db.insert("networklistTable", null, values);
        Logger.LogError("Inserted Network tree level...", levelsNetworks.toString() + "Uploaded........" + levelsNetworks.getLevel_name());
        db.close();
    }

    /**
     * Reads every network level back; the person count is read as a string, whatever form it was
     * stored in.
     */
    public ArrayList<LevelsNetwork> getNetworkLevelTree() {
        ArrayList<LevelsNetwork> levelsNetworkArrayList = new ArrayList<>();
        LevelsNetwork network;
        String selectQuery = "SELECT  * FROM networklistTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                network = new LevelsNetwork();
                network.setLevel_name(cursor.getString(cursor.getColumnIndex("levelName")));
                network.setPerson_count(cursor.getString(cursor.getColumnIndex("levelpersonCount")));
                levelsNetworkArrayList.add(network);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return levelsNetworkArrayList;
    }

    /**
     * Adds one personListTable row with name, number, balance, user id and joining date.
     */
    public void insertInnerPersonList(NetworkPersons networkPersons) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("personName", networkPersons.getName());
        values.put("personNumber", networkPersons.getPhonenumber());
        values.put("personTotalBalance", networkPersons.getTotal_balance());
        values.put("personUserId", networkPersons.getUser_id());
        values.put("dateOfJoining", networkPersons.getJoining_date());
        db.insert("personListTable", null, values);
        Logger.LogError("Inserted Person Network tree level...", networkPersons.toString() + "Uploaded........" + networkPersons.getPhonenumber() + "User Id " + networkPersons.getUser_id());
        db.close();
    }

    /**
     * Reads every personListTable row into NetworkPersons objects by column name.
     */
    public ArrayList<NetworkPersons> getNetworkPersonTree() {
        ArrayList<NetworkPersons> networkPersonsArrayList = new ArrayList<>();
        NetworkPersons network;
        String selectQuery = "SELECT  * FROM personListTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                network = new NetworkPersons();
                network.setName(cursor.getString(cursor.getColumnIndex("personName")));
                network.setPhonenumber(cursor.getString(cursor.getColumnIndex("personNumber")));
                network.setTotal_balance(cursor.getString(cursor.getColumnIndex("personTotalBalance")));
                network.setUser_id(cursor.getString(cursor.getColumnIndex("personUserId")));
                network.setJoining_date(cursor.getString(cursor.getColumnIndex("dateOfJoining")));
                networkPersonsArrayList.add(network);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return networkPersonsArrayList;
    }
    /**
     * Records one offline like as a videoLikeOffline row holding only the entry id;
     * deleteLikedTable removes it once it is no longer needed.
     */
    public void insertLikeOffline(VideoLikeOffline videoSeenOffline) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("videoLikeOfflineEntryId", videoSeenOffline.getVideoLikeOffline());
        db.insert("videoLikeOffline", null, values);
        Logger.LogError("Inserted Like Offline...", videoSeenOffline.toString() + "Uploaded........" + videoSeenOffline.getVideoLikeOffline());
        db.close();
    }

    /**
     * Returns every stored offline like as a VideoLikeOffline holding the entry id.
     */
    public ArrayList<VideoLikeOffline> getAllLikeOffline() {
        ArrayList<VideoLikeOffline> videoSeenOfflineList = new ArrayList<>();
        VideoLikeOffline videoSeenOffline;
        String selectQuery = "SELECT  * FROM videoLikeOffline";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                videoSeenOffline = new VideoLikeOffline();
                videoSeenOffline.setVideoLikeOffline(cursor.getString(cursor.getColumnIndex("videoLikeOfflineEntryId")));
                videoSeenOfflineList.add(videoSeenOffline);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return videoSeenOfflineList;
    }

    /**
     * Records one offline "seen" as a videoSeenOffline row holding only the entry id;
     * deleteVideoSeen removes it later.
     */
    public void insertVideoSeenOffline(VideoSeenOffline videoSeenOffline) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("videoSeenOfflineEntryId", videoSeenOffline.getVideoSeenOffline());
        db.insert("videoSeenOffline", null, values);
        Logger.LogError("VideoSeen Inserted", videoSeenOffline.toString() + "Uploaded........" + videoSeenOffline.getVideoSeenOffline());
        db.close();
    }
    /**
     * Returns every stored offline "seen" entry id, wrapped in VideoSeenOffline objects.
     */
    public ArrayList<VideoSeenOffline> getAllVideoSeenOffline() {
        ArrayList<VideoSeenOffline> videoSeenOfflineList = new ArrayList<>();
        VideoSeenOffline videoSeenOffline;
        String selectQuery = "SELECT  * FROM videoSeenOffline";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                videoSeenOffline = new VideoSeenOffline();
                videoSeenOffline.setVideoSeenOffline(cursor.getString(cursor.getColumnIndex("videoSeenOfflineEntryId")));
                videoSeenOfflineList.add(videoSeenOffline);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return videoSeenOfflineList;
    }
    
    /**
     * Only logs each friend's publish and subscribe topics; it returns nothing and changes no
     * data.
     */
    public void friendList() {
        Log.e("friendList","friendList");

        String selectQuery = "SELECT  * FROM friendslist";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Log.e("KEY_PUBLISH_TOPIC","KEY_PUBLISH_TOPIC "+cursor.getString(cursor.getColumnIndex("frndPublishTopic")));
                Log.e("KEY_SUSCRIBE_TOPIC","KEY_SUSCRIBE_TOPIC "+cursor.getString(cursor.getColumnIndex("frndSuscribeTopic")));

            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Replaces only the two topic columns for this friendId, leaving name, image, timestamp and
     * flags as they are.
     */
    public void updateFriendData(String publish_topic,String subscribe_topic,String friend_id) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues c = new ContentValues();
        c.put("frndPublishTopic", publish_topic);
        c.put("frndSuscribeTopic", subscribe_topic);
        db.update("friendslist", c,
                "friendId=?",
                new String[]{friend_id});
        dataBaseSchema.close();

    }
    //INSERT_NEW_COMMENT
    public void insertCommentId(String id,String name,String comment, String date, String image_url, String entryId, String userId) {
        // Adds one commentlist row for an entry; the same comment id can be inserted twice, since
        // nothing is checked first.
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("commentId", id);
        values.put("commentedBy", name);
        values.put("commentContent", comment);
        values.put("commentDate", date);
        values.put("commentImageUrl", image_url);
        values.put("commentEntryId", entryId);
        values.put("commentUserId",userId);
        db.insert("commentlist", null, values);
        Logger.LogError("INSERTED COMMENT HISTORY...", "Uploaded........" + name + comment);
        dataBaseSchema.close();
    }
    //GETALLCOMMENT
    public ArrayList<CommentNewArray> getAllCommentFromTheDatabase(String entryIdComment) {
        // Returns the comments stored for one entry id, each with a nested UserIdCommentNew that
        // holds the commenter's user id and image url.
        ArrayList<CommentNewArray> commentNewArraysList = new ArrayList<>();
        CommentNewArray commentPojoNew;
        String selectQuery = "SELECT  * FROM commentlist where commentEntryId = ?";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(entryIdComment)});
        if (cursor.moveToFirst()) {
            do {
                commentPojoNew = new CommentNewArray();
                // A new UserIdCommentNew is made per row, so no two comments share one user
                // object.
                UserIdCommentNew useIdCommentNew = new UserIdCommentNew();
                commentPojoNew.setComment_id(cursor.getString(cursor.getColumnIndex("commentId")));
                commentPojoNew.setName(cursor.getString(cursor.getColumnIndex("commentedBy")));
                commentPojoNew.setComment(cursor.getString(cursor.getColumnIndex("commentContent")));
                commentPojoNew.setDate((cursor.getString(cursor.getColumnIndex("commentDate"))));

                useIdCommentNew.set_id((cursor.getString(cursor.getColumnIndex("commentUserId"))));
                useIdCommentNew.setImage_url((cursor.getString(cursor.getColumnIndex("commentImageUrl"))));
                commentPojoNew.setUser_id(useIdCommentNew);
                commentNewArraysList.add(commentPojoNew);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return commentNewArraysList;
    }

    //Delete Comment
    public void deleteComment(String deletePosition) {
        // Deletes by commentId, so the argument must be a comment id and not a list position.
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM commentlist WHERE commentId=?", new Object[]{deletePosition});
        db.close();
    }

    /**
     * Replaces the text of every commentlist row with this comment id; other columns stay as they
     * were.
     */
    public void updateComment(String replyCommentId, String comment) {
        Logger.LogError("NEWWWWW", replyCommentId + "CommentId   commentText" + comment);
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("commentContent", comment);
        db.update("commentlist", cv, "commentId = ?", new String[]{replyCommentId});
        dataBaseSchema.close();
    }

    /**
     * Empties commentlist for all entries at once.
     */
    public void deleteOldCommentDatabase() {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.delete("commentlist", null, null);
        db.close();
    }

    /**
     * Adds one contactServerTable row, with the status and the new number and name columns that
     * updateNewNumber and updateStatusOfContact change later.
     */
    public void insertServerContact(String id,String name, String number, String status, String newNumber, String newName) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("contactServerId", id);
        values.put("contactServerName", name);
        values.put("contactServerNumber", number);
        values.put("contactServerStatus", status);
        values.put("contactServernewNumber", newNumber);
        values.put("contactServernewName", newName);
        db.insert("contactServerTable", null, values);
        Logger.LogError("INSERTED TABLE_SERVER_CONTACT...", "Uploaded........" + id + name + status + newName + newNumber);
        dataBaseSchema.close();
    }

    /**
     * Updates status, new number and new name together for this server contact id.
     */
    public void updateNewNumber(String phoneNumberId, String newNumber, String newName,String status) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("contactServerStatus", status);
        cv.put("contactServernewNumber", newNumber);
        cv.put("contactServernewName", newName);
        db.update("contactServerTable", cv, "contactServerId=?", new String[]{phoneNumberId});
        Logger.LogError("newNumberrrrrrrr",newNumber+newName+"id"+phoneNumberId);
        dataBaseSchema.close();
    }

    /**
     * Reads every contactServerTable row into ContactInner objects, mapping contactServerId to
     * setNumberId.
     */
    public ArrayList<ContactInner> getServerContactList() {
        ArrayList<ContactInner> contactInnerArrayList = new ArrayList<>();
        ContactInner contactInner;
        String selectQuery = "SELECT  * FROM contactServerTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                contactInner = new ContactInner();
                contactInner.setNumberId(cursor.getString(cursor.getColumnIndex("contactServerId")));
                contactInner.setName(cursor.getString(cursor.getColumnIndex("contactServerName")));
                contactInner.setPhonenumber(cursor.getString(cursor.getColumnIndex("contactServerNumber")));
                contactInner.setStatus(cursor.getString(cursor.getColumnIndex("contactServerStatus")));
                contactInner.setNewNumber(cursor.getString(cursor.getColumnIndex("contactServernewNumber")));
                contactInner.setNewName(cursor.getString(cursor.getColumnIndex("contactServernewName")));
                contactInnerArrayList.add(contactInner);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return contactInnerArrayList;
    }

    /**
     * Returns only the contacts whose status equals the given value, using the same field mapping
     * as getServerContactList.
     */
    public ArrayList<ContactInner> getAllUpdatedOrInsertedContact(String valueOfStatus) {
        ArrayList<ContactInner> contactInnerArrayList = new ArrayList<>();
        ContactInner contactInnerPojo;
        String selectQuery = "SELECT  * FROM contactServerTable where contactServerStatus = ?";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(valueOfStatus)});
        if (cursor.moveToFirst()) {
            do {
                contactInnerPojo = new ContactInner();
                contactInnerPojo.setNumberId(cursor.getString(cursor.getColumnIndex("contactServerId")));
                contactInnerPojo.setName(cursor.getString(cursor.getColumnIndex("contactServerName")));
                contactInnerPojo.setPhonenumber(cursor.getString(cursor.getColumnIndex("contactServerNumber")));
                contactInnerPojo.setStatus(cursor.getString(cursor.getColumnIndex("contactServerStatus")));
                contactInnerPojo.setNewNumber(cursor.getString(cursor.getColumnIndex("contactServernewNumber")));
                contactInnerPojo.setNewName(cursor.getString(cursor.getColumnIndex("contactServernewName")));
                contactInnerArrayList.add(contactInnerPojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dataBaseSchema.close();
        return contactInnerArrayList;
    }

    /**
     * Changes only the status column for this server contact id.
     */
    public void updateStatusOfContact(String phoneNumberId, String status) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("contactServerStatus", status);
        db.update("contactServerTable", cv, "contactServerId=?", new String[]{phoneNumberId});
        dataBaseSchema.close();
    }
    /**
     * Adds one tablePaymentInfo row holding the given path text.
     */
    public void insertPaymentPath(String s) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("imagePaymentInfo", s);
        db.insert("tablePaymentInfo", null, values);
        Logger.LogError("INSERTED TABLE_PAYMENT_OFFLINE...", "Uploaded........" + s);
        dataBaseSchema.close();
    }
    /**
     * Returns every stored payment path in cursor order; an empty table returns an empty list.
     */
    public ArrayList<String> getPaymentPaths() {
        ArrayList<String > contactInnerArrayList = new ArrayList<>();
        String  contactInner;
        String selectQuery = "SELECT  * FROM tablePaymentInfo";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                contactInner =cursor.getString(cursor.getColumnIndex("imagePaymentInfo"));

                contactInnerArrayList.add(contactInner);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactInnerArrayList;
    }
    /**
     * Deletes every tablePaymentInfo row whose path equals url exactly, so duplicates go together.
     */
    public void deleteSpecificUrl(String url) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        db.execSQL("DELETE FROM tablePaymentInfo WHERE imagePaymentInfo=?", new Object[]{url});
        db.close();
    }
    /**
     * Overwrites numberoflikes with the given count, which getLikeCount then returns.
     */
    public void updateLikeCount(String entryId,int count) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("numberoflikes", count);
        db.update("tubeList", cvUpdate, "entryId=?", new String[]{entryId});
        Logger.LogError("likeFlagfgggggggggg", count + "likeflag" + entryId);
        dataBaseSchema.close();
    }

    /**
     * Adds one activityTable row; no duplicate check is made on activityId.
     */
    public void insertActivityList(Activities activities) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("activityId", activities.getActivity_id());
        values.put("activityType", activities.getActivity_type());
        values.put("activityNetwork", activities.getActivity_network());
        values.put("activityURL", activities.getUrl());
        values.put("activityAdvertiser", activities.getAdvertiser_name());
        values.put("activityQuantity", activities.getActivity_quantity());
        values.put("activityCompleted", activities.getQuantity_completed());
        values.put("activityStatus", activities.getIsActivityCompleted());
        values.put("activityDate", activities.getCreatedAt());
        db.insert("activityTable", null, values);
        Logger.LogError("HSHSHSHDHDHDHD", activities.getActivity_type() + activities.getIsActivityCompleted());
        dataBaseSchema.close();
    }

    /**
     * Reads every activityTable row back into Activities objects, with quantity and completed
     * count read as ints.
     */
    public ArrayList<Activities> getAllActivityList() {
        ArrayList<Activities> activitiesArrayList = new ArrayList<>();
        Activities activities;
        String selectQuery = "SELECT  * FROM activityTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                activities = new Activities();
                activities.setActivity_id(cursor.getString(cursor.getColumnIndex("activityId")));
                activities.setActivity_type(cursor.getString(cursor.getColumnIndex("activityType")));
                activities.setActivity_network(cursor.getString(cursor.getColumnIndex("activityNetwork")));
                activities.setUrl(cursor.getString(cursor.getColumnIndex("activityURL")));
                activities.setAdvertiser_name(cursor.getString(cursor.getColumnIndex("activityAdvertiser")));
                activities.setActivity_quantity(cursor.getInt(cursor.getColumnIndex("activityQuantity")));
                activities.setQuantity_completed(cursor.getInt(cursor.getColumnIndex("activityCompleted")));
                activities.setIsActivityCompleted(cursor.getString(cursor.getColumnIndex("activityStatus")));
                activities.setCreatedAt(cursor.getString(cursor.getColumnIndex("activityDate")));
                activitiesArrayList.add(activities);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return activitiesArrayList;
    }

    /**
     * Sets activityStatus for every row with this activityId.
     */
    public void updateActivityStatus(String activityId, String activityStatus) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("activityStatus", activityStatus);
        db.update("activityTable", cv, "activityId=?", new String[]{activityId});
        dataBaseSchema.close();
    }

    /**
     * Adds one surveyTable row with question id, text and yes/no answer.
     */
    public void insertQuestionArray(SurveyBeans surveyBeans) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("surveyQuestionId", surveyBeans.getIdQuestion());
        values.put("surveyQuestion", surveyBeans.getQuestions());
        values.put("surveyNoYes", surveyBeans.getYesNoQuestion());
        db.insert("surveyTable", null, values);
        Logger.LogError("surveyBeans.getIdQuestion()", surveyBeans.getIdQuestion() + "surveyBeans.getQuestions()" + surveyBeans.getQuestions());
        dataBaseSchema.close();
    }

    /**
     * Reads every survey question back, with the question id read as an int.
     */
    public ArrayList<SurveyBeans> getAllSurveyQuestion() {
        ArrayList<SurveyBeans> surveyBeansArrayList = new ArrayList<>();
        SurveyBeans surveyBeans;
        String selectQuery = "SELECT  * FROM surveyTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                surveyBeans = new SurveyBeans();
                surveyBeans.setIdQuestion(cursor.getInt(cursor.getColumnIndex("surveyQuestionId")));
                surveyBeans.setQuestions(cursor.getString(cursor.getColumnIndex("surveyQuestion")));
                surveyBeans.setYesNoQuestion(cursor.getString(cursor.getColumnIndex("surveyNoYes")));
                surveyBeansArrayList.add(surveyBeans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return surveyBeansArrayList;
    }

    /**
     * Sets the yes/no answer for this question; the id is bound as its decimal text, so 3 becomes
     * "3".
     */
    public void updateQuestionStatus(int questionId, String questionStatus) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("surveyNoYes", questionStatus);
        db.update("surveyTable", cv, "surveyQuestionId=?", new String[]{String.valueOf(questionId)});
        dataBaseSchema.close();
    }
    /**
     * Adds one educationTable row with its position, question text and status.
     */
    public void insertEducationQuestionArray(EducationBeans educationBeans) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues values = new ContentValues();
        values.put("educationPos", educationBeans.getIdPosition());
        values.put("educationQuestion", educationBeans.getQuestionsEducation());
        values.put("educationStatus", educationBeans.getEducationQuestionStatus());
        db.insert("educationTable", null, values);
        Logger.LogError("educationBeans.getIdQuestion()", educationBeans.getIdPosition() + "educationBeans.getQuestions()" + educationBeans.getQuestionsEducation());
        dataBaseSchema.close();
    }

    /**
     * Reads every education question back, with the position read as an int.
     */
    public ArrayList<EducationBeans> getAllEducationQuestion() {
        ArrayList<EducationBeans> educationBeansArrayList = new ArrayList<>();
        EducationBeans educationBeans;
        String selectQuery = "SELECT  * FROM educationTable";
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                educationBeans = new EducationBeans();
                educationBeans.setIdPosition(cursor.getInt(cursor.getColumnIndex("educationPos")));
                educationBeans.setQuestionsEducation(cursor.getString(cursor.getColumnIndex("educationQuestion")));
                educationBeans.setEducationQuestionStatus(cursor.getString(cursor.getColumnIndex("educationStatus")));
                educationBeansArrayList.add(educationBeans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return educationBeansArrayList;
    }

    /**
     * Writes status to every education row except the one at position id; with
     * updateEducationTrueQuestionStatus a caller can give one row a value and every other row a
     * different one.
     */
    public void updateEducationQuestionStatus(int id, String status) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("educationStatus", status);
        ContentValues cr = new ContentValues();
        // The where clause uses !=, so rows other than id change and the row at id keeps its
        // status.
        db.update("educationTable", cv, "educationPos!=?" , new String[]{String.valueOf(id)});
        dataBaseSchema.close();

    }
    /**
     * Writes status only to the education row at position id, the counterpart of
     * updateEducationQuestionStatus.
     */
    public void updateEducationTrueQuestionStatus(int id, String status) {
        DataBaseSchema dataBaseSchema = new DataBaseSchema(mContext);
        SQLiteDatabase db = dataBaseSchema.getDatabaseWritable();
        ContentValues cv = new ContentValues();
        cv.put("educationStatus", status);
        ContentValues cr = new ContentValues();
        db.update("educationTable", cv, "educationPos=?", new String[]{String.valueOf(id)});
        dataBaseSchema.close();

    }

}
