/*
 * Wraps a single SoundPool shared through a static field, which setSoundPool must fill before load
 * or play is called; otherwise both throw NullPointerException. The id that load returns is the
 * one play expects.
 */
package component.toolkit.utils;

import android.content.Context;
import android.media.SoundPool;

/**
 * SoundPool Utils
 *
 */
public class SoundPoolUtils {

    public static SoundPool mSoundPool;

    public static int load(Context context, int soundID) {
        // Uses a default priority of 1.
        return load(context, soundID, 1);
    }

    /**
     * @return the id returned by {@link SoundPool#load(Context, int, int)}
     */
    public static int load(Context context, int soundID, int priority) {
        if (mSoundPool == null) {
            throw new NullPointerException("Please setSoundPool in Application.onCreate");
        }
        return mSoundPool.load(context, soundID, priority);
    }

    /**
     * play audio
     */
    public static void play(int soundID) {
        if (mSoundPool == null) {
            throw new NullPointerException("Please setSoundPool in Application.onCreate");
        }
        // Plays once, with no loop, at full left and right volume, priority 1 and normal rate 1.
        mSoundPool.play(soundID, 1, 1, 1, 0, 1);
    }

    /**
     * 必须在Application.onCreate中调用
     */
    public static void setSoundPool(SoundPool soundPool) {
        mSoundPool = ObjectUtils.checkNotNull(soundPool);
    }
}
