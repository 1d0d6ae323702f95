/*
 * Serves a fixed, in-memory set of subtitle cues through the SubtitleSource interface, pairing
 * each entry of cues with the time at the same position in cueTimesUs. Each public method first
 * offers the call to the static interceptor $ic and returns that result when it is non-null;
 * otherwise it works on the two arrays stored by the constructor. getEventCount and getEventTimeUs
 * expose the times, findNextCueIndex picks an event index for a time, and getCuesAtTime yields at
 * most one cue for a time.
 */
package app.subtitle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.f0_2;

import java.util.Collections;
import java.util.List;

import o10.SubtitleSource;

public final class StaticCueSubtitle implements SubtitleSource {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read at the position found in cueTimesUs, so it needs an entry wherever a lookup can land; a
     * null entry yields no cue rather than an error.
     */
    public Cue[] cues;
    /**
     * Event times in microseconds; the length of this array alone sets the event count.
     */
    public long[] cueTimesUs;

    public StaticCueSubtitle(Cue[] cues, long[] cueTimesUs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A registered hotfix may replace the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = cues;
            args[1] = cueTimesUs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it runs the body itself and this path
            // returns without assigning the fields.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int findNextCueIndex(long timeUs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(1048576, this, timeUs);
            if (result != null) {
                return result.intValue;
            }
        }
        int index = f0_2.d(this.cueTimesUs, timeUs, false, false);
        // A result at or past the array length means there is no further event and is reported as
        // -1; with three times, a result of 3 or more becomes -1.
        if (index >= this.cueTimesUs.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<Cue> getCuesAtTime(long timeUs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(1048577, this, timeUs);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        Cue cue;
        int index = f0_2.f(this.cueTimesUs, timeUs, true, false);
        // Only an index other than -1 whose cue is non-null gives a one-element list; every other
        // case gives an empty list, so this path never returns null.
        if (index != -1 && (cue = this.cues[index]) != null) {
            return Collections.singletonList(cue);
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTimeUs(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048578, this, index);
            if (result != null) {
                return result.longValue;
            }
        }
        com.google.android.exoplayer2.util.a_2.a(index >= 0);
        com.google.android.exoplayer2.util.a_2.a(index < this.cueTimesUs.length);
        return this.cueTimesUs[index];
    }

    @Override
    public int getEventCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.cueTimesUs.length;
    }
}
