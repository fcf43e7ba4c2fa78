/*
 * Shows the signed-in user's payment history in a paged list with pull-to-refresh. onCreate binds
 * the views and initViews builds the helpers, then the first page (offsets 0 to 10) is requested
 * through Retrofit; the response either fills the list or shows the filler layout with a message.
 * When the adapter calls for more rows, a placeholder row is shown for five seconds, then the next
 * ten items are requested from the current list size and appended. paymentHistoryArray and
 * paymentHistoryAdapter are shared by the first load and every later page, and each path ends by
 * resetting either the swipe spinner or the adapter's loading state.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.inneradpterdrawer.PaymentHistoryAdapter;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentHistoryInner;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentHistoryTop;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnLoadMoreListener;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistory extends LogoutActivity
{
    @Bind(R.id.fillerLayout)
    LinearLayout fillerLayout;

    @Bind(R.id.paymentHistoryList)
    RecyclerView paymentHistoryList;

    @Bind(R.id.noPaymentText)
    TextView noPaymentText;

    @Bind(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    // Declare Variable...

    ArrayList<PaymentHistoryInner> paymentHistoryArray;
    /**
     * Replaced by each first-page load and extended by later pages; the load-more steps also put a
     * null placeholder row in it while waiting.
     */
    PaymentHistoryAdapter paymentHistoryAdapter;
    /**
     * Shown only while the preference flag says the first successful payment call has not happened
     * yet.
     */
    ProgressDialog progressDialog;
    MyPrefs myPrefs;
    ApiInterface apiInterface;
    Toolbar toolbar;
    UtilHandler utilHandler;
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_history);
        // Views must be bound before initViews, which uses swipeRefreshLayout, paymentHistoryList
        // and the filler views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews()
    {
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        handler = new Handler();

        // Order matters: the dialog and the swipe layout are configured before initRecyclerView
        // fires the first request, which shows or dismisses both.
        progressInit();
        swipeToRefresh();
        initRecyclerView();
    }

    private void swipeToRefresh()
    {
        // Sets up pull-to-refresh; a swipe reloads the payment history from the server

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.twoRed, R.color.threeRed);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {

            @Override
            public void onRefresh()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        paymentHistoryCall();
                    }
                });
            }
        });
        // During the first load the spinner shows but pulling is disabled; swipeRefresh turns
        // pulling back on once an outcome arrives.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Called on every outcome of a first-page request, success, error code, failure or no
     * connection: it stops the spinner and lets the user pull to retry.
     */
    private void swipeRefresh()
    {
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    private void progressInit()
    {
        // Progress Bar...

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait a moment...");
        // Not cancelable, so the dialog stays up until a callback dismisses it.
        progressDialog.setCancelable(false);
    }

    private void initRecyclerView()
    {
        // Initialize Our RecyclerView...

        paymentHistoryArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        paymentHistoryList.setLayoutManager(linearLayoutManager);

        paymentHistoryCall();
    }

    /**
     * Always requests the first page, so a pull-to-refresh discards any pages added by load-more
     * and builds a new adapter.
     */
    private void paymentHistoryCall()
    {
        if (NetworkUtilities.isConnectionAvailable(this))
        {
            paymentCall(0, 10);
        }
        else
        {
            // Offline: the spinner is cleared, the dialog dismissed, and the filler layout shows
            // the connectivity message both inline and as a toast.
            swipeRefresh();
            progressDialog.dismiss();
            fillerLayout.setVisibility(View.VISIBLE);
            noPaymentText.setText(getResources().getString(R.string.internet_check));
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void paymentCall(int start, int end)
    {
        // The dialog appears only until the first successful call; after that the swipe spinner is
        // the only indicator.
        if (!myPrefs.isFirstPaymentCall())
        {
            progressDialog.show();
        }
        final Call<PaymentHistoryTop> paymentHistoryTopCall = apiInterface.getPaymentHistory(
                myPrefs.getAuthToken(), start, end,
                Config.APP_PLATFORM,myPrefs.getMyDeviceId());
        paymentHistoryTopCall.enqueue(new Callback<PaymentHistoryTop>()
        {
            @Override
            public void onResponse(Call<PaymentHistoryTop> call, Response<PaymentHistoryTop> response)
            {
                if (response.isSuccessful())
                {
                    swipeRefresh();

                    // Same test as before show(), so the dialog is dismissed only when it was
                    // shown; the flag is set after this test, never before it.
                    if (!myPrefs.isFirstPaymentCall())
                    {
                        progressDialog.dismiss();
                    }
                    myPrefs.setFirstPaymentCall(true);
                    paymentHistoryApi(response);
                }
                else
                {
                    // A non-success code hides the list and shows the filler; UtilHandler.newUser
                    // receives the HTTP code and an API label.
                    swipeRefresh();
                    if (!myPrefs.isFirstPaymentCall())
                    {
                        progressDialog.dismiss();
                    }
                    paymentHistoryList.setVisibility(View.GONE);
                    fillerLayout.setVisibility(View.VISIBLE);
                    utilHandler.newUser(response.code(), "Payment History API");
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryTop> call, Throwable t)
            {
                // A network or conversion failure takes the same visible path as an error code,
                // with the throwable handed to UtilHandler.
                swipeRefresh();
                utilHandler.failedCaseEvent(PaymentHistory.this, "Failed Case", t,
                        "Payment History API");
                if (!myPrefs.isFirstPaymentCall())
                {
                    progressDialog.dismiss();
                }
                paymentHistoryList.setVisibility(View.GONE);
                fillerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void paymentHistoryApi(Response<PaymentHistoryTop> response)
    {
        PaymentHistoryTop paymentHistoryTop = response.body();
        // Replaces the list reference with the response's list, so the adapter built below starts
        // from this page alone.
        paymentHistoryArray = paymentHistoryTop.getObject();

        // An empty page hides the list and shows the filler with a no-receipts text instead of the
        // connectivity message.
        if (paymentHistoryArray.size() > 0)
        {
            paymentHistoryList.setVisibility(View.VISIBLE);
            fillerLayout.setVisibility(View.GONE);
            addItemToAdapter(paymentHistoryArray);
        }
        else
        {
            paymentHistoryList.setVisibility(View.GONE);
            fillerLayout.setVisibility(View.VISIBLE);
            noPaymentText.setText("It seems there is no receipt generated yet.");
        }
    }

    private void addItemToAdapter(ArrayList<PaymentHistoryInner> paymentHistoryArray)
    {
        // A new adapter is made on every first-page load, so the load-more listener is registered
        // again each time.
        paymentHistoryAdapter = new PaymentHistoryAdapter(PaymentHistory.this,
                paymentHistoryList, paymentHistoryArray);
        paymentHistoryList.setAdapter(paymentHistoryAdapter);
        paymentHistoryAdapter.notifyDataSetChanged();

        paymentHistoryAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                apiCallLoadMore();
            }
        });
    }

    private void apiCallLoadMore()
    {
        Log.e("haint", "Load More");
        // A null entry is appended as a loading placeholder at the end, for example at index 10
        // when ten items are loaded.
        paymentHistoryArray.add(null);
        paymentHistoryAdapter.notifyItemInserted(paymentHistoryArray.size() - 1);

        //Load more data for reyclerview

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // After the 5000 ms delay the placeholder is removed before the next request, so
                // the size again counts only real items.
                Log.e("haint", "Load More 2");

                //Remove loading item
                paymentHistoryArray.remove(paymentHistoryArray.size() - 1);
                // After the removal the size equals the placeholder's old index: 11 becomes 10,
                // and item 10 is reported removed.
                paymentHistoryAdapter.notifyItemRemoved(paymentHistoryArray.size());

                int index = paymentHistoryArray.size();
                // Asks for the next ten positions from the current count; with 10 items loaded
                // this requests start 10, end 20.
                int end = index + 10;
                paymentApiCallLoad(index, end);
            }
        }, 5000);
    }

    /**
     * Unlike the first-page call, this uses no dialog or swipe spinner; the adapter's own loading
     * state covers the request.
     */
    private void paymentApiCallLoad(int index, int end)
    {
        final Call<PaymentHistoryTop> paymentHistoryTopCall = apiInterface.getPaymentHistory(
                myPrefs.getAuthToken(), index, end,
                Config.APP_PLATFORM,myPrefs.getMyDeviceId());
        paymentHistoryTopCall.enqueue(new Callback<PaymentHistoryTop>() {
            @Override
            public void onResponse(Call<PaymentHistoryTop> call, Response<PaymentHistoryTop> response)
            {
                if (response.isSuccessful())
                {
                    paymentLoadResponse(response);
                }
                else
                {
                    // setLoaded is called on every outcome, so the adapter's loading state is
                    // reset whatever happens to the request.
                    paymentHistoryAdapter.setLoaded();
                    utilHandler.newUser(response.code(), "Payment History API");
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryTop> call, Throwable t)
            {
                paymentHistoryAdapter.setLoaded();
                utilHandler.failedCaseEvent(PaymentHistory.this, "Failed Case", t,
                        "Payment History API");
            }
        });
    }

    private void paymentLoadResponse(Response<PaymentHistoryTop> response)
    {
        PaymentHistoryTop paymentHistoryTop = response.body();
        ArrayList<PaymentHistoryInner> paymentHistoryInners = paymentHistoryTop.getObject();

        // A non-empty page is appended to the shared list and the whole adapter is refreshed. An
        // empty page only shows a toast, which is how the end of the history is reported.
        if (paymentHistoryInners.size()>0)
        {
            paymentHistoryArray.addAll(paymentHistoryInners);
            paymentHistoryAdapter.notifyDataSetChanged();
            paymentHistoryAdapter.setLoaded();
        }
        else
        {
            Toast.makeText(this, "No More Payment Request from you", Toast.LENGTH_SHORT).show();
            paymentHistoryAdapter.setLoaded();
        }
    }
}
