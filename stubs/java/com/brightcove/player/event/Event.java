// Stand-in for the Brightcove Player SDK's Event: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.event;

/**
 * One emitted player event, named by its type.
 */
public class Event {

    public final String type;

    public Event(String type) {
        this.type = type;
    }
}
