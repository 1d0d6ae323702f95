/*
 * Holds one record of three strings, avatar, minutes and nickname, each bound by fastjson from the
 * key of the same name. Minutes is kept as a String, so callers must convert it themselves before
 * any arithmetic.
 */
package com.baidu.chengpian.bdreader.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class ReaderMarqueeInfo implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "minutes")
    public String minutes;
    @JSONField(name = "nickname")
    public String nickname;

    /**
     * With $ic null, this constructor leaves all three fields null until the parser sets them.
     */
    public ReaderMarqueeInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
