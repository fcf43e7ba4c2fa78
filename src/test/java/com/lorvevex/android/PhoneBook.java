package com.lorvevex.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stands in for the phone's contacts provider, which Robolectric lacks (register it with
 * Robolectric.setupContentProvider under ContactsContract.AUTHORITY): each contact has one number;
 * contacts come newest edit first, phone rows by display name.
 */
public class PhoneBook extends ContentProvider {
    private final LinkedHashMap<String, String[]> contacts = new LinkedHashMap<>();

    /** Adds or edits a contact as the Contacts app does, which notifies observers. */
    public void edit(String id, String name, String number) {
        contacts.remove(id);
        contacts.put(id, new String[]{id, name, number});
        notifyChange();
    }

    public void notifyChange() {
        getContext().getContentResolver().notifyChange(Contacts.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String[]> rows = new ArrayList<>(contacts.values());
        if (uri.getPath().startsWith("/data/phones")) {
            rows.sort((a, b) -> a[1].compareTo(b[1]));
            MatrixCursor c = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER,
                    Phone.PHOTO_THUMBNAIL_URI});
            for (String[] r : rows) {
                if (args == null || args[0].equals(r[0])) {
                    c.addRow(new Object[]{r[0], r[1], r[2], null});
                }
            }
            return c;
        }
        Collections.reverse(rows);
        MatrixCursor c = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.NAME_RAW_CONTACT_ID,
                Contacts.HAS_PHONE_NUMBER});
        for (String[] r : rows) {
            c.addRow(new Object[]{r[0], r[1], r[0], 1});
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
