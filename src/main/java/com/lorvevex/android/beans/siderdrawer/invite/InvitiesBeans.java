package com.lorvevex.android.beans.siderdrawer.invite;

import java.io.Serializable;

/**
 * Reply of the invite list call. Nothing of it is read.
 */
public class InvitiesBeans implements Serializable {
}
