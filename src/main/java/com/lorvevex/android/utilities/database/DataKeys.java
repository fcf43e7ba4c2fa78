/*
 * Holds the string constants that name the database, its tables and their columns, plus one
 * messaging sender id, so all code touching the schema can share one spelling of each name. Every
 * member is a static final String, so Java inlines each value into the classes that use it, and a
 * changed value reaches a caller only once that caller is recompiled. Names carry a table or KEY_
 * prefix, while most values carry no table prefix, so the same value can appear under several
 * names.
 */
package com.lorvevex.android.utilities.database;

/**
 * Silences every compiler and lint warning for the class, such as the warnings for the many
 * constants a given build may never read.
 */
@SuppressWarnings("ALL")
public class DataKeys
{
    /**
     * Names the database as a whole, while the TABLE_ constants name tables inside it and the rest
     * name columns.
     */
    public static final String DB_NAME						            = "DataBaseSchema";
    //    Chat Table
    public static final String TABLE_CHAT_HISTORY 			            = "ChatHistory";
    /**
     * Chat history column names use the CHATHISTORY_ prefix, but their values do not, so the value
     * "userId" here is the same text as CHATUSER_USER_ID.
     */
    public static final String CHATHISTORY_ID				            = "chatHistoryId";
    public static final String CHATHISTORY_USER_ID			            = "userId";
    public static final String CHATHISTORY_TYPE	    			        = "messageType";
    /**
     * Same text as ATTACHMENTS_MESSAGE_ID, so the chat history and attachment tables both name
     * this column "messageId".
     */
    public static final String CHATHISTORY_MESSAGE_ID		            = "messageId";
    public static final String CHATHISTORY_STATUS	    			    = "status";
    /**
     * The timestamp and messageTime values are two separate column names, so code must pick the
     * one it means rather than treat them as aliases.
     */
    public static final String CHATHISTORY_TIMESTAMP	    			= "timestamp";
    public static final String CHATHISTORY_MESSAGE_BODY   			    = "messageBody";
    public static final String CHATHISTORY_MESSAGE_TAG                  = "messageTag";
    public static final String CHATHISTORY_MESSAGETIME                  = "messageTime";
    public static final String CHATHISTORY_PUBLISH                      = "publish";

    //    Platform Chat Table
    public static final String TABLE_CHAT_USER 			                = "ChatUser";
    /**
     * The value "id" is also held by ATTACHMENTS_ID, and both sit under their own table constants.
     */
    public static final String CHATUSER_ID				                = "id";
    public static final String CHATUSER_USER_ID			                = "userId";
    public static final String CHATUSER_NAME                            = "username";

//    Table Attachment
    public static final String TABLE_ATTACHMENTS                        = "receivedAttachments";
    /**
     * Attachment columns keep the remote address, the thumbnail address and the local path apart,
     * so each can be stored and read on its own.
     */
    public static final String ATTACHMENTS_ID                           = "id";
    public static final String ATTACHMENTS_MESSAGE_ID                   = "messageId";
    public static final String ATTACHMENTS_THUMB_URL                    = "thumbUrl";
    public static final String ATTACHMENTS_LOCAL_URL                    = "localUrl";
    public static final String ATTACHMENTS_SERVER_URL                   = "serverUrl";
    public static final String ATTACHMENTS_SIZE                         = "size";

//    Education Questions
    public static final String TABLE_EDUCATION_QUESTION                 = "educationTable";
    /**
     * Education question columns carry an "education" prefix in their values, unlike the chat and
     * attachment columns above.
     */
    public static final String EDUCATION_QUESTION                       = "educationQuestion";
    public static final String EDUCATION_STATUS                         = "educationStatus";
    public static final String EDUCATION_POSITION                       = "educationPos";



//   ############################    GCM REQUIRED KEYS    #################################################################

    public static final String GCM_SENDER_ID							= "YOUR_GCM_SENDER_ID";


//    KEYS FOR REWARD TABLE
    public static final String TABLE_REWARDLIST                         = "rewardList";
    /**
     * Reward list columns carry no table prefix. Each has a "downloaded" twin in the next group
     * except CLIENT_URL, CLIENT_PHONE_NUMBER and the coupon keys, and VIDEO_DATE pairs with
     * DATE_DOWNLOADED.
     */
    public static final String VIDEO_DATE                               = "videoDate";
    public static final String NUMBER_OF_LIKES                          = "numberoflikes";
    public static final String NUMBER_OF_COMMENT                        = "numberofcomment";
    public static final String SMIL_URL                                 = "smilurl";
    public static final String THUMBNAIL_URL                            = "thumbnailurl";
    public static final String CLIENT_URL                               = "clientUrl";
    public static final String DESCRIPTION                              = "description";
    public static final String SUB_TITLE                                = "subtitle";
    public static final String LIKE_FLAG                                = "likeflag";
    public static final String START_DATE                               = "startdate";
    public static final String END_DATE                                 = "enddate";
    public static final String CLIENT_NAME                              = "clientname";
    public static final String CLIENT_IMAGE_URL                         = "clientimageurl";
    public static final String ADV_TYPE                                 = "advType";
    public static final String CLIENT_PHONE_NUMBER                      = "clientNumber";
    public static final String ADV_NAME                                 = "advname";
    public static final String NEW_ADV                                  = "newadv";
    public static final String SEEN_ADV                                 = "seenadv";
    public static final String TAG_NEW_OLD                              = "oldNewTag";
    public static final String ENTRY_ID                                 = "entryId";
    public static final String DOWNLOAD_VIDEO_URL                       = "downloadedVideoUrl";
    /**
     * The coupon columns have no "downloaded" twin below, so a row copied into the downloaded set
     * of names has no name for them.
     */
    public static final String COUPON_TYPE                              = "coupontype";
    public static final String COUPON_TEXT                              = "coupontext";
    public static final String COUPON_AMOUNT                            = "couponamount";
    public static final String COUPON_TNAME                             = "couponname";
    public static final String COUPON_CODE                              = "couponcode";

//    KEYS FOR TUBE TABLE
    public static final String DATE_DOWNLOADED                          = "downloadedDate";
    public static final String NUMBER_OF_LIKES_DOWNLOADED               = "downloadednumberoflikes";
    public static final String NUMBER_OF_COMMENT_DOWNLOADED             = "downloadednumberofcomment";
    public static final String SMIL_URL_DOWNLOADED                      = "downloadedsmilurl";
    public static final String THUMBNAIL_URL_DOWNLOADED                 = "downloadedthumbnailurl";
    public static final String DESCRIPTION_DOWNLOADED                   = "downloadeddescription";
    public static final String SUB_TITLE_DOWNLOADED                     = "downloadedsubtitle";
    public static final String LIKE_FLAG_DOWNLOADED                     = "downloadedlikeflag";
    public static final String START_DATE_DOWNLOADED                    = "downloadedstartdate";
    public static final String END_DATE_DOWNLOADED                      = "downloadedenddate";
    public static final String CLIENT_NAME_DOWNLOADED                   = "downloadedclientname";
    public static final String CLIENT_IMAGE_URL_DOWNLOADED              = "downloadedclientimageurl";
    public static final String ADV_TYPE_DOWNLOADED                      = "downloadedadvType";
    public static final String ADV_NAME_DOWNLOADED                      = "downloadedadvname";
    public static final String NEW_ADV_DOWNLOADED                       = "downloadednewadv";
    public static final String SEEN_ADV_DOWNLOADED                      = "downloadedseenadv";
    public static final String TAG_NEW_OLD_DOWNLOADED                   = "downloadedoldNewTag";
    public static final String ENTRY_ID_DOWNLOADED                      = "downloadedentryId";
    /**
     * The prefix rule is kept here too: "downloadedVideoUrl" becomes
     * "downloadeddownloadedVideoUrl", so the word appears twice on purpose to keep the rule.
     */
    public static final String DOWNLOAD_VIDEO_URL_DOWNLOADED            = "downloadeddownloadedVideoUrl";

//    Downloaded List
    public static final String TABLE_TUBELIST_DOWNLOADED                = "tubeDownloadedList";
    /**
     * This value differs from TABLE_TUBELIST_DOWNLOADED only by the missing "Downloaded", so a
     * slip between the two constants silently targets the other table.
     */
    public static final String TABLE_TUBELIST                           = "tubeList";

//    KEYS FOR Friends LIST TABLE
    public static final String TABLE_FRIENDSLIST 					    = "friendslist";
    /**
     * A second friend list table name with no column keys of its own next to it.
     */
    public static final String TABLE_FRIENDSLIST_NEW 					= "newFriendList";
    /**
     * The friend column values mix "friend" and "frnd" spellings, such as "friendId" against
     * "frndName", so refer to the constant rather than retyping the text.
     */
    public static final String KEY_FRIEND_ID		 					= "friendId";
    public static final String KEY_FRIEND_NAME	 						= "frndName";
    public static final String KEY_IMAGE_URL	 						= "frndImageUrl";
    public static final String KEY_FRIEND_NUMBER	 					= "frndPhoneNumber";
    /**
     * The constant name and its value both spell the topic key as they stand, and any code that
     * builds the column by hand must match that exact text.
     */
    public static final String KEY_SUSCRIBE_TOPIC						= "frndSuscribeTopic";
    public static final String KEY_PUBLISH_TOPIC						= "frndPublishTopic";
    public static final String KEY_SHOW_PROFILE						    = "friendProfile";
    public static final String KEY_READ_RECEIPT_FRIEND						= "friendReadReceipt";

    /**
     * These two table names have no column constants next to them.
     */
    public static final String TABLE_NETWORKLIST 					    = "networklistTable";
    public static final String TABLE_OLDURLLIST 					    = "oldUrlList";


    public static final String TABLE_BLOCKEDLIST 					    = "blockedlist";

    /**
     * Person list columns share the "person" value prefix except for "dateOfJoining".
     */
    public static final String TABLE_PERSONLIST 					    = "personListTable";
    public static final String KEY_PERSON_NAME 					        = "personName";
    public static final String KEY_PERSON_USER_ID					    = "personUserId";
    public static final String KEY_DATE_OF_JOINING			            = "dateOfJoining";
    /**
     * The constant name has a doubled underscore after KEY, so code must refer to it with that
     * exact spelling.
     */
    public static final String KEY__PERSON_PHONE_NUMBER			        = "personNumber";
    public static final String KEY_PERSON_TOTAL_BALANCE					= "personTotalBalance";

    public static final String TABLE_ACTIVITY 						    = "activityTable";
    public static final String KEY_ACTIVITY_ID							= "activityId";
    public static final String KEY_ACTIVITY_TYPE						= "activityType";
    public static final String KEY_ACTIVITY_ADVERTISER					= "activityAdvertiser";
    public static final String KEY_ACTIVITY_NETWORK						= "activityNetwork";
    public static final String KEY_ACTIVITY_STATUS						= "activityStatus";
    public static final String KEY_ACTIVITY_QUANTITY					= "activityQuantity";
    public static final String KEY_ACTIVITY_DATE						= "activityDate";
    public static final String KEY_ACTIVITY_COMPLETED					= "activityCompleted";
    /**
     * Unlike the other activity columns, this value ends in upper case "URL", so a hand-typed
     * "activityUrl" would not match it.
     */
    public static final String KEY_ACTIVITY_URL							= "activityURL";

//    Notification list
    public static final String NOTIFICATION_LIST                        = "notificationList";
    public static final String NOTIFY_NAME                              = "notifyName";
    public static final String NOTIFY_ID                                = "notifyId";
    public static final String NOTIFY_TYPE                              = "notifyType";
    public static final String NOTIFY_TIME                              = "notifyTime";
//    COMMENT LIST TABLE
    public static final String TABLE_COMMENT_LIST 					    = "commentlist";
    /**
     * Comment list columns use a "comment" value prefix. KEY_UNIQUE_ID_COMMENT is
     * "uniqueCommentId" and is a different text from UNIQUEID.
     */
    public static final String KEY_COMMENT_ID							= "commentId";
    public static final String KEY_ENTRY_ID_COMMENT_ID					= "commentEntryId";
    public static final String KEY_COMMENT_PERSON_USERID		        = "commentUserId";
    public static final String KEY_COMMENT_IMAGE_URL		            = "commentImageUrl";
    public static final String KEY_COMMENT_CONTENT						= "commentContent";
    public static final String KEY_COMMENTED_BY							= "commentedBy";
    public static final String KEY_COMMENT_DATE							= "commentDate";
    public static final String KEY_UNIQUE_ID_COMMENT                    = "uniqueCommentId";

    /**
     * A general "uniqueId" name that is not grouped with any table constant.
     */
    public static final String UNIQUEID                                 = "uniqueId";

//    LEVEl PERSON LIST
    public static final String KEY_LEVEL_PERSON_COUNT                   = "levelpersonCount";
    public static final String KEY_LEVEL_NAME                           = "levelName";

//    Contact Server Table
    public static final String TABLE_CONTACT                            = "contactTable";
    public static final String TABLE_SERVER_CONTACT                     = "contactServerTable";

    /**
     * The server contact table keeps the current name and number beside a new name and number as
     * four separate columns.
     */
    public static final String KEY_SERVER_CONTACT_NAME							= "contactServerName";
    public static final String KEY_SERVER_CONTACT_NUMBER                        = "contactServerNumber";
    public static final String KEY_SERVER_CONTACT_NEW_NAME							= "contactServernewName";
    public static final String KEY_SERVER_CONTACT_NEW_NUMBER                        = "contactServernewNumber";

    public static final String KEY_SERVER_CONTACT_ID                            = "contactServerId";
    public static final String KEY_SERVER_CONTACT_STATUS					    = "contactServerStatus";


//    Invite Contacts
    public static final String TABLE_INVITESMS                          = "inviteSmsList";
    public static final String KEY_CONTACT_SMS                          = "contactEmail";
    /**
     * The id and name values "contactId" and "contactName" recur in the invite email table below,
     * so both tables use the same text for those columns.
     */
    public static final String KEY_CONTACT_ID_SMS                       = "contactId";
    public static final String KEY_CONTACT_NAME_SMS                     = "contactName";

    public static final String TABLE_INVITEEMAIL                        = "inviteEmailList";
    public static final String KEY_CONTACT_EMAIL                        = "contactEmail";
    public static final String KEY_CONTACT_ID_EMAIL                     = "contactId";
    public static final String KEY_CONTACT_NAME_EMAIL                   = "contactName";

    /**
     * Both image keys hold "contactImage", so either constant gives the same column text.
     */
    public static final String KEY_CONTACT_EMAIL_IMAGE                  = "contactImage";
    public static final String KEY_CONTACT_SMS_IMAGE                    = "contactImage";

    //    KEYS FOR Added Contact TABLE
    public static final String TABLE_ADDED_CONTACT 					    = "contactAddedTable";
    /**
     * Added contact columns all start their values with "contactAdded", which keeps them apart
     * from the server contact names.
     */
    public static final String KEY_ADDED_CONTACT_ID	 					= "contactAddedId";
    public static final String KEY_ADDED_CONTACT_NAME	 				= "contactAddedName";
    public static final String KEY_ADDED_CONTACT_NUMBER	 				= "contactAddedNumber";

//    Payment Info
    public static final String TABLE_PAYMENT_OFFLINE                    = "tablePaymentInfo";

    /**
     * The one payment column name declared next to the payment table name.
     */
    public static final String KEY_IMAGE_URL_PAYMENT                    = "imagePaymentInfo";

//    check for like

    public static final String TABLE_LIKE_OFFLINE                       = "videoLikeOffline";
    /**
     * The offline like table and the offline seen table each have a single entry id column
     * declared here.
     */
    public static final String KEY_LIKE_OFFLINE_ENTRYID                 = "videoLikeOfflineEntryId";

    public static final String TABLE_VIDEOSEEN_OFFLINE                  = "videoSeenOffline";
    public static final String KEY_VIDEOSEEN_OFFLINE                    = "videoSeenOfflineEntryId";

    /**
     * A count column name with no table constant declared next to it.
     */
    public static final String TOTAL_COMPLETE_VIEW                      = "totalCompleteView";


    public static final String TABLE_SURVEY_QUESTION                    = "surveyTable";
    public static final String KEY_SURVEY_ID                            = "surveyQuestionId";
    public static final String KEY_SURVEY_QUESTION                      = "surveyQuestion";
    /**
     * The value spells the answer pair as "NoYes", the reverse of the constant name, so go by the
     * value when writing queries by hand.
     */
    public static final String KEY_STATUS_NOYES                         = "surveyNoYes";

}
