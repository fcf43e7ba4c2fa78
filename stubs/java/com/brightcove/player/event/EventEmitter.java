// Stand-in for the Brightcove Player SDK's EventEmitter: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners per event name. on() listeners hear every emit of their name, once() listeners
 * only the next one.
 */
public class EventEmitter {

    private final Map<String, List<Entry>> listeners = new HashMap<>();
    private int nextToken = 1;

    private static class Entry {
        final int token;
        final EventListener listener;
        final boolean once;

        Entry(int token, EventListener listener, boolean once) {
            this.token = token;
            this.listener = listener;
            this.once = once;
        }
    }

    public int on(String type, EventListener listener) {
        return add(type, listener, false);
    }

    public int once(String type, EventListener listener) {
        return add(type, listener, true);
    }

    private int add(String type, EventListener listener, boolean once) {
        List<Entry> entries = listeners.get(type);
        if (entries == null) {
            entries = new ArrayList<>();
            listeners.put(type, entries);
        }
        Entry entry = new Entry(nextToken++, listener, once);
        entries.add(entry);
        return entry.token;
    }

    /**
     * Calls the listeners registered for type, in the order they were added. once() listeners are
     * dropped before they are called.
     */
    public void emit(String type) {
        List<Entry> entries = listeners.get(type);
        if (entries == null) {
            return;
        }
        List<Entry> calling = new ArrayList<>(entries);
        for (Entry entry : calling) {
            if (entry.once) {
                entries.remove(entry);
            }
        }
        Event event = new Event(type);
        for (Entry entry : calling) {
            entry.listener.processEvent(event);
        }
    }
}
