/*
 * Listens for incoming SMS broadcasts, pulls a numeric code out of any message whose text contains
 * "LorveVex", and hands that code to three screens. Each PDU in the broadcast's "pdus" extra is
 * decoded into one SmsMessage, and a matching body is stripped to its digits. The code is passed
 * on only when the context is present and READ_SMS is granted. Any exception while parsing is
 * logged and swallowed, so the receiver returns normally.
 */
package com.lorvevex.android.utilities.helpers.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.lorvevex.android.controllers.activities.SmsDetectActivity;
import com.lorvevex.android.controllers.subactivities.ChangeNumber;
import com.lorvevex.android.controllers.subactivities.sidedrawer.DeleteActivity;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

public class SmsDetector extends BroadcastReceiver {
    final SmsManager sms = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            //---retrieve the SMS message received---
            try{
                Object[] pdusObj = (Object[])bundle.get("pdus");
                // A multipart message arrives as several PDUs, so each part is decoded and checked
                // on its own; a missing "pdus" extra throws inside the try and is only logged.
                for(int i = 0; i<pdusObj.length;i++)
                {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    currentMessage.getDisplayOriginatingAddress();
                    String message = currentMessage.getDisplayMessageBody();
                    if(message.contains("LorveVex"))
                    {
                        // keep only the digits of the message as the OTP
                        String lastWord = message.replaceAll("\\D+","");
                        // For "Your LorveVex code is 4821." the digit-only result is "4821"; any
                        // other digits in the body are joined into the code as well.
                        String myOtp =  lastWord.trim();
                        Logger.LogError("LastNum","OTP received");
                        SmsDetectActivity smsDetectActivity = new SmsDetectActivity();
                        if (context != null)
                        {
                            // The same code is delivered to all three screens in turn, and only
                            // when READ_SMS is granted; otherwise the match is dropped without
                            // notice.
                            if((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED))
                            {
                                smsDetectActivity.myOtpCode(myOtp);
                                ChangeNumber changeNumber = new ChangeNumber();
                                changeNumber.myChangeOtp(myOtp);
                                DeleteActivity deleteActivity = new DeleteActivity();
                                deleteActivity.myChangeOtp(myOtp);
                            }
                        }
                    }
                }
            }catch(Exception e){
                Logger.LogError("SmsReceiver", "Exception smsReceiver" +e);

            }
        }
    }

    }
