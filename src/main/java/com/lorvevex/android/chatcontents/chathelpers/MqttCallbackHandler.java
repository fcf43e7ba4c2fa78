package com.lorvevex.android.chatcontents.chathelpers;

import android.content.Context;
import android.view.View;

import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

/**
 * Receives what arrives on the connection kept under clientHandle. A message is put in
 * ChatKeys.receivedMsg and ChatActivity.counter is set; the history entry added then fires the
 * connection's listener (ChatHandler's ChangeListener), which stores and shows it.
 */
public class MqttCallbackHandler implements MqttCallback {

    private final Context context;
    private final String clientHandle;
    private final DataBaseCurdOperation dbCurdOperation;

    public MqttCallbackHandler(Context context, String clientHandle, DataBaseCurdOperation dbCurdOperation) {
        this.context = context;
        this.clientHandle = clientHandle;
        this.dbCurdOperation = dbCurdOperation;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Connection c = Connections.getInstance(context).getConnection(clientHandle);
        c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
        c.addAction("Connection lost: " + cause);
        ChatKeys.chatConnectProgressBar.setVisibility(View.VISIBLE);
        ChatKeys.chatConnectProgressBar.setText("Not Connected");
    }

    /**
     * An acknowledgement ("received") from the friend marks that own message as delivered,
     * status "2", before it is passed on like any other message.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String receivedMsg = new String(message.getPayload());
        if ("received".equalsIgnoreCase(ChatManager.getMessageTypeFromJson(new JSONObject(receivedMsg)))) {
            String msgId = ChatManager.getMsgIdFromJson(receivedMsg);
            dbCurdOperation.updateChatStatus("2", msgId);
            ChatKeys.statusMsgId.remove(msgId);
            ChatKeys.deliveredMsgId.add(msgId);
            ChatActivity.notifyMsgStatus();
        }
        ChatKeys.receivedMsg = receivedMsg;
        ChatActivity.counter = true;
        Connections.getInstance(context).getConnection(clientHandle)
                .addAction("Received message on " + topic + ": " + receivedMsg);
    }

    /**
     * The broker has the published message.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        ChatKeys.pubStatus = 1;
    }
}
