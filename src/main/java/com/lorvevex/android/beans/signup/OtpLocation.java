package com.lorvevex.android.beans.signup;

import java.io.Serializable;

/**
 * Nested "location" object of VerifyOtpThreeNew. None of its values are read.
 */
public class OtpLocation implements Serializable {
}
