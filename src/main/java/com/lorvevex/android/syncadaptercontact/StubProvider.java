/*
 * Matches two URI shapes under SyncUtils.AUTHORITY with a UriMatcher built once in a static block.
 * getType uses that matcher to pick a directory or single-item MIME type. The data methods only
 * log their arguments and store nothing.
 */
package com.lorvevex.android.syncadaptercontact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

/**
 * Only getType gives a real answer. Insert and query return null, update and delete return 0, and
 * each only logs its arguments.
 */
public class StubProvider extends ContentProvider {

    /**
     * Match codes that sUriMatcher returns and getType switches on.
     */
    public static final int ROUTE_ENTRIES = 1;
    public static final int ROUTE_ENTRIES_ID = 2;
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.android.entries";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.android.entry";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + SyncUtils.AUTHORITY);
    /**
     * NO_MATCH is the code returned for a URI that fits neither pattern, which sends getType to
     * its throwing default branch.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;

    static {
        sUriMatcher.addURI(SyncUtils.AUTHORITY, "entries", ROUTE_ENTRIES);
        // The * wildcard matches any text in exactly one path segment, so entries/42 and
        // entries/abc both give ROUTE_ENTRIES_ID, while entries/42/x matches neither pattern.
        sUriMatcher.addURI(SyncUtils.AUTHORITY, "entries/*", ROUTE_ENTRIES_ID);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // selectionArgs is a String array, so string concatenation logs its type and hash code
        // rather than its contents.
        Logger.LogError("uri",uri.toString()+"selection"+selection+"selectionArgs"+selectionArgs);
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Logger.LogError("uri",uri.toString());
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case ROUTE_ENTRIES:
                return CONTENT_TYPE;
            case ROUTE_ENTRIES_ID:
                return CONTENT_ITEM_TYPE;
            default:
                // Any other URI throws instead of returning a null type.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        Logger.LogError("uri",uri.toString()+"content"+values);
        return null;
    }

    @Override
    public boolean onCreate() {
        // getContext() is available here, after the provider is attached. Returning true reports
        // that the provider loaded.
        dataBaseCurdOperation = new DataBaseCurdOperation(getContext());
        // Concatenating sUriMatcher logs its default object string, not the registered patterns.
        Logger.LogError("BASE_CONTENT_URI",BASE_CONTENT_URI.toString()+"   uriMatcher"+sUriMatcher);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.LogError(" uri ",uri.toString()+"  selection  "+selection+"  selectionArgs  "+selectionArgs+"sortOrder"+sortOrder);
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.LogError(" uri ",uri.toString()+"  contentvalues  "+values+"  selection  "+selection+"  selectionArgs  "+selectionArgs);
        return 0;
    }
}
