/*
 * Shows and edits a user's bank payment details and proof documents, keeping a local copy so the
 * screen can still be filled offline. On start it either fetches the details from the server,
 * storing each field in MyPrefs and each document URL in the database, or, with no connection or a
 * failed call, refills the fields from MyPrefs and the list from the database. Picking an image
 * uploads it and stores the returned URL; saving sends the form fields plus the stored URLs and
 * replaces the local copy with the server's reply. The document list is always redrawn from the
 * database, whose order the item-tap position indexes into, and submit needs the saved flag set by
 * a successful fetch or save.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.PaymentDocAdapter;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentDetails;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentDetailsTop;
import com.lorvevex.android.beans.siderdrawer.profilebeans.ImageUploadBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.ImageCaptureHandler;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.tooltip.ToolTip;
import com.lorvevex.android.utilities.tooltip.ToolTipRelativeLayout;
import com.lorvevex.android.utilities.tooltip.ToolTipView;
import com.lorvevex.android.utilities.utilssupportclasses.ValidateUserDetails;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayInfoActivity extends LogoutActivity implements ToolTipView.OnToolTipViewClickedListener {
    @Bind(R.id.saveAccount)
    Button saveAccount;
    @Bind(R.id.uploadLinear)
    ImageView uploadLinear;
  @Bind(R.id.accountName)
    EditText accountName;
    @Bind(R.id.accountCity)
    EditText accountCity;
    @Bind(R.id.accountpincode)
    EditText accountPincode;
    @Bind(R.id.accountadres)
    EditText accountAdres;
    @Bind(R.id.accountbrcode)
    EditText accountBrCode;
    @Bind(R.id.accountIsfc)
    EditText accountIfsc;
    @Bind(R.id.accountpannum)
    EditText accountPan;
    @Bind(R.id.accountMobile)
    EditText accountMobile;
    @Bind(R.id.accountNum)
    EditText accountNum;
    @Bind(R.id.accountEmail)
    EditText accountEmail;
    @Bind(R.id.submitPayment)
    Button submitPayment;
    @Bind(R.id.paymentHistory)
    ImageView paymentHistory;
    @Bind(R.id.info)
    ImageView info;
    @Bind(R.id.activity_main_tooltipframelayout)
    ToolTipRelativeLayout mToolTipFrameLayout;
    @Bind(R.id.paymentDocument)
    RecyclerView paymentDocument;
    private Context mContext;
    /**
     * Non-null exactly while the info tooltip is shown; openPopUp, removeTooltip, onBackPressed
     * and onToolTipViewClicked all use this as the shown/hidden state.
     */
    private ToolTipView mPurpleToolTipView;
    DataBaseCurdOperation dataBaseCurdOperation;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    UtilHandler utilHandler;
    MyPrefs myPrefs;
    ImageCaptureHandler ankitaImageCaptureHandler;
    ApiInterface apiInterface;
    String urlAccountImage;
    OnViewClickListner onViewClickListner;
    PaymentDocAdapter paymentDocAdapter;
    RequestBody requestBody;
    final int TAKE_PHOTO_CODE = 0;
    int imageCount = 0;
    int imageCount1 = 0;
    String imagePath;
    /**
     * In-memory copy of the document URLs kept beside the database; the list on screen is built
     * from the database, not from this field.
     */
    ArrayList<String> docArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, which looks the views up in the
        // inflated layout, and bind has to come before initViews, which uses those fields.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.payment_info);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        accountName.clearFocus();
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_change);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        apiInterface = ServiceGenerator.createService(ApiInterface.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.accountUpdating));
        progressDialog.setCanceledOnTouchOutside(false);

        utilHandler = new UtilHandler(this);
        ankitaImageCaptureHandler = new ImageCaptureHandler(this);
        // initRecyler runs before paymentDetailsApi because every branch of the fetch calls
        // inflateDocList, which needs the click listener and the layout manager to exist.
        initRecyler();
        paymentDetailsApi();
    }

    private void initRecyler() {
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                // The adapter's position is used as an index into getPaymentPaths, so the adapter
                // must show the database list in the same order.
                openFile(position);
            }
        };
        docArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        paymentDocument.setLayoutManager(linearLayoutManager);
    }

    private void paymentDetailsApi() {
        // Without a connection the screen falls back to the values cached by the last successful
        // fetch or save.
        if (NetworkUtilities.isConnectionAvailable(this)) {
            fetchPaymentDetails();
        } else {
            setDetails();
            inflateDocList(dataBaseCurdOperation.getPaymentPaths());
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchPaymentDetails() {
        Call<PaymentDetails> paymentDetailsCall = apiInterface.paymentDetails(myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        paymentDetailsCall.enqueue(new Callback<PaymentDetails>() {
            @Override
            public void onResponse(Call<PaymentDetails> call, Response<PaymentDetails> response) {
                // Only a 2xx response is parsed; any other status, like a network failure below,
                // fills the screen from the cache and reports to UtilHandler.
                if (response.isSuccessful()) {
                    try {
                        responsePaymentHandling(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    setDetails();
                    inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                    utilHandler.newUser(response.code(), "Get User Account Info API");
                }
            }

            @Override
            public void onFailure(Call<PaymentDetails> call, Throwable t) {
                setDetails();
                inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                utilHandler.failedCaseEvent(PayInfoActivity.this, "Failed Case", t, "Get User Account Info API");
            }
        });
    }

    private void responsePaymentHandling(Response<PaymentDetails> response) throws JSONException {
        // The stored document paths are cleared before the body is even checked; only setValues,
        // reached when the body has an object, inserts them again.
        dataBaseCurdOperation.deletePaymentList();
        PaymentDetails paymentDetails = response.body();
        Logger.LogError("ResponseDetails", response.body().toString());
        if (!paymentDetails.isError()) {
            if (paymentDetails.getObject() != null) {
                // The saved flag is set only when the server returns an object, and submitPayment
                // refuses to continue until it is true.
                myPrefs.setPaymentSaved(true);
                PaymentDetailsTop paymentDetailsTop = paymentDetails.getObject();
                myPrefs.setAccountNumber(paymentDetailsTop.getAcc_no());
                myPrefs.setAccountAddress(paymentDetailsTop.getAddress());
                myPrefs.setAccountBranch(paymentDetailsTop.getBranch_code());
                myPrefs.setAccountPincode(paymentDetailsTop.getPin_code());
                myPrefs.setAccountCity(paymentDetailsTop.getCity());
                myPrefs.setAccountIsfc(paymentDetailsTop.getIfsc_code());
                myPrefs.setAccountEmail(paymentDetailsTop.getEmail_id());
                myPrefs.setAccountName(paymentDetailsTop.getParty_name());
                myPrefs.setAccountMobile(paymentDetailsTop.getMobile_no());
                myPrefs.setAccountPan(paymentDetailsTop.getPan_card_no());
                setValues(paymentDetailsTop);
            }
        } else
            Toast.makeText(this, paymentDetails.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void setDetails() {

        // Fields come back in whatever state the last fetch or save stored in MyPrefs.
        accountName.setText(myPrefs.getAccountName());
        accountMobile.setText(myPrefs.getAccountMobile());
        accountAdres.setText(myPrefs.getAccountAddress());
        accountBrCode.setText(myPrefs.getAccountBranch());
        accountIfsc.setText(myPrefs.getAccountIsfc());
        accountPan.setText(myPrefs.getAccountPan());
        accountNum.setText(myPrefs.getAccountNumber());
        accountEmail.setText(myPrefs.getAccountEmail());
        accountPincode.setText(myPrefs.getAccountPincode());
        accountCity.setText(myPrefs.getAccountCity());
    }

    private void setValues(PaymentDetailsTop paymentDetailsTop) throws JSONException {
        accountName.setText(paymentDetailsTop.getParty_name());
        accountMobile.setText(paymentDetailsTop.getMobile_no());
        accountAdres.setText(paymentDetailsTop.getAddress());
        accountBrCode.setText(paymentDetailsTop.getBranch_code());
        accountIfsc.setText(paymentDetailsTop.getIfsc_code());
        accountPan.setText(paymentDetailsTop.getPan_card_no());
        accountNum.setText(paymentDetailsTop.getAcc_no());
        accountEmail.setText(paymentDetailsTop.getEmail_id());
        accountPincode.setText(paymentDetailsTop.getPin_code());
        accountCity.setText(paymentDetailsTop.getCity());
        // proof_image holds a JSON array encoded as a string, the same shape accountPayApi sends,
        // for example the string ["u1","u2"].
        imagePath = paymentDetailsTop.getProof_image();
        try {
            if (imagePath != null) {
                JSONArray jsonArray = new JSONArray(imagePath);
                docArray = new ArrayList<>();
                if (jsonArray != null) {
                    // Each element is appended to docArray and inserted into the database, and the
                    // list is redrawn after every insert; for two URLs the list is built with one
                    // item, then with two.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        docArray.add(jsonArray.getString(i));
                        dataBaseCurdOperation.insertPaymentPath(jsonArray.getString(i));
                        inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a malformed proof_image, is caught here, so the text fields
            // set above stay filled and only the cause is logged.
            Logger.LogError("Exception", "" + e.getCause());
        }
    }

    @OnClick({R.id.info, R.id.paymentHistory, R.id.activity_main_tooltipframelayout, R.id.uploadLinear, R.id.saveAccount, R.id.submitPayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                openPopUp();
                break;
            case R.id.paymentHistory:
                Intent paymentHistory = new Intent(this, PaymentHistory.class);
                startActivity(paymentHistory);
                break;
            case R.id.activity_main_tooltipframelayout:
                removeTooltip();
                break;
            case R.id.uploadLinear:
                if (NetworkUtilities.isConnectionAvailable(this)) {
                    uploadPaymentImages();
                } else
                    Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
                break;
            case R.id.saveAccount:
                utilHandler.hideKeyBoard();
                // The checks run in this order and && stops at the first one that fails, so later
                // fields are not checked once an earlier field fails.
                if (ValidateUserDetails.isValidateName(accountName, this) &&
                        ValidateUserDetails.isValidateMobile(accountMobile, this) &&
                        ValidateUserDetails.isValidateAccountNum(accountNum, this) &&
                        ValidateUserDetails.isValidateISFC(accountIfsc, this) &&
                        ValidateUserDetails.isValidateBR(accountBrCode, this) &&
                        ValidateUserDetails.isValidEmail(accountEmail, this) &&
                        ValidateUserDetails.isValidateAddress(accountAdres, this) &&
                        ValidateUserDetails.isValidateCity(accountCity, this) &&
                        ValidateUserDetails.isValidatePinCode(accountPincode, this)) {
                    // The connection is checked only after validation passes, so invalid input
                    // gets the enter_details message even when offline.
                    if (NetworkUtilities.isConnectionAvailable(this)) {
                        accountPayApi();
                    } else
                        Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.enter_details, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.submitPayment:
                if (ValidateUserDetails.isValidateName(accountName, this) &&
                        ValidateUserDetails.isValidateMobile(accountMobile, this) &&
                        ValidateUserDetails.isValidateAccountNum(accountNum, this) &&
                        ValidateUserDetails.isValidateISFC(accountIfsc, this) &&
                        ValidateUserDetails.isValidateBR(accountBrCode, this) &&
                        ValidateUserDetails.isValidEmail(accountEmail, this) &&
                        ValidateUserDetails.isValidateAddress(accountAdres, this) &&
                        ValidateUserDetails.isValidateCity(accountCity, this) &&
                        ValidateUserDetails.isValidatePinCode(accountPincode, this)) {
                    // Valid input alone is not enough: the saved flag must already be set by a
                    // successful fetch or save before the receipt screen opens.
                    if (myPrefs.isPaymentSaved()) {
                        Intent generateReciept = new Intent(this, GenerateReceipt.class);
                        startActivity(generateReciept);
                    } else
                        Toast.makeText(this, R.string.save_details, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.enter_details, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void uploadPaymentImages() {
        // The handler gets its picked image back through onActivityResult, which this activity
        // forwards to it; the chosen path is then saved in MyPrefs and uploaded.
        ankitaImageCaptureHandler.imageFunctionality(new ImageCaptureHandler.ImageCaptureCallback() {
            @Override
            public void onSuccess(String path) {
                myPrefs.setFilePath(path);
                Logger.LogError("PathImage", "" + path);
                uploadDocumentApi(path);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(PayInfoActivity.this, "Error while picking image from gallery", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void removeTooltip() {
        if (mPurpleToolTipView != null) {
            mPurpleToolTipView.remove();
            mPurpleToolTipView = null;
        }
    }

    private void openPopUp() {
        // Tapping the info icon toggles the tooltip, using the null state of mPurpleToolTipView to
        // decide which way.
        if (mPurpleToolTipView == null) {
            addPurpleToolTipView();
        } else {
            removeTooltip();
        }
    }

    private void addPurpleToolTipView() {
        ToolTip toolTip = new ToolTip()
                .withContentView(LayoutInflater.from(this).inflate(R.layout.custom_tooltip, null))
                .withColor(getResources().getColor(R.color.white))
                .withAnimationType(ToolTip.AnimationType.NONE);
        // The tooltip is anchored to the info icon and drawn inside the tooltip container, whose
        // own click removes it.
        mPurpleToolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, findViewById(R.id.info));
        // Registering this activity lets onToolTipViewClicked drop the reference when the tooltip
        // itself is tapped.
        mPurpleToolTipView.setOnToolTipViewClickedListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed to the PermissionHandlerUpdated singleton, so
        // permission requests made through it can finish.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openFile(final int i) {
        Logger.LogError("openfile", "" + i);
        Dialog mDialog = new Dialog(this, R.style.LorveVexDialogTheme);
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.open_array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The choice index follows the order of R.array.open_array: 0 opens the document,
                // 1 removes it and 2 only closes the dialog.
                switch (which) {
                    case 0:
                        // The path list is read again at click time, and i picks the entry the
                        // user tapped in the list built from that same database list.
                        openMediaOnClick(dataBaseCurdOperation.getPaymentPaths().get(i));
                        dialog.dismiss();
                        break;
                    case 1:
                        removeMedia(dataBaseCurdOperation.getPaymentPaths().get(i), i);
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
     * The database row and the docArray entry are both matched by URL.
     */
    private void removeMedia(String mediaUrl, int ii) {


        // After the row is deleted, the redraw below shrinks the list and brings the upload button
        // back if fewer than three paths are left.
        dataBaseCurdOperation.deleteSpecificUrl(mediaUrl);
        if (docArray != null && docArray.size() != 0) {
            docArray.remove(mediaUrl);
        }
        inflateDocList(dataBaseCurdOperation.getPaymentPaths());
    }

    private void openMediaOnClick(String mediaUrl) {
        Logger.LogError("mediaUrl", mediaUrl);
        final Dialog alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so the cancel icon is the way to close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.payment_image_dialog);
        ImageView cancelId = (ImageView) alertDialog.findViewById(R.id.cancelId);
        final ImageView errorLorvevex = (ImageView) alertDialog.findViewById(R.id.errorLorvevex);
        ImageView imageUrlPayment = (ImageView) alertDialog.findViewById(R.id.imageUrlPayment);
        cancelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Picasso loads the URL resized to 200 by 200; the error icon is hidden if the load
        // succeeds and shown if it fails.
        Picasso.with(this).load(
                mediaUrl).resize(200, 200).into(imageUrlPayment, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                errorLorvevex.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                errorLorvevex.setVisibility(View.VISIBLE);
            }
        });
        alertDialog.show();

    }

    private void uploadDocumentApi(String localPath) {
        // The progress dialog stays up until a callback dismisses it; on a 2xx response
        // successHandling does this.
        progressDialog.show();

        // The picked file is sent as the whole request body with media type multipart/form-data.
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(localPath));
        Call<ImageUploadBeans> imageUploadBeansCall = apiInterface.uploadAccountImage(requestBody);

        imageUploadBeansCall.enqueue(new Callback<ImageUploadBeans>() {
            @Override
            public void onResponse(Call<ImageUploadBeans> call, Response<ImageUploadBeans> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(PayInfoActivity.this, "Image uploaded,please click on save to confirm", Toast.LENGTH_SHORT).show();
                    successHandling(response);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.failed_image, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ImageUploadBeans> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, R.string.failed_image, Toast.LENGTH_SHORT).show();
                utilHandler.failedCaseEvent(PayInfoActivity.this, "Failed Case", t, "Image Upload API");

            }
        });
    }

    private void successHandling(Response<ImageUploadBeans> response) {
        progressDialog.dismiss();
        ImageUploadBeans imageUploadBeans = response.body();
        // The server's object is the stored URL of the uploaded file, and it becomes a document
        // entry both in docArray and in the database.
        urlAccountImage = imageUploadBeans.getObject();
        Logger.LogError("PATHHHHH", urlAccountImage);
        docArray.add(urlAccountImage);
        dataBaseCurdOperation.insertPaymentPath(urlAccountImage);
        // The loop runs once per stored path and passes the same total each time; with three
        // stored paths hidingImage(3) runs three times, each hiding the button and rebuilding the
        // list.
        for (int i = 0; i < dataBaseCurdOperation.getPaymentPaths().size(); i++) {
            hidingImage(dataBaseCurdOperation.getPaymentPaths().size());
        }

    }

    // Refreshes the document list; hides the upload button once three documents exist.
    private void hidingImage(int imageCount) {
        // Totals outside 1 to 3 match no case, so after a fourth upload the list is not redrawn
        // here.
        switch (imageCount) {
            case 1:
                inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                break;
            case 2:
                inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                break;
            case 3:
                uploadLinear.setVisibility(View.GONE);
                inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                break;
        }
    }

    private void accountPayApi() {
        progressDialog.show();
        JsonObject userJson = new JsonObject();
        JsonObject metaJson = new JsonObject();

        // Each field is trimmed before sending, so values padded with spaces are stored without
        // the padding.
        metaJson.addProperty("party_name", accountName.getText().toString().trim());
        metaJson.addProperty("acc_no", accountNum.getText().toString().trim());
        metaJson.addProperty("ifsc_code", accountIfsc.getText().toString().trim());
        metaJson.addProperty("branch_code", accountBrCode.getText().toString().trim());
        metaJson.addProperty("address", accountAdres.getText().toString().trim());
        metaJson.addProperty("mobile_no", accountMobile.getText().toString().trim());
        metaJson.addProperty("email_id", accountEmail.getText().toString().trim());
        metaJson.addProperty("pan_card_no", accountPan.getText().toString().trim());
        metaJson.addProperty("city", accountCity.getText().toString().trim());
        metaJson.addProperty("pin_code", accountPincode.getText().toString().trim());
        Logger.LogError("datdhdshhd", dataBaseCurdOperation.getPaymentPaths().toString() + "sizeeeee" + dataBaseCurdOperation.getPaymentPaths().size());
        // proof_image is sent only when documents exist; Gson turns the list into one JSON string
        // such as ["u1","u2"], which is later parsed back with new JSONArray.
        if (dataBaseCurdOperation.getPaymentPaths().size() != 0) {
            String jsondetails = new Gson().toJson(dataBaseCurdOperation.getPaymentPaths());
            metaJson.addProperty("proof_image", jsondetails);
        }

        // The server receives the fields wrapped as {"accountObj": {...}}.
        userJson.add("accountObj", metaJson);
        Logger.LogError("MetaJson", userJson.toString());
        paymentApiHits(userJson);
    }

    private void paymentApiHits(JsonObject userJson) {
        Call<PaymentDetails> paymentInfo = apiInterface.paymentInfo(userJson, myPrefs.getAuthToken()
                , Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        paymentInfo.enqueue(new Callback<PaymentDetails>() {
            @Override
            public void onResponse(Call<PaymentDetails> call, Response<PaymentDetails> response) {
                // When the body reports no error, responsePayment sets the saved flag and, if an
                // object is returned, replaces the stored paths with the server's copy.
                if (response.isSuccessful()) {
                    responsePayment(response);
                    progressDialog.dismiss();
                } else {
                    // On a non-2xx reply the local copy is left as it was and the list is redrawn
                    // from the database.
                    inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                    progressDialog.dismiss();
                    utilHandler.newUser(response.code(), "Update User Account Info API");
                }

            }

            @Override
            public void onFailure(Call<PaymentDetails> call, Throwable t) {
                progressDialog.dismiss();
                inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                utilHandler.failedCaseEvent(PayInfoActivity.this, "Failed Case", t, "Update User Account Info API");
            }
        });
    }

    private void responsePayment(Response<PaymentDetails> response) {
        PaymentDetails paymentInfoBean = response.body();
        Toast.makeText(mContext, paymentInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
        if (!paymentInfoBean.isError()) {
            myPrefs.setPaymentSaved(true);
            Toast.makeText(this, paymentInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
            Logger.LogError("response", response.body().toString());
            PaymentDetailsTop paymentInfoInner = paymentInfoBean.getObject();
            // With no object in the reply, the saved flag is still set but the stored paths and
            // MyPrefs fields are not touched.
            if (paymentInfoInner == null) return;
            // From here the database is emptied and refilled only from proof_image, so a null
            // proof_image leaves no stored paths and the list is not redrawn.
            dataBaseCurdOperation.deletePaymentList();
            myPrefs.setAccountName(paymentInfoInner.getParty_name());
            myPrefs.setAccountNumber(paymentInfoInner.getAcc_no());
            myPrefs.setAccountIsfc(paymentInfoInner.getIfsc_code());
            myPrefs.setAccountBranch(paymentInfoInner.getBranch_code());
            myPrefs.setAccountPan(paymentInfoInner.getPan_card_no());
            myPrefs.setAccountAddress(paymentInfoInner.getAddress());
            myPrefs.setAccountEmail(paymentInfoInner.getEmail_id());
            myPrefs.setAccountMobile(paymentInfoInner.getMobile_no());
            myPrefs.setAccountPincode(paymentInfoInner.getPin_code());
            myPrefs.setAccountCity(paymentInfoInner.getCity());
            imagePath = paymentInfoInner.getProof_image();
            try {
                if (imagePath != null) {
                    JSONArray jsonArray = new JSONArray(imagePath);
                    docArray = new ArrayList<>();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            docArray.add(jsonArray.getString(i));
                            dataBaseCurdOperation.insertPaymentPath(jsonArray.getString(i));
                            inflateDocList(dataBaseCurdOperation.getPaymentPaths());
                        }
                    }
                }
            } catch (Exception e) {
                Logger.LogError("Exception", "" + e.getCause());
            }


        }
    }

    private void inflateDocList(ArrayList<String> docArray) {
        // Three stored paths is the limit for the upload button here and in hidingImage; the
        // button shows again when the count drops below three.
        uploadLinear.setVisibility(docArray.size() >= 3 ? View.GONE : View.VISIBLE);
        // A new adapter is set on every call, so the list always shows the list passed in, which
        // every caller takes from getPaymentPaths.
        paymentDocAdapter = new PaymentDocAdapter(this, docArray, onViewClickListner);
        paymentDocument.setAdapter(paymentDocAdapter);
        paymentDocAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture handler can be null only if a result arrives before initViews has created
        // it.
        if (ankitaImageCaptureHandler != null) {
            ankitaImageCaptureHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With the tooltip open, the first back press only closes it and the activity stays.
        if (mPurpleToolTipView != null) {
            removeTooltip();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        // Only the tooltip this activity created clears the reference, so openPopUp will show a
        // new one on the next tap.
        if (mPurpleToolTipView == toolTipView)
            mPurpleToolTipView = null;
    }
}
