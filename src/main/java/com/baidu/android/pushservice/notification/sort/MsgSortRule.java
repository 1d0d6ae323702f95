/*
 * Holds the settings of one message sort rule as plain mutable fields: a remote rule type, a
 * minimum sort score, comma-separated sort conditions, a sort order and a limit count. Callers
 * fill it through the setters and read it back through the getters, the has/is checks and
 * getSortConditionArray, which splits the condition string each time it is called. Every method
 * first consults the static Interceptable $ic. When $ic is set and returns a non-null result, that
 * result replaces the method's own body, so the field is neither written nor read here. No method
 * checks ranges or validates values.
 */
package com.baidu.android.pushservice.notification.sort;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MsgSortRule {
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Starts at 1 rather than 0; setLimitCount accepts any int, including zero or negative values.
     */
    public int mLimitCount;
    public int mMinSortScore;
    public int mRemoteMsgRule;
    public int mSortOrder;
    public String mSortConditions;

    public MsgSortRule() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, its init body runs instead and the
            // defaults below are skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mRemoteMsgRule = 0;
        this.mMinSortScore = 0;
        this.mSortConditions = null;
        this.mSortOrder = 0;
        this.mLimitCount = 1;
    }

    public void setRemoteMsgRule(int remoteMsgRule) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled there, so the field keeps its
        // old value; the other setters follow the same rule.
        if (interceptable == null || interceptable.invokeI(1048576, this, remoteMsgRule) == null) {
            this.mRemoteMsgRule = remoteMsgRule;
        }
    }

    public void setSortConditions(String sortConditions) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, sortConditions) == null) {
            this.mSortConditions = sortConditions;
        }
    }

    public void setMinSortScore(int minSortScore) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, minSortScore) == null) {
            this.mMinSortScore = minSortScore;
        }
    }

    /**
     * Zero stands for "no minimum score", so any other value, negative ones included, returns
     * true, and a real minimum of 0 cannot be told apart from none.
     */
    public boolean hasMinSortScore() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return this.mMinSortScore != 0;
        }
        return invokeV.booleanValue;
    }

    public boolean hasRemoteMsgRule() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            return this.mRemoteMsgRule != 0;
        }
        return invokeV.booleanValue;
    }

    /**
     * Only the exact value 2 matches, while hasRemoteMsgRule accepts any non-zero value: a rule of
     * 1 gives true there and false here.
     */
    public boolean isRemoteMsgRuleTypeTwo() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) {
            return this.mRemoteMsgRule == 2;
        }
        return invokeV.booleanValue;
    }

    public void setSortOrder(int sortOrder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, sortOrder) == null) {
            this.mSortOrder = sortOrder;
        }
    }

    public void setLimitCount(int limitCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048584, this, limitCount) == null) {
            this.mLimitCount = limitCount;
        }
    }

    public int getMinSortScore() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) {
            return this.mMinSortScore;
        }
        return invokeV.intValue;
    }

    /**
     * Returns null, not an empty array, when the conditions are null or empty, so callers must
     * null-check. Otherwise a new array comes from String.split, which keeps inner empty pieces,
     * drops trailing ones and trims nothing: "a, b," gives ["a", " b"], "a,,b" gives ["a", "",
     * "b"], and "," gives an empty array.
     */
    public String[] getSortConditionArray() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) {
            String src = this.mSortConditions;
            if (TextUtils.isEmpty(src)) {
                return null;
            }
            if (src.contains(",")) {
                return src.split(",");
            }
            // Without a comma the whole string becomes the only element, so "x" gives ["x"].
            return new String[]{src};
        }
        return (String[]) invokeV.objValue;
    }

    public int getSortOrder() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) {
            return this.mSortOrder;
        }
        return invokeV.intValue;
    }

    public int getLimitCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) {
            return this.mLimitCount;
        }
        return invokeV.intValue;
    }

    /**
     * Prints each field exactly as stored, so a null mSortConditions shows as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("MsgSortRule{");
            builder.append("mRemoteMsgRule=").append(this.mRemoteMsgRule);
            builder.append(", mMinSortScore=").append(this.mMinSortScore);
            builder.append(", mSortConditions='").append(this.mSortConditions).append('\'');
            builder.append(", mSortOrder=").append(this.mSortOrder);
            builder.append(", mLimitCount=").append(this.mLimitCount);
            builder.append('}');
            return builder.toString();
        }
        return (String) invokeV.objValue;
    }
}
