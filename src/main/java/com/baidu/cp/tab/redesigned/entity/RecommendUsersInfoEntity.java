/*
 * Holds the recommended-users response as parsed by fastjson: a status block and a data block. Its
 * recommendUsers list holds one UserList per user, with an id, display name, avatar, tags and a
 * follow status.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendUsersInfoEntity implements Serializable {


    public static final long serialVersionUID = 4612760842472170627L;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;


    public static class DataBean implements Serializable {


        public static final long serialVersionUID = -6411206159697192753L;
        @JSONField(name = "recommendUsers")
        public List<UserList> recommendUsers;
    }


    public static class StatusBean implements Serializable {


        public static final long serialVersionUID = -176716632698436325L;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
    public static class UserList implements Serializable{

        public static final long serialVersionUID = 2924381106457227835L;

        @JSONField(name = "tags")
        public ArrayList<String> tags;
        /**
         * uid is kept as a String, so ids stay exactly as the response writes them, with no
         * numeric parsing.
         */
        @JSONField(name = "uid")
        public String uid;
        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "uname")
        public String uname;
        /**
         * A missing followStatus key leaves it at 0.
         */
        @JSONField(name = "followStatus")
        public int followStatus;
    }
}
