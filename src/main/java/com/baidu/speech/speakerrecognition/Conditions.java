/*
 * Mutable holder of text-generation settings, with every field reachable both directly and through
 * getter and setter pairs. A new instance has no seed text, luckyNumber -1, textCount 1,
 * generateMode 0 and lengthString 8.
 */
package com.baidu.speech.speakerrecognition;

public class Conditions {

    /**
     * Stays null unless it is set through setSeedText or by direct assignment.
     */
    public String seedText;
    public int luckyNumber = -1;
    public int textCount = 1;

    public int generateMode = 0;

    /**
     * length of the text
     */
    public int lengthString = 8;

    public int getGenerateMode() {
        return generateMode;
    }

    public int getLengthString() {
        return lengthString;
    }

    public int getLuckyNumber() {
        return luckyNumber;
    }

    public String getSeedText() {
        return seedText;
    }

    public int getTextCount() {
        return textCount;
    }

    public void setGenerateMode(int generateMode) {
        this.generateMode = generateMode;
    }

    public void setLengthString(int lengthString) {
        this.lengthString = lengthString;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setSeedText(String seedText) {
        this.seedText = seedText;
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }
}
