/*
 * Tests a URL string against the platform's web URL pattern; the Context argument is not stored.
 */
package com.lorvevex.android.utilities.helpers;

import android.content.Context;
import android.util.Patterns;

import java.util.regex.Pattern;

public class UrlValidator extends AbstractValidate {
	private static final Pattern WEB_URL_PATTERN = Patterns.WEB_URL;
	String url;

	public UrlValidator(Context mContext, String url) {
		this.url = url;
	}

	@Override
	public boolean isValid() {
		// matches() needs the whole string to fit, so text with a URL inside other words fails.
		return WEB_URL_PATTERN.matcher(url).matches();
	}
}
