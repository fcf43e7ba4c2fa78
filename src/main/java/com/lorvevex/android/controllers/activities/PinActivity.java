/*
 * Reads a pin, checks it locally, then sends it with the stored auth token, the platform constant
 * and the stored device id, and saves it to prefs once the server answers with a success code.
 * onCreate binds the views, and initViews prepares prefs, the API service, the helper, the
 * isCreatePin flag, the heading and a progress dialog. A tap on the connect row disables it and
 * runs pingenerateCall, serverPinCall and apiHitstoServer in turn before generatePinCall enqueues
 * the request. The row is re-enabled when the connection check or validation fails and when the
 * request completes.
 */
package com.lorvevex.android.controllers.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.PinChangeBeans;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates the user's LorveVex pin. Back is blocked, so the screen closes only after a successful
 * request.
 */
public class PinActivity extends LogoutActivity {
    UtilHandler utilHandler;
    ApiInterface apiInterface;
    Context mContext;
    MyPrefs myPrefs;
    /**
     * Taken from the isCreatePin intent extra, false when absent; only true changes the heading.
     */
    private Boolean isCreatePin;
    /**
     * Built once in initViews, shown while the pin request runs and dismissed in each callback;
     * touching outside it does not close it.
     */
    ProgressDialog progressDialog;

    @Bind(R.id.et_pin)
    EditText pin;

    @Bind(R.id.pin_connect)
    LinearLayout pinConnect;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.tv_connect)
    TextView textConnect;

    @Bind(R.id.tick_Single)
    ImageView tickSingle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_pin);
        ButterKnife.bind(this);
        initViews();


    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        utilHandler.findDeviceId(this);
        isCreatePin = getIntent().getBooleanExtra("isCreatePin", false);
        setHeading();
        progressBar();
    }

    private void progressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setHeading() {
        // When the flag is false, textConnect keeps the text from the layout.
        if (isCreatePin) {
            textConnect.setText(R.string.create_pin_info_textview);
        }
    }

    @OnClick({R.id.pin_connect, R.id.et_pin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pin_connect:
                // A row tap starts the pin request, while a tap on the pin field only scrolls the
                // page.
                pingenerateCall();
                break;
            case R.id.et_pin:
                scrollDown();
                break;
        }
    }

    private void scrollDown() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {

                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void pingenerateCall() {
        try {
            utilHandler.hideKeyBoard();
            // Disabled before validation so repeat taps are ignored; each early exit below
            // re-enables it.
            pinConnect.setEnabled(false);
            serverPinCall();
        } catch (Exception ignored) {
        }

    }

    private void serverPinCall() {
        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            apiHitstoServer();
        } else {
            pinConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void apiHitstoServer() {
        // Emptiness is tested on raw text but length on trimmed text: "12" gets the 4-digit
        // message, "12345" is accepted because only a minimum is enforced, and "  " passes the
        // first test but fails the second.
        if (!pin.getText().toString().equals("")) {
            if (pin.getText().toString().trim().length() < 4) {
                pinConnect.setEnabled(true);
                Toast.makeText(mContext, "Pin should be of 4 digits", Toast.LENGTH_SHORT).show();
            } else {
                // The row stays disabled until one of the request callbacks runs.
                pinConnect.setEnabled(false);
                generatePinCall(pin.getText().toString().trim());
            }
        } else {
            pinConnect.setEnabled(true);
            Toast.makeText(mContext, R.string.please_enter_pin, Toast.LENGTH_SHORT).show();
        }
    }


    private void generatePinCall(String pinUser) {
        progressDialog.show();
        Call<PinChangeBeans> pinCall = apiInterface.generatePin(pinUser, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        pinCall.enqueue(new Callback<PinChangeBeans>() {
            @Override
            public void onResponse(Call<PinChangeBeans> call, Response<PinChangeBeans> response) {
                // A 2xx code is enough; the body is never read before the pin is stored in prefs
                // and the activity finishes.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "LorveVexPin created successfully", Toast.LENGTH_SHORT).show();
                    pinConnect.setEnabled(true);
                    myPrefs.setLorvevexPin(pinUser);
                    finish();

                } else {
                    // A non-2xx code leaves the screen open for another try and passes the status
                    // code to utilHandler.newUser.
                    progressDialog.dismiss();
                    pinConnect.setEnabled(true);
                    utilHandler.newUser(response.code(), "Generate LorveVex Pin API");
                }
            }

            @Override
            public void onFailure(Call<PinChangeBeans> call, Throwable t) {
                // Transport failures re-enable the row, close the dialog and report the throwable
                // with the API label.
                pinConnect.setEnabled(true);
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(PinActivity.this, "Failed Case", t, "Generate LorveVex Pin API");
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Without a call to super.onBackPressed() the default finish never runs, so the toast is
        // the only effect.
        Toast.makeText(mContext, "Please create your LorveVex pin", Toast.LENGTH_SHORT).show();

    }
}
