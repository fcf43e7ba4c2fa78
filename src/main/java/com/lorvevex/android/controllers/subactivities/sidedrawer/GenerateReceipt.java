package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.AmountCalculation;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.GetPaymentInfo;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentDetailsTop;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentVoucherGeneration;
import com.lorvevex.android.controllers.activities.LogoutActivity;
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
 * Receipt request opened from PayInfoActivity once payment details are saved. It shows the
 * receipt's account details from the server, works out the payable amount for the amount entered,
 * and generates the receipt; a generated receipt opens PaymentHistory.
 */
public class GenerateReceipt extends LogoutActivity implements View.OnClickListener {

    TextView receiptName, receiptAccount, receiptIfsc, receiptPan, receiptPayable;
    EditText receiptAmount;
    ApiInterface apiInterface;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generate_receipt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        receiptName = (TextView) findViewById(R.id.receiptName);
        receiptAccount = (TextView) findViewById(R.id.receiptAccount);
        receiptIfsc = (TextView) findViewById(R.id.receiptIfsc);
        receiptPan = (TextView) findViewById(R.id.receiptPan);
        receiptPayable = (TextView) findViewById(R.id.receiptPayable);
        receiptAmount = (EditText) findViewById(R.id.receiptAmount);
        findViewById(R.id.calculateAmount).setOnClickListener(this);
        findViewById(R.id.generateReceipt).setOnClickListener(this);

        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait a moment...");
        progressDialog.setCanceledOnTouchOutside(false);

        if (NetworkUtilities.isConnectionAvailable(this)) {
            receiptDetails();
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void receiptDetails() {
        Call<GetPaymentInfo> getPaymentInfoCall = apiInterface.getAllPaymentDetails(myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        getPaymentInfoCall.enqueue(new Callback<GetPaymentInfo>() {
            @Override
            public void onResponse(Call<GetPaymentInfo> call, Response<GetPaymentInfo> response) {
                if (response.isSuccessful()) {
                    GetPaymentInfo getPaymentInfo = response.body();
                    if (!getPaymentInfo.isError() && getPaymentInfo.getObject() != null) {
                        PaymentDetailsTop details = getPaymentInfo.getObject();
                        receiptName.setText(details.getParty_name());
                        receiptAccount.setText(details.getAcc_no());
                        receiptIfsc.setText(details.getIfsc_code());
                        receiptPan.setText(details.getPan_card_no());
                    } else {
                        Toast.makeText(GenerateReceipt.this, getPaymentInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    utilHandler.newUser(response.code(), "Receipt Details API");
                }
            }

            @Override
            public void onFailure(Call<GetPaymentInfo> call, Throwable t) {
                utilHandler.failedCaseEvent(GenerateReceipt.this, "Failed Case", t, "Receipt Details API");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (receiptAmount.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.enter_details, Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtilities.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.calculateAmount) {
            calculateAmount();
        } else {
            generateReceipt();
        }
    }

    private JsonObject amountJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("amount", receiptAmount.getText().toString().trim());
        return jsonObject;
    }

    private void calculateAmount() {
        progressDialog.show();
        Call<AmountCalculation> amountCalculationCall = apiInterface.calculateAmount(amountJson(), myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        amountCalculationCall.enqueue(new Callback<AmountCalculation>() {
            @Override
            public void onResponse(Call<AmountCalculation> call, Response<AmountCalculation> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    AmountCalculation amountCalculation = response.body();
                    if (!amountCalculation.isError()) {
                        receiptPayable.setText("Rs. " + amountCalculation.getAmount());
                    } else {
                        Toast.makeText(GenerateReceipt.this, amountCalculation.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    utilHandler.newUser(response.code(), "Calculate Amount API");
                }
            }

            @Override
            public void onFailure(Call<AmountCalculation> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(GenerateReceipt.this, "Failed Case", t, "Calculate Amount API");
            }
        });
    }

    private void generateReceipt() {
        progressDialog.show();
        Call<PaymentVoucherGeneration> voucherCall = apiInterface.generateReceipt(amountJson(), myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        voucherCall.enqueue(new Callback<PaymentVoucherGeneration>() {
            @Override
            public void onResponse(Call<PaymentVoucherGeneration> call, Response<PaymentVoucherGeneration> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    PaymentVoucherGeneration voucher = response.body();
                    Toast.makeText(GenerateReceipt.this, voucher.getMessage(), Toast.LENGTH_SHORT).show();
                    if (!voucher.isError()) {
                        startActivity(new Intent(GenerateReceipt.this, PaymentHistory.class));
                        finish();
                    }
                } else {
                    utilHandler.newUser(response.code(), "Generate Receipt API");
                }
            }

            @Override
            public void onFailure(Call<PaymentVoucherGeneration> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(GenerateReceipt.this, "Failed Case", t, "Generate Receipt API");
            }
        });
    }
}
