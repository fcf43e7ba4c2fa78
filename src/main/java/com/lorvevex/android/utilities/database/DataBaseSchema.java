package com.lorvevex.android.utilities.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.io.File;

/**
 * Opens the local database file "DataBaseSchema" and owns its schema. Every table is created in
 * onCreate, and every version change wipes all tables and recreates them, so any local data can be
 * lost on upgrade.
 */
public class DataBaseSchema extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, and that deletes every row in
     * every table. Lowering it makes the open fail, because onDowngrade keeps the default
     * behaviour.
     */
    private static final int DATABASE_VERSION = 25;
    private static final String DATABASE_NAME = "DataBaseSchema";

    private SQLiteDatabase myDataBase;

    public DataBaseSchema(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // For an existing file, getWritableDatabase runs any pending onUpgrade during
        // construction. For a new file, openOrCreateDatabase only makes an empty file at user
        // version 0, so onCreate runs later, on the first getWritableDatabase or
        // getReadableDatabase call.
        if (isDatabaseExist(context)) {
            myDataBase = this.getWritableDatabase();
        } else {
            context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null).close();

        }
        Logger.LogError("DataBase", "" + isDatabaseExist(context));


    }

    private boolean isDatabaseExist(Context context) {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        Logger.LogError("androidAlex", "" + dbFile.exists());
        return dbFile.exists();
    }


    /**
     * Runs once, when the file's user version is 0. Every table created here also needs a DROP in
     * onUpgrade. Without it, the CREATE TABLE in the next upgrade fails because the table already
     * exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The FOREIGN KEY clauses below are only enforced when foreign key support is switched on
        // for the connection, and nothing in this class switches it on.
        createFriendsListTable(db);
        createNewFriendsListTable(db);
        createTableChatUser(db);
        createChatHistoryTable(db);
        createTableAttachments(db);
        createBlockedList(db);
        createNotificationTable(db);
        createTubeList(db);
        createRewardList(db);
        createServerContactTable(db);
        createNetworkListTable(db);
        createPersonListTable(db);
        createVideoSeenTable(db);
        createLikeOfflineTable(db);
        createTubeListDownloaded(db);
        createCommentVideoTable(db);
        createPaymentInfoTable(db);
        createActivityTable(db);
        createSurveyTable(db);
        createEducationTable(db);
    }

    private void createEducationTable(SQLiteDatabase db) {

        // educationPos may appear only once, so a second insert with the same value fails unless
        // the insert names a conflict strategy. SQLite treats NULLs as distinct, so several rows
        // may have a NULL educationPos.
        String CREATE_SURVEY_TABLE =

                "CREATE TABLE educationTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "educationPos TEXT," +
                        "educationQuestion TEXT," +
                        "educationStatus TEXT, unique (educationPos))";
        db.execSQL(CREATE_SURVEY_TABLE);

    }

    private void createSurveyTable(SQLiteDatabase db) {

        String CREATE_SURVEY_TABLE =

                "CREATE TABLE surveyTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "surveyQuestionId TEXT," +
                        "surveyQuestion TEXT," +
                        "surveyNoYes TEXT, unique (surveyQuestionId))";
             db.execSQL(CREATE_SURVEY_TABLE);

    }


    private void createActivityTable(SQLiteDatabase db) {

        String CREATE_ACTIVITY_TABLE =

                "CREATE TABLE activityTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "activityId TEXT," +
                        "activityType TEXT," +
                        "activityNetwork TEXT, " +
                        "activityURL TEXT, " +
                        "activityAdvertiser TEXT, " +
                        "activityQuantity TEXT, " +
                        "activityCompleted TEXT, " +
                        "activityStatus TEXT, " +
                        "activityDate TEXT, unique (activityId))";
        db.execSQL(CREATE_ACTIVITY_TABLE);

    }

    private void createPaymentInfoTable(SQLiteDatabase db) {

        String CREATE_PAYMENT_TABLE =

                "CREATE TABLE tablePaymentInfo(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "imagePaymentInfo TEXT, unique (imagePaymentInfo))";
        // Holds one row per distinct imagePaymentInfo value. This is the table's only data column.
        db.execSQL(CREATE_PAYMENT_TABLE);

    }

    private void createTubeListDownloaded(SQLiteDatabase db) {

        // Holds the same columns as tubeList with a "downloaded" prefix, plus downloadedDate. It
        // lacks totalCompleteView, clientNumber, videoDate and clientUrl. A column change in one
        // table is not carried to the other.
        String CREATE_TUBELIST_DOWN_TABLE =

                "CREATE TABLE tubeDownloadedList(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "downloadedentryId TEXT," +
                        "downloadedadvname TEXT," +
                        "downloadedadvType TEXT, " +
                        "downloadedclientname TEXT, " +
                        "downloadeddescription TEXT, " +
                        "downloadedsmilurl TEXT, " +
                        "downloadedlikeflag TEXT, " +
                        "downloadedclientimageurl TEXT, " +
                        "downloadednewadv TEXT, " +
                        "downloadedseenadv TEXT, " +
                        "downloadednumberofcomment TEXT, " +
                        "downloadednumberoflikes TEXT, " +
                        "downloadedenddate TEXT, " +
                        "downloadedstartdate TEXT, " +
                        "downloadedthumbnailurl TEXT, " +
                        "downloadedsubtitle TEXT, " +
                        "downloadeddownloadedVideoUrl TEXT, " +
                        "downloadedoldNewTag TEXT, " +
                        "downloadedDate TEXT, unique (downloadedentryId))";
        db.execSQL(CREATE_TUBELIST_DOWN_TABLE);

    }


    private void createTubeList(SQLiteDatabase db) {

        // Counters such as numberoflikes and numberofcomment are stored as TEXT, so ORDER BY
        // compares them as strings. For example, "10" sorts before "9" unless the query casts
        // them.
        String CREATE_TUBELIST_TABLE =

                "CREATE TABLE tubeList(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "entryId TEXT," +
                        "advname TEXT," +
                        "advType TEXT, " +
                        "clientname TEXT, " +
                        "description TEXT, " +
                        "smilurl TEXT, " +
                        "likeflag TEXT, " +
                        "clientimageurl TEXT, " +
                        "newadv TEXT, " +
                        "seenadv TEXT, " +
                        "numberofcomment TEXT, " +
                        "numberoflikes TEXT, " +
                        "enddate TEXT, " +
                        "startdate TEXT, " +
                        "thumbnailurl TEXT, " +
                        "subtitle TEXT, " +
                        "downloadedVideoUrl TEXT, " +
                        "oldNewTag TEXT, " +
                        "totalCompleteView TEXT, " +
                        "clientNumber TEXT, " +
                        "videoDate TEXT," +
                        "clientUrl TEXT, unique (entryId))";
        db.execSQL(CREATE_TUBELIST_TABLE);

    }



    private void createVideoSeenTable(SQLiteDatabase db) {

        String CREATE_VIDEOSEEN_TABLE =

                "CREATE TABLE videoSeenOffline(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "videoSeenOfflineEntryId TEXT, unique (videoSeenOfflineEntryId))";
        db.execSQL(CREATE_VIDEOSEEN_TABLE);

    }


    private void createLikeOfflineTable(SQLiteDatabase db) {

        String CREATE_VIDEOSEEN_TABLE =

                "CREATE TABLE videoLikeOffline(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "videoLikeOfflineEntryId TEXT, unique (videoLikeOfflineEntryId))";
        db.execSQL(CREATE_VIDEOSEEN_TABLE);

    }




    private void createCommentVideoTable(SQLiteDatabase db){

        // This primary key is named uniqueCommentId, not uniqueId as in the other tables. Queries
        // copied from other tables must use this name.
        String CREATE_COMMENT_TABLE =

                "CREATE TABLE commentlist(" +
                        "uniqueCommentId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "commentId TEXT," +
                        "commentedBy TEXT," +
                        "commentContent TEXT," +
                        "commentDate TEXT," +
                        "commentImageUrl TEXT, " +
                        "commentEntryId TEXT, " +
                        "commentUserId TEXT, unique (commentId))";

        db.execSQL(CREATE_COMMENT_TABLE);


    }


    private void createRewardList(SQLiteDatabase db) {

        String CREATE_REWARD_TABLE =

                "CREATE TABLE rewardList(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "couponcode TEXT," +
                        "coupontext TEXT," +
                        "couponname TEXT, " +
                        "coupontype TEXT, " +
                        "couponamount TEXT, unique (couponcode))";
        db.execSQL(CREATE_REWARD_TABLE);

    }

    private void createNotificationTable(SQLiteDatabase db) {

        String CREATE_NOTIFY_TABLE =

                "CREATE TABLE notificationList(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "notifyId TEXT," +
                        "notifyName TEXT," +
                        "notifyTime TEXT, " +
                        "notifyType TEXT, unique (notifyId))";

        db.execSQL(CREATE_NOTIFY_TABLE);


    }

    private void createTableChatUser(SQLiteDatabase db) {
        // Uniqueness covers the userId and username pair together. The same userId can appear on
        // several rows as long as the username differs.
        String CREATE_CHAT_USER = "CREATE TABLE ChatUser("

                + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "

                + "userId TEXT, "
                + "username TEXT" + " , unique (userId,username))";
        db.execSQL(CREATE_CHAT_USER);
    }

    private void createChatHistoryTable(SQLiteDatabase db) {
        // Uniqueness covers messageId together with messageBody. A repeated messageId with a
        // different body is stored as a new row, not rejected.
        String CREATE_CHAT_HISTORY = "CREATE TABLE ChatHistory("

                + "chatHistoryId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"

                + "messageId TEXT,"
                + "userId TEXT ,"
                + "messageBody TEXT, "
                + "messageTag TEXT, "
                + "timestamp TEXT, "

                + "messageType TEXT,"
                + "status TEXT,"
                + "publish TEXT,"
                + "messageTime TEXT,"

                + " FOREIGN KEY(userId) REFERENCES ChatUser(userId), unique (messageId,messageBody))";
        db.execSQL(CREATE_CHAT_HISTORY);
    }


    private void createTableAttachments(SQLiteDatabase db) {
        // Allows at most one attachment row per messageId. A second attachment for the same
        // message fails on insert.
        String CREATE_CHAT_ATTACHMENTS = "CREATE TABLE receivedAttachments("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "messageId TEXT, "
                + "thumbUrl TEXT, "
                + "serverUrl TEXT, "
                + "localUrl TEXT, "
                + "size TEXT,"
                + " FOREIGN KEY(messageId) REFERENCES ChatHistory(messageId)" + " ," +
                "unique (messageId))";
        db.execSQL(CREATE_CHAT_ATTACHMENTS);
    }



    private void createFriendsListTable(SQLiteDatabase db) {

        String CREATE_FRIENDSLIST_TABLE =

                "CREATE TABLE friendslist(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "friendId TEXT," +
                        "frndName TEXT," +
                        "frndPublishTopic TEXT," +
                        "frndSuscribeTopic TEXT," +
                        "frndPhoneNumber TEXT, " +
                        "frndImageUrl TEXT, " +
                        "timestamp INTEGER, " +
                        "friendProfile TEXT, " +
                        "friendReadReceipt TEXT, unique (friendId))";

        db.execSQL(CREATE_FRIENDSLIST_TABLE);

    }

    private void createNetworkListTable(SQLiteDatabase db) {

        // The unique clause only repeats the primary key, so levelName values may repeat freely.
        String CREATE_NETWORK_TABLE =

                "CREATE TABLE networklistTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "levelName TEXT," +
                        "levelpersonCount TEXT, unique (uniqueId))";
        db.execSQL(CREATE_NETWORK_TABLE);

    }

    private void createPersonListTable(SQLiteDatabase db) {

        String CREATE_NETWORK_PERSON_TABLE =

                "CREATE TABLE personListTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "personUserId TEXT," +
                        "personName TEXT," +
                        "personNumber TEXT," +
                        "personTotalBalance TEXT," +
                        "dateOfJoining TEXT, unique (personUserId))";
        db.execSQL(CREATE_NETWORK_PERSON_TABLE);

    }





    /**
     * Matches friendslist except that it has no timestamp column.
     */
    private void createNewFriendsListTable(SQLiteDatabase db) {

        String CREATE_FRIENDSLIST_TABLE_NEW =

                "CREATE TABLE newFriendList(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "friendId TEXT," +
                        "frndName TEXT," +
                        "frndPublishTopic TEXT," +
                        "frndSuscribeTopic TEXT," +
                        "frndPhoneNumber TEXT, " +
                        "frndImageUrl TEXT, " +
                        "friendProfile TEXT, " +
                        "friendReadReceipt TEXT, unique (friendId))";

        db.execSQL(CREATE_FRIENDSLIST_TABLE_NEW);

    }

    private void createBlockedList(SQLiteDatabase db) {

        String CREATE_BLOCKEDLIST_TABLE =

                "CREATE TABLE blockedlist(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "friendId TEXT," +
                        "frndName TEXT," +
                        "frndPhoneNumber TEXT, " +
                        "frndImageUrl TEXT, unique (friendId))";

        db.execSQL(CREATE_BLOCKEDLIST_TABLE);

    }


    private void createServerContactTable(SQLiteDatabase db) {

        String CREATE_SERVER_CONTACT_TABLE =

                "CREATE TABLE contactServerTable(" +
                        "uniqueId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "contactServerId TEXT," +
                        "contactServerName TEXT," +
                        "contactServerNumber TEXT, " +
                        "contactServerStatus TEXT, " +
                        "contactServernewNumber TEXT, " +
                        "contactServernewName TEXT, unique (contactServerId))";

        db.execSQL(CREATE_SERVER_CONTACT_TABLE);

    }

    /**
     * myDataBase is set only when the file existed at construction, so it is null whenever the
     * constructor created the file.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public SQLiteDatabase getDatabaseWritable() {
        return this.getWritableDatabase();
    }

    public SQLiteDatabase getDatabaseReadable() {
        return this.getReadableDatabase();
    }

    /**
     * The default SQLiteOpenHelper behaviour throws on downgrade, so a build with a lower
     * DATABASE_VERSION cannot open an existing file.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * oldVersion and newVersion are ignored, so every upgrade path drops everything and starts
     * empty. The helper runs this inside a transaction and records the new version only after it
     * returns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DROP IF EXISTS tolerates tables that are absent, such as contactTable, which onCreate
        // never creates.
        db.execSQL("DROP TABLE IF EXISTS friendslist");
        db.execSQL("DROP TABLE IF EXISTS blockedlist");
        db.execSQL("DROP TABLE IF EXISTS notificationList");
        db.execSQL("DROP TABLE IF EXISTS tubeList");
        db.execSQL("DROP TABLE IF EXISTS rewardList");
        db.execSQL("DROP TABLE IF EXISTS receivedAttachments");
        db.execSQL("DROP TABLE IF EXISTS ChatHistory");
        db.execSQL("DROP TABLE IF EXISTS ChatUser");
        db.execSQL("DROP TABLE IF EXISTS newFriendList");
        db.execSQL("DROP TABLE IF EXISTS contactServerTable");
        db.execSQL("DROP TABLE IF EXISTS contactTable");
        db.execSQL("DROP TABLE IF EXISTS networklistTable");
        db.execSQL("DROP TABLE IF EXISTS personListTable");
        db.execSQL("DROP TABLE IF EXISTS videoSeenOffline");
        db.execSQL("DROP TABLE IF EXISTS tubeDownloadedList");
        db.execSQL("DROP TABLE IF EXISTS commentlist");
        db.execSQL("DROP TABLE IF EXISTS videoLikeOffline");
        db.execSQL("DROP TABLE IF EXISTS tablePaymentInfo");
        db.execSQL("DROP TABLE IF EXISTS activityTable");
        db.execSQL("DROP TABLE IF EXISTS surveyTable");
        db.execSQL("DROP TABLE IF EXISTS educationTable");
        // This must run after all the drops. Any table still present makes its CREATE TABLE fail
        // and rolls back the upgrade.
        onCreate(db);
    }

}
