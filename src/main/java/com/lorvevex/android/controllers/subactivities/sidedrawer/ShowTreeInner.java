/*
 * Shows the people at one level of the user's network tree, fetched from a server and cached in a
 * local database. onCreate binds the views, builds the progress dialog and helpers, reads the
 * level index from the intent, and starts the first request. Stored rows for the same level appear
 * at once, then the server's first page of 50 replaces them and is cached. Scrolling to the end
 * asks for the next 50, starting at the current list size, and appends them. A failed first
 * request falls back to the stored rows, while a failed load-more only reports.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.NetworkPersonAdapter;
import com.lorvevex.android.beans.siderdrawer.networkapi.InnerPersonTree;
import com.lorvevex.android.beans.siderdrawer.networkapi.InnerTreeLevels;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkPersons;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.utilssupportclasses.EndlessScrollListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowTreeInner extends LogoutActivity {

    @Bind(R.id.personNameMobile)
    RecyclerView networkPersonList;
    @Bind(R.id.fillerImage)
    LinearLayout fillerImage;
    @Bind(R.id.clickableLayout)
    LinearLayout recyclerLayout;
    LinearLayoutManager linearLayoutManager;

    Toolbar toolbar;
    private static int current_page = 1;

    /**
     * Zero-based level index read from the intent extra "position". Prefs also record it as the
     * level whose rows the database holds.
     */
    int position;
    /**
     * Rows from the last successful first-page response plus every page appended to it. It stays
     * the empty list from initViews while only stored rows are on screen, which keeps load-more
     * switched off.
     */
    ArrayList<NetworkPersons> networkPersonsArray;
    ProgressDialog progressDialog;
    NetworkPersonAdapter networkPersonAdapter;
    ApiInterface apiInterface;
    MyPrefs myPrefs;
    DataBaseCurdOperation dataBaseCurdOperation;
    UtilHandler utilHandler;
    private boolean isLoading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_inner_tree);
        // Binding must come before initViews, which sets the layout manager on the bound list.
        // getIntentExtra runs last because its request path reads the database helper and the
        // layout manager, and it creates prefs just before it needs them.
        ButterKnife.bind(this);
        progressInit();
        initViews();
        getIntentExtra();
    }

    /**
     * Creates the dialog that both request methods show and hide. initProgress later replaces this
     * message, so it is not the text the user sees.
     */
    private void progressInit() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait a moment...");
        progressDialog.setCancelable(false);
    }

    private void initViews() {
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        networkPersonsArray = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        networkPersonList.setLayoutManager(linearLayoutManager);
    }

    private void getIntentExtra() {
        // The starting intent must carry an int extra "position"; with no extras at all,
        // getExtras() returns null.
        position = getIntent().getExtras().getInt("position");
        toolBarSetUp(position);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        initProgress();
        personInnerApiCall(current_page);
    }

    private void initProgress() {
        progressDialog.setMessage("Loading users...");
        progressDialog.setTitle("Please wait");
        progressDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Cached rows are shown first so the screen is not empty while the request runs, and then rows
     * from start 0 with size 50 are requested if the device is online. Offline, the store is
     * queried again and shown, which rebuilds the adapter over the same rows, or shows the filler
     * when nothing is stored for this level.
     */
    private void personInnerApiCall(int current_page) {

        //Here Check If database Have Records Then Show Records First
        if (storedPersons().size() != 0) {
            ArrayList<NetworkPersons> networkPersonses = storedPersons();
            addItemToAdapter(networkPersonses);
        }
        if (NetworkUtilities.isConnectionAvailable(this)) {
            apiPersonTree(current_page, 0, 50);
        } else {
            ArrayList<NetworkPersons> networkPersonses = storedPersons();
            addItemToAdapter(networkPersonses);
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The stored rows belong to one level only; another level has none stored.
     */
    private ArrayList<NetworkPersons> storedPersons() {
        return myPrefs.getStoredTreeLevel() == position ? dataBaseCurdOperation.getNetworkPersonTree() : new ArrayList<NetworkPersons>();
    }

    /**
     * Both start and end reach the API unchanged. Every caller passes end as 50, so it works as a
     * page size rather than an end index. The level sent is position + 1, as the title shows:
     * position 2 shows and requests level 3.
     */
    private void apiPersonTree(int currentPage, int start, int end) {

        progressDialog.show();
        Call<InnerPersonTree> innerPersonTreeCall = apiInterface.getInnerPersonTree(myPrefs.getAuthToken(), position + 1, start, end, Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        innerPersonTreeCall.enqueue(new Callback<InnerPersonTree>() {
            @Override
            public void onResponse(Call<InnerPersonTree> call, Response<InnerPersonTree> response) {
                if (response.isSuccessful()) {

                    // Old rows are deleted and this level is recorded before responseHandle
                    // inserts the new page, so storedPersons later returns them only when the same
                    // level is opened.
                    dataBaseCurdOperation.deleteUserPersonList();
                    myPrefs.setStoredTreeLevel(position);
                    progressDialog.hide();
                    responseHandle(response);
                } else {

                    // A reply outside the 2xx range shows whatever is stored for this level, or
                    // the filler if nothing is, and hands the HTTP code to utilHandler.
                    ArrayList<NetworkPersons> networkPersonses = storedPersons();
                    addItemToAdapter(networkPersonses);
                    progressDialog.hide();
                    utilHandler.newUser(response.code(), "Load More In First Level Tree");
                }
            }

            @Override
            public void onFailure(Call<InnerPersonTree> call, Throwable t) {

                ArrayList<NetworkPersons> networkPersonses = storedPersons();
                addItemToAdapter(networkPersonses);
                progressDialog.hide();
                utilHandler.failedCaseEvent(ShowTreeInner.this, "Failed Case", t, "Load More In First Level Tree");
            }
        });
    }


    /**
     * Switches between the list and the filler image: a non-empty list is shown through a new
     * adapter, and an empty one shows the filler. INVISIBLE keeps each hidden view's space in the
     * layout.
     */
    private void addItemToAdapter(ArrayList<NetworkPersons> networkPersonses) {
        if (networkPersonses.size() > 0) {
            fillerImage.setVisibility(View.INVISIBLE);
            recyclerLayout.setVisibility(View.VISIBLE);
            inflateList(networkPersonses);
        } else {

            fillerImage.setVisibility(View.VISIBLE);
            recyclerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every call builds a new adapter over the given list and replaces the scroll listener.
     */
    private void inflateList(ArrayList<NetworkPersons> networkPersonses) {

        networkPersonAdapter = new NetworkPersonAdapter(this, networkPersonses);
        networkPersonList.setAdapter(networkPersonAdapter);
        networkPersonAdapter.notifyDataSetChanged();

        scrollListener();
    }


    private void scrollListener() {
        // inflateList runs on every display, so clearing first stops each rebuild from stacking
        // another listener that would fire its own load-more request.
        networkPersonList.clearOnScrollListeners();
        networkPersonList.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Only a list holding at least 50 rows, a full first page, can have more: a first
                // page of 30 leaves load-more off. The page number from the listener is passed on,
                // but the request is built from the list size.
                if (networkPersonsArray.size() > 49) {
                    if (NetworkUtilities.isConnectionAvailable(ShowTreeInner.this)) {
                        loadMoreData(current_page);
                    } else {
                        Toast.makeText(ShowTreeInner.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void loadMoreData(int current_page) {
        // The next request starts where the list ends: with 50 rows held it asks for start 50,
        // size 50; with 100 rows, start 100.
        int index = networkPersonsArray.size();
        int end = 50;
        networkApiCallLoad(current_page, index, end);
    }

    private void networkApiCallLoad(int current_page, int index, int end) {

        progressDialog.show();
        Call<InnerPersonTree> innerPersonTreeCall = apiInterface.getInnerPersonTree(myPrefs.getAuthToken(), position + 1, index, end, Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        innerPersonTreeCall.enqueue(new Callback<InnerPersonTree>() {
            @Override
            public void onResponse(Call<InnerPersonTree> call, Response<InnerPersonTree> response) {
                if (response.isSuccessful()) {

                    progressDialog.hide();
                    responseHandleLoadMore(response);
                } else {

                    // Unlike the first request, an unsuccessful load-more leaves the list as it is
                    // and only hides the dialog and reports the code.
                    progressDialog.hide();
                    utilHandler.newUser(response.code(), "Load More In First Level Tree");
                }
            }

            @Override
            public void onFailure(Call<InnerPersonTree> call, Throwable t) {

                progressDialog.hide();
                utilHandler.failedCaseEvent(ShowTreeInner.this, "Failed Case", t, "Load More In First Level Tree");
            }
        });
    }

    /**
     * Appends the page to networkPersonsArray, the list responseHandle last handed to the adapter,
     * and refreshes the adapter. An empty page means the end has been reached, and only a toast
     * follows. This screen writes only the first page to the database, so appended rows are not
     * cached.
     */
    private void responseHandleLoadMore(Response<InnerPersonTree> response) {
        InnerPersonTree innerPersonTree = response.body();
        if (innerPersonTree == null || innerPersonTree.getObject() == null) {
            return;
        }
        InnerTreeLevels innerTreeLevels = innerPersonTree.getObject();
        ArrayList<NetworkPersons> personArray = innerTreeLevels.getPersons();
        if (personArray.size() > 0) {
            if (networkPersonsArray != null) {

                networkPersonsArray.addAll(networkPersonsArray.size(), personArray);
            }
        } else {
            Toast.makeText(this, "No more users under you", Toast.LENGTH_SHORT).show();
        }
        networkPersonAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the server's list as networkPersonsArray, caches each row and displays it. A null body
     * or object changes nothing on screen, so rows shown earlier from the store stay.
     */
    private void responseHandle(Response<InnerPersonTree> response) {
        if (response.body() != null) {
            InnerPersonTree innerPersonTree = response.body();
            if (innerPersonTree.getObject() != null) {
                InnerTreeLevels innerTreeLevels = innerPersonTree.getObject();
                networkPersonsArray = innerTreeLevels.getPersons();
                insertItemToDataBase(networkPersonsArray);
                addItemToAdapter(networkPersonsArray);
            }
        }
    }

    private void insertItemToDataBase(ArrayList<NetworkPersons> networkPersonsArray) {
        for (int ii = 0; ii < networkPersonsArray.size(); ii++) {
            NetworkPersons networkPersons = networkPersonsArray.get(ii);
            dataBaseCurdOperation.insertInnerPersonList(networkPersons);
        }
    }

    /**
     * Titles the bar with the one-based level and makes its back icon close the screen.
     */
    private void toolBarSetUp(int position) {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle("Level " + (position + 1));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
