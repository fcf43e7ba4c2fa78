package com.lorvevex.android.utilities.jsonclasses;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class
 *
 * Used to create the JSON Object Of the ChatMessageObject
* {
	"message":"asasasa",
	"name":"hhc",
	"timeStamp":"",
	"fileUrl":"",
	"thumbnailUrl":"",
	"user_id":"user_id",
	"messageType":""
}
 */
public class ChatMessageObjectJson {
	
	/**
	 * @param userId : The UserId of the Sender.
	 * @param userName : The ContactName of the Sender.
	 * @param message : The Message to be sent across other users.
	 * @return The JSON object of the ChatMessage Object without the Messages(meaning each and every messageObjectJSON).
	 */
	public static JSONObject getFormattedJsonChatMessageObjecttData(String userId, String userName, String message,
			String msgType, String fileName, String thumbnail) {
		JSONObject chatMessageObj = new JSONObject();
		try {
			// A null argument leaves its key out, because JSONObject.put with a null value removes
			// the key.
			chatMessageObj.put("user_id", userId);
			chatMessageObj.put("name", userName);
			chatMessageObj.put("message", message);
			chatMessageObj.put("messageType", msgType);
			chatMessageObj.put("fileUrl", fileName);
			chatMessageObj.put("thumbnailUrl", thumbnail);
			// The send time is stored as a decimal string of milliseconds, not as a JSON number.
			chatMessageObj.put("timeStamp", String.valueOf(System.currentTimeMillis()));
			Logger.LogError("chatMessageObj", chatMessageObj.toString());
		} catch (JSONException e) {
			// If any put fails, callers get null rather than a partly filled object.
			chatMessageObj = null;
			e.printStackTrace();
		}
		return chatMessageObj;
	}

}
