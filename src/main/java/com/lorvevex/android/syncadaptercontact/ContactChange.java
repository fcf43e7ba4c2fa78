package com.lorvevex.android.syncadaptercontact;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

/**
 * Keeps a ContactSyncObserver registered on the phone's contacts while it runs, so contact edits
 * are recorded locally and a sync is requested. Started by DrawerActivity on API 23 and above.
 */
public class ContactChange extends Service {

    private ContactSyncObserver contactSyncObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        contactSyncObserver = new ContactSyncObserver(new Handler(), this);
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactSyncObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(contactSyncObserver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
