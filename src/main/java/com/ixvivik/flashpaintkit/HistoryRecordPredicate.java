/*
 * A Predicate that tests whether a JSON record carries the uid held in expectedValue, by handing
 * the comparison to FlashPaintActivity.isUidEqual, after first letting a hook in $ic answer.
 */
package com.ixvivik.flashpaintkit;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.function.Predicate;

import org.json.JSONObject;

/**
 * Matches records against expectedValue through FlashPaintActivity.isUidEqual. It is a raw
 * Predicate, so any element type compiles.
 */
public final class HistoryRecordPredicate implements Predicate {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String expectedValue;

    public HistoryRecordPredicate(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    @Override
    public final boolean test(Object record) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result supplies the answer and the uid comparison is skipped; a null
            // result falls through to the normal check.
            InterceptResult result = interceptable.invokeL(1048576, this, record);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Because the Predicate is raw, any element can reach this cast, and an element that is
        // not a JSONObject throws ClassCastException here.
        return FlashPaintActivity.isUidEqual(this.expectedValue, (JSONObject) record);
    }
}
