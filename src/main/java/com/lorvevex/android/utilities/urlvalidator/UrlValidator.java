/*
 * Tests whether the given string is a web URL using Android's WEB_URL pattern.
 */
package com.lorvevex.android.utilities.urlvalidator;

import java.util.regex.Pattern;

public class UrlValidator extends AbstractValidate {

    private static final Pattern WEB_URL_PATTERN = android.util.Patterns.WEB_URL;

    String url;

    public UrlValidator(String Url) {
        this.url = Url;
    }

    @Override
    public boolean isValid() {
        // matches() requires the whole string to fit the pattern, not just a substring.
        return WEB_URL_PATTERN.matcher(url).matches();
    }
}
