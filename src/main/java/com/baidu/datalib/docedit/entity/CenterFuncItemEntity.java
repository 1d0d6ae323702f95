/*
 * A center function entry built in one of two ways: from an id, name, image id and prefix, or by
 * wrapping a preset prompt item.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;

public class CenterFuncItemEntity implements Serializable {
    public String funcId;
    public String funcName;
    public String prefix;
    public int funcImgResId;
    public AIPresetPromptEntity.PromptItem promptItem;

    public CenterFuncItemEntity(String funcId, String funcName, int funcImgResId, String prefix) {
        this.funcId = funcId;
        this.funcName = funcName;
        this.funcImgResId = funcImgResId;
        this.prefix = prefix;
    }

    /**
     * Here the id, name and prefix stay null and the image id stays 0.
     */
    public CenterFuncItemEntity(AIPresetPromptEntity.PromptItem promptItem) {
        this.promptItem = promptItem;
    }
}
