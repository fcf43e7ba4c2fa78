/*
 * Guards entry to the app with a PIN stored locally. The user types a PIN and presses the PIN
 * button; on a match the drawer screen opens, the login flag is saved, a login event is sent and
 * this screen closes. onCreate binds the views before creating myPrefs, and onClick needs both to
 * be ready. The back key does nothing on this screen.
 */
package com.lorvevex.android.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.network.fabric.Events;

public class LorveVexPinValidation extends LogoutActivity {

    @Bind(R.id.pinEnterText)
    EditText pinEnterText;
    @Bind(R.id.pinScroll)
    ScrollView pinScroll;
    /**
     * Preferences holding the expected PIN and the login flag; created in initViews rather than
     * bound.
     */
    MyPrefs myPrefs;
    @Bind(R.id.connectTextView)
    TextView connectTextView;
    @Bind(R.id.pinCodeButton)
    LinearLayout pinCodeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvevex_pin_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
    }

    @OnClick({R.id.pinEnterText, R.id.pinCodeButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pinEnterText:
                // Posting the scroll queues it behind pending layout work, so it runs after the
                // field gains focus and the view has been laid out again.
                pinScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        pinScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.pinCodeButton:
                // Only surrounding whitespace is ignored: a stored "1234" matches a typed " 1234
                // ", but not "12 34".
                if (myPrefs.getLorvevexPin().equals(pinEnterText.getText().toString().trim())) {
                    Intent drawerIntent = new Intent(this, DrawerActivity.class);
                    startActivity(drawerIntent);
                    // SplashActivity reads this flag on later launches to go straight to the
                    // drawer.
                    myPrefs.setIsLogin(true);
                    Events.sendLoginEventOnFabric(true);
                    // finish takes this screen off the back stack, so pressing back in the drawer
                    // does not return to the PIN entry.
                    finish();
                } else {
                    Toast.makeText(this, "Please enter correct LorveVexPin", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The empty body swallows back presses, so the user cannot leave by going back.
     */
    @Override
    public void onBackPressed() {
    }
}
