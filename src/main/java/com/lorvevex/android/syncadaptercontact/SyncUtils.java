/*
 * Registers the app's sync account with AccountManager and records in the default
 * SharedPreferences that setup is done. Only when the account is newly added is it made syncable,
 * with automatic sync turned on for the contacts provider authority.
 */
package com.lorvevex.android.syncadaptercontact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

/**
 * Static helper methods for setting up the sync account.
 */
public class SyncUtils {

    private static final String PREF_SETUP_COMPLETE = "setup_complete";
    public static final String ACCOUNT = "LorveVex";

    public static final String ACCOUNT_TYPE = "lorvevex.com";

    /**
     * Uses the contacts provider authority, so the sync settings apply to contacts.
     */
    public static String AUTHORITY = ContactsContract.AUTHORITY;

    public static void CreateSyncAccount(Context context) {

        boolean newAccount = false;
        // Get application's SharedPreferences
        boolean setupComplete = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_SETUP_COMPLETE, false);

        Account account = AuthenticatorService.GetAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(
                Context.ACCOUNT_SERVICE);

        // addAccountExplicitly returns false when the account is not added, so the sync settings
        // are applied only on a first successful add.
        if (accountManager.addAccountExplicitly(account, null, null)) {
            Logger.LogError("Synccc","IsSync");

            //noinspection ResourceType
            ContentResolver.setIsSyncable(account, AUTHORITY,1);

            ContentResolver.setSyncAutomatically(account, AUTHORITY, true);

            newAccount = true;
        }
        // commit writes the flag synchronously before the method returns.
        if (newAccount || !setupComplete) {
            Logger.LogError("Synccc","IsSync");
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
        }
    }
}
