/*
 * Callback contract for handing over a Google account credential: an implementer receives the
 * GoogleAccountCredential through its single method, credentialsGoogle.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

public interface GoogleCredentialInterface {

    void credentialsGoogle(GoogleAccountCredential googleAccountCredential);
}
