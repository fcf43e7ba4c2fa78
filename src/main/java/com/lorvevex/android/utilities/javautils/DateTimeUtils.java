/*
 * Static helpers that turn epoch times into display strings and parse date text, some of them
 * writing the result straight into a TextView. The millisecond constants drive getTimeAgo, which
 * sorts the gap between a timestamp and the current clock into phrases; parseandShowDate parses a
 * UTC string and sends its millis through getTimeAgo. No state is kept between calls beyond those
 * constants, and failures in the parsing and formatting methods are caught and logged, leaving an
 * empty string, zero or an untouched TextView.
 */
package com.lorvevex.android.utilities.javautils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class DateTimeUtils {

    /**
     * Durations in milliseconds, each built from the one before; DAY_MILLIS is 86,400,000, which
     * still fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Formats the current local time on a 12-hour clock, for example 14:05 gives hour 2 and minute
     * 5, so the result is "2:05 PM".
     */
    public static String getMsgTime() {
        Calendar cal = Calendar.getInstance();

        int minute = cal.get(Calendar.MINUTE);
        int hour = cal.get(java.util.Calendar.HOUR);
        String amPm = "";
        // Calendar.HOUR runs 0 to 11, so 0 (midnight or noon) is shown as 12; mJunkMin holds the
        // hour text and mJunkSec the zero-padded minute.
        String mJunkMin = hour == 0 ? "12" : hour + "";
        String mJunkSec = minute < 10 ? "0" + minute : minute + "";
        int strAM_PM;
        strAM_PM = cal.get(Calendar.AM_PM);
        if (strAM_PM == 0) {
            amPm = "AM";
        } else {
            amPm = "PM";
        }
        Logger.LogError("AmPm", strAM_PM + "");
        String time = mJunkMin + ":" + mJunkSec + " " + amPm;
        return time;
    }

    /**
     * Takes seconds, not millis, and shifts the instant by the default zone's offset before
     * formatting in UTC, so the text shows local wall-clock time; timestamp 0 in a +05:30 zone
     * adds 19,800,000 ms and prints "1970-01-01 05:30:00".
     */
    public static String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp * 1000);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date currenTimeZone = calendar.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
            Logger.LogError("getDate", "Cause: " + e.getCause());
        }
        return "";
    }

    public static String getTimeAgo(long time) {
        // Values below 1,000,000,000,000 are read as seconds, so 1,600,000,000 becomes
        // 1,600,000,000,000 ms before comparison.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }
        Logger.LogError("TIME", "" + time);

        long now = System.currentTimeMillis();
        Logger.LogError("NOW", "" + now);
        String ago = "";
        // A future or non-positive time gives "Just now" instead of a negative gap.
        if (time > now || time <= 0) {
            ago = "Just now";
            return ago;
        }

        // Buckets use integer division: a 75-minute gap falls in the 50 to 90 minute band and
        // reads "An hour ago", 200 minutes reads "3 hours ago", and 100 hours reads "4 days ago".
        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            ago = "Just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            ago = "A minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            ago = diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            ago = "An hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            ago = diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            ago = "Yesterday";
        } else {
            ago = diff / DAY_MILLIS + " days ago";
        }
        return ago;

    }

    /**
     * Returns the day of the month (1 to 31) in the default zone by formatting only "dd" and
     * parsing it back.
     */
    private static int getDayOfDate(long timeStamp){
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        return Integer.parseInt(formatter.format(new Date(timeStamp)));
    }

    /**
     * Expects day, full month name, year, a comma, 12-hour time and an AM/PM marker, read in the
     * default locale and zone; a parse failure returns 0, the same value as the epoch.
     */
    public static long getDateInMillis(String srcDate) {
        SimpleDateFormat desiredFormat = new SimpleDateFormat("d MMMM yyyy, hh:mm aa");

        long dateInMillis = 0;
        try {
            Date date = desiredFormat.parse(srcDate);
            dateInMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateInMillis;
    }

    /**
     * The Calendar uses the default zone; Locale.ENGLISH does not change this purely numeric
     * pattern.
     */
    public static String getDate(long time) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }

    /**
     * Phrases the time relative to the current clock through the platform's DateUtils.
     */
    private static String calculateRelativeTime(long time) {
        String relativetime = DateUtils.getRelativeTimeSpanString(time).toString();
        return relativetime;
    }

    public static void parseandShowDate(String mybirth, TextView textView) {
        String server_format = mybirth;
        // The trailing Z is quoted, so it is matched as a literal and the text is read in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = sdf.parse(server_format);
            // The Joda DateTime wrapper gives the same millis as the parsed Date.
            long millisSinceUnixEpoch = new DateTime(date).getMillis();
            Logger.LogError("parseddate", "" + date);
            // Millisecond values at or above 1,000,000,000,000 pass through getTimeAgo without
            // scaling; a null string or TextView lands in the catch below.
            textView.setText(getTimeAgo(millisSinceUnixEpoch));
        } catch (Exception e) {
            Logger.LogError("ShowDate", "Exception" + e);
            System.out.println(e.toString());
        }
    }

    public static void parseDate(String dateOfJoining, TextView dateOfJoinText) {

        // Keeps the first ten characters, the yyyy-MM-dd part, and rewrites it as dd/MM/yyyy; text
        // shorter than ten characters throws StringIndexOutOfBoundsException here, outside the
        // try.
        String subDateOfJoining = dateOfJoining.substring(0, 10);
        java.text.DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.text.DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = inputFormat.parse(subDateOfJoining);
            String outputDateStr = outputFormat.format(date);
            dateOfJoinText.setText(outputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
