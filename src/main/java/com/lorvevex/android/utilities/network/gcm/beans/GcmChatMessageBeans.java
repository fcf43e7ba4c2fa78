/*
 * Plain holder for a chat push message: a nested UserBody plus collapse key and type strings, each
 * with a getter and setter and no checks. toString prints all three fields, and prints the body
 * through UserBody's own toString.
 */
package com.lorvevex.android.utilities.network.gcm.beans;

public class GcmChatMessageBeans {

        private UserBody body;
        private String collapse_key;
        private String type;

        public UserBody getBody ()
        {
            return body;
        }

        public void setBody (UserBody body)
        {
            this.body = body;
        }

        public String getCollapse_key ()
        {
            return collapse_key;
        }

        public void setCollapse_key (String collapse_key)
        {
            this.collapse_key = collapse_key;
        }

        public String getType ()
        {
            return type;
        }

        public void setType (String type)
        {
            this.type = type;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [body = "+body+", collapse_key = "+collapse_key+", type = "+type+"]";
        }


}
