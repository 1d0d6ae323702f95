/*
 * Three-int handle, zeroed on construction, passed to and from native calls.
 */
package com.zaltero.general;

public class ObjectRef {
    public int obj;

    public int jniobj;

    public int jnisecobj;

    public ObjectRef() {
        obj = 0;
        jniobj = 0;
        jnisecobj = 0;
    }
}
