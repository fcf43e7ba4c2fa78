package com.lorvevex.android.beans.tube.moneymaking;

import java.io.Serializable;

/**
 * Reply of the completed-view call. Only the HTTP status is checked.
 */
public class AddMoneyBeans implements Serializable {
}
