/*
 * Uploads the locally tracked contact changes to the server in the background, then refreshes the
 * stored friend and blocked lists from a second endpoint. Started as an AsyncTask, it reads rows
 * marked "inserted" and "updated" and builds a phonebook JSON from them. It enqueues the upload,
 * and only on a successful response marks those same rows "uploaded". That response then triggers
 * the friend-list request, whose result replaces the stored friend list and adds any blocked
 * entries not already stored. The fields hold the row snapshots and the two API clients that these
 * asynchronous callbacks share.
 */
package com.lorvevex.android.syncadaptercontact;

import android.content.Context;
import android.os.AsyncTask;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalContactSync  extends AsyncTask<Void,Void,Void> {

    Context context;
    MyPrefs myPrefs;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Uploads go through the BASE_URL_2 client, while apiInterface1 (BASE_URL_1) is used only for
     * the friend-list request.
     */
    ApiInterface apiInterface;
    ApiInterface apiInterface1;
    /**
     * Snapshots filled in sendContactToServer and read again in the upload callback to decide
     * which rows to mark "uploaded".
     */
    ArrayList<ContactInner> contactsAddedArray ;
    ArrayList<ContactInner> contactsUpdatedArray;
    ArrayList<FriendsInnerPojo> chatArray;

    public LocalContactSync(Context context) {
        this.context = context;
        myPrefs = new MyPrefs(context);
        dataBaseCurdOperation = new DataBaseCurdOperation(context);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_2);
        apiInterface1 = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        contactsAddedArray = new ArrayList<>();
        contactsUpdatedArray = new ArrayList<>();
        chatArray = new ArrayList<>();

    }

    /**
     * Any exception thrown while building or enqueuing the upload is caught and discarded. The
     * task returns as soon as the call is enqueued, so responses arrive after it has finished.
     */
    @Override
    protected Void doInBackground(Void... params) {

        try {
            sendContactToServer();
        }catch (Exception e){

        }
        return null;
    }

    private void sendContactToServer() {

        JsonObject mainJsonPhoneBook = new JsonObject();
        JsonObject phoneBookParent = new JsonObject();
        JsonArray addedJsonArray = new JsonArray();
        JsonArray deletedJsonArray = new JsonArray();
        JsonArray updatedJsonArray = new JsonArray();

        // Both snapshots are taken before the JSON is built, while detectFirstOrNormalSync queries
        // the same rows again itself.
        contactsAddedArray = dataBaseCurdOperation.getAllUpdatedOrInsertedContact("inserted");
        contactsUpdatedArray = dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated");
        detectFirstOrNormalSync(addedJsonArray, deletedJsonArray, updatedJsonArray);

        // Nothing in this class fills the deleted array, so "delete" is always sent as an empty
        // array.
        phoneBookParent.add("add", addedJsonArray);

        phoneBookParent.add("delete", deletedJsonArray);

        phoneBookParent.add("update", updatedJsonArray);

        // Resulting body shape: {"phonebook":{"add":[...],"delete":[],"update":[...]}}.
        mainJsonPhoneBook.add("phonebook", phoneBookParent);



       Logger.LogError("localPhoneBook", mainJsonPhoneBook.toString());

        uploadContacts(mainJsonPhoneBook);

    }


    private void uploadContacts(JsonObject mainJsonPhoneBook) {

        // Sends the stored auth token, the platform constant and the device id along with the
        // phonebook body.
        Call<ContactsUpload> contactsUploadCall = apiInterface.uploadUserContactNew(mainJsonPhoneBook, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        contactsUploadCall.enqueue(new Callback<ContactsUpload>() {
            @Override
            public void onResponse(Call<ContactsUpload> call, Response<ContactsUpload> response) {
                // On an unsuccessful status the code is only logged and no rows are marked, so
                // they stay "inserted"/"updated" and are read again on the next run.
                if (response.isSuccessful()) {

                    // The rows to mark are those read when the body was built, not a fresh query
                    // when the response arrives.
                    ArrayList<ContactInner> insertedContacts = contactsAddedArray;
                    for (int i = 0; i < insertedContacts.size(); i++) {
                        dataBaseCurdOperation.updateStatusOfContact(insertedContacts.get(i).getNumberId(), "uploaded");
                    }

                    ArrayList<ContactInner> updatedContacts = contactsUpdatedArray;
                    for (int i = 0; i < updatedContacts.size(); i++) {
                        dataBaseCurdOperation.updateStatusOfContact(updatedContacts.get(i).getNumberId(), "uploaded");
                    }

                    Logger.LogError("LocalContactSync","Uploaded");

                    // The friend list is requested only after a successful upload.
                    chatFragmentApi();

                } else {
                    Logger.LogError("ApiContactLocal", "" + response.code());
                }
            }
            @Override
            public void onFailure(Call<ContactsUpload> call, Throwable t) {
                Logger.LogError("Contacts","Failed    @:"+t.getMessage());
            }
        });
    }

    private void chatFragmentApi() {
        Call<FriendsList> friendsList = apiInterface1.myFriendList(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        friendsList.enqueue(new Callback<FriendsList>() {
            @Override
            public void onResponse(Call<FriendsList> call, Response<FriendsList> response) {

                if(response.isSuccessful()) {

                    // The stored friend list is cleared before the new response is inserted.
                    dataBaseCurdOperation.deleteFriendList();
                    chatResponse(response);

                } else {
                    // ErrorHandler is given the HTTP status code to react to.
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
        FriendTypeBeans friendTypePojo;

        // When the response has no object nothing is inserted, even though the stored friend list
        // was already cleared.
        if (myFriends.getObject() != null) {
            friendTypePojo = myFriends.getObject();
            // Hidden friends are appended to the same list returned by getFriendObject, so both
            // kinds are inserted through insertFriendList.
            chatArray = friendTypePojo.getFriendObject();
            chatArray.addAll(friendTypePojo.getHiddenFriends());
            insertFriendList(chatArray);

            ArrayList<FriendsInnerPojo> blockedFriends = friendTypePojo.getBlockFriends();
            insertBlockedFriends(blockedFriends);
        }
    }

    private void insertFriendList(ArrayList<FriendsInnerPojo> chatArray) {

        for (int index1 = 0; index1 < chatArray.size(); index1++) {

            FriendsInnerPojo friendsInnerPojo = chatArray.get(index1);

            // Friends whose id is already stored are skipped.
            if (!dataBaseCurdOperation.checkIsFriendExists(chatArray.get(index1).get_id())) {

                LastMessageBeans lastMessageBeans = new LastMessageBeans();
                // If a stored last message for this friend has a timestamp, the friend gets "0";
                // otherwise the friend gets the current time in milliseconds as a string.
                if (dataBaseCurdOperation.getMessageTypeAndLastMessage(chatArray.get(index1).get_id()).getTimeStamp() != null) {
                    friendsInnerPojo.setLastTimeStamp(String.valueOf(0));
                } else {
                    friendsInnerPojo.setLastTimeStamp(String.valueOf(System.currentTimeMillis()));
                }
                dataBaseCurdOperation.insertFriendsList(friendsInnerPojo);
            }
        }
    }

    private void insertBlockedFriends(ArrayList<FriendsInnerPojo> blockedFriends) {

        for (int index = 0; index < blockedFriends.size(); index++) {
            FriendsInnerPojo friendsInnerPojo = blockedFriends.get(index);
            // A blocked entry is inserted only if its id is not already in the blocked table.
            if (!dataBaseCurdOperation.checkIsBlockedExists(friendsInnerPojo.get_id())) {
                dataBaseCurdOperation.insertBlockedList(friendsInnerPojo);
            }
        }
    }

    private void detectFirstOrNormalSync(JsonArray addedJsonArray, JsonArray deletedJsonArray, JsonArray updatedJsonArray) {

        // Each iteration queries the "inserted" rows again, both for the loop bound and for each
        // field read.
        for(int incx =0 ; incx<dataBaseCurdOperation.getAllUpdatedOrInsertedContact("inserted").size() ; incx++){

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("inserted").get(incx).getName());
            jsonObject.addProperty("phonenumber",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("inserted").get(incx).getPhonenumber());

            // Rows with a null phone number are left out, and contains compares JSON content, so
            // two rows both giving {"name":"A","phonenumber":"123"} yield a single entry.
            if(dataBaseCurdOperation.getAllUpdatedOrInsertedContact("inserted").get(incx).getPhonenumber()!=null){
                if(!addedJsonArray.contains(jsonObject))
                    addedJsonArray.add(jsonObject);
            }
        }

        for(int incx =0 ; incx<dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").size() ; incx++){

            JsonObject jsonObject = new JsonObject();
            JsonObject oldObject = new JsonObject();
            JsonObject newObject = new JsonObject();


            // Each update entry has the form
            // {"old":{"name","phonenumber"},"new":{"name","phonenumber"}}, with "new" taken from
            // getNewName/getNewNumber.
            oldObject.addProperty("name",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").get(incx).getName());
            oldObject.addProperty("phonenumber",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").get(incx).getPhonenumber());

            newObject.addProperty("name",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").get(incx).getNewName());
            newObject.addProperty("phonenumber",dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").get(incx).getNewNumber());

            jsonObject.add("old",oldObject);
            jsonObject.add("new",newObject);

            // Only the old phone number is checked for null; a null new number is still sent.
            if(dataBaseCurdOperation.getAllUpdatedOrInsertedContact("updated").get(incx).getPhonenumber()!=null){
                if(!updatedJsonArray.contains(jsonObject))
                    updatedJsonArray.add(jsonObject);
            }
        }
    }

}
