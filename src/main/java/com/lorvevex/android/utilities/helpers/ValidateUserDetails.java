/*
 * Static form-field checks. Each one trims an EditText's text and returns true or false; on
 * failure it usually sets an error message on the field. Only the email checks test format, and
 * the others reject only blank input. A passing field keeps any error set earlier.
 */
package com.lorvevex.android.utilities.helpers;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.SignupActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PayInfoActivity;

public class ValidateUserDetails {
    public static boolean isValidEmail(EditText editText_EmailText, Activity activity) {
        String email = editText_EmailText.getText().toString().trim();
        if (!email.isEmpty() && isValidEmailIs(email)) {
            return true;
        } else {
            if (activity instanceof SignupActivity) {
                editText_EmailText.setError(activity.getString(R.string.valid_email));
            }
            // Runs for every Activity, so the message appears on whatever screen calls this.
            editText_EmailText.setError(activity.getString(R.string.valid_email));

            return false;
        }
    }

    /**
     * Does not trim, so surrounding spaces make the pattern fail. Null or empty input returns
     * false before any matching.
     */
    public static boolean isValidEmailIs(String emailId) {
        return !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
    }

    /**
     * Whitespace-only input counts as empty. The error text is set only on SignupActivity or
     * PayInfoActivity, and any other caller gets false with no message on the field.
     */
    public static boolean isValidateName(EditText name, Activity activity) {
        String userName = name.getText().toString().trim();
        if (userName.isEmpty()) {
            if (activity instanceof SignupActivity) {
                name.setError(activity.getString(R.string.empty_name));
            } else if (activity instanceof PayInfoActivity) {
                name.setError(activity.getString(R.string.empty_name));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows both a field error from resources and a toast with a fixed English string.
     */
    public static boolean isValidBirthday(EditText birthday, Activity activity) {
        String userBirthday = birthday.getText().toString().trim();
        if (userBirthday.isEmpty()) {
            birthday.setError(activity.getString(R.string.birthday));
            Toast.makeText(activity, "Please enter your date of birth.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only emptiness is checked, so "abc" passes as a mobile number.
     */
    public static boolean isValidateMobile(EditText mobile, Activity activity) {
        String mobileNumber = mobile.getText().toString().trim();
        if (mobileNumber.isEmpty()) {
            mobile.setError(activity.getString(R.string.empty_mobile));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Any non-blank text passes; digits are not checked.
     */
    public static boolean isValidateAccountNum(EditText accountNumber, Activity activity) {
        String accountNum = accountNumber.getText().toString().trim();
        if (accountNum.isEmpty()) {
            accountNumber.setError(activity.getString(R.string.empty_account_number));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Any non-blank code passes; length and format are not checked.
     */
    public static boolean isValidateISFC(EditText ISFCCode, Activity activity) {
        String isfcNum = ISFCCode.getText().toString().trim();
        if (isfcNum.isEmpty()) {
            ISFCCode.setError(activity.getString(R.string.empty_ISFC));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Fails only on blank input.
     */
    public static boolean isValidateBR(EditText branchCode, Activity activity) {
        String brCode = branchCode.getText().toString().trim();
        if (brCode.isEmpty()) {
            branchCode.setError(activity.getString(R.string.empty_BRCODE));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Any non-blank value passes; format is not checked.
     */
    public static boolean isValidatePan(EditText pan, Activity activity) {
        String panNum = pan.getText().toString().trim();
        if (panNum.isEmpty()) {
            pan.setError(activity.getString(R.string.empty_pan));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Whitespace-only input fails, like every other check here.
     */
    public static boolean isValidateAddress(EditText address, Activity activity) {
        String add = address.getText().toString().trim();
        if (add.isEmpty()) {
            address.setError(activity.getString(R.string.empty_address));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Fails only on blank input.
     */
    public static boolean isValidateCity(EditText city, Activity activity) {
        String cityName = city.getText().toString().trim();
        if (cityName.isEmpty()) {
            city.setError(activity.getString(R.string.empty_city));
            return false;

        } else {
            return true;
        }
    }

    /**
     * Any non-blank text passes, so "12a" is accepted.
     */
    public static boolean isValidatePinCode(EditText pinCode, Activity activity) {
        String pin = pinCode.getText().toString().trim();
        if (pin.isEmpty()) {
            pinCode.setError(activity.getString(R.string.empty_pin));
            return false;

        } else {
            return true;
        }
    }
}
