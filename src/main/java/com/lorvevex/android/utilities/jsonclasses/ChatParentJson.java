package com.lorvevex.android.utilities.jsonclasses;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class
 *
 * Used to create the JSON Object of the MessageObject
 *{
		"id":"",
		"receiverId":"",
		"senderId":"",
		"channels":[
			"",
			""
		],
		"messageObject":{}}
 */
public class ChatParentJson {

	/**
	 * @param senderUserId : Sender UserId
	 * @param receiverUserId : the Receiver UserId
	 * @param senderChannel : The Sender Channel 
	 * @param receiverChannel : The Receiver Channel
	 * @param jsonChatObject : The Object of the ChatMessageObjectJson
	 * @return : The final JSONObject of the messageObject to be send to other clients.
	 */
	public static JSONObject getFormattedChatParentJson(String senderUserId, String receiverUserId, String senderChannel, String receiverChannel, JSONObject jsonChatObject, String msgId){
		JSONObject messageObjectJson = new JSONObject();
		try {
			// The array order is always the receiver channel first, then the sender channel.
			JSONArray arrayListChannels = new JSONArray();
			arrayListChannels.put(receiverChannel);
			arrayListChannels.put(senderChannel);
			messageObjectJson.put("channels", arrayListChannels);
			// The chat object is nested as given. If it is null, the messageObject key is left
			// out.
			messageObjectJson.put("messageObject", jsonChatObject);
			messageObjectJson.put("id", msgId);
			messageObjectJson.put("receiverId", receiverUserId);
			messageObjectJson.put("senderId", senderUserId);
			Logger.LogError("MsgId", msgId+"");
			Logger.LogError("FormattedChatJson", messageObjectJson.toString());
		} catch (JSONException e) {
			// If any put fails, callers get null instead of a partial object, so they must check
			// for null.
			messageObjectJson = null;
			e.printStackTrace();
		}
		return messageObjectJson;
	}
		
}
