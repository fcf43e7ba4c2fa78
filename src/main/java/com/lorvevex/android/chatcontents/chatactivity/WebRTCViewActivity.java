package com.lorvevex.android.chatcontents.chatactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lorvevex.android.R;

/**
 * Calling screen opened by ChatActivity.openCallingScreen with the extras userID, friendID and
 * callType. It shows the call type and closes on "End call".
 */
public class WebRTCViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webrtc_view_activity);

        TextView callTypeText = (TextView) findViewById(R.id.callTypeText);
        callTypeText.setText(getIntent().getStringExtra("callType"));

        findViewById(R.id.endCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
