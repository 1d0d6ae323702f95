/*
 * Pairs a shortcut's name with an intent string, both given to the constructor.
 */
package com.baidu.chengpian.aicollectmodule.model.entity;

public class AiShortCutEntity {
    public String name;
    public String intent;

    public AiShortCutEntity(String name, String intent) {
        this.name = name;
        this.intent = intent;
    }
}
