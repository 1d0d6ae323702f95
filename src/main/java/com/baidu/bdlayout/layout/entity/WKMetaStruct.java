/*
 * Common base for shape records whose subclasses decide whether another shape's paint matches.
 */
package com.baidu.bdlayout.layout.entity;

public abstract class WKMetaStruct {

    abstract public boolean isPaintEqual(WKMetaStruct other);
}
