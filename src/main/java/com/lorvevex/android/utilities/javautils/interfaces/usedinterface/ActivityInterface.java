/*
 * Callbacks an implementer supplies to wire click handling onto views given with a position, some
 * also with a video id or URL, and to report a clicked item by string key and view.
 */
package com.lorvevex.android.utilities.javautils.interfaces.usedinterface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.facebook.share.widget.LikeView;

public interface ActivityInterface {
    
    void setOnViewClickListenerForWebsite(TextView textView, int position);
    
    void setOnViewClickListenerForYOuTube(LinearLayout linear, int position, String youTubeVideoId);
    
    void setOnViewClickListenerOfActivity(LoginButton facebookBtn, int position);
    
    void onItemClicked(String dayHashCode, View view);
    
    void setOnViewClickListenerForFaceBook(LinearLayout facebookCallBackLayout, int position, String url);
    
    /**
     * The argument type picks this overload: LikeView here, LoginButton above.
     */
    void setOnViewClickListenerOfActivity(LikeView facebookBtn, String likeFacebookPagrUrl);
    
}
