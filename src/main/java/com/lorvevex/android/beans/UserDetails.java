package com.lorvevex.android.beans;

import java.io.Serializable;

/**
 * Reply of the device details upload. Nothing of it is read.
 */
public class UserDetails implements Serializable {
}
