package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.fragments.about.TextOne;
import com.lorvevex.android.controllers.fragments.about.TextThree;
import com.lorvevex.android.controllers.fragments.about.TextTwo;
import com.lorvevex.android.controllers.subactivities.PrivacyPolicy;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpScreensTest extends AppTestBase {

    @Test
    public void helpRowsOpenTheirScreens() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertRowsOpen(help, new int[]{R.id.helpAbout, R.id.helpFaq, R.id.helpContact, R.id.helpCopyright, R.id.helpPrivacy},
                AboutUsActivity.class, FaqActivity.class, ContactLorvevex.class, CopyrightActivty.class, PrivacyPolicy.class);
    }

    @Test
    public void aboutUsShowsThreeTextPagesPlaysThePromoAndLinksOn() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) about.findViewById(R.id.pagerText)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(TextOne.class, pages.getItem(0).getClass());
        assertEquals(TextTwo.class, pages.getItem(1).getClass());
        assertEquals(TextThree.class, pages.getItem(2).getClass());

        VideoView video = about.findViewById(R.id.introVideo);
        waitUntil(() -> Config.PROMO_VIDEOURL.equals(shadowOf(video).getVideoURIString()));
        assertEquals(View.GONE, about.findViewById(R.id.skipButton).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.replay).getVisibility());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, about.findViewById(R.id.replay).getVisibility());
        assertFalse(about.isFinishing());
        assertEquals("Version 1.2.4", text(about, R.id.versionCode));

        click(about, R.id.aboutLorvevex);
        assertOpens(AboutWebLink.class, about);
        click(about, R.id.versionLayout);
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.lorvevex.android"));
    }

    @Test
    public void aboutUsAfterSignUpCanBeSkippedAndClosesAtTheVideoEnd() {
        Intent intent = new Intent(app(), AboutUsActivity.class).putExtra("signUp", "signUp");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.aboutLorvevex).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.skipButton).getVisibility());
        click(about, R.id.skipButton);
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        assertFalse(about.isFinishing());
        click(about, R.id.skipButton);
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(about.isFinishing());

        AboutUsActivity watched = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        VideoView video = watched.findViewById(R.id.introVideo);
        waitUntil(() -> shadowOf(video).getVideoURIString() != null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(watched.isFinishing());

        online(false);
        AboutUsActivity offline = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals(offline.getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf((VideoView) offline.findViewById(R.id.introVideo)).getVideoURIString());
    }

    @Test
    public void webPagesLoadTheConfigLinksServedByTheBackEnd() throws Exception {
        Object[][] screens = {
                {AboutWebLink.class, R.id.faqView, Config.ABOUTLINK, "About Us"},
                {FaqActivity.class, R.id.faqView, Config.FAQLINK, "FAQ"},
                {PrivacyPolicy.class, R.id.privacyView, Config.PRIVACYLINK, "Privacy Policy"},
                {CopyrightActivty.class, R.id.privacyView, Config.PRIVACYLINK, "Privacy Policy"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) s[0]).setup().get();
            String url = (String) s[2];
            assertTrue(url, url.startsWith(backendUrl()));
            assertEquals(url, shadowOf((WebView) page.findViewById((Integer) s[1])).getLastLoadedUrl());
            assertTrue(new String(fetch(url), "UTF-8").contains("<title>" + s[3] + "</title>"));
        }
        AboutWebLink about = Robolectric.buildActivity(AboutWebLink.class).setup().get();
        assertEquals("About Us", text(about, R.id.toolbar_text));
    }

    @Test
    public void contactSendsTheProblemWithAnUploadedScreenshotByEmail() throws Exception {
        String referral = signUp("+915560002001", "Asha Sixhelp").getReferralId();
        ContactLorvevex contact = Robolectric.buildActivity(ContactLorvevex.class).setup().get();
        EditText description = contact.findViewById(R.id.descriptionText);

        click(contact, R.id.nextButton);
        assertEquals("Please describe your problem", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());

        click(contact, R.id.faqSection);
        assertOpens(FaqActivity.class, contact);

        byte[] png = fetch(backendUrl() + "art/screenshot.png");
        File shot = new File(contact.getCacheDir(), "screenshot.png");
        Files.write(shot.toPath(), png);
        Intent pick = pick(contact, R.id.addPhoto, shot);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Picasso's dispatcher hands results over after a 200 ms delay: the clock runs while waiting.
        waitUntil(Duration.ofMillis(50), () -> "Screenshot added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, contact.findViewById(R.id.progressUpload).getVisibility());

        description.setText("App freezes on the Tube tab");
        click(contact, R.id.nextButton);
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Config.CONTACT_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"help@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Issue- App freezes on the Tube tab"));
        assertTrue(body, body.contains("Referral-Code- " + referral));
        Matcher screenshot = Pattern.compile("ScreenShot-(\\S+)").matcher(body);
        assertTrue(body, screenshot.find());
        assertArrayEquals(png, fetch(screenshot.group(1)));
        assertEquals("", description.getText().toString());
    }

    @Test
    public void contactRefusesAFailedPickAndWorksOnlyOnline() throws Exception {
        signUp("+915560002002", "Ravi Sixhelp");
        ContactLorvevex contact = Robolectric.buildActivity(ContactLorvevex.class).setup().get();
        click(contact, R.id.addPhoto);
        Intent pick = shadowOf(contact).getNextStartedActivity();
        shadowOf(contact).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(contact.getString(R.string.errorWhilePicking), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, contact.findViewById(R.id.progressUpload).getVisibility());

        online(false);
        ShadowToast.reset();
        ((EditText) contact.findViewById(R.id.descriptionText)).setText("No sound");
        click(contact, R.id.nextButton);
        assertEquals(contact.getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        click(contact, R.id.addPhoto);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
