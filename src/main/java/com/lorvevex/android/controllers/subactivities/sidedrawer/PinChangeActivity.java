/*
 * Lets a signed-in user change the app PIN, or ask support for a new one by email. A tap on the
 * change button checks connectivity, then pinChangeFunction validates the old and new PIN against
 * the PIN held in MyPrefs before apiPinChangeHit sends the new PIN with the auth token and device
 * id. Only a successful response stores the new PIN locally and closes the screen; errors go to
 * UtilHandler and the screen stays open. The forgot-PIN text opens a dialog whose Contact button
 * builds an email intent prefilled with the user's mobile number and email id.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.PinUpdateBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinChangeActivity extends LogoutActivity
{
    //Declare Variables....

    @Bind(R.id.pinChange)
    Button pinChange;
    @Bind(R.id.newPin)
    EditText newPin;
    @Bind(R.id.oldPin)
    EditText oldPin;
    @Bind(R.id.forgotPin)
    TextView forgotPin;

    /**
     * Shown when the update request starts and dismissed on every outcome of that request.
     */
    ProgressDialog progressDialog;
    MyPrefs myPrefs;
    DataBaseCurdOperation dataBaseCurdOperation;
    UtilHandler utilHandler;
    ApiInterface apiInterface;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_change_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews()
    {
        setToolbar(); // Method use to set Toolbar

        //Initialise Variables...

        myPrefs = new MyPrefs(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        progressBar();
    }

    private void progressBar()
    {
        //Progress Bar Initialize...

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Touches outside the dialog do not dismiss it while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.pinChange,R.id.forgotPin})
    public void onClick(View view)
    {
        // Both bound views route here; the view id decides between changing the PIN and showing
        // the support dialog.
        switch (view.getId())
        {
            case R.id.pinChange:

                //This below code for pin change function...

                if (NetworkUtilities.isConnectionAvailable(this))
                {
                    // Both fields are trimmed first, so spaces around a PIN are ignored by the
                    // length and equality checks.
                    pinChangeFunction(oldPin.getText().toString().trim(),
                            newPin.getText().toString().trim());
                }
                else
                {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forgotPin:

                alertDialog();
                break;
        }
    }

    private void alertDialog()
    {
        // The dialog cannot be dismissed with back or outside taps; only Cancel or Contact closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme);
        builder.setTitle("Alert!");
        builder.setMessage("Please contact admin at - support@app.example")
                .setCancelable(false)
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("Contact", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        sendMail();
                                        dialog.dismiss();
                                    }
                                });

        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up after show(), because the dialog builds its content views
        // when it is shown. createFromAsset fails if the font asset is missing.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    private void sendMail()
    {
        Intent email = new Intent(Intent.ACTION_SEND,Uri.parse("mailto:"));
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_SUBJECT, "Request for new LorveVex PIN");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        // The body carries the mobile number and email id from MyPrefs so support can identify the
        // account.
        email.putExtra(Intent.EXTRA_TEXT,
                "Mobile Number-" + myPrefs.getMobileNumber() +"\n\n" +"Email Id-" +myPrefs.getEmailId());

        email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Prefer the Gmail client when it is installed
        PackageManager pm = getPackageManager();
        // Lists every activity that can handle the send intent. The loop keeps the last entry that
        // passes the package-suffix or class-name test, so a later match overrides an earlier one.
        List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);

        ResolveInfo best = null;
        for (ResolveInfo info : matches)
        {
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
            {
                best = info;
            }
        }

        // With a match the intent is made explicit for that activity; without one the system
        // resolves the intent from its type.
        if (best != null)
        {
            email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        try
        {
            startActivity(email);
        }
        catch (ActivityNotFoundException ex)
        {
            // Reached when no activity can handle the intent; the user only sees a toast.
            Toast.makeText(getApplicationContext(), "No email client installed.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty old PIN, new PIN shorter than 4,
     * old PIN not equal to the stored PIN, new PIN equal to the stored PIN. With 1234 stored, old
     * 1234 and new 12 fails on length, old 1234 and new 1234 fails as the same PIN, and old 1234
     * and new 5678 reaches the API.
     */
    private void pinChangeFunction(String oldPin,String newPin)
    {
        if (!oldPin.equalsIgnoreCase(""))
        {
            if (newPin.length() < 4)
            {
                Toast.makeText(this, R.string.pin_4, Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                // The old PIN is compared with the locally stored PIN, so the server is contacted
                // only after that matches.
                if (oldPin.equals(myPrefs.getLorvevexPin()))
                {
                    if (!myPrefs.getLorvevexPin().equals(newPin))
                    {
                        apiPinChangeHit(newPin);
                    }
                    else
                    {
                        Toast.makeText(this, R.string.pin_cant_be_same, Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(this, R.string.enter_valid_pin, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        else
        {
            Toast.makeText(this, R.string.old_Weonepin, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * newPinText is final so the callback can store it once the server accepts it.
     */
    private void apiPinChangeHit(final String newPinText)
    {
        progressDialog.show();

        Call<PinUpdateBeans> pinChangeBeansCall = apiInterface.pinUpdate(newPinText,
                myPrefs.getAuthToken(), Config.APP_PLATFORM,myPrefs.getMyDeviceId());
        pinChangeBeansCall.enqueue(new Callback<PinUpdateBeans>()
        {
            @Override
            public void onResponse(Call<PinUpdateBeans> call, Response<PinUpdateBeans> response)
            {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    PinUpdateBeans pinUpdateBeans = response.body();
                    Toast.makeText(PinChangeActivity.this, pinUpdateBeans.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    // The local PIN changes only on a successful response, so a failed call leaves
                    // the stored PIN and the screen as they were.
                    myPrefs.setLorvevexPin(newPinText);
                    finish();
                }
                else
                {
                    progressDialog.dismiss();
                    // On an error code the dialog closes and the code goes to UtilHandler with an
                    // API label; the user can tap the button again.
                    utilHandler.newUser(response.code(),"Pin Change Api");

                }
            }

            @Override
            public void onFailure(Call<PinUpdateBeans> call, Throwable t)
            {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(PinChangeActivity.this, "Failed Case",
                        t, "Pin Change Api");
            }
        });
    }

    /**
     * Sets the back arrow, which finishes this activity without any request.
     */
    private void setToolbar()
    {
        // this below code for Set Toolbar...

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
    }
}
