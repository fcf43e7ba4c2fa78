/*
 * Shows a draggable icon drawn over other apps while the service runs, and opens a dialog with
 * call, visit and cancel rows when it is tapped. onCreate builds the icon and adds it to the
 * window manager at the top-left, offset 100 px down. Its touch listener moves the window by the
 * finger's travel and counts a release within 5 px of the press as a tap. onStartCommand copies
 * the client number and URL from the intent extras into fields, and onDestroy removes the icon.
 * Every row of the dialog dismisses it.
 */
package com.lorvevex.android.utilities.network.services;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;

public class ChatHeadService extends Service {

    private WindowManager windowManager;
    private ImageView chatHead;
    WindowManager.LayoutParams params;
    /**
     * These stay null until onStartCommand sets them; in this class they are only logged.
     */
    String clientUrl, clientNumber;
    UtilHandler utilHandler;

    public ChatHeadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        chatHead = new ImageView(this);
        chatHead.setMaxWidth(50);
        chatHead.setMaxHeight(50);
        chatHead.setImageResource(R.drawable.ic_client_dialog);
        // TYPE_PHONE lets the icon draw above other apps, which needs the draw-over-apps
        // permission, and FLAG_NOT_FOCUSABLE passes key input to the app underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With TOP|LEFT gravity, params.x and params.y are offsets from the top-left corner, which
        // matches the raw screen coordinates used while dragging.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;

        chatHead.setOnTouchListener(new View.OnTouchListener() {
            // The press position is kept in the listener between events, because MOVE and UP work
            // out their offsets from it.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true on DOWN is needed to go on receiving the MOVE and UP
                        // events of the same gesture.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A tap is under 5 px of travel on both axes. Pressed at (200,300) and
                        // released at (203,298), the differences are 3 and 2, so it opens the
                        // dialog; released at (210,300), it counts as a drag.
                        if (Math.abs(initialTouchX - event.getRawX()) < 5 && Math.abs(initialTouchY - event.getRawY()) < 5) {
                            chatHeadClick();
                        } else {
                            Log.e("VIEW", "you moved the head");
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //this code is helping the widget to move around the screen with fingers
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(chatHead, params);
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
            }
        });
        windowManager.addView(chatHead, params);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both extras are cast to String. START_NOT_STICKY means the system does not recreate the
        // service after killing it unless it is started again.
        clientNumber = (String) intent.getExtras().get("clientNumber");
        clientUrl = (String) intent.getExtras().get("clientUrl");
        Logger.LogError("ClientUrl", clientUrl + "ClientNumber" + clientNumber);
        return START_NOT_STICKY;
    }

    private void chatHeadClick() {

        // The dialog is built from the service context, which has no activity window, so the
        // TYPE_PHONE window type set below is what lets it show.
        final Dialog mDialog = new Dialog(ChatHeadService.this, R.style.LorveVexDialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close it, so it closes only through one of its three rows.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        mDialog.setContentView(R.layout.client_dialog);

        LinearLayout callLayout = (LinearLayout) mDialog.findViewById(R.id.callLayout);
        LinearLayout visitLayout = (LinearLayout) mDialog.findViewById(R.id.visitLayout);
        LinearLayout cancelLayout = (LinearLayout) mDialog.findViewById(R.id.cancelLayout);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        visitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the view takes the overlay off the screen when the service stops; otherwise it
        // would stay attached to the window manager.
        if (chatHead != null) {
            windowManager.removeView(chatHead);
        }
    }
}
