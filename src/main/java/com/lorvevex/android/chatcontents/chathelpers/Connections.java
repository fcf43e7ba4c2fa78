package com.lorvevex.android.chatcontents.chathelpers;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;

import java.util.HashMap;

/**
 * Keeps the app's MQTT connections by client handle, and builds their clients.
 */
public class Connections {

    private static Connections instance;
    private final HashMap<String, Connection> connections = new HashMap<>();

    private Connections() {
    }

    public static synchronized Connections getInstance(Context context) {
        if (instance == null) {
            instance = new Connections();
        }
        return instance;
    }

    /**
     * Returns null when no connection is kept under that handle.
     */
    public Connection getConnection(String handle) {
        return connections.get(handle);
    }

    /**
     * A connection added under a handle already kept replaces the earlier one.
     */
    public void addConnection(Connection connection) {
        connections.put(connection.handle(), connection);
    }

    public MqttAndroidClient createClient(Context context, String serverURI, String clientId) {
        return new MqttAndroidClient(context, serverURI, clientId);
    }
}
