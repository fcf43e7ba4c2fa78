/*
 * Runs the app's main screen: a navigation drawer over a four-page ViewPager (Home, Chats, Tube,
 * Activity) with custom tab views. onCreate sets the layout, binds views and registers for network
 * events, then calls bundleAccept. bundleAccept builds the drawer, pager and tabs, creates the
 * preferences and helpers, and reads launch extras that may preselect a page or stage chat content
 * for forwarding. Drawer items close the drawer and open their screen 250 ms later, and the invite
 * button opens a bottom sheet that shares a referral message. onResume refreshes the connection
 * label, name, avatar and invite text from MyPrefs.
 */
package com.lorvevex.android.controllers.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.BottomSheetAdapter;
import com.lorvevex.android.adapter.draweradapter.PagerAdapter;
import com.lorvevex.android.beans.BottomSheetModel;
import com.lorvevex.android.beans.CheckUpdateBeans;
import com.lorvevex.android.chatcontents.ChatFragment;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.ActivityFragment;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.NewNotificationFragment;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.TubeFragment;
import com.lorvevex.android.controllers.subactivities.sidedrawer.AboutUsActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.HelpActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.MySurveyActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.NewNetworkActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PayInfoActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.ProfileActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.SettingSecond;
import com.lorvevex.android.syncadaptercontact.ContactChange;
import com.lorvevex.android.syncadaptercontact.SyncUtils;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.eventbus.NetworkStateChanged;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.singleton.RewardsNotificationManager;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class DrawerActivity extends LogoutActivity {
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Context mContext;
    private TabLayout tabLayout;
    /**
     * Highlighted tab icons, indexed by page position 0 to 3; must stay parallel to tabIcons,
     * because the page listener swaps one for the other at the same index.
     */
    private int[] tabIconsActive = {
            R.mipmap.ic_home_in,
            R.mipmap.ic_chat_in,
            R.mipmap.ic_tube_in,
            R.mipmap.ic_activity_in,
    };
    /**
     * Normal tab icons, in the same order as tabIconsActive and as the pages added in
     * setupViewPager.
     */
    private int[] tabIcons = {
            R.mipmap.ic_home,
            R.mipmap.ic_chat,
            R.mipmap.ic_tube,
            R.mipmap.ic_activity,
    };

    /**
     * Static, so it can be reached without a reference to this instance; findById overwrites it
     * each time an instance is created.
     */
    public static AppBarLayout appBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    TextView tabTitle1, tabTitle2, tabTitle3, tabTitle4, toolText;
    TextView tabText1, tabText2, tabText3, tabText4;
    ImageView tabImage1, tabImage2, tabImage3, tabImage4;
    Uri mUri;
    HandleStorageSD handleStorageSD;
    private BottomSheetDialog dialog;
    String linkInvite;
    Dialog introVideoDialog;
    /**
     * Static pager reference, reassigned in findById on each creation; gettingBundle and
     * getImagePath call setCurrentItem on it to preselect a page.
     */
    public static ViewPager viewPager;
    /**
     * Static share and forward state filled from launch extras: myText holds the forwarded chat
     * text and imageSharePath the shared image path, or null when the extra is absent.
     */
    public static String myText;
    public static String imageSharePath;
    DataBaseCurdOperation dataBaseCurdOperation;

    /**
     * Set from fromChatActivity extras; myImageUri and myVideoUri hold the file name that
     * getTheType extracts from myText for the image and videos types.
     */
    public static String myChatType;
    public static String myImageUri;
    public static String myVideoUri;

    //===============findById========//
    @Bind(R.id.profile)
    LinearLayout profile;
    @Bind(R.id.network)
    LinearLayout network;
    @Bind(R.id.aboutUs)
    LinearLayout aboutUs;
    @Bind(R.id.setting)
    LinearLayout setting;
    @Bind(R.id.inviteFriends)
    Button inviteFriends;
    @Bind(R.id.userImages)
    UserAvatar userImages;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.payInfo)
    LinearLayout payInfo;
    @Bind(R.id.profileIcon)
    LinearLayout profileIcon;
    @Bind(R.id.mySurvey)
    LinearLayout mySurvey;
    @Bind(R.id.root_coordinator)
    CoordinatorLayout mCoordinator;

    @Bind(R.id.connected)
    TextView connected;
    /**
     * Created in initViews on the main thread, so its delayed runnables run on that thread.
     */
    Handler handler;
    MyPrefs myPrefs;
    /**
     * Deadline for a second back press; it starts at zero, so the first press always shows the
     * hint.
     */
    private long sTime;
    ApiInterface apiInterface;
    UtilHandler utilHandler;
    /**
     * Default bus; registered in onCreate and unregistered in onDestroy so this screen receives
     * NetworkStateChanged events.
     */
    private EventBus eventBus = EventBus.getDefault();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout has to be set before binding and before bundleAccept, because both look up
        // views in it.
        setContentView(R.layout.drawer_activity);
        handleStorageSD = new HandleStorageSD(DrawerActivity.this);
        // Fills the @Bind fields through the generated binder; findById later assigns mCoordinator
        // again with the same view.
        ButterKnife.bind(DrawerActivity.this);
        eventBus.register(this);
        // Must run before the PIN check: it reaches initViews, which creates myPrefs, so reading
        // myPrefs any earlier would hit a null reference.
        bundleAccept();


        // When the stored PIN is empty, the PIN screen is launched on top; this activity stays
        // underneath and is not finished.
        if (myPrefs.getLorvevexPin().equals("")) {
            Intent pinIntent = new Intent(this, PinActivity.class);
            startActivity(pinIntent);
        }

        SyncUtils.CreateSyncAccount(this);


    }

    private void checkForUpdate() {


        Call<CheckUpdateBeans> checkUpdateBeansCall =
                apiInterface.checkUpdate("1.2.4", myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        checkUpdateBeansCall.enqueue(new retrofit2.Callback<CheckUpdateBeans>() {
            @Override
            public void onResponse(Call<CheckUpdateBeans> call, Response<CheckUpdateBeans> response) {
                if (response.isSuccessful()) {
                    Logger.LogError("CheckUpdate", "Success");
                    CheckUpdateBeans checkUpdateBeans = response.body();
                    if (checkUpdateBeans.getObject() != null) {
                        boolean isSuccess = checkUpdateBeans.getObject().isSuccess();
                        if (isSuccess) {
                            String latestVersion = checkUpdateBeans.getObject().getLatest_version();
                            String messageAlert = checkUpdateBeans.getObject().getMessage();
                            boolean isForceUpdate = checkUpdateBeans.getObject().isForceUpdate();
                            boolean isRecommendedUpdate = checkUpdateBeans.getObject().isRecommendUpdate();
                            openCheckUpdateDialog(latestVersion, messageAlert, isForceUpdate, isRecommendedUpdate);
                        } else {
                            Toast.makeText(mContext, checkUpdateBeans.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Logger.LogError("CheckUpdate", "NotSuccess");
                }
            }

            @Override
            public void onFailure(Call<CheckUpdateBeans> call, Throwable t) {

                Logger.LogError("CheckUpdate", "Failed");
            }

        });

    }

    private void openCheckUpdateDialog(String latestVersion, String messageAlert, boolean isForceUpdate,
                                       boolean isRecommendedUpdate) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.check_update_dialog);

        // adding text dynamically
        TextView textMessage = (TextView) alertDialog.findViewById(R.id.textMessage);
        textMessage.setText(messageAlert);

        Button closeButton = (Button) alertDialog.findViewById(R.id.closeButton);
        if (isForceUpdate) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        Button updateButton = (Button) alertDialog.findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent updateNotification = new Intent(Intent.ACTION_VIEW);
                updateNotification.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en"));
                startActivity(updateNotification);
                alertDialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartCoding();
    }

    /**
     * Called from onStart, so it runs every time the screen becomes visible: it shows the
     * disconnected snackbar when no connection is available and, on newer API levels, starts the
     * ContactChange service.
     */
    private void onStartCoding() {
        if (!NetworkUtilities.isConnectionAvailable(this)) {
            utilHandler.snackBarInternetDisConnected(this, null,
                    mCoordinator);
        }

        // SDK_INT above 22 means API 23 and later; on older versions the service is not started
        // here.
        if (Build.VERSION.SDK_INT > 22) {
            Intent i = new Intent(this, ContactChange.class);
            startService(i);
        }
    }

    /**
     * The order matters: navDrawerSetUps creates the views, prefs and helpers that changeTabsFont,
     * gettingBundle and the connected check use, and gettingBundle's setCurrentItem calls need the
     * adapter set in setupViewPager.
     */
    private void bundleAccept() {
        navDrawerSetUps();    // drawer setups
        changeTabsFont();   // Changes of font
        gettingBundle();
        Logger.LogError("connectionsNetwork", myPrefs.isConnected() + "");
        // The label is switched to the connected state only here and in onResume; when prefs
        // report no connection, the text from the layout is left as it is.
        if (myPrefs.isConnected()) {
            connected.setText("Connected");
            connected.setTextColor(Color.GREEN);
        }
        createFolder();
    }

    /**
     * Makes a fresh HandleStorageSD, replacing the one created in onCreate, and runs its four
     * setup calls in the order shown.
     */
    private void createFolder() {

        handleStorageSD = new HandleStorageSD(DrawerActivity.this);
        handleStorageSD.createInternalStorage();
        handleStorageSD.createDailyVideoDirectory();
        handleStorageSD.createInternalRewards();
        handleStorageSD.storageReceived();
    }

    /**
     * Walks the TabLayout's tab strip (its first child) and the direct children of each tab view,
     * setting the asset font on the ones that are TextViews; views nested inside a custom tab
     * layout, such as those from setupTabIcons, are not descended into.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
                }
            }
        }
    }

    /**
     * Reads the launch extras, and does nothing when there are none. drawerIntent equal to yes,
     * ignoring case, opens AboutUsActivity marked with signUp. The fromGCM extra chooses the start
     * page: fromGCM selects page 1 (Chats), fromRewards page 3 (Activity), and fromChatActivity
     * stages the forwarded item through getTheType and then selects page 1; any other value, or
     * none, leaves page 0.
     */
    private void gettingBundle() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Logger.LogError("Drawer", "INTENT " + bundle);
            String drawerIntent = bundle.getString("drawerIntent");
            if (drawerIntent != null && drawerIntent.equalsIgnoreCase("yes")) {
                Intent introIntent = new Intent(getApplicationContext(), AboutUsActivity.class);
                introIntent.putExtra("signUp", "signUp");
                startActivity(introIntent);
            }

            getImagePath(bundle);

            Logger.LogError("DRAWER", "Bundle " + bundle);
            if (bundle != null) {
                String intentDiffer = bundle.getString("fromGCM");
                if (intentDiffer != null) {
                    if (intentDiffer.equalsIgnoreCase("fromGCM")) {
                        viewPager.setCurrentItem(1);
                    } else if (intentDiffer.equalsIgnoreCase("fromRewards")) {
                        viewPager.setCurrentItem(3);
                    } else if (intentDiffer.equalsIgnoreCase("fromChatActivity")) {
                        myChatType = bundle.getString("myChatType");
                        Logger.LogError("ChatType", myChatType);
                        getTheType(myChatType, bundle);
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }

    /**
     * Copies imageSharePath into the static field, null when absent, and sets the share-image pref
     * and ChatKeys.shareCouponFlag to true whether or not a path was given; only a non-null path
     * switches the pager to page 1.
     */
    private void getImagePath(Bundle bundle) {
        imageSharePath = bundle.getString("imageSharePath");
        myPrefs.setShareImageFlag(true);
        Log.e("ImageSharePath2", imageSharePath + "");
        ChatKeys.shareCouponFlag = true;
        if (imageSharePath != null) {
            viewPager.setCurrentItem(1);

        }
    }

    /**
     * Handles three forwardable types by exact, case-sensitive match: text keeps chatActivityText
     * in myText, while image and videos also pass that text to ChatManager.getFilenameFromUrl and
     * keep the result in myImageUri or myVideoUri. Each of the three sets the chat-forward pref
     * and ChatKeys.forwardMessageFlag; any other type changes nothing.
     */
    private void getTheType(String myChatType, Bundle bundle) {
        switch (myChatType) {
            case "text":
                myText = bundle.getString("chatActivityText");
                myChatType = bundle.getString("myChatType");
                myPrefs.setChatForward(true);
                ChatKeys.forwardMessageFlag = true;
                break;
            case "image":
                myText = bundle.getString("chatActivityText");
                myChatType = bundle.getString("myChatType");
                myImageUri = ChatManager.getFilenameFromUrl(myText);
                myPrefs.setChatForward(true);
                ChatKeys.forwardMessageFlag = true;
                Log.e("path1", myImageUri);
                break;
            case "videos":
                myText = bundle.getString("chatActivityText");
                myChatType = bundle.getString("myChatType");
                myVideoUri = ChatManager.getFilenameFromUrl(myText);
                myPrefs.setChatForward(true);
                ChatKeys.forwardMessageFlag = true;
                Log.e("path1", myVideoUri);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Single handler for all eight bound drawer views, dispatched by view id; the generated binder
     * attaches it with debouncing. Items that open a screen close the drawer right away and start
     * the screen 250 ms later, once the drawer has begun closing; profile and profileIcon both
     * open ProfileActivity.
     */
    @OnClick({R.id.profile, R.id.network, R.id.aboutUs, R.id.setting, R.id.inviteFriends, R.id.profileIcon, R.id.payInfo, R.id.mySurvey})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profileIcon:
                profileOpen();
                break;
            case R.id.profile:
                profileOpen();
                break;
            case R.id.setting:
                // The outer runnable is already on the main thread because handler was created
                // there, so runOnUiThread runs the inner block immediately.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("deprecation")
                            public void run() {
                                Intent settingIntent = new Intent(mContext, SettingSecond.class);
                                startActivity(settingIntent);
                            }
                        });
                    }
                }, 250L);
                mDrawerLayout.closeDrawers();
                break;
            case R.id.payInfo:
                payMentInfo();
                break;
            case R.id.aboutUs:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("deprecation")
                            public void run() {
                                Intent inviteIntent = new Intent(DrawerActivity.this, HelpActivity.class);
                                startActivity(inviteIntent);
                            }
                        });
                    }
                }, 250L);

                mDrawerLayout.closeDrawers();
                break;
            case R.id.mySurvey:
                surveyMy();
                break;
            case R.id.network:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("deprecation")
                            public void run() {
                                Intent networkIntent = new Intent(DrawerActivity.this, NewNetworkActivity.class);
                                startActivity(networkIntent);
                            }
                        });
                    }
                }, 250L);

                mDrawerLayout.closeDrawers();
                break;
            // Rebuilt at click time so the message carries the current name and referral id from
            // prefs; the share actions in the bottom sheet read this field.
            case R.id.inviteFriends:
                Logger.LogError("MyRefferal", myPrefs.getRefferalId());
                linkInvite = "Hi this is " + myPrefs.getFullName() + ", Have you tried LorveVex yet ? Install it from here\n" +
                        "App Store:\n" +
                        "https://itunes.apple.com/in/app/lorvevex/idYOUR_APP_ID?mt=8\n" +
                        "Play Store:\n" +
                        "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en\n" +
                        "Use Referral-Id:\n" +
                        "*" + myPrefs.getRefferalId() + "* and earn Money.";


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("deprecation")
                            public void run() {
                                inviteBottomSheet();
                            }
                        });
                    }
                }, 250L);
                mDrawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Same delayed-start pattern as the drawer cases in onClick, opening MySurveyActivity.
     */
    private void surveyMy() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawerActivity.this.runOnUiThread(new Runnable() {

                    @SuppressWarnings("deprecation")
                    public void run() {
                        Intent profileIntent = new Intent(DrawerActivity.this, MySurveyActivity.class);
                        startActivity(profileIntent);
                    }
                });
            }
        }, 250L);

        mDrawerLayout.closeDrawers();
    }

    /*
     * Dismiss the bottom sheet
     * */
    private boolean dismissDialog() {
        // Returns true only when a sheet existed, was showing and has now been dismissed; false
        // when no sheet has been created yet or it is already hidden.
        boolean isDismiss = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            isDismiss = true;
        }
        return isDismiss;
    }

    /*
     * Populate views in bottom sheet
     * */
    private void inviteBottomSheet() {
        // Builds and shows a new sheet on each call, replacing the dialog field. The order in
        // which entries are added fixes positions 0 to 4 in the click switch below, so adding or
        // reordering entries means updating the switch as well.
        List<BottomSheetModel> list = new ArrayList<>();

        list.add(new BottomSheetModel(R.string.whatsapp, R.mipmap.ic_whatsapp));
        list.add(new BottomSheetModel(R.string.Messenger, R.mipmap.ic_messenger));
        list.add(new BottomSheetModel(R.string.Message, R.mipmap.ic_sms));
        list.add(new BottomSheetModel(R.string.emailShare, R.mipmap.ic_gmail));
        list.add(new BottomSheetModel(R.string.copy, R.mipmap.ic_copy));

        BottomSheetAdapter adapter = new BottomSheetAdapter(list);
        adapter.setOnItemClickListener(new BottomSheetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BottomSheetAdapter.ItemHolder item, int position) {
                switch (position) {
                    case 0:
                        whatsAppLinkShare();
                        Events.sendInviteEventOnFabric("WhatsApp");

                        if (dismissDialog()) {
                        }
                        break;
                    case 1:
                        faceBookLinkShare();
                        Events.sendInviteEventOnFabric("Messenger");

                        if (dismissDialog()) {
                        }
                        break;
                    case 2:
                        smsLinkShare();
                        Events.sendInviteEventOnFabric("Sms");

                        if (dismissDialog()) {
                        }
                        break;
                    case 3:
                        emailLinkShare();
                        Events.sendInviteEventOnFabric("EMail");

                        if (dismissDialog()) {
                        }
                        break;

                    case 4:

                        // Copy checks the referral id itself, like the share methods do: an id of
                        // N/A, in any case, only shows the refferalNot message. The analytics
                        // event and the dismissal happen either way.
                        if (!myPrefs.getRefferalId().equalsIgnoreCase("N/A")) {
                            copyToClip(linkInvite);
                            Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.refferalNot, Toast.LENGTH_SHORT).show();
                        }
                        Events.sendInviteEventOnFabric("COPY TO CLIPBOARD");

                        if (dismissDialog()) {
                        }
                        break;
                }
            }
        });

        // Inflated without a parent, because the dialog becomes its container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.sheet_main, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Horizontal list, so the five targets sit in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissDialog()) {

                }
            }
        });

        dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        // Transparent window background, so only the inflated layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Below API 11 only the older android.text ClipboardManager exists, so plain text is set on
     * it; from API 11 on, the content ClipboardManager gets a plain-text ClipData labelled Copied
     * Text.
     */
    @SuppressWarnings("deprecation")
    private void copyToClip(String linkInvite) {
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(linkInvite);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", linkInvite);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Opens the SMS handler through an sms: view intent with the invite text in sms_body; when the
     * referral id is N/A, only a message is shown.
     */
    private void smsLinkShare() {
        if (!myPrefs.getRefferalId().equalsIgnoreCase("N/A")) {
            Intent intentSms = new Intent(Intent.ACTION_VIEW);
            intentSms.setData(Uri.parse("sms:"));
            intentSms.putExtra("sms_body", linkInvite);
            startActivity(intentSms);
        } else {
            Toast.makeText(mContext, R.string.refferalNot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the invite as an email of type message/rfc822. It scans the activities that can handle
     * the intent and targets one directly if its package ends in .gm or its activity name contains
     * gmail. With several matches the last one in the list wins; with none, no class is set and
     * the system resolves the intent. A missing handler is caught and reported with a toast.
     */
    private void emailLinkShare() {
        if (!myPrefs.getRefferalId().equalsIgnoreCase("N/A")) {
            Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_SUBJECT, "2131361929-Now,earn while watching");
            email.putExtra(Intent.EXTRA_TEXT, linkInvite);

            PackageManager pm = getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches) {
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    best = info;
                }
            }
            if (best != null) {
                email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            }
            try {
                startActivity(email);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "No email client installed.",
                        Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(mContext, R.string.refferalNot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the invite as plain text restricted to the package set on the intent; if that package
     * is not installed, startActivity throws and a toast reports it. An N/A referral id only shows
     * a message.
     */
    private void faceBookLinkShare() {
        if (!myPrefs.getRefferalId().equalsIgnoreCase("N/A")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, linkInvite);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.facebook.orca");

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mContext, "Facebook Messenger not installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, R.string.refferalNot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as faceBookLinkShare, but restricted to its own package and reporting a missing
     * app with a short toast.
     */
    private void whatsAppLinkShare() {
        if (!myPrefs.getRefferalId().equalsIgnoreCase("N/A")) {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, linkInvite);
            try {
                startActivity(whatsappIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(mContext, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, R.string.refferalNot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delayed-start pattern for PayInfoActivity, the same one used by the drawer cases in onClick.
     */
    private void payMentInfo() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawerActivity.this.runOnUiThread(new Runnable() {

                    @SuppressWarnings("deprecation")
                    public void run() {
                        Intent payInfoAct = new Intent(DrawerActivity.this, PayInfoActivity.class);
                        startActivity(payInfoAct);
                    }
                });
            }
        }, 250L);
        mDrawerLayout.closeDrawers();
    }

    /**
     * Used by both the profile and profileIcon clicks.
     */
    private void profileOpen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawerActivity.this.runOnUiThread(new Runnable() {

                    @SuppressWarnings("deprecation")
                    public void run() {
                        Intent profileIntent = new Intent(DrawerActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    }
                });
            }
        }, 250L);
        mDrawerLayout.closeDrawers();
    }

    /**
     * The order is required: findById gets the pager and tabs, and initViews creates the prefs and
     * helpers that deviceIdPermission uses. setupTabIcons must follow setupWithViewPager, because
     * that call rebuilds the tabs from the adapter, and getTabAt(0..3) exists only afterwards.
     */
    private void navDrawerSetUps() {
        findById();
        initViews();
        deviceIdPermission();


        setSupportActionBar(mToolbar);

        setupViewPager(viewPager);
        // With four pages, a limit of 4 keeps every page attached once it has been created.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();


        // The toggle draws the drawer indicator on the toolbar; syncState matches it to the
        // drawer's current open state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    /**
     * Delegated to UtilHandler, which initViews has just created.
     */
    private void deviceIdPermission() {
        utilHandler.findDeviceId(DrawerActivity.this);
    }

    /**
     * Creates the Handler on the calling main thread, the prefs, the API interface from
     * ServiceGenerator and UtilHandler, then fills the drawer header. linkInvite gets its first
     * value here and is rebuilt in onResume and on the invite click.
     */
    private void initViews() {
        handler = new Handler();
        myPrefs = new MyPrefs(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(DrawerActivity.this);
        setProfileImage();
        userName.setText(myPrefs.getFullName());
        linkInvite = "Hi this is " + myPrefs.getFullName() + ", Have you tried LorveVex yet ? Install it from here\n" +
                "App Store:\n" +
                "https://itunes.apple.com/in/app/lorvevex/idYOUR_APP_ID?mt=8\n" +
                "Play Store:\n" +
                "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en\n" +
                "Use Referral-Id:\n" +
                "*" + myPrefs.getRefferalId() + "* and earn Money.";

    }

    private void findById() {
        mCoordinator = (CoordinatorLayout) findViewById(R.id.root_coordinator);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolText = (TextView) mToolbar.findViewById(R.id.toolbar_text);

        viewPager = (ViewPager) findViewById(R.id.pagerViews);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabViewsAdd();
    }

    /**
     * Tab taps move the pager; the other direction, pager to tab, is wired in setupViewPager.
     */
    private void tabViewsAdd() {

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Attaches the icon-highlighting listener; the tabImage fields it uses are assigned later
        // in setupTabIcons, which still runs before any page change this class triggers.
        pageListner();
    }

    /**
     * Runs for each NetworkStateChanged posted to the default bus while this instance is
     * registered; with the default thread mode it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEventInternetChanged(NetworkStateChanged networkStateChanged) {
        if (networkStateChanged.isInternetConnected()) {
            utilHandler.snackBarInternetConnected(this, null, mCoordinator);
        } else {
            utilHandler.snackBarInternetDisConnected(this, null, mCoordinator);
        }
    }

    private void pageListner() {


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {


                // position is the page at the left edge of the visible area. While dragging from
                // page 1 toward page 2 it stays 1, so the Chats icon stays highlighted until page
                // 2 fully arrives; dragging back from 2 toward 1 reports 1 at once. Each case sets
                // exactly one active icon at its index and the normal icon on the other three;
                // positions outside 0 to 3 change nothing.
                switch (position) {
                    case 0:

                        tabImage1.setImageResource(tabIconsActive[0]);
                        tabImage2.setImageResource(tabIcons[1]);
                        tabImage3.setImageResource(tabIcons[2]);
                        tabImage4.setImageResource(tabIcons[3]);
                        break;
                    case 1:

                        tabImage1.setImageResource(tabIcons[0]);
                        tabImage2.setImageResource(tabIconsActive[1]);
                        tabImage3.setImageResource(tabIcons[2]);
                        tabImage4.setImageResource(tabIcons[3]);

                        break;
                    case 2:

                        tabImage1.setImageResource(tabIcons[0]);
                        tabImage2.setImageResource(tabIcons[1]);
                        tabImage3.setImageResource(tabIconsActive[2]);
                        tabImage4.setImageResource(tabIcons[3]);
                        break;
                    case 3:

                        tabImage1.setImageResource(tabIcons[0]);
                        tabImage2.setImageResource(tabIcons[1]);
                        tabImage3.setImageResource(tabIcons[2]);
                        tabImage4.setImageResource(tabIconsActive[3]);
                        break;

                    default:

                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Replaces each default tab view with its own inflated copy of custom_tab1 and keeps that
     * copy's title, count text and icon views in the numbered fields. All four copies share the
     * same view ids, so each lookup is made on its own copy. Every tab starts with the normal
     * icon, and onPageScrolled later picks the active one.
     */
    private void setupTabIcons() {

        LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabTitle1 = (TextView) tabOne.findViewById(R.id.tabTitle1);
        tabText1 = (TextView) tabOne.findViewById(R.id.tabText1);
        tabImage1 = (ImageView) tabOne.findViewById(R.id.tabImage1);
        tabTitle1.setText("Home");
        tabImage1.setVisibility(View.VISIBLE);
        // Fixed starting counts: 10 here and 1 on the other tabs; only the fourth tab's count is
        // later replaced from RewardsNotificationManager.
        tabText1.setText("10");
        tabImage1.setImageResource(tabIcons[0]);

        tabLayout.getTabAt(0).setCustomView(tabOne);

        LinearLayout tabTwo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabTitle2 = (TextView) tabTwo.findViewById(R.id.tabTitle1);
        tabText2 = (TextView) tabTwo.findViewById(R.id.tabText1);
        tabImage2 = (ImageView) tabTwo.findViewById(R.id.tabImage1);
        tabTitle2.setText("Chats");
        tabText2.setText("1");
        tabImage2.setImageResource(tabIcons[1]);


        tabLayout.getTabAt(1).setCustomView(tabTwo);

        LinearLayout tabThree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabTitle3 = (TextView) tabThree.findViewById(R.id.tabTitle1);
        tabText3 = (TextView) tabThree.findViewById(R.id.tabText1);
        tabImage3 = (ImageView) tabThree.findViewById(R.id.tabImage1);
        tabTitle3.setText(" Tube ");
        tabText3.setText("1");
        tabImage3.setImageResource(tabIcons[2]);

        tabLayout.getTabAt(2).setCustomView(tabThree);

        LinearLayout tabFour = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabTitle4 = (TextView) tabFour.findViewById(R.id.tabTitle1);
        tabText4 = (TextView) tabFour.findViewById(R.id.tabText1);
        tabImage4 = (ImageView) tabFour.findViewById(R.id.tabImage1);
        tabTitle4.setText("Activity");
        tabText4.setText("1");
        tabImage4.setImageResource(tabIcons[3]);

        tabLayout.getTabAt(3).setCustomView(tabFour);
        // Has to come after tabImage4 and tabText4 are assigned above.
        setTableCountRewards();


    }

    /**
     * Shows the rewards count on the fourth tab. A count above zero makes tabImage4 and tabText4
     * visible and writes the count, so a count of 3 becomes the text 3. Zero or less hides both
     * views, but only when both were visible, so a state with just one of them visible is left
     * unchanged.
     */
    private void setTableCountRewards() {

        if (RewardsNotificationManager.getDefault().updateRewardNotification() > 0) {

            if (tabImage4.getVisibility() != View.VISIBLE && tabText4.getVisibility() != View.VISIBLE) {

                Logger.LogError("RE", RewardsNotificationManager.getDefault().updateRewardNotification() + "");
                tabImage4.setVisibility(View.VISIBLE);
                tabText4.setVisibility(View.VISIBLE);
            }

            tabText4.setText(RewardsNotificationManager.getDefault().updateRewardNotification() + "");
        } else {
            if (tabImage4.getVisibility() == View.VISIBLE && tabText4.getVisibility() == View.VISIBLE) {
                tabImage4.setVisibility(View.GONE);
                tabText4.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Runs on every return to the screen and refreshes what may have changed elsewhere: the
     * connected label, the invite text with the current name and referral id, the drawer name and
     * the avatar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (myPrefs.isConnected()) {
            connected.setText("Connected");
            connected.setTextColor(Color.GREEN);

        }

        linkInvite = "Hi this is " + myPrefs.getFullName() + ", Have you tried LorveVex yet ? Install it from here\n" +
                "App Store:\n" +
                "https://itunes.apple.com/in/app/lorvevex/idYOUR_APP_ID?mt=8\n" +
                "Play Store:\n" +
                "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en\n" +
                "Use Referral-Id:\n" +
                "*" + myPrefs.getRefferalId() + "* and earn Money.";
        userName.setText(myPrefs.getFullName());
        setProfileImage();

    }

    /**
     * Chooses the avatar source: the local file at getProfileIMagePath when WRITE_EXTERNAL_STORAGE
     * is granted and that file exists, otherwise the remote picture through setImageUrl.
     */
    private void setProfileImage() {
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            File file = new File(myPrefs.getProfileIMagePath());
            if (file.exists()) {
                if (!(myPrefs.getProfileIMagePath() == null || myPrefs.getProfileIMagePath().equals(""))) {
                    userImages.setImageURI(Uri.parse(myPrefs.getProfileIMagePath()));
                }
            } else {
                setImageUrl();
            }
        } else {
            setImageUrl();
        }
    }

    /**
     * Skips loading when no URL is stored, whether null or empty, leaving the avatar as it is.
     */
    private void setImageUrl() {
        if (!(myPrefs.getProfilePic() == null || myPrefs.getProfilePic().equals(""))) {
            setImageOverPic(myPrefs.getProfilePic());
        }

    }

    /**
     * Loads the URL asynchronously with Picasso and decodes it to 200 by 200 before setting it
     * into userImages; success and error are only logged.
     */
    private void setImageOverPic(String myProfilePic) {
        Logger.LogError("notHasPermissionOrNotExist", myPrefs.getProfilePic());
        Picasso.with(DrawerActivity.this).
                load(myProfilePic).resize(200, 200).
                into(userImages,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                Logger.LogError("SUUCUCX", "HGSHGS");
                            }

                            @Override
                            public void onError() {
                                Logger.LogError("NOTTTSUUCUCX", "HGSHGS");
                            }
                        });
    }

    /**
     * The page order here, 0 Home to 3 Activity, is the order that the icon arrays, setupTabIcons
     * and the page numbers in gettingBundle assume. TabLayoutOnPageChangeListener moves the tab
     * selection when the user swipes.
     */
    private void setupViewPager(ViewPager viewPager) {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new NewNotificationFragment(), " Home ");
        adapter.addFragment(new ChatFragment(), "Chats");
        adapter.addFragment(new TubeFragment(), " Tube ");
        adapter.addFragment(new ActivityFragment(), "Activity");

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    /**
     * The base class handles the result first, then every result is passed on to the shared
     * PermissionHandlerUpdated instance.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back exits only when pressed again within 2 seconds. A press at time t shows the hint and
     * sets sTime to t+2000; a press at t+1500 is not past that deadline, so it exits, while a
     * press at t+2500 shows the hint again and starts a new window.
     */
    @Override
    public void onBackPressed() {
        if (sTime < System.currentTimeMillis()) {
            sTime = System.currentTimeMillis() + 2000;
            Toast.makeText(this, "Tap again to quit.", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters so the default bus drops its reference and no longer delivers network events to
     * this destroyed instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
