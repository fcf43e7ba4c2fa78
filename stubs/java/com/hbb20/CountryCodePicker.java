// Stand-in for CountryCodePicker (com.hbb20:ccp): the served 2.5.1 AAR needs AndroidX, whose resources clash with the
// support library's under aapt; this plain picker offers the same members the app calls.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A spinner of every region libphonenumber knows, shown as "Name (+code)" and sorted by name,
 * starting on India. Picking another region tells the OnCountryChangeListener.
 */
public class CountryCodePicker extends RelativeLayout {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private static final String DEFAULT_NAME_CODE = "IN";

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final List<String> nameCodes = new ArrayList<>();
    private int selected;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameCodes.addAll(phoneNumberUtil.getSupportedRegions());
        Collections.sort(nameCodes, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return countryName(a).compareToIgnoreCase(countryName(b));
            }
        });
        List<String> labels = new ArrayList<>();
        for (String nameCode : nameCodes) {
            labels.add(countryName(nameCode) + " (+" + phoneNumberUtil.getCountryCodeForRegion(nameCode) + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(adapter);
        selected = nameCodes.indexOf(DEFAULT_NAME_CODE);
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selected) {
                    selected = position;
                    if (onCountryChangeListener != null) {
                        onCountryChangeListener.onCountrySelected();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static String countryName(String nameCode) {
        return new Locale("", nameCode).getDisplayCountry();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener onCountryChangeListener) {
        this.onCountryChangeListener = onCountryChangeListener;
    }

    /** Calling code of the picked region, e.g. "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(getSelectedCountryNameCode()));
    }

    /** Region code of the picked region, e.g. "IN". */
    public String getSelectedCountryNameCode() {
        return nameCodes.get(selected);
    }

    public String getDefaultCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(DEFAULT_NAME_CODE));
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + getDefaultCountryCode();
    }

    public String getDefaultCountryNameCode() {
        return DEFAULT_NAME_CODE;
    }
}
