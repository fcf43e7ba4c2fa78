package com.lorvevex.android.beans.signup;

import java.io.Serializable;

/**
 * Nested "user_account" object of VerifyOtpThreeNew. None of its values are read.
 */
public class User_account implements Serializable {
}
