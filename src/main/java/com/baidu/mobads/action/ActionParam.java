/*
 * String keys for the action parameter JSON, with two integer values that pair with the
 * audience_type key to mark a new or a used audience.
 */
package com.baidu.mobads.action;

public class ActionParam {
    public static final class Key {
        public static final String AUDIENCE_TYPE = "audience_type";
        public static final String LENGTH_OF_STAY = "length_of_stay";
        public static final String OUTER_ACTION_ID = "outer_action_id";
        public static final String PURCHASE_MONEY = "purchase_money";
    }

    public static final class Value {
        public static final int AUDIENCE_TYPE_NEW = 0;
        public static final int AUDIENCE_TYPE_USED = 1;
    }
}
