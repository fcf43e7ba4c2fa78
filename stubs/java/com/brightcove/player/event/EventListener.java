// Stand-in for the Brightcove Player SDK's EventListener: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.event;

public interface EventListener {

    void processEvent(Event event);
}
