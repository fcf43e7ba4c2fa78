package com.lorvevex.android.beans.tube.moneymaking;

import java.io.Serializable;

/**
 * Reply of the started-view call. Only the HTTP status is checked.
 */
public class StartedWatchingBeans implements Serializable {
}
