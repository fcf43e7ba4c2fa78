package com.lorvevex.android.chatcontents.chathelpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Reports the outcome of a connect, disconnect, subscribe or publish on the connection kept under
 * clientHandle. MqttAndroidClient calls it on the main thread, so it may touch the chat views.
 */
public class ActionListener implements IMqttActionListener {

    public enum Action {
        CONNECT,
        DISCONNECT,
        SUBSCRIBE,
        PUBLISH
    }

    private final Activity activity;
    private final Context context;
    private final Action action;
    private final String clientHandle;
    private final String[] additionalArgs;

    /**
     * additionalArgs describe the action for the history: the client id for a connect, the topic
     * for a subscribe, the message and topic for a publish.
     */
    public ActionListener(Activity activity, Context context, Action action, String clientHandle, String[] additionalArgs) {
        this.activity = activity;
        this.context = context;
        this.action = action;
        this.clientHandle = clientHandle;
        this.additionalArgs = additionalArgs;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Connection c = Connections.getInstance(context).getConnection(clientHandle);
        switch (action) {
            case CONNECT:
                connected(c);
                break;
            case DISCONNECT:
                c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
                c.addAction("Disconnected");
                break;
            case SUBSCRIBE:
                c.addAction("Subscribed to " + additionalArgs[0]);
                break;
            case PUBLISH:
                published(c);
                break;
        }
    }

    /**
     * Hides the connect bar, enables the input box again and subscribes to the friend's topic, on
     * which his messages and acknowledgements arrive.
     */
    private void connected(Connection c) {
        c.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED);
        c.addAction("Client connected");
        ChatKeys.chatConnectProgressBar.setVisibility(View.GONE);
        ChatKeys.messageChat.setEnabled(true);
        try {
            c.getClient().subscribe(ChatKeys.subTopic, ChatKeys.testQos, null,
                    new ActionListener(activity, context, Action.SUBSCRIBE, clientHandle, new String[]{ChatKeys.subTopic}));
        } catch (MqttException e) {
            Logger.LogError("MQTT", "Subscribe failed: " + e.getCause());
        }
    }

    /**
     * The broker has taken the message, so every own message still waiting for that gets status
     * "1" (single tick) and the list is redrawn.
     */
    private void published(Connection c) {
        DataBaseCurdOperation dbCurdOperation = new DataBaseCurdOperation(context);
        for (String msgId : ChatKeys.statusMsgId) {
            dbCurdOperation.updateChatStatus("1", msgId);
        }
        ChatKeys.statusMsgId.clear();
        ChatActivity.notifyMsgStatus();
        c.addAction(additionalArgs[0] + additionalArgs[1]);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Connection c = Connections.getInstance(context).getConnection(clientHandle);
        Logger.LogError("MQTT", action + " failed: " + exception);
        switch (action) {
            case CONNECT:
                c.changeConnectionStatus(Connection.ConnectionStatus.ERROR);
                c.addAction("Client failed to connect");
                ChatKeys.chatConnectProgressBar.setVisibility(View.VISIBLE);
                ChatKeys.chatConnectProgressBar.setText("Not Connected");
                Toast.makeText(activity, "Chat could not connect", Toast.LENGTH_SHORT).show();
                break;
            case DISCONNECT:
                c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
                c.addAction("Disconnect failed");
                break;
            case SUBSCRIBE:
                c.addAction("Failed to subscribe to " + additionalArgs[0]);
                break;
            case PUBLISH:
                c.addAction("Failed to publish");
                break;
        }
    }
}
