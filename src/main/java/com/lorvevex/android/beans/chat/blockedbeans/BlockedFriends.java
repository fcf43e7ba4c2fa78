package com.lorvevex.android.beans.chat.blockedbeans;

import java.io.Serializable;

/**
 * One blocked friend inside BlockedUserInner. None of its values are read.
 */
public class BlockedFriends implements Serializable {
}
