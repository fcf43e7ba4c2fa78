package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentDetailsTop;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Bank details (PayInfoActivity), proof documents, receipts (GenerateReceipt) and the voucher history (PaymentHistory). */
public class PaymentsTest extends AppTestBase {

    private MyPrefs prefs;

    private PayInfoActivity open(String phone, String name) throws IOException {
        signUp(phone, name);
        prefs = new MyPrefs(app());
        return Robolectric.buildActivity(PayInfoActivity.class).setup().get();
    }

    /** Fills the whole form with valid details. */
    private static void fill(Activity screen) {
        type(screen, R.id.accountName, "Kavya Reddy");
        type(screen, R.id.accountMobile, "9876543210");
        type(screen, R.id.accountNum, "001234567890");
        type(screen, R.id.accountIsfc, "HDFC0001234");
        type(screen, R.id.accountbrcode, "0123");
        type(screen, R.id.accountEmail, "kavya@example.com");
        type(screen, R.id.accountadres, "12 Lake Road");
        type(screen, R.id.accountCity, "Hyderabad");
        type(screen, R.id.accountpincode, "500001");
        type(screen, R.id.accountpannum, "ABCDE1234F");
    }

    private PaymentDetailsTop serverDetails() throws IOException {
        return api().paymentDetails(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().body().getObject();
    }

    /** The user earns Rs. 2.0 by completing two seeded activities. */
    private void earn() throws IOException {
        completeActivity("act-2006");
        completeActivity("act-2007");
    }

    private void voucher(String amount) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount);
        api().generateReceipt(body, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
    }

    /** Taps a proof document's row and picks an entry of the menu (0 open, 1 remove, 2 cancel). */
    private static void docMenu(PayInfoActivity screen, int row, int entry) {
        scrolledTo(screen.findViewById(R.id.paymentDocument), row).itemView.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, entry, entry);
        idle();
    }

    @Test
    public void bankDetailsAreSavedAndLoadedBack() throws Exception {
        PayInfoActivity screen = open("+915512100001", "Kavya Reddy");
        fill(screen);
        click(screen, R.id.saveAccount);
        awaitToast("Bank details saved");
        assertTrue(prefs.isPaymentSaved());
        assertEquals("HDFC0001234", prefs.getAccountIsfc());
        PaymentDetailsTop saved = serverDetails();
        assertEquals("001234567890", saved.getAcc_no());
        assertEquals("ABCDE1234F", saved.getPan_card_no());
        assertEquals("500001", saved.getPin_code());

        PayInfoActivity again = Robolectric.buildActivity(PayInfoActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.accountNum).equals("001234567890"));
        assertEquals("Kavya Reddy", text(again, R.id.accountName));
        assertEquals("kavya@example.com", text(again, R.id.accountEmail));
        assertEquals("Hyderabad", text(again, R.id.accountCity));
    }

    @Test
    public void badOrMissingValuesAreRefused() throws Exception {
        PayInfoActivity screen = open("+915512100002", "Lata Mehra");
        fill(screen);
        click(screen, R.id.submitPayment);
        assertEquals(app().getString(R.string.save_details), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.accountName, " ");
        click(screen, R.id.saveAccount);
        assertEquals(app().getString(R.string.enter_details), ShadowToast.getTextOfLatestToast());
        assertEquals(app().getString(R.string.empty_name), ((EditText) screen.findViewById(R.id.accountName)).getError().toString());
        type(screen, R.id.accountName, "Lata Mehra");
        type(screen, R.id.accountEmail, "lata@");
        click(screen, R.id.saveAccount);
        assertEquals(app().getString(R.string.valid_email), ((EditText) screen.findViewById(R.id.accountEmail)).getError().toString());
        type(screen, R.id.accountEmail, "lata@example.com");
        type(screen, R.id.accountpincode, "");
        click(screen, R.id.saveAccount);
        assertEquals(app().getString(R.string.empty_pin), ((EditText) screen.findViewById(R.id.accountpincode)).getError().toString());

        Object[][] refused = {{R.id.accountIsfc, "HDFC123", "Not a valid IFSC code"}, {R.id.accountpannum, "ABC12", "Not a valid PAN"},
                {R.id.accountpincode, "012345", "Not a valid pincode"}};
        for (Object[] field : refused) {
            fill(screen);
            type(screen, (Integer) field[0], (String) field[1]);
            ShadowToast.reset();
            click(screen, R.id.saveAccount);
            awaitToast((String) field[2]);
        }
        assertNull(serverDetails());
        assertFalse(prefs.isPaymentSaved());
    }

    @Test
    public void proofDocumentsAreUploadedViewedRemovedAndSaved() throws Exception {
        PayInfoActivity screen = open("+915512100003", "Mohan Lal");
        RecyclerView docs = screen.findViewById(R.id.paymentDocument);
        ProfileActivityTest.uploadPickedImage(screen, R.id.uploadLinear);
        ProfileActivityTest.uploadPickedImage(screen, R.id.uploadLinear);
        assertEquals(2, docs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uploadLinear).getVisibility());
        ProfileActivityTest.uploadPickedImage(screen, R.id.uploadLinear);
        assertEquals(3, docs.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.uploadLinear).getVisibility());

        docMenu(screen, 0, 0);
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertTrue(image.findViewById(R.id.imageUrlPayment) != null);
        image.findViewById(R.id.cancelId).performClick();
        assertFalse(image.isShowing());

        docMenu(screen, 0, 1);
        assertEquals(2, docs.getAdapter().getItemCount());
        fill(screen);
        click(screen, R.id.saveAccount);
        awaitToast("Bank details saved");
        String proofs = serverDetails().getProof_image();
        assertEquals(2, new org.json.JSONArray(proofs).length());
        assertTrue(proofs, new org.json.JSONArray(proofs).getString(0).startsWith(backendUrl() + "media/"));
    }

    @Test
    public void infoTooltipOpensAndCloses() throws Exception {
        PayInfoActivity screen = open("+915512100004", "Nisha Roy");
        ViewGroup layer = screen.findViewById(R.id.activity_main_tooltipframelayout);
        int children = layer.getChildCount();
        click(screen, R.id.info);
        assertEquals(children + 1, layer.getChildCount());
        click(screen, R.id.info);
        assertEquals(children, layer.getChildCount());
        click(screen, R.id.info);
        click(screen, R.id.activity_main_tooltipframelayout);
        assertEquals(children, layer.getChildCount());
        click(screen, R.id.info);
        screen.onBackPressed();
        assertEquals(children, layer.getChildCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void historyAndTheReceiptOpenFromTheForm() throws Exception {
        PayInfoActivity screen = open("+915512100005", "Om Prakash");
        earn();
        click(screen, R.id.paymentHistory);
        Intent history = assertOpens(PaymentHistory.class, screen);
        PaymentHistory empty = Robolectric.buildActivity(PaymentHistory.class, history).setup().get();
        waitUntil(() -> text(empty, R.id.noPaymentText).equals("It seems there is no receipt generated yet."));

        fill(screen);
        click(screen, R.id.saveAccount);
        awaitToast("Bank details saved");
        click(screen, R.id.submitPayment);
        Intent receipt = assertOpens(GenerateReceipt.class, screen);

        GenerateReceipt form = Robolectric.buildActivity(GenerateReceipt.class, receipt).setup().get();
        waitUntil(() -> text(form, R.id.receiptAccount).equals("001234567890"));
        assertEquals("Kavya Reddy", text(form, R.id.receiptName));
        click(form, R.id.calculateAmount);
        assertEquals(app().getString(R.string.enter_details), ShadowToast.getTextOfLatestToast());
        type(form, R.id.receiptAmount, "5");
        click(form, R.id.calculateAmount);
        awaitToast("Your balance is only Rs. 2.0");
        type(form, R.id.receiptAmount, "1.5");
        click(form, R.id.calculateAmount);
        waitUntil(() -> text(form, R.id.receiptPayable).equals("Rs. 1.5"));
        click(form, R.id.generateReceipt);
        awaitToast("Receipt generated for Rs. 1.5");
        assertOpens(PaymentHistory.class, form);
        assertTrue(form.isFinishing());
    }

    @Test
    public void vouchersAreListedRefreshedAndLoadedOnScroll() throws Exception {
        open("+915512100006", "Pooja Sen").finish();
        earn();
        JsonObject bank = new JsonObject();
        bank.addProperty("party_name", "Pooja Sen");
        bank.addProperty("acc_no", "99887766");
        bank.addProperty("ifsc_code", "SBIN0004321");
        JsonObject body = new JsonObject();
        body.add("accountObj", bank);
        api().paymentInfo(body, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        for (int i = 0; i < 11; i++) {
            voucher("0.1");
        }

        PaymentHistory screen = Robolectric.buildActivity(PaymentHistory.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.paymentHistoryList);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rs. 0.1", text(first, R.id.paymentAmount));
        assertEquals("Pending", text(first, R.id.paymentStatus));

        voucher("0.2");
        pullToRefresh(screen.findViewById(R.id.swipeToRefresh));
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "Rs. 0.2".equals(
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.paymentAmount)));

        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        awaitToast("No More Payment Request from you");
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
