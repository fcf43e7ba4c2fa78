/*
 * Static checks for form fields: each method reads an EditText and trims its text. On failure it
 * sets an error from the activity's string resources on that field and returns false; otherwise it
 * returns true. Email adds a pattern check, birthday also shows a toast, and the rest reject only
 * empty input. Each method touches only its own field, so callers can run them in any order.
 */
package com.lorvevex.android.utilities.utilssupportclasses;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.SignupActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PayInfoActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.ProfileActivity;

public class ValidateUserDetails {

    public static boolean isValidEmail(EditText emailId, Activity activity) {

        boolean result = true;
        String email = emailId.getText().toString().trim();

             // Both this isEmpty test and the one inside isValidEmailIs must pass to return true
             // without touching the field.
             if (!email.isEmpty() && isValidEmailIs(email))
                 return result;
             else {
                 emailId.setError(activity.getString(R.string.valid_email));
                 result = false;
             }
        return result;
    }

    /**
     * Works without a view: null or empty input returns false; otherwise Android's EMAIL_ADDRESS
     * pattern must match the whole string.
     */
    public static boolean isValidEmailIs(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only emptiness after trimming is rejected. The error is set only when the activity is one of
     * the three listed screens, so any other activity gets false with no visible error.
     */
    public static boolean isValidateName(EditText fullName, Activity activity) {
        boolean result = true;
        String fName = fullName.getText().toString().trim();
        if (fName.isEmpty()) {
            result = false;

            if (activity instanceof SignupActivity) {
                fullName.setError(activity.getString(R.string.empty_name));
            }
            else if (activity instanceof PayInfoActivity) {
                fullName.setError(activity.getString(R.string.empty_name));
            }
            else if (activity instanceof ProfileActivity) {
                fullName.setError(activity.getString(R.string.empty_name));
            }
        }
        return result;
    }


    /**
     * An empty date shows both a field error and a short toast, and any non-empty text passes
     * because no date format is checked.
     */
    public static boolean isValidBirthday(EditText birthDay, Activity activity) {
        boolean result = true;
        String birthDate = birthDay.getText().toString().trim();
        if (birthDate.isEmpty()) {
            birthDay.setError(activity.getString(R.string.birthday));
            Toast.makeText(activity,"Please enter your date of birth.", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * Rejects only blank input, with no check on digits or length, so "abc" returns true.
     */
    public static boolean isValidateMobile(EditText mobileNumber, Activity activity) {
        boolean result = true;
        if (mobileNumber.getText().toString().trim().isEmpty()) {
            mobileNumber.setError(activity.getString(R.string.empty_mobile));
            result = false;
        }
        return result;
    }

    /**
     * Same blank-only check as the others, where leading and trailing spaces are ignored.
     */
    public static boolean isValidateAccountNum(EditText accountNumber, Activity activity) {
        boolean result = true;
        if (accountNumber.getText().toString().trim().isEmpty()) {
            accountNumber.setError(activity.getString(R.string.empty_account_number));
            result = false;
        }
        return result;
    }

    public static boolean isValidateISFC(EditText isfcCode, Activity activity) {
        boolean result = true;
        if (isfcCode.getText().toString().trim().isEmpty()) {
            isfcCode.setError(activity.getString(R.string.empty_ISFC));
            result = false;
        }
        return result;
    }

    public static boolean isValidateBR(EditText branchCode, Activity activity) {
        boolean result = true;
        if (branchCode.getText().toString().trim().isEmpty()) {
            branchCode.setError(activity.getString(R.string.empty_BRCODE));
            result = false;
        }
        return result;
    }

    public static boolean isValidateAddress(EditText address, Activity activity) {
        boolean result = true;
        if (address.getText().toString().trim().isEmpty()) {
            address.setError(activity.getString(R.string.empty_address));
            result = false;
        }
        return result;
    }

    public static boolean isValidateCity(EditText cityName, Activity activity) {
        boolean result = true;
        if (cityName.getText().toString().trim().isEmpty()) {
            cityName.setError(activity.getString(R.string.empty_city));
            result = false;
        }
        return result;
    }

    /**
     * A pin code of only spaces fails, since trimming leaves an empty string.
     */
    public static boolean isValidatePinCode(EditText pincode, Activity activity) {
        boolean result = true;
        if (pincode.getText().toString().trim().isEmpty()) {
            pincode.setError(activity.getString(R.string.empty_pin));
            result = false;
        }
        return result;
    }
}
