/*
 * Models the reply for a recall popup: a status with msg and code, and data holding one layer.
 * fastjson maps each JSON key to its annotated field. The layer nests a type, resource strings and
 * a route, so readers walk status, data, layer, then res or route. Any of these objects stays null
 * when its key is absent.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RecallPopInfoBean implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {
        @JSONField(name = "layer")
        public LayerBean layer;

        public static class LayerBean implements Serializable {
            /**
             * type, like routeType below, is a primitive int, so a reply without that key reads as
             * 0.
             */
            @JSONField(name = "type")
            public int type;

            @JSONField(name = "res")
            public ResBean res;

            @JSONField(name = "route")
            public RouteBean route;

            public static class ResBean implements Serializable {
                @JSONField(name = "main")
                public String main;

                @JSONField(name = "exit")
                public String exit;

                @JSONField(name = "button")
                public String button;

            }

            public static class RouteBean implements Serializable {
                @JSONField(name = "routeType")
                public int routeType;

                @JSONField(name = "routeUrl")
                public String routeUrl;
            }
        }
    }

    public static class StatusBean implements Serializable {
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "code")
        public int code;
    }
}
