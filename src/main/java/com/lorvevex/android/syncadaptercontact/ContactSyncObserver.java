/*
 * Reacts to contact-database change notifications by finding the most recently updated contact and
 * recording its number in the local store. onChange reads the top contact by
 * CONTACT_LAST_UPDATED_TIMESTAMP and looks up its phone rows. It then updates an existing local
 * row or inserts a new one and triggers a refresh. The contact id saved in MyPrefs after each pass
 * lets a repeat notification for the same contact be skipped.
 */
package com.lorvevex.android.syncadaptercontact;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;

public class ContactSyncObserver extends ContentObserver {
    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;
    MyPrefs myPrefs;

    public ContactSyncObserver(Handler handler, Context context) {
        super(handler);
        mContext = context;
        dataBaseCurdOperation = new DataBaseCurdOperation(context);
        myPrefs = new MyPrefs(context);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning true means onChange also runs for notifications this observer itself triggers.
        return true;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        boolean hasReadContactPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        // Without the permission the change is ignored entirely; nothing is queued for later.
        if (hasReadContactPermission) {
            Cursor cursor = null;
            try {
                cursor = mContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                        ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " Desc");
                if (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Logger.LogError("contactId", myPrefs.getContactId());
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

// get the user's raw contact id
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.NAME_RAW_CONTACT_ID));
                    String phoneNumber = null;
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // A contact whose parsed HAS_PHONE_NUMBER is not above zero skips the phone
                    // query and keeps phoneNumber null.
                    if (Integer.parseInt(hasPhone) > 0) {
                        Cursor phones = mContext.getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        try {
                        // When a contact has several numbers, the loop keeps overwriting
                        // phoneNumber, so only the last row's number is stored.
                        while (phones.moveToNext()) {
                            phoneNumber = phones.getString(
                                    phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Log.e("Number", phoneNumber);
                        }
                        } finally {
                            phones.close();
                        }
                    }

                    if (phoneNumber != null) {
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                    }
                    boolean checkIsExist = dataBaseCurdOperation.checkIsContactIdExist(id);
                    if (checkIsExist) {
                        // Worked case: contact 42 exists and the saved id is "0", so its row is
                        // updated and the id becomes 42. A second notification for 42 right after
                        // finds the ids equal, skips the update and schedules a reset. Three
                        // seconds later the id is "0" again, so the next edit of 42 is processed.
                        if (!myPrefs.getContactId().equals(id)) {
                            dataBaseCurdOperation.updateNewNumber(id, phoneNumber, name, "updated");
                            UtilHandler.TriggerRefresh();
                        } else {
                            // new Handler() binds to the looper of the thread running onChange, so
                            // that thread needs a Looper.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myPrefs.setContactId("0");
                                }
                            }, 3000);
                        }
                    } else {
                        dataBaseCurdOperation.insertServerContact(id, name, phoneNumber, "inserted", "newNumber", "newName");
                        UtilHandler.TriggerRefresh();
                    }
                    // Saved on every pass, including the skipped case, which the delayed reset
                    // later overrides.
                    myPrefs.setContactId(id);

                }
            } catch (Exception e) {
                // Any exception during the lookup, for example a non-numeric HAS_PHONE_NUMBER, is
                // logged and this change is dropped.
                Log.e("Contact Exception", "occured", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
