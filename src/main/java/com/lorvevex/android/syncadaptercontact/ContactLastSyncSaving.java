/*
 * Collects the phone's contact numbers, records them locally and uploads them, then refreshes the
 * stored friend lists from the server. The constructor opens a cursor over all phone-number rows
 * sorted by display name. doInBackground then runs getAllContacts, which fills contactsAddedArray
 * with one entry per distinct number, and getContactToSendToServer, which turns that list into a
 * phonebook JSON body and queues the upload. A successful upload chains chatFragmentApi on the
 * second API service, and its response is written through DataBaseCurdOperation into friend and
 * blocked lists.
 */
package com.lorvevex.android.syncadaptercontact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.ContactsUpload;
import com.lorvevex.android.beans.chat.LastMessageBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendTypeBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.chat.friendlist.FriendsList;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ErrorHandler;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactLastSyncSaving extends AsyncTask<Void, Void, Void> {
    ArrayList<ContactInner> contactsAddedArray;
    Context context;
    /**
     * apiInterface talks to BASE_URL_2 for the upload and apiInterface1 talks to BASE_URL_1 for
     * the friend list; swapping them would send each call to the other base URL.
     */
    ApiInterface apiInterface, apiInterface1;
    /**
     * Scratch values for the current cursor row, overwritten on every iteration of getAllContacts.
     */
    String id, personName, personImage;
    String phoneNumber;
    MyPrefs myPrefs;
    ContentResolver contentResolver;
    ArrayList<FriendsInnerPojo> chatArray;
    Cursor phoneCursor;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Reset to true for each row and cleared when the row's number is already in
     * contactsAddedArray.
     */
    private boolean addFlag;

    public ContactLastSyncSaving(Context context) {
        this.context = context;
        myPrefs = new MyPrefs(context);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_2);

        apiInterface1 = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        Logger.LogError("BaseUrl2",""+ Config.BASE_URL_2);

        contactsAddedArray = new ArrayList<>();
        contentResolver = context.getContentResolver();
        chatArray = new ArrayList<>();
        // The query runs here, on the thread that constructs the task, not in doInBackground. The
        // cursor stays open until getAllContacts or the finally block in doInBackground closes it.
        phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        dataBaseCurdOperation = new DataBaseCurdOperation(context);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            getAllContacts();
            // Needs getAllContacts to have filled contactsAddedArray first; called on its own it
            // would upload an empty add array.
            getContactToSendToServer();
        } catch (Exception e) {
            Logger.LogError("ContactSync", "Sync failed: " + e.getMessage());
        } finally {
            // Closing here covers the case where getAllContacts throws before it reaches its own
            // close after the loop.
            if (phoneCursor != null) {
                phoneCursor.close();
            }
        }
        return null;
    }

    private void getContactToSendToServer() {
        JsonObject mainJsonPhoneBook = new JsonObject();
        JsonObject phoneBookParent = new JsonObject();
        JsonArray addedJsonArray = new JsonArray();

        JsonArray deletedJsonArray = new JsonArray();
        JsonArray updatedJsonArray = new JsonArray();
        // Only the add array gets entries; delete and update go out empty. For two kept contacts
        // the body becomes
        // {"phonebook":{"add":[{"name":..,"phonenumber":..},{..}],"delete":[],"update":[]}}.
        detectFirstOrNormalSync(addedJsonArray, deletedJsonArray, updatedJsonArray);

        phoneBookParent.add("add", addedJsonArray);
        phoneBookParent.add("delete", deletedJsonArray);
        phoneBookParent.add("update", updatedJsonArray);
        mainJsonPhoneBook.add("phonebook", phoneBookParent);
        Logger.LogError("phonebookkkkkkkkkkkk", mainJsonPhoneBook.toString());
        uploadContacts(mainJsonPhoneBook);
    }

    private void uploadContacts(JsonObject mainJsonPhoneBook) {
        // enqueue returns at once, so the upload's result is handled only in the callback below,
        // after doInBackground may already have finished.
        Call<ContactsUpload> contactsUploadCall = apiInterface.uploadUserContactNew(mainJsonPhoneBook, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        contactsUploadCall.enqueue(new Callback<ContactsUpload>() {
            @Override
            public void onResponse(Call<ContactsUpload> call, Response<ContactsUpload> response) {
                if (response.isSuccessful()) {
                    // The uploaded flag is set only on a successful HTTP status, and only then is
                    // the friend list requested; error codes and network failures are just logged.
                    myPrefs.setContactUploaded(true);
                    chatFragmentApi();
                    Logger.LogError("ContactSyncStart", "Uploaded");
                } else {
                    Logger.LogError("ApiContactsResponse", "" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ContactsUpload> call, Throwable t) {
                Logger.LogError("Contacts", "Failed    @:" + t.getMessage());
            }
        });
    }

    private void chatFragmentApi() {

        Call<FriendsList> friendsList = apiInterface1.myFriendList(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        friendsList.enqueue(new Callback<FriendsList>() {
            @Override
            public void onResponse(Call<FriendsList> call, Response<FriendsList> response) {
                if (response.isSuccessful()) {
                    // Clearing runs before chatResponse, so the existence checks in
                    // insertFriendList see the table as deleteFriendList left it.
                    dataBaseCurdOperation.deleteFriendList();
                    chatResponse(response);
                } else {
                    ErrorHandler errorHandler = new ErrorHandler(context);
                    errorHandler.responseOnError(response.code());
                }
            }

            @Override
            public void onFailure(Call<FriendsList> call, Throwable t) {
                Toast.makeText(context, R.string.failed_connection, Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void chatResponse(Response<FriendsList> response) {
        FriendsList myFriends = response.body();
        // When the response object is null, neither friends nor blocked friends are stored.
        if (myFriends.getObject() != null) {
            FriendTypeBeans friendTypePojo = myFriends.getObject();
            chatArray = friendTypePojo.getFriendObject();
            // Hidden friends are appended after the regular friends so that both go through the
            // same insert pass.
            chatArray.addAll(friendTypePojo.getHiddenFriends());
            insertFriendList(chatArray);
            ArrayList<FriendsInnerPojo> blockedFriends = friendTypePojo.getBlockFriends();
            insertBlockedFriends(blockedFriends);
        }
    }

    private void insertFriendList(ArrayList<FriendsInnerPojo> chatArray) {
        for (int i = 0; i < chatArray.size(); i++) {
            FriendsInnerPojo friendsInnerPojo = chatArray.get(i);
            // Only friends whose id is not already stored are inserted; existing rows are left
            // unchanged.
            if (!dataBaseCurdOperation.checkIsFriendExists(chatArray.get(i).get_id())) {
                LastMessageBeans lastMessage = new LastMessageBeans();
                lastMessage = dataBaseCurdOperation.getMessageTypeAndLastMessage(chatArray.get(i).get_id());
                // A friend who already has a stored last message with a timestamp gets "0" as its
                // last timestamp; one without gets the current time in milliseconds.
                if (lastMessage.getTimeStamp() != null)
                    friendsInnerPojo.setLastTimeStamp(String.valueOf(0));
                else
                    friendsInnerPojo.setLastTimeStamp(String.valueOf(System.currentTimeMillis()));
                dataBaseCurdOperation.insertFriendsList(friendsInnerPojo);
            }
        }
    }

    private void insertBlockedFriends(ArrayList<FriendsInnerPojo> blockedFriends) {
        for (int i = 0; i < blockedFriends.size(); i++) {
            FriendsInnerPojo friendsInnerPojo = blockedFriends.get(i);
            // Blocked friends use their own existence check and insert, so an id already stored as
            // blocked is skipped.
            if (!dataBaseCurdOperation.checkIsBlockedExists(friendsInnerPojo.get_id())) {
                dataBaseCurdOperation.insertBlockedList(friendsInnerPojo);
            }
        }

    }

    private void detectFirstOrNormalSync(JsonArray addedJsonArray, JsonArray deletedJsonArray, JsonArray updatedJsonArray) {
        // Each collected contact becomes an object with name and phonenumber keys. They follow the
        // list's order, which is the cursor's display-name order.
        for (int index1 = 0; index1 < contactsAddedArray.size(); index1++) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", contactsAddedArray.get(index1).getName());
            jsonObject.addProperty("phonenumber", contactsAddedArray.get(index1).getPhonenumber());
            if (contactsAddedArray.get(index1).getPhonenumber() != null) {
                if (!contactsAddedArray.contains(jsonObject)) {
                    addedJsonArray.add(jsonObject);
                }
            }
        }

    }

    /**
     * Walks every phone row once. Spaces are removed from each number, and a row is kept only if
     * its number is non-empty and not already collected. So "98 76" followed by "9876" keeps just
     * the row whose name sorts first. Each kept row is added to contactsAddedArray and inserted
     * locally with status uploaded before any upload has happened.
     */
    private void getAllContacts() {
        if (phoneCursor != null) {
            if (phoneCursor.getCount() == 0)
                Logger.LogError("No Contacts", "No contacts in the phone book");
            else if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    addFlag = true;
                    id = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    personName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (phoneNumber != null) {
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                    }
                    personImage = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    // A thumbnail that cannot be read only prints a stack trace; the loop goes on
                    // to the next row.
                    try {
                        if (contentResolver != null && personImage != null) {
                            MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(personImage));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Null numbers are skipped before the duplicate loop, because its equals call
                    // needs a non-null number.
                    if (phoneNumber == null) continue;
                    // skip numbers that were already collected
                    if (contactsAddedArray.size() > 0) {
                        for (ContactInner pojo : contactsAddedArray) {
                            if (phoneNumber.equals(pojo.getPhonenumber())) {
                                addFlag = false;
                                break;
                            }
                        }
                    }

                    // A number made only of spaces is empty after replaceAll, so it is skipped
                    // here.
                    if (!phoneNumber.isEmpty() && addFlag) {
                        ContactInner chatPojo = new ContactInner();
                        chatPojo.setName(personName);
                        chatPojo.setPhonenumber(phoneNumber);
                        chatPojo.setNumberId(id);
                        contactsAddedArray.add(chatPojo);
                        dataBaseCurdOperation.insertServerContact(id, personName, phoneNumber, "uploaded", "newNumber", "newName");

                    }

                }
                phoneCursor.close();
            }
        }
    }


}
