package com.lorvevex.android.beans.siderdrawer.invite;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <h2>InviteBeansTwo</h2>
 * <p>
 *     This is the pojo class contains setter and getter methods:-
 *
 * </p>
 */
public class InviteBeansTwo  implements Serializable {

    /**
     * Java serialization of this object succeeds only if every InviteList in both lists is
     * Serializable. Both lists stay null until their setters are called.
     */
    private ArrayList<InviteList> usersOnLorvevex;

    private ArrayList<InviteList> inviteList;

    public ArrayList<InviteList> getUsersOnLorvevex ()
    {
        return usersOnLorvevex;
    }

    public void setUsersOnLorvevex (ArrayList<InviteList> usersOnLorvevex)
    {
        this.usersOnLorvevex = usersOnLorvevex;
    }


    public ArrayList<InviteList> getInviteList ()
    {
        return inviteList;
    }

    public void setInviteList (ArrayList<InviteList> inviteList)
    {
        this.inviteList = inviteList;
    }

    @Override
    public String toString()
    {
        // lastSyncTimestamp is declared below this method. Java allows this because field order
        // does not affect member access.
        return "ClassPojo [lastSyncTimestamp = "+lastSyncTimestamp+", usersOnLorvevex = "+usersOnLorvevex+", inviteList = "+inviteList+"]";
    }

    private String lastSyncTimestamp;

    public String getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    public void setLastSyncTimestamp(String lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }
}
