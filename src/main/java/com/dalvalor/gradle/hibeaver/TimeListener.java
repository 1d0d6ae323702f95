/*
 * Task-execution and build listener that starts with an empty times list and resolves its members
 * through Groovy's dynamic runtime. The constructor fills the shared call-site table and sets the
 * instance meta class. Each array slot holds the name of one dynamic call, which the runtime looks
 * up by index. The table sits behind a SoftReference, so the garbage collector may clear it and
 * getCallSiteArray then rebuilds it.
 */
package com.dalvalor.gradle.hibeaver;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.BuildListener;
import org.gradle.api.execution.TaskExecutionListener;

public class TimeListener implements TaskExecutionListener, BuildListener , GroovyObject{
    public static ClassInfo staticClassInfo;
    /**
     * This static field is shared by every instance and replaced whenever the soft reference has
     * been cleared.
     */
    public static SoftReference callSiteArray;
    public Object times;
    public transient MetaClass metaClass;

    public TimeListener() {
        getCallSiteArray();
        // The list starts empty, with no preset size.
        times = ScriptBytecodeAdapter.createList(new Object[0]);
        metaClass = getStaticMetaClass();
    }

    public static CallSiteArray createCallSiteArray() {
        String[] names = new String[22];
        fillCallSiteNames(names);
        return new CallSiteArray(TimeListener.class, names);
    }

    // names of the dynamic Groovy call sites used by this class
    public static void fillCallSiteNames(String[] names) {
        names[0] = "learn";
        names[1] = "LEVE_BASE";
        names[2] = "<$constructor$>";
        names[3] = "timeInMs";
        names[4] = "add";
        names[5] = "path";
        names[6] = "plus";
        names[7] = "info";
        names[8] = "LEVE_BASE";
        names[9] = "path";
        names[10] = "println";
        names[11] = "iterator";
        names[12] = "getAt";
        names[13] = "printf";
        names[14] = "learn";
        names[15] = "LEVE_BASE";
        names[16] = "learn";
        names[17] = "LEVE_BASE";
        names[18] = "learn";
        names[19] = "LEVE_BASE";
        names[20] = "learn";
        names[21] = "LEVE_BASE";
    }

    public static CallSite[] getCallSiteArray() {
        SoftReference reference = callSiteArray;
        CallSiteArray array;
        // The array is rebuilt if the reference is null or has been cleared. Two threads can both
        // rebuild it, and the last write wins.
        if (reference == null || (array = (CallSiteArray) reference.get()) == null) {
            array = createCallSiteArray();
            callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    public MetaClass getStaticMetaClass() {
        // A subclass gets its meta class from ScriptBytecodeAdapter. Only TimeListener itself uses
        // the cached ClassInfo.
        if (getClass() != TimeListener.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = staticClassInfo;
        if (classInfo == null) {
            classInfo = ClassInfo.getClassInfo(getClass());
            staticClassInfo = classInfo;
        }
        return classInfo.getMetaClass();
    }

}
