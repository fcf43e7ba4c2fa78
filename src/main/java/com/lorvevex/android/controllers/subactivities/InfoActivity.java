/*
 * Shows one contact's profile from the intent extras: name, gender, number, and either the remote
 * photo or a gender placeholder. The extras have to be read before setUserImage puts them into the
 * views. Tapping the photo opens UserImage with the photo URL. Tapping the call button starts
 * utilHandler.audioAlert at once if CALL_PHONE is granted; otherwise it asks
 * PermissionHandlerUpdated, which delivers the outcome to resultListener after
 * onRequestPermissionsResult forwards it.
 */
package com.lorvevex.android.controllers.subactivities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

public class InfoActivity extends LogoutActivity {

	@Bind(R.id.userFull)
	ImageView userFull;
	@Bind(R.id.mobileNumber)
	LinearLayout mobileNumber;
	@Bind(R.id.mobileText)
	TextView mobileText;
	@Bind(R.id.makeCall)
	ImageView makeCall;
	@Bind(R.id.userGender)
	TextView userGender;
	@Bind(R.id.name)
	TextView name;
	Toolbar toolbar;
	/**
	 * Filled from the intent extras. Each value stays null when the extras bundle or its key is
	 * missing.
	 */
	String chatNumber, userImageUrl, gender, chatName, _id;
	/**
	 * Links a permission result back to the call button; it only needs to match between the
	 * request and resultListener.
	 */
	private static final int REQUEST_CALL_PERMISSION = 4543;
	MyPrefs myPrefs;
	ApiInterface apiInterface;
	UtilHandler utilHandler;
	/**
	 * A grant for REQUEST_CALL_PERMISSION starts the call the user asked for; other request codes
	 * are ignored.
	 */
	PermissionsResultListener resultListener = new PermissionsResultListener() {
		@Override
		public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
			switch (requestCode) {
				case REQUEST_CALL_PERMISSION:
					if (isPermissionGrated) {
						utilHandler.audioAlert(chatNumber, null);
					}
					break;
				default:
					break;
			}
		}

		@Override
		public void onPermissionDeny(int requestCode) {

		}

		@Override
		public void shouldShowPermissionRequestReason(int requestCode) {
			switch (requestCode) {
				case REQUEST_CALL_PERMISSION:
					PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(InfoActivity.this, Manifest.permission.CALL_PHONE,
							REQUEST_CALL_PERMISSION, resultListener,
							R.string.call_permission);
					break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_activity);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		myPrefs = new MyPrefs(this);
		apiInterface = ServiceGenerator.createService(ApiInterface.class);
		gettingPhoneNumber();
		setUserImage();
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Created last, which works because utilHandler is only used from click and permission
		// callbacks that arrive after onCreate.
		utilHandler = new UtilHandler(this);
	}

	private void setUserImage() {
		name.setText(chatName);
		userGender.setText(gender);
		mobileText.setText(chatNumber);
		// The URL counts as usable unless it is null, empty, a single space, or the text null in
		// any case. Otherwise a non-null gender picks a placeholder, and with neither, userFull
		// keeps its layout image.
		if ((userImageUrl != null) && !userImageUrl.equals("") && !userImageUrl.equalsIgnoreCase("null")
				&& !userImageUrl.equals(" ")) {
			Picasso.with(this).load(userImageUrl).resize(200, 200).into(userFull);
		} else if (gender != null) {
			setGenderImages(gender);
		}
	}

	/**
	 * Only exact lowercase female or male set an image; any other value leaves userFull unchanged.
	 */
	private void setGenderImages(String gender) {
		if ("female".equals(gender)) {
			userFull.setImageResource(R.mipmap.ic_female);
		} else if ("male".equals(gender)) {
			userFull.setImageResource(R.mipmap.ic_male);
		}
	}

	private void gettingPhoneNumber() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			userImageUrl = extras.getString("userImageUrl");
			gender = extras.getString("gender");
			chatName = extras.getString("chatName");
			chatNumber = extras.getString("chatNumber");
			_id = extras.getString("_id");
		}
	}

	@OnClick({R.id.userFull, R.id.makeCall})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.userFull:
				OpenOthersPic();
				break;
			case R.id.makeCall:
				// Already granted means the call starts now. Otherwise the request is made and the
				// call waits for resultListener.
				if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.CALL_PHONE)) {
					utilHandler.audioAlert(chatNumber, null);
				} else {
					PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION,
							resultListener,
							R.string.call_permission);
				}
				break;
		}
	}

	private void OpenOthersPic() {
		Intent intent = new Intent(this, UserImage.class);
		// The outgoing key is UserImageUrl, which differs in case from the incoming userImageUrl
		// extra. The value may be null or blank, since no check is made here.
		intent.putExtra("UserImageUrl", userImageUrl);
		startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding lets the handler route the result for REQUEST_CALL_PERMISSION to
		// resultListener.
		PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
