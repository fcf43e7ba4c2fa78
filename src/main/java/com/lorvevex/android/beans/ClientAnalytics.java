package com.lorvevex.android.beans;

import java.io.Serializable;

/**
 * Reply of the advert analytics call. Nothing of it is read.
 */
public class ClientAnalytics implements Serializable {
}
