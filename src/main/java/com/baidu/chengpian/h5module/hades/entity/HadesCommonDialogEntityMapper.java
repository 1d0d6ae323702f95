/*
 * Converts loosely keyed JSONObject page data into CommonDialogEntity.DataEntity objects for two
 * dialog layouts. getValue is the one lookup used throughout: it turns a null object, an empty key
 * or an absent key into an empty string, so the mappers do no null checks of their own.
 * picDialogMapping builds a "normal" dialog whose contents and button appear only for non-empty
 * source fields. textDialogMapping builds an "alert" dialog that always has one content entry and
 * two buttons.
 */
package com.baidu.chengpian.h5module.hades.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.ArrayList;

public class HadesCommonDialogEntityMapper {

    /**
     * For a key that is present, the result comes from getString and can still be null when the
     * stored JSON value is null. For example, {"title":"Hi"} looked up with "logid" gives "".
     */
    public static String getValue(JSONObject preDataEntity, String key) {
        if (preDataEntity != null && !TextUtils.isEmpty(key)) {
            return preDataEntity.containsKey(key) ? preDataEntity.getString(key) : "";
        }
        return "";
    }

    /*
    * dataEntity为实体类DataEntity，包含页面上渲染所需的属性，与后端未定义
    * */
    public CommonDialogEntity.DataEntity picDialogMapping(JSONObject pageObject) {
        CommonDialogEntity.DataEntity dataEntity = new CommonDialogEntity.DataEntity();
        dataEntity.title = getValue(pageObject, "title");
        dataEntity.type = "normal";
        dataEntity.id = getValue(pageObject, "logid");

        dataEntity.contents = new ArrayList<>();

        // Each optional field is looked up twice, once for the emptiness check and once for the
        // value. A field that is missing or empty adds no entry, so contents can end up as an
        // empty list.
        if (!TextUtils.isEmpty(getValue(pageObject, "topText"))) {
            CommonDialogEntity.DataEntity.ContentsEntity contentsEntity = new CommonDialogEntity.DataEntity.ContentsEntity();
            contentsEntity.key = "top_text";
            contentsEntity.content = getValue(pageObject, "topText");
            dataEntity.contents.add(contentsEntity);
        }

        if (!TextUtils.isEmpty(getValue(pageObject, "centerText"))) {
            CommonDialogEntity.DataEntity.ContentsEntity contentsEntity = new CommonDialogEntity.DataEntity.ContentsEntity();
            contentsEntity.key = "center_text";
            contentsEntity.content = getValue(pageObject, "centerText");
            dataEntity.contents.add(contentsEntity);
        }

        if (!TextUtils.isEmpty(getValue(pageObject, "imgUrl"))) {
            CommonDialogEntity.DataEntity.ContentsEntity contentsEntity = new CommonDialogEntity.DataEntity.ContentsEntity();
            contentsEntity.key = "bg_img";
            contentsEntity.content = getValue(pageObject, "imgUrl");
            contentsEntity.cmd = null;
            dataEntity.contents.add(contentsEntity);
        }

        // buttons is only assigned inside this branch, so a page object without bottomText returns
        // a dialog whose buttons field this method never sets.
        if (!TextUtils.isEmpty(getValue(pageObject, "bottomText"))) {
            dataEntity.buttons = new ArrayList<>();
            CommonDialogEntity.DataEntity.ButtonsEntity buttonsEntity = new CommonDialogEntity.DataEntity.ButtonsEntity();
            buttonsEntity.key = "bottom_btn_text";
            buttonsEntity.name = getValue(pageObject, "bottomText");
            buttonsEntity.cmd = null;
            dataEntity.buttons.add(buttonsEntity);
        }

        return dataEntity;
    }

    public CommonDialogEntity.DataEntity textDialogMapping(JSONObject pageObject) {
        CommonDialogEntity.DataEntity dataEntity = new CommonDialogEntity.DataEntity();
        dataEntity.title = getValue(pageObject, "title");
        dataEntity.type = "alert";
        dataEntity.id = getValue(pageObject, "logid");

        dataEntity.contents = new ArrayList<>();
        // The content entry and both buttons are always added. A missing contentStr, leftStr or
        // rightStr therefore gives an entry holding an empty string instead of leaving the entry
        // out.
        CommonDialogEntity.DataEntity.ContentsEntity contentsEntity = new CommonDialogEntity.DataEntity.ContentsEntity();
        contentsEntity.key = "title";
        contentsEntity.content = getValue(pageObject, "contentStr");
        dataEntity.contents.add(contentsEntity);

        dataEntity.buttons = new ArrayList<>();
        CommonDialogEntity.DataEntity.ButtonsEntity buttonsEntity = new CommonDialogEntity.DataEntity.ButtonsEntity();
        buttonsEntity.key = "left";
        buttonsEntity.name = getValue(pageObject, "leftStr");
        buttonsEntity.cmd = null;
        dataEntity.buttons.add(buttonsEntity);
        CommonDialogEntity.DataEntity.ButtonsEntity buttonsEntity1 = new CommonDialogEntity.DataEntity.ButtonsEntity();
        buttonsEntity1.key = "right";
        buttonsEntity1.name = getValue(pageObject, "rightStr");
        buttonsEntity1.cmd = null;
        dataEntity.buttons.add(buttonsEntity1);

        return dataEntity;
    }

}
