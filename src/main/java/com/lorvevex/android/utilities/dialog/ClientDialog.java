/*
 * Shows a title-less popup with a client logo and two actions, call and visit, each handing work
 * to the shared UtilHandler and then closing the popup. The constructor only stores its arguments,
 * and onCreate inflates the layout, starts the entrance animations, loads the logo and wires both
 * clicks. Calling first checks CALL_PHONE and, if that is not granted, requests it with code 2233
 * and the handler's result listener instead of calling.
 */
package com.lorvevex.android.utilities.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.javautils.UtilHandler;

public class ClientDialog extends Dialog {

    private Activity activity;
    /**
     * Any of these may be null: the phone number and URL are checked in the click handlers, and
     * the logo is checked in setClientLogo.
     */
    private String clientPhoneNumber, clientUrl,logoImageUrl,advertismentId;
    private UserAvatar clientImage;
    private UtilHandler utilHandler;

    public ClientDialog(Activity activity, String clientPhoneNumber, String clientUrl, String advertismentId, String logoImageUrl,
                        UtilHandler utilHandler){
        super(activity);
        this.activity = activity;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientUrl = clientUrl;
        this.advertismentId = advertismentId;
        this.utilHandler = utilHandler ;
        this.logoImageUrl = logoImageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.new_client_dialog);

        LinearLayout callLayout = (LinearLayout) findViewById(R.id.callLayout);
        LinearLayout visitLayout = (LinearLayout) findViewById(R.id.visitLayout);
        // The call row grows from its right edge and the visit row from its left, so the two sweep
        // in from opposite sides.
        callLayout.startAnimation(getRTLAnimation());
        visitLayout.startAnimation(getLTRAnimation());

        clientImage = (UserAvatar) findViewById(R.id.clientImage);
        setClientLogo(logoImageUrl);

        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if(PermissionHandlerUpdated.getInstance()
                        .isPermissionGranted(activity, Manifest.permission.CALL_PHONE)) {
                    // A null number shows a toast instead; the ad id is not checked before it is
                    // passed on.
                    if (clientPhoneNumber != null) {
                        utilHandler.audioAlert(clientPhoneNumber, advertismentId);
                    }
                    else
                        Toast.makeText(activity,"This feature is not available",Toast.LENGTH_SHORT).show();
                }
                else
                    PermissionHandlerUpdated.getInstance()
                            .requestPermission(activity,Manifest.permission.CALL_PHONE,
                                    2233,utilHandler.resultListener,R.string.call_permission);
                // Runs on every branch, including right after a permission request, so the user
                // must open the dialog again once permission is granted.
                dismiss();
            }
        });


        visitLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(clientUrl != null) {

                    // The visit is reported for this ad before the link is opened.
                    utilHandler.apiCallClient(advertismentId,"visit");
                    if (!clientUrl.startsWith("http://") && !clientUrl.startsWith("https://")){
                        utilHandler.updateClick("http://"+clientUrl);
                    }
                    else
                        utilHandler.updateClick(clientUrl);


                }
                else
                    Toast.makeText(activity,"This feature is not available",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

    }
    private  void setClientLogo (String logo_image_url){
        // With a null URL Picasso is never called, and the view keeps whatever image the layout
        // gives it.
        if(logo_image_url!=null)
            Picasso.with(activity).load(logo_image_url).placeholder(R.mipmap.ic_user)
                    .into(clientImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The placeholder shows only while loading, so a failed load sets the
                            // same default icon again to replace any partial result.
                            clientImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_user));
                        }
                    });

    }
    private Animation getRTLAnimation(){


        AnimationSet anim = new AnimationSet(true);
        // Scales the width from 0 to 1 while the height stays at 1, with the pivot at the view's
        // right edge (x 1.0), so the view grows leftward.
        Animation animRTL = new ScaleAnimation(
                0.0f, 1.0f,
                1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animRTL.setDuration(700);
        animRTL.setFillAfter(true);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(700);
        // An AnimationSet built with true shares its interpolator, so the bounce shapes both the
        // 700 ms scale and the 700 ms fade.
        anim.setInterpolator(new BounceInterpolator());
        anim.addAnimation(animRTL);
        anim.addAnimation(fadeIn);
        return anim;

    }

    private Animation getLTRAnimation(){


        AnimationSet anim = new AnimationSet(true);
        // Same as the right-to-left set except the pivot sits at the left edge (x 0.0), so the
        // view grows rightward.
        Animation animLTR = new ScaleAnimation(
                0.0f, 1.0f,
                1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animLTR.setDuration(700);
        animLTR.setFillAfter(true);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(700);
        anim.setInterpolator(new BounceInterpolator());
        anim.addAnimation(animLTR);
        anim.addAnimation(fadeIn);

        return anim;
    }

}
