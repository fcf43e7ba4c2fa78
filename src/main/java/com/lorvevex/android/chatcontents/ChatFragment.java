/*
 * Shows the signed-in user's chat friends in a RecyclerView, loading them from the friend-list API
 * when a network is available and from the local database otherwise, and only once the contacts
 * permission is granted. The first load runs onActivityCreated, initViews, myClicks, getMyFrnds,
 * checkContactPermission and then getFriends; later reloads go back through checkContactPermission
 * or getFriends. chatArray holds the full list and lastMessageArray holds the last message for
 * each entry, in the same order. A non-empty search query sets temp and fills tempArr, and clicks,
 * long clicks and reloads then read tempArr instead. A row click fetches last seen and opens
 * ChatActivity, and a long click offers deleting the local chat history or blocking the friend.
 */
package com.lorvevex.android.chatcontents;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.ChatAdapter;
import com.lorvevex.android.beans.chat.LastMessageBeans;
import com.lorvevex.android.beans.chat.blockedbeans.BlockUserBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendTypeBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.chat.friendlist.FriendsList;
import com.lorvevex.android.beans.chat.lastseen.InnerLastSeen;
import com.lorvevex.android.beans.chat.lastseen.LastSeenBeans;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandler;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewLongClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName: {@link ChatFragment}
 * <br/>
 * <br/>
 * Description: This class represents the chats of the user with friends.
 * You could see last Message, Last Seen, User Icon, User name
 * <br/><br/>
 * <b>Use :</b>
 * <br/>
 * <ul>
 * <li>1.Data will be fetch according to user logged in</li>
 * <li>2.Gives features to delete chat</li>
 * <li>3.Gives features to block user</li>
 * <li>4.Gives features to search chat</li>
 * <li>5.Gives features to share reward and forward messages</li>
 * </ul>
 */

public class ChatFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and records only the latest visibility hint passed
     * to setUserVisibleHint.
     */
    private static boolean iAmVisible;
    /**
     * Request code for READ_CONTACTS; resultListener reacts only to this code.
     */
    public static final int REQUEST_CONTACT_PERMISSION = 4455;
    Context mContext;
    Activity mActivity;

    @Bind(R.id.chat_list_fragment)
    RecyclerView chatList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.nofrndtext)
    TextView nofrndtext;
    @Bind(R.id.updatingChat)
    TextView updatingChat;

    MyPrefs myPrefs;

    /**
     * Full friend list. setLastMessageArray fills lastMessageArray in this list's order, so index
     * i of both lists refers to the same friend, which deleteChat relies on.
     */
    ArrayList<FriendsInnerPojo> chatArray;
    ArrayList<LastMessageBeans> lastMessageArray;
    /**
     * Replaced with a new instance on every rebinding rather than updated in place.
     */
    ChatAdapter chatAdapter;
    OnViewClickListner onViewClickListner;
    OnViewLongClickListner onViewLongClickListner;
    /**
     * Last seen of the friend being opened; apiCallLastSeen resets it to null and makeCallLast
     * fills it from the response.
     */
    String lastSeen;

    /**
     * Static alias of updatingChat set in onCreateView, giving code without a fragment reference
     * access to the status text; it points at the view of whichever instance ran onCreateView
     * last.
     */
    public static TextView serverFailTextVw;
    /**
     * Posts the delayed reset of the swipe refresh spinner.
     */
    Handler handler;
    private MenuItem mSearchAction;
    SearchView searchView;
    DataBaseCurdOperation dataBaseCurdOperation;
    UtilHandler utilHandler;
    ApiInterface apiInterface;
    PermissionHandler permissionHandler;

    /**
     * Performing search
     */
    ArrayList<FriendsInnerPojo> tempArr;
    /**
     * temp is true while the search query is non-empty, and tempArr then holds the matching rows;
     * clearing the query sets temp to false and tempArr to null. Clicks, long clicks and reloads
     * use tempArr only when temp is true and tempArr is non-empty.
     */
    boolean temp = false;

    /**
     * This query listener is used to search the particular data.
     */
    SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView, since filtering already
            // happens on each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {

            // Example: "  Al " lowercases to "  al " and has length 5, so filtering runs with the
            // trimmed "al" and matches names such as Alice or Sal. A query of only spaces also
            // counts as non-empty but trims to "", which every name contains, so every row stays.
            query = query.toLowerCase();
            if (query.length() > 0) {
                temp = true;
                Logger.LogError("ABC", "tmp " + temp);
                setSearchResult(query.trim());
            } else {
                temp = false;
                tempArr = null;
                // An empty query rebinds the full list with a fresh adapter instead of filtering.
                chatAdapter = new ChatAdapter(chatList, mContext, chatArray, lastMessageArray, onViewClickListner, onViewLongClickListner);
                chatList.setAdapter(chatAdapter);
            }
            return true;
        }
    };


    /**
     * Receives the contacts permission outcome for requests made from onRefresh and from its own
     * rationale path below.
     */
    PermissionsResultListener resultListener = new PermissionsResultListener() {

        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
            switch (requestCode) {
                case REQUEST_CONTACT_PERMISSION:
                    // Reloads only on a grant for the contacts request; the load is posted to the
                    // UI thread because getFriends changes views.
                    if (isPermissionGrated){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFriends();
                            }
                        });

                    }
                    break;
            }
        }

        // A denial changes nothing, and the list keeps whatever it showed.
        @Override
        public void onPermissionDeny(int requestCode) {

        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {
            switch (requestCode) {
                case REQUEST_CONTACT_PERMISSION:
                    // When a rationale is due, the permission is requested again after the
                    // contacts reason string is shown, passing this same listener and request
                    // code.
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(mActivity, Manifest.permission.READ_CONTACTS
                            , REQUEST_CONTACT_PERMISSION, resultListener, R.string.permission_contact);
                    break;
            }

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        // Fills the four @Bind fields through ChatFragment$$ViewBinder; they stay set until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        serverFailTextVw = updatingChat;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        iAmVisible = isVisibleToUser;

        if (iAmVisible) {
            // The hint can arrive before onCreateView binds chatList, so focus is requested only
            // once the list exists.
            if (chatList != null) {
                chatList.requestFocus();
            }
            // Expands the shared app bar each time the chat page becomes visible.
            DrawerActivity.appBarLayout.setExpanded(true);
            Logger.LogError("yeschat", "this fragment is now visible");
        } else {
            Logger.LogError("yeschat", "this fragment is now invisible");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the stored unread-message count on each resume.
        myPrefs.setUNREAD_MESSAGES_COUNT("");
        // ChatKeys.lastMsgFlag is a one-shot signal: it is reset before the temp check, so while a
        // search is active the reload is dropped rather than deferred.
        if (ChatKeys.lastMsgFlag) {
            ChatKeys.lastMsgFlag = false;
            if (!temp) {
                checkContactPermission();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
        //Initialize
        mContext = getActivity();
        // The context and activity are set before initViews, because initViews and everything it
        // starts, including the first load, use them.
        mActivity = getActivity();

        //Initialize Views
        initViews();
    }

    /**
     * Creates the helpers used by the loaders and callbacks, then calls myClicks, which starts the
     * first load. The helpers must exist first, because that load reads myPrefs, apiInterface and
     * dataBaseCurdOperation.
     */
    private void initViews() {
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        myPrefs = new MyPrefs(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        handler = new Handler();
        permissionHandler = new PermissionHandler(getActivity());
        utilHandler = new UtilHandler(getActivity());

        myClicks();
    }

    /**
     * Picks the list whose row was clicked by the same rule the adapters are bound with: tempArr
     * while a non-empty filter is shown, chatArray otherwise. It then passes the position to
     * apiCallLastSeen. The loops only log each friend's profile-view status.
     */
    private void friendsRowClickCallback(int _position) {
        Log.e("friendsRowClickCallback", "friendsRowClickCallback");
        if (temp) {
            if (tempArr != null && tempArr.size() != 0) {
                for (FriendsInnerPojo friendsInnerPojo : tempArr) {
                    Logger.LogError("STATUS", "onCLick tempArr " + friendsInnerPojo.getView_profile_status());
                }
                apiCallLastSeen(_position, tempArr);
            } else {
                apiCallLastSeen(_position, chatArray);
                for (FriendsInnerPojo friendsInnerPojo : chatArray) {
                    Logger.LogError("STATUS", "onCLick chatArray " + friendsInnerPojo.getView_profile_status());
                }
            }
        } else {
            apiCallLastSeen(_position, chatArray);
            for (FriendsInnerPojo friendsInnerPojo : chatArray) {
                Logger.LogError("STATUS", "onCLick chatArray " + friendsInnerPojo.getView_profile_status());
            }
        }
    }

    /**
     * Sets the click and long click callbacks of the chat rows,
     * loads the friends list and sets up the swipe refresh.
     * <p> A click opens the chat area with the selected friend.
     */
    private void myClicks() {
        // The listeners are built before getMyFrnds below, so every adapter created during loading
        // receives non-null callbacks.
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                try {
                    friendsRowClickCallback(position);
                } catch (ArrayIndexOutOfBoundsException e) {
                    // If the click throws ArrayIndexOutOfBoundsException, the row above is tried
                    // once; a second exception propagates.
                    friendsRowClickCallback(position - 1);
                }
            }
        };

        /**
         * The callback for each item if long clicked.
         * Displays the options for deletion of the chat and blocking user,
         * or a message if the friend has no publish topic.
         */
        onViewLongClickListner = new OnViewLongClickListner() {

            // The publish-topic check and the options read the list currently shown: tempArr while
            // a non-empty filter is shown, chatArray otherwise. Without a usable topic (null,
            // "null" or "") only the blocked message is shown.
            @Override
            public void setOnViewLongClickListner(int position) {
                ArrayList<FriendsInnerPojo> shownArray = temp && tempArr != null && tempArr.size() != 0 ? tempArr : chatArray;
                if (shownArray.get(position).getPublish_topic() != null && !shownArray.get(position).getPublish_topic().equalsIgnoreCase("null")
                        && !shownArray.get(position).getPublish_topic().equalsIgnoreCase("")) {
                    getOptions(position, shownArray);
                } else {
                    Logger.LogError("LONGCLICK", "hidden friends");
                    Toast.makeText(mContext, getResources().getString(R.string.blocked), Toast.LENGTH_SHORT).show();
                }
            }
        };

        //Getting all Chat friends and setting adapters
        getMyFrnds();

        //Set color Scheme resources
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.twoRed, R.color.threeRed);

        //SwipeRefresh to enable and disable on particular time
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With the contacts permission the list reloads through getFriends;
                        // without it the permission is requested, and resultListener handles the
                        // answer.
                        if (PermissionHandlerUpdated.getInstance().isPermissionGranted
                                (mActivity, Manifest.permission.READ_CONTACTS)) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getFriends();
                                }
                            });
                        } else {
                            PermissionHandlerUpdated.getInstance().requestPermission(mActivity, Manifest.permission.READ_CONTACTS,
                                    REQUEST_CONTACT_PERMISSION, resultListener,R.string.permission_contact);
                        }
                    }
                });
                // The spinner is shown and further pulls are blocked for a fixed 2000 ms, whenever
                // the load itself finishes.
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(true);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView may have cleared the binding during the delay, so the
                        // layout is checked for null first.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                }, 2000);

            }
        });

    }


    /**
     * Resets lastSeen to null, starts the last-seen request at once and opens the chat 100 ms
     * later. The intent therefore carries a last-seen value only if the response arrived within
     * those 100 ms; a later response is handed to ChatActivity by makeCallLast.
     */
    private void apiCallLastSeen(final int position, final ArrayList<FriendsInnerPojo> myTempArray) {
        //Set values
        lastSeen = null;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        for (FriendsInnerPojo friendsInnerPojo : myTempArray) {
                            Logger.LogError("STATUS", "onCLick  apiCallLastSeen " + friendsInnerPojo.getView_profile_status());
                        }

                        // clientId is copied into ChatKeys just before openChatArea reads it for
                        // the intent.
                        ChatKeys.clientId = myPrefs.getMyClientId();
                        //Open Chat Area
                        openChatArea(position, myTempArray);
                    }
                });

            }
        }, 100);

        //For Last Seen
        fetchUserLastSeen(myTempArray.get(position).get_id());

    }


    /**
     * This method is used to fetch user Last Seen
     *
     * @param senderId id of the friend
     */
    private void fetchUserLastSeen(String senderId) {

        // Every API call in this class sends the auth token, the platform constant and the device
        // id from preferences.
        Call<LastSeenBeans> lastSeenPojoCall = apiInterface.lastSeen(senderId, myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        lastSeenPojoCall.enqueue(new Callback<LastSeenBeans>() {
            @Override
            public void onResponse(Call<LastSeenBeans> call, Response<LastSeenBeans> response) {
                if (response.isSuccessful()) {
                    makeCallLast(response);
                    Logger.LogError("lastSeen", "Success" + response.body().toString());
                } else {
                    // Non-2xx codes are passed to utilHandler.newUser with the API name, and
                    // lastSeen stays null.
                    utilHandler.newUser(response.code(), "User Last Seen API");
                }
            }
            @Override
            public void onFailure(Call<LastSeenBeans> call, Throwable t) {
                // Network and conversion failures go to failedCaseEvent, and lastSeen also stays
                // null.
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "User Last Seen API");
            }
        });
    }


    /**
     * This method is called on api Response success
     *
     * @param response last seen response
     */
    private void makeCallLast(Response<LastSeenBeans> response) {
        LastSeenBeans lastSeenPojo = response.body();
        Logger.LogError("Error", lastSeenPojo.isError() + "");

        // The body's own error flag decides; an error response leaves lastSeen null and
        // ChatActivity unchanged.
        if (!lastSeenPojo.isError()) {
            InnerLastSeen innerLastSeen = lastSeenPojo.getObject();
            lastSeen = innerLastSeen.getLast_seen_time();
            Logger.LogError("lastSeenChat", "" + lastSeen);
            // Hands the value to ChatActivity through a static method rather than the intent,
            // since openChatArea may already have started the chat with lastSeen null.
            ChatActivity.setUpdatedLastSeen(lastSeen);
        }
    }


    /**
     * Shows the options from R.array.chat_Array and maps them by index: 0 deletes the chat, 1
     * blocks the friend and 2 only dismisses. position and myArray are the ones captured at the
     * long click, so both actions act on that list.
     */
    private void getOptions(final int position, final ArrayList<FriendsInnerPojo> myArray) {

        final Dialog mDialog = new Dialog(mContext, R.style.LorveVexDialogTheme);
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);

        builder.setItems(R.array.chat_Array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        deleteChat(position, myArray);
                        dialog.dismiss();
                        break;
                    case 1:
                        blockUser(position, myArray);
                        dialog.dismiss();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });

        builder.create().show();
    }

    /**
     * Sends {"friendId": id, "blockUnblockFlag": true} to the block endpoint; true is the only
     * flag value this class sends.
     */
    private void blockUser(final int position, final ArrayList<FriendsInnerPojo> myArray) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("friendId", myArray.get(position).get_id());
        jsonObject.addProperty("blockUnblockFlag", true);

        Call<BlockUserBeans> blockUserPojoCall = apiInterface.blockUser(jsonObject,
                myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        blockUserPojoCall.enqueue(new Callback<BlockUserBeans>() {
            @Override
            public void onResponse(Call<BlockUserBeans> call, Response<BlockUserBeans> response) {
                if (response.isSuccessful()) {
                    Logger.LogError("SuccessBlocked", "Success");
                    // Only an HTTP success reaches responseBlock, which still checks the body's
                    // own error flag.
                    responseBlock(response, position, myArray);

                } else {
                    utilHandler.newUser(response.code(), "Block User API");
                }
            }

            @Override
            public void onFailure(Call<BlockUserBeans> call, Throwable t) {
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "Block User API");
            }
        });

    }

    /**
     * On success, moves the friend from the friends table to the blocked table, removes the row
     * from the shown list and reloads through checkContactPermission; on an error flag, only the
     * server message is shown. Example: blocking row 2 of a shown filter removes index 2 of
     * tempArr and leaves chatArray to the reload.
     */
    private void responseBlock(Response<BlockUserBeans> response, int position, ArrayList<FriendsInnerPojo> myArray) {
        String message;
        BlockUserBeans blockUserPojo = response.body();
        boolean isError = blockUserPojo.isError();
        message = blockUserPojo.getMessage();

        if (!isError) {
            // The database calls come before myArray.remove(position) because both read the entry
            // at position.
            dataBaseCurdOperation.insertBlockedList(myArray.get(position));
            dataBaseCurdOperation.deleteFriendUser(myArray.get(position).get_id());

            myArray.remove(position);
            checkContactPermission();
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            // Inflates the search menu and wires its SearchView to listener; any exception during
            // this setup is caught and ignored.
            getActivity().getMenuInflater().inflate(R.menu.search_menu, menu);
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            searchView.clearFocus();

            AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            try {
                // Reflection writes TextView's private mCursorDrawableRes on the search text
                // field; if the field cannot be found or set, only the cause is logged.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, 0);
            } catch (Exception e) {
                Logger.LogError("ChatFragment", "Cause: " + e.getCause());
            }
            // Keeps the search field expanded instead of showing only the search icon.
            searchView.setIconifiedByDefault(false);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setOnQueryTextListener(listener);


            // Hides the keyboard in case focus moved into the search field.
            hideKeyboard(getActivity());

        } catch (Exception e) {
        }
    }

    /**
     * Builds a new tempArr from the chatArray entries whose lowercased name contains searchText,
     * keeping chatArray order, and binds it with a fresh adapter.
     */
    private void setSearchResult(String searchText) {
        tempArr = new ArrayList<>();
        for (FriendsInnerPojo temp : chatArray) {

            //search for user
            if (temp.getName().toLowerCase().contains(searchText.toLowerCase())) {
                tempArr.add(temp);
            }
        }

        chatAdapter = new ChatAdapter(chatList, mContext, tempArr, lastMessageArray, onViewClickListner, onViewLongClickListner);
        chatList.setAdapter(chatAdapter);
    }


    /**
     * Static, so it needs only an activity; the window token comes from the view that currently
     * has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (imm != null) {
            if (activity != null) {
                View view = activity.getCurrentFocus();
                //If no view currently has focus, there is nothing to hide
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }


    /**
     * onOptionsItem Selected
     * <p>
     * Goes back when the home item is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item triggers back navigation, and the method still returns the superclass
        // result.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPrepareOptionsMenu
     * <p>
     * Keeps a reference to the search menu item
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        try {
            // Only stores the search item; a missing item is caught and ignored.
            mSearchAction = menu.findItem(R.id.action_search);
            mSearchAction.getActionView();
        } catch (Exception e) {

        }

    }


    /**
     * Asks for confirmation and deletes the chat history with the selected friend.
     */
    private void deleteChat(final int position, final ArrayList<FriendsInnerPojo> myArray) {

        // Deletion is local. Yes removes the stored chat history for the friend, clears their
        // last-message fields and reloads; No only dismisses.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mContext, R.style.LorveVexDialogTheme).create();

        alertDialog.setTitle("Delete Chat!");
        alertDialog.setMessage("Delete Chat with " + myArray.get(position).getName());
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // myArray is the shown list, tempArr or chatArray, so the id comes from it, while
                // the last-message reset below looks the same friend up in chatArray.
                dataBaseCurdOperation.deleteChatHistory(myArray.get(position).get_id());
                alertDialog.dismiss();

                // The guard skips the reset when the friend has no loaded last message. Otherwise
                // the friend's entry in the full list is cleared, so the row shows no last message.
                int index = chatArray.indexOf(myArray.get(position));
                if (index >= 0 && index < lastMessageArray.size()) {
                    lastMessageArray.get(index).setLastMessage(null);
                    lastMessageArray.get(index).setMessageTime(null);
                    lastMessageArray.get(index).setTimeStamp(null);
                }
                // Reloads through checkContactPermission; without the contacts permission, that
                // only hides the updating text and shows the no-friends text.
                checkContactPermission();
            }
        });
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

        // The message view exists only once the dialog is shown, so the font is applied after
        // show().
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Regular.ttf"));

    }


    /**
     * getMyFrnds
     * <p>
     * Shows the updating text, sets the layout manager of the chat list
     * and loads the friends if the contact permission is granted.
     */
    private void getMyFrnds() {
        // The updating text is skipped during a pull-to-refresh, where the spinner already signals
        // loading.
        if (!swipeRefreshLayout.isRefreshing()) {
            if (updatingChat != null) {
                updatingChat.setVisibility(View.VISIBLE);
            }

        }
        // chatArray starts empty on each call, so an offline first load builds no last-message
        // entries until addItemToList rebuilds them.
        chatArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(linearLayoutManager);
        checkContactPermission();
    }


    /**
     * Gate used by the first load and by the reloads after delete, block and resume. With the
     * contacts permission it loads; otherwise it hides the updating text and shows the no-friends
     * text without asking for the permission.
     */
    private void checkContactPermission() {
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted
                (mActivity, Manifest.permission.READ_CONTACTS)) {
            getFriends();
        } else {
            if (updatingChat != null) {
                updatingChat.setVisibility(View.GONE);
            }
            if (nofrndtext != null) {
                nofrndtext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionHandlerUpdated singleton that the permission requests
        // in this class go through.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Resets lastMessageArray, then loads from the API when a connection is available. Offline, it
     * shows the stored friend list, or the no-friends text when the table is empty.
     */
    private void getFriends() {


        lastMessageArray = new ArrayList<>();

        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            myChatCall();

        } else {

            ArrayList<FriendsInnerPojo> databaseArray = dataBaseCurdOperation.getFriendList();
            if (databaseArray.size() > 0) {
                Logger.LogError("FriendSize", "" + databaseArray.size());

                for (int i = 0; i < databaseArray.size(); i++) {
                    Log.e("TIMESTAMP", "" + databaseArray.get(i).getLastTimeStamp());
                }

                setLastMessageArray();

                // Offline with a non-empty filter, the filtered rows are shown again instead of
                // the database list, and addItemToList then makes tempArr the new chatArray.
                if (temp) {
                    if (tempArr != null && tempArr.size() != 0) {
                        addItemToList(tempArr, lastMessageArray);
                    } else {
                        addItemToList(databaseArray, lastMessageArray);
                    }
                } else {
                    addItemToList(databaseArray, lastMessageArray);
                }

                if (updatingChat != null) {
                    updatingChat.setVisibility(View.GONE);
                }
                if (nofrndtext != null) {
                    nofrndtext.setVisibility(View.GONE);
                }
            } else {
                if (nofrndtext != null) {
                    nofrndtext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Appends one database last-message entry per chatArray friend, in chatArray order, without
     * clearing first. Each caller resets or clears lastMessageArray beforehand, so the entries
     * stay aligned with chatArray.
     */
    private void setLastMessageArray() {
        for (FriendsInnerPojo friendsInnerPojo : chatArray) {
            final LastMessageBeans lastMessagePojo = dataBaseCurdOperation.getMessageTypeAndLastMessage(friendsInnerPojo.get_id());
            Logger.LogError("Last Message", "Inside Get Friends() " + lastMessagePojo.getLastMessage());
            Logger.LogError("Message type", "Inside Get Friends() " + lastMessagePojo.getMessageType());
            lastMessageArray.add(lastMessagePojo);

        }
    }

    /**
     * Chat API used to call and set the registered user details.
     */
    private void myChatCall() {
        // Shows the updating text unless a pull-to-refresh spinner is already running.
        if (!swipeRefreshLayout.isRefreshing()) {
            if (updatingChat != null) {
                updatingChat.setVisibility(View.VISIBLE);
            }
        }

        Call<FriendsList> friendsListCall = apiInterface.myFriendList(myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        friendsListCall.enqueue(new Callback<FriendsList>() {
            @Override
            public void onResponse(Call<FriendsList> call, Response<FriendsList> response) {

                if (response.isSuccessful()) {
                    if (updatingChat != null) {
                        updatingChat.setVisibility(View.GONE);
                    }
                    // The friends table is cleared before chatResponse refills it from this
                    // response.
                    dataBaseCurdOperation.deleteFriendList();
                    chatResponse(response);
                } else {
                    if (updatingChat != null) {
                        updatingChat.setVisibility(View.GONE);
                    }
                    int statusCode = response.code();
                    utilHandler.newUser(statusCode, "Fetch FriendList API");
                    if (nofrndtext != null) {
                        // On an HTTP error, the stored friends are shown through closeAll; the
                        // nofrndtext check skips this once the view is unbound.
                        closeAll();
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendsList> call, Throwable t) {
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "Fetch FriendList API");
                // Only hides the updating text; the list keeps whatever it showed before.
                if (updatingChat != null && mContext != null) {
                    updatingChat.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reloads chatArray from the database and shows it, or shows the filtered rows while a
     * non-empty filter is active; the no-friends text follows whether the database list is empty.
     * Example: three stored friends give a three-row list and hide nofrndtext, while none leaves
     * the previous adapter in place and shows nofrndtext.
     */
    private void closeAll() {
        chatArray = dataBaseCurdOperation.getFriendList();
        Logger.LogError("FriendSize", "" + chatArray.size());
        setLastMessageArray();

        if (temp) {
            if (tempArr != null && tempArr.size() != 0) {
                addItemToList(tempArr, lastMessageArray);
            } else {
                addItemToList(chatArray, lastMessageArray);
            }
        } else {
            addItemToList(chatArray, lastMessageArray);
        }
        if (nofrndtext != null) {
            nofrndtext.setVisibility(chatArray.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * This method perform on response of success of API called.
     *
     * @param response friends list response
     */
    private void chatResponse(Response<FriendsList> response) {

        // Rebuilds the friend table from the response. Visible and hidden friends go into
        // chatArray and are inserted when checkIsFriendExists reports them absent, chatArray is
        // then read back from the database, and blocked friends are added to the blocked table
        // when missing.
        if (response != null) {
            FriendsList myFriends = response.body();
            if (myFriends.getObject() != null) {
                FriendTypeBeans friendTypePojo = myFriends.getObject();
                Logger.LogError("HiddenFriends", "" + friendTypePojo.getHiddenFriends().size());
                Logger.LogError("BlockedFriends", "" + friendTypePojo.getBlockFriends().size());
                // The getFriendObject list becomes chatArray and hidden friends are appended to
                // it, so both kinds appear as rows.
                chatArray = friendTypePojo.getFriendObject();
                chatArray.addAll(friendTypePojo.getHiddenFriends());
                ArrayList<FriendsInnerPojo> blockedFriends = friendTypePojo.getBlockFriends();
                Logger.LogError("RealFriends", chatArray.size() + chatArray.toString());

                for (int i = 0; i < chatArray.size(); i++) {
                    FriendsInnerPojo friendsInnerPojo = chatArray.get(i);
                    Logger.LogError("STATUS", "" + chatArray.get(i).getView_profile_status());
                    Logger.LogError("STATUS", "" + chatArray.get(i).getView_profile_status());

                    if (!dataBaseCurdOperation.checkIsFriendExists(chatArray.get(i).get_id())) {
                        final LastMessageBeans lastMessagePojo = dataBaseCurdOperation.getMessageTypeAndLastMessage(chatArray.get(i).get_id());
                        Logger.LogError("Last Message", "inside chatResponse() " + lastMessagePojo.getLastMessage());
                        Logger.LogError("Message type", "inside chatResponse() " + lastMessagePojo.getMessageType());

                        Logger.LogError("MessageTimeStamp", "" + lastMessagePojo.getTimeStamp());
                        if (lastMessagePojo.getTimeStamp() != null) {
                            friendsInnerPojo.setLastTimeStamp(String.valueOf(0));
                        } else {
                            friendsInnerPojo.setLastTimeStamp(String.valueOf(System.currentTimeMillis()));
                        }
                        dataBaseCurdOperation.insertFriendsList(friendsInnerPojo);
                        Logger.LogError("RobinTimeStamp ", "" + lastMessagePojo.getTimeStamp());

                    }
                }
                // The displayed list is read back from the database rather than taken from the
                // response, so the rows come in the order and form the database returns.
                chatArray = dataBaseCurdOperation.getFriendList();
                Log.e("RobinList", chatArray.toString());

                for (int i = 0; i < chatArray.size(); i++) {
                    Log.e("TIMESTAMP", "" + chatArray.get(i).getLastTimeStamp());

                }

                for (int i = 0; i < blockedFriends.size(); i++) {
                    FriendsInnerPojo friendsInnerPojo = blockedFriends.get(i);
                    if (!dataBaseCurdOperation.checkIsBlockedExists(friendsInnerPojo.get_id())) {
                        dataBaseCurdOperation.insertBlockedList(friendsInnerPojo);
                    }
                }
                if (chatArray.size() != 0) {

                    if (nofrndtext != null) {
                        chatList.setVisibility(View.VISIBLE);
                        nofrndtext.setVisibility(View.GONE);
                    }
                    addItemToList(chatArray, lastMessageArray);
                    // With a search active, the filter is applied again to the new chatArray using
                    // the SearchView's current text, which replaces the adapter set just above.
                    if (temp) {
                        setSearchResult(searchView.getQuery().toString().toLowerCase().trim());
                    }
                } else {
                    // With no friends, the empty adapter and the no-friends text are applied only
                    // when no refresh spinner is running.
                    if (swipeRefreshLayout != null) {
                        if (!swipeRefreshLayout.isRefreshing()) {
                            chatAdapter = new ChatAdapter(chatList, mContext, chatArray, lastMessageArray, onViewClickListner, onViewLongClickListner);
                            chatList.setAdapter(chatAdapter);
                            chatAdapter.notifyDataSetChanged();

                            chatList.setVisibility(View.GONE);
                            if (nofrndtext != null) {
                                nofrndtext.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores an empty list, so the previous adapter stays. Otherwise the given list becomes
     * this.chatArray, lastMessageArray is cleared and rebuilt in that list's order, a new adapter
     * is bound, and addFriendListDatabase runs on the same list. Every caller passes the
     * lastMessageArray field, so the clear and the rebuild act on one list.
     */
    private void addItemToList(ArrayList<FriendsInnerPojo> chatArray, final ArrayList<LastMessageBeans> lastMessageArray) {
        if (chatList != null) {
            if (chatArray.size() != 0) {
                this.chatArray = chatArray;
                lastMessageArray.clear();
                setLastMessageArray();
                chatList.setVisibility(View.VISIBLE);
                chatAdapter = new ChatAdapter(chatList, mContext, chatArray, lastMessageArray, onViewClickListner, onViewLongClickListner);
                chatList.setAdapter(chatAdapter);
                chatAdapter.notifyDataSetChanged();
                addFriendListDatabase(chatArray);
            }
        } else {
            if (chatList != null) {
                chatList.setVisibility(View.GONE);
                if (nofrndtext != null) {
                    nofrndtext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * For each friend that isFriendExistInDb reports absent, stamps the current time on the
     * in-memory entry and inserts its id and name through insertChatUser.
     */
    private void addFriendListDatabase(ArrayList<FriendsInnerPojo> chatArray) {
        for (int i = 0; i < chatArray.size(); i++) {
            Logger.LogError("Friend Array", "Size " + chatArray.size());
            FriendsInnerPojo friendInnerPojo = chatArray.get(i);

            if (!isFriendExistInDb(chatArray.get(i).get_id())) {
                final LastMessageBeans lastMessagePojo = dataBaseCurdOperation.getMessageTypeAndLastMessage(chatArray.get(i).get_id());
                Logger.LogError("Last Message", "inside chatResponse() " + lastMessagePojo.getLastMessage());
                Logger.LogError("Message type", "inside chatResponse() " + lastMessagePojo.getMessageType());
                Logger.LogError("timeStampUser", "" + lastMessagePojo.getTimeStamp());
                friendInnerPojo.setLastTimeStamp(String.valueOf(System.currentTimeMillis()));
                dataBaseCurdOperation.insertChatUser(friendInnerPojo.get_id(), friendInnerPojo.getName());
            }


        }
    }

    private boolean isFriendExistInDb(String friendId) {
        ArrayList<FriendsInnerPojo> arrayListFriends = new ArrayList<>();
        if (arrayListFriends.size() > 0) {
            for (FriendsInnerPojo friendInnerPojo : arrayListFriends) {
                if (friendId.equals(friendInnerPojo.get_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * OPENCHAT AREA
     * <p>
     * This method is used to openChat Area with selected user from chat list
     *
     * @param position    selected item pos
     * @param arrayChat list of selected items
     */
    private void openChatArea(int position, final ArrayList<FriendsInnerPojo> arrayChat) {

        String chatName, chatNumber, pubTopic, subTopic, _id, viewProfile, readReceipt, userImage;

        chatName = arrayChat.get(position).getName();
        chatNumber = arrayChat.get(position).getPhonenumber();
        pubTopic = arrayChat.get(position).getPublish_topic();
        subTopic = arrayChat.get(position).getSubscribe_topic();
        _id = arrayChat.get(position).get_id();
        viewProfile = arrayChat.get(position).getView_profile_status();
        readReceipt = arrayChat.get(position).getRead_recepit_status();


        // The chat opens only when the id is non-null, is not the text "null" and is not empty;
        // otherwise a toast reports the missing id.
        if (_id != null && !_id.equalsIgnoreCase(("null")) && !_id.equals("")) {

            Intent chatAreaIntent = new Intent(mContext, ChatActivity.class);
            // fromGCM is false on this path; the other extras copy the friend's fields, the
            // lastSeen fetched so far and ChatKeys.clientId.
            chatAreaIntent.putExtra("fromGCM", false);
            chatAreaIntent.putExtra("chatName", chatName);
            chatAreaIntent.putExtra("chatNumber", chatNumber);
            chatAreaIntent.putExtra("lastSeen", lastSeen);
            chatAreaIntent.putExtra("pubTopic", pubTopic);
            chatAreaIntent.putExtra("subTopic", subTopic);
            chatAreaIntent.putExtra("clientId", ChatKeys.clientId);
            chatAreaIntent.putExtra("_id", _id);
            chatAreaIntent.putExtra("viewProfile", viewProfile);
            chatAreaIntent.putExtra("readReceipt", readReceipt);
            Logger.LogError("NewChatUserViewProfile", viewProfile + ";" + readReceipt);
            // The reward image path from DrawerActivity is attached only while the share-image
            // preference is set.
            if (myPrefs.getShareImageFlag()) {
                chatAreaIntent.putExtra("rewardSharePath", DrawerActivity.imageSharePath);
            }
            if (myPrefs.getChatForward()) {
                Logger.LogError("DrawerActivity.myChatType", DrawerActivity.myChatType + DrawerActivity.myText);
                // A pending forward is attached only when the preference is set and both
                // DrawerActivity.myChatType and myText are non-null, which also keeps the switch
                // in sendingMessageAndType off null.
                if (DrawerActivity.myChatType != null && DrawerActivity.myText != null) {
                    sendingMessageAndType(DrawerActivity.myChatType, chatAreaIntent);
                }
            }
            Logger.LogError("viewProfile", "" + viewProfile);

            // A missing, empty or "null" image URL is sent as the text "null", so ChatActivity
            // always receives a userImage extra on this path.
            if (arrayChat.get(position).getImage_url() != null) {
                if ((!arrayChat.get(position).getImage_url().equals(""))) {
                    if (!arrayChat.get(position).getImage_url().equals("null")) {

                        userImage = arrayChat.get(position).getImage_url();
                        chatAreaIntent.putExtra("userImage", userImage);
                    } else {
                        chatAreaIntent.putExtra("userImage", "null");
                    }
                } else {
                    chatAreaIntent.putExtra("userImage", "null");
                }
            } else {
                chatAreaIntent.putExtra("userImage", "null");
            }
            startActivity(chatAreaIntent);
        } else {
            Toast.makeText(mContext, R.string.chat_list_no_client_id, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Adds the forwarded text and its type for the types text, image and video, with the same two
     * extras in each case; any other type adds neither extra.
     */
    private void sendingMessageAndType(String myChatType, Intent chatAreaIntent) {
        switch (myChatType) {
            case "text":
                chatAreaIntent.putExtra("chatForward", DrawerActivity.myText);
                chatAreaIntent.putExtra("chatType", DrawerActivity.myChatType);
                break;
            case "image":
                chatAreaIntent.putExtra("chatForward", DrawerActivity.myText);
                chatAreaIntent.putExtra("chatType", DrawerActivity.myChatType);
                break;
            case "video":
                chatAreaIntent.putExtra("chatForward", DrawerActivity.myText);
                chatAreaIntent.putExtra("chatType", DrawerActivity.myChatType);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding through ChatFragment$$ViewBinder nulls the four view fields, which is why the
        // async callbacks and the delayed spinner reset check them for null.
        ButterKnife.unbind(this);
    }
}
