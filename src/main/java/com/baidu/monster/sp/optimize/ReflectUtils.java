/*
 * Static reflection helpers: reportError hands a wrapped exception to the ErrorReporter service
 * and never lets its own failures escape, and removeFinalModifier clears the final bit of the
 * Field passed in.
 */
package com.baidu.monster.sp.optimize;

import report.ErrorReporter;
import service.ServiceLocator;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectUtils {

    public static void reportError(String msg, Throwable t) {
        try {
            if (msg == null) {
                msg = t.getMessage();
            }

            // When no reporter is registered, nothing is sent; the new Exception carries the
            // original throwable as its cause.
            ErrorReporter reporter = (ErrorReporter)ServiceLocator.getService(ErrorReporter.SERVICE);
            if (reporter != null) {
                reporter.report(new Exception(msg, t), "research", "SpOpt", null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Clears the final flag through ART's Field.accessFlags so the static field can be replaced.
    public static void removeFinalModifier(Field field) throws Throwable {
        if (field == null) {
            return;
        }

        try {
            Field accessFlagsField = Field.class.getDeclaredField("accessFlags");
            accessFlagsField.setAccessible(true);
            accessFlagsField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        } catch (Throwable t) {
            t.printStackTrace();
            // Rethrowing with the field's description lets callers' catch blocks report which
            // field failed.
            throw new Exception(field.toString() + " " + t.toString(), t);
        }
    }
}
