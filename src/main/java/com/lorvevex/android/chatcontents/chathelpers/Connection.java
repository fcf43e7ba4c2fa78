package com.lorvevex.android.chatcontents.chathelpers;

import android.content.Context;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One MQTT connection: its client, options, status and a history of what happened on it. Every
 * status change and every history entry is reported to the registered listeners.
 */
public class Connection {

    public enum ConnectionStatus {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
        ERROR,
        NONE
    }

    private final String clientHandle;
    private final MqttAndroidClient client;
    private ConnectionStatus status = ConnectionStatus.NONE;
    private MqttConnectOptions mqttConnectOptions;
    private final ArrayList<String> history = new ArrayList<>();
    private final ArrayList<PropertyChangeListener> listeners = new ArrayList<>();

    /**
     * The handle is the key under which Connections keeps this connection; it is built from the
     * server URI and the client id, so those are not kept apart.
     */
    public Connection(String clientHandle, String clientId, String host, int port, Context context,
                      MqttAndroidClient client, boolean sslConnection) {
        this.clientHandle = clientHandle;
        this.client = client;
    }

    public String handle() {
        return clientHandle;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    public void addConnectionOptions(MqttConnectOptions connectOptions) {
        mqttConnectOptions = connectOptions;
    }

    public boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public void changeConnectionStatus(ConnectionStatus connectionStatus) {
        status = connectionStatus;
        notifyListeners(new PropertyChangeEvent(this, ActivityConstants.ConnectionStatusProperty, null, connectionStatus));
    }

    /**
     * Records the action with the current time and tells the listeners.
     */
    public void addAction(String action) {
        String entry = action + " at " + new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
        history.add(entry);
        Logger.LogError("MQTT " + clientHandle, entry);
        notifyListeners(new PropertyChangeEvent(this, ActivityConstants.historyProperty, null, entry));
    }

    public void registerChangeListener(PropertyChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(PropertyChangeEvent event) {
        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(event);
        }
    }
}
