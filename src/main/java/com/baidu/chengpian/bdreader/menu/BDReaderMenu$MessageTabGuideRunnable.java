package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.MessageTabGuideEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.MessageTabGuideView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

/**
 * Shows the message tab guide. If the reader guide is visible instead, the entity is saved to
 * preferences as JSON.
 */
public class BDReaderMenu$MessageTabGuideRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;
    public MessageTabGuideEntity guideEntity;

    public BDReaderMenu$MessageTabGuideRunnable(BDReaderMenu paramMenu, MessageTabGuideEntity paramMessageTabGuideEntity) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramMenu, paramMessageTabGuideEntity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if((flag & 1) != 0) {
                flag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.menu = paramMenu;
        this.guideEntity = paramMessageTabGuideEntity;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$11", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else if(BDReaderMenu.getReaderGuideView(this.menu) == null || BDReaderMenu.getReaderGuideView(this.menu).getVisibility() != 0) {
                // Without a message tab guide view, nothing is shown and the preference is left
                // untouched.
                if(BDReaderMenu.getMessageTabGuideView(this.menu) != null) {
                    // An already visible guide is left as is, and so is the stored entry.
                    if(BDReaderMenu.getMessageTabGuideView(this.menu).getVisibility() == 0) {
                        return;
                    }

                    // A null entity shows nothing and keeps any stored entry.
                    if(this.guideEntity == null) {
                        return;
                    }

                    MessageTabGuideView guideView = BDReaderMenu.getMessageTabGuideView(this.menu);
                    MessageTabGuideEntity entity = this.guideEntity;
                    guideView.setGuideData(entity.type, entity.title, entity.content, new BDReaderMenu$MessageTabGuideRunnable$GuideClickListener(this));
                    // Overwrites the stored entry once the guide data has been set.
                    PreferenceHelper.getInstance().putString("key_need_show_msg_tab_guide", "");
                }

            } else {
                // Another guide is visible: keep this one to show later
                PreferenceHelper.getInstance().putString("key_need_show_msg_tab_guide", JSON.toJSONString(this.guideEntity));
            }
        }
    }
}
