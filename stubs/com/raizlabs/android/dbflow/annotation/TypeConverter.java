/*
 * Stand-in for DBFlow's @TypeConverter annotation (com.raizlabs.android.dbflow.annotation), which no
 * registry serves here. It marks converter classes and carries no members.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeConverter {
}
