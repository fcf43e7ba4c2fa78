package com.lorvevex.android.beans.activitybeans.completionsuccess;

import java.io.Serializable;

/**
 * Reply of the activity completion call. Only the HTTP status is checked.
 */
public class SuccessActivityBeans implements Serializable {
}
