/*
 * Integer codes for a book's strategy type; BookEntity starts at RESERVED (0).
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class BookStrategyType {
    public final static int RESERVED = 0;
    public final static int POWER = 1;
}
