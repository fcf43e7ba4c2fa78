/*
 * Reads every phone row from the device contacts, sorted by display name. Spaces are stripped from
 * each number, and one InviteBeans per distinct number goes into inviteArray with its name and
 * thumbnail URI. The cursor is queried in initViews and walked once in getAllContacts, all during
 * onCreate, then closed in onStop.
 */
package com.lorvevex.android.controllers.subactivities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.InviteBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandler;

import java.util.ArrayList;

public class InviteSaveContacts extends LogoutActivity {
    ArrayList<InviteBeans> inviteArray;
    @Bind(R.id.invite_list)
    RecyclerView contactList;
    /**
     * Opened in initViews, read to its end by getAllContacts, closed in onStop.
     */
    Cursor phoneCursor;
    ContentResolver contentResolver;
    DataBaseCurdOperation dataBaseCurdOperation;
    PermissionHandler permissionHandler;
    private boolean addFlag;
    /**
     * Per-row scratch values, overwritten on every pass of the loop; addFlag is reset to true at
     * the start of each row.
     */
    String personImage, id, personName, phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_new_ui);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        permissionHandler = new PermissionHandler(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        inviteArray = new ArrayList<InviteBeans>();
        // No projection or filter, ordered by display name ascending. When the same number appears
        // under two names, the entry that sorts first is kept.
        phoneCursor = getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        Logger.LogError("cursor", phoneCursor + "    ***" + (phoneCursor != null ? phoneCursor.getCount() : 0));
        getAllContacts();
    }

    private void getAllContacts() {
        Logger.LogError("heyyyy", "Getting contacts");
        int i = 0;
        if (phoneCursor != null) {
            // With zero rows only the toast appears, and the loop below does not run.
            if (phoneCursor.getCount() == 0) {
                Toast.makeText(this, "No contacts in your contact list.", Toast.LENGTH_LONG).show();
            }
            while (phoneCursor.moveToNext()) {
                addFlag = true;
                id = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                personName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                phoneNumber = phoneCursor
                        .getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows without a number are skipped before counting, so i counts only rows that
                // have one.
                if (phoneNumber == null) continue;
                i++;
                Logger.LogError("Phone number", +i + " : " + phoneNumber);
                // Example: "+1 555 0100" becomes "+15550100". Only plain spaces are removed, so a
                // number written with dashes stays distinct from the same number written with
                // spaces.
                if (phoneNumber.contains(" ")) {
                    Logger.LogError("Phone number", "Has Spaces " + phoneNumber);
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    phoneNumber = phoneNumber.trim();
                    Logger.LogError("Phone number", "after replace " + phoneNumber);
                }
                personImage = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                Logger.LogError("ImagePath", personImage);
                // Skip numbers that are already in the list
                if ((inviteArray.size() > 0)){
                    for (InviteBeans invitePojo : inviteArray) {
                        // Exact string match on the normalized numbers; the first match ends the
                        // scan.
                        if (phoneNumber.equals(invitePojo.getPersonNumber())) {
                            addFlag = false;
                            break;
                        }
                    }
                }
                // A number made only of spaces is empty after stripping and is not added.
                if (!phoneNumber.isEmpty()) {
                    if (addFlag) {
                        InviteBeans invitePojo = new InviteBeans();
                        // A missing thumbnail is stored as a single space rather than null.
                        if (personImage != null) {
                            invitePojo.setPersonImageString(personImage);
                        } else {
                            invitePojo.setPersonImageString(" ");
                        }
                        invitePojo.setPersonName(personName);
                        invitePojo.setPersonNumber(phoneNumber);
                        inviteArray.add(invitePojo);
                    }
                }
                for (int ii = 0; ii < inviteArray.size(); ii++) {
                    Logger.LogError("Yessss", "Getting contacts" + inviteArray.get(ii));
                    InviteBeans beans = inviteArray.get(ii);

                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (phoneCursor != null) {
            phoneCursor.close();
        }
    }
}
