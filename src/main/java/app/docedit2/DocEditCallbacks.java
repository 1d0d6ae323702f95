/*
 * Keeps one shared set of document-editor listener slots and editing-state flags, so one part of
 * the program can register a callback and another can fetch it later. Callers get the object from
 * getInstance, fill slots with the setters, read them with the getters, and clear them with reset.
 * Each intercepted method first asks the static interceptor $ic. When $ic is set and returns a
 * non-null result, that result replaces the method's own work; otherwise the plain field read or
 * write runs. Nothing here synchronizes access, so callers on different threads must order their
 * own reads and writes.
 */
package app.docedit2;

import com.baidu.datalib.docedit.listener.OnAiCreationListener;
import com.baidu.datalib.docedit.listener.OnBottomBarForUpClickListener;
import com.baidu.datalib.docedit.listener.OnBottomPanelMoreClickListener;
import com.baidu.datalib.docedit.listener.OnCenterFuncClickListener;
import com.baidu.datalib.docedit.listener.OnFontSelectListener;
import com.baidu.datalib.docedit.listener.OnHalfScreenScrollDataListener;
import com.baidu.datalib.docedit.listener.OnHeaderSelectListener;
import com.baidu.datalib.docedit.listener.OnParagraphSelectListener;
import com.baidu.datalib.docedit.listener.OnPresetPromptClickListener;
import com.baidu.datalib.docedit.listener.OnPreviewModeListener;
import com.baidu.datalib.docedit.listener.OnSecondarySelectListener;
import com.baidu.datalib.docedit.listener.OnTopBarClickListener;
import com.baidu.datalib.docedit.listener.OnVoiceListener;
import com.baidu.datalib.docedit.listener.OnWordSearchBarClickListener;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DocEditCallbacks {
    /**
     * Static, so one interceptor serves every instance; while it is null, each intercepted method
     * below simply runs its own body.
     */
    public static Interceptable $ic;
    /**
     * Transient, so standard Java serialization leaves this holder out of the object's serialized
     * form.
     */
    public transient FieldHolder $fh;

    /**
     * Lazy holder: the JVM runs this static initializer only when the class is first used, which
     * is the first fall-through of the outer getInstance. Class initialization is thread-safe, so
     * this holder creates at most one instance.
     */
    public static class SingletonHolder {
        /**
         * Stays null when the class-init hook asks to skip initialization, so getInstance can
         * return null in that case.
         */
        public static final DocEditCallbacks instance;
        /**
         * Receives the interceptor handed back by the class-init hook, if it supplies one.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // The Titan hotfix runtime may take over class initialization and skip creating the instance
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // Defaults to false, so the instance is built normally when no class-init hook is
            // registered.
            boolean skipInit = false;
            if (interceptable != null) {
                // A null result means the hook declines, and normal initialization proceeds; the
                // id and descriptor are passed to the hook unchanged.
                InterceptResult result = interceptable.invokeClinit(-1202293213, "Lpm/a$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags means the hook took over initialization: it is told
                    // initialization is done, and the instance is left null.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1202293213, "Lpm/a$a;");
                        skipInit = true;
                    }
                }
            }
            // The field is static final, so the language requires this single assignment covering
            // both branches.
            instance = skipInit ? null : new DocEditCallbacks();
        }

        /**
         * Returns the field directly, with no interception check.
         */
        public static DocEditCallbacks getInstance() {
            return instance;
        }
    }

    /**
     * A non-null interceptor result supplies the instance through objValue. Otherwise this call
     * touches SingletonHolder, which triggers its one-time initialization on first use. Either
     * path can yield null: the interceptor's objValue may be null, or the holder's initialization
     * may have been skipped.
     */
    public static DocEditCallbacks getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (DocEditCallbacks) result.objValue;
            }
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Each listener slot is null until its setter or a direct field write fills it, and null again
     * after reset. Getter results must therefore be null-checked before they are invoked.
     */
    public OnTopBarClickListener topBarClickListener;
    public OnVoiceListener voiceListener;
    public OnWordSearchBarClickListener wordSearchBarClickListener;
    public OnBottomBarForUpClickListener bottomBarUpClickListener;
    public OnCenterFuncClickListener centerFuncClickListener;
    public OnHeaderSelectListener headerSelectListener;
    public OnFontSelectListener fontSelectListener;
    public OnParagraphSelectListener paragraphSelectListener;
    public OnSecondarySelectListener secondarySelectListener;
    public OnBottomPanelMoreClickListener bottomPanelMoreClickListener;
    public OnHalfScreenScrollDataListener halfScreenScrollDataListener;
    public OnAiCreationListener aiCreationListener;
    public OnPreviewModeListener previewModeListener;
    public OnPresetPromptClickListener presetPromptClickListener;
    /**
     * Plain flags that callers write directly; reset sets both back to false.
     */
    public boolean isEditing, isPreviewing;
    /** Whether the font and background colours were picked from the custom palette. */
    public boolean customFontColor, customBgColor;
    /** Starts and stops voice input and asks for the microphone on the AI creation page. */
    public VoiceListener voiceStateListener;

    public DocEditCallbacks() {
        // The Titan hotfix runtime may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the runtime runs the replacement body against this object, and the
            // return skips the normal body, which is empty here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so the replacement body receives this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Pattern shared by the intercepted setters: the field is written only when no interceptor is
     * installed or the interceptor returns null. A non-null result means the interceptor handled
     * the call, and the field keeps its old value. Passing null clears the slot.
     */
    public void setTopBarClickListener(OnTopBarClickListener topBarClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, topBarClickListener) == null) {
            this.topBarClickListener = topBarClickListener;
        }
    }

    /**
     * This is one of two setVoiceListener overloads; this one fills voiceListener, and the other
     * fills voiceStateListener. A bare null argument matches both and fails to compile, so cast it
     * to choose a slot.
     */
    public void setVoiceListener(OnVoiceListener voiceListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, voiceListener) == null) {
            this.voiceListener = voiceListener;
        }
    }

    public void setWordSearchBarClickListener(OnWordSearchBarClickListener wordSearchBarClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, wordSearchBarClickListener) == null) {
            this.wordSearchBarClickListener = wordSearchBarClickListener;
        }
    }

    /**
     * Unless the interceptor takes the call, this clears all fourteen listener slots,
     * voiceStateListener, isEditing and isPreviewing. Any listener fetched earlier stays usable by
     * whoever holds it; only the shared slots are emptied.
     */
    public void reset(){
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            topBarClickListener = null;
            voiceListener = null;
            wordSearchBarClickListener = null;
            bottomBarUpClickListener = null;
            centerFuncClickListener = null;
            headerSelectListener = null;
            paragraphSelectListener = null;
            secondarySelectListener = null;
            fontSelectListener = null;
            bottomPanelMoreClickListener = null;
            halfScreenScrollDataListener = null;
            aiCreationListener = null;
            previewModeListener = null;
            presetPromptClickListener = null;
            voiceStateListener = null;
            isEditing = false;
            isPreviewing = false;
        }
    }

    /**
     * Pattern shared by the intercepted getters: a non-null result's objValue is cast to the
     * listener type and returned instead of the field. An object of another type throws
     * ClassCastException at the cast. A null objValue comes back as null.
     */
    public OnAiCreationListener getAiCreationListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (OnAiCreationListener) result.objValue;
            }
        }
        return aiCreationListener;
    }

    public OnBottomBarForUpClickListener getBottomBarUpClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (OnBottomBarForUpClickListener) result.objValue;
            }
        }
        return bottomBarUpClickListener;
    }

    public OnBottomPanelMoreClickListener getBottomPanelMoreClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (OnBottomPanelMoreClickListener) result.objValue;
            }
        }
        return bottomPanelMoreClickListener;
    }

    public OnCenterFuncClickListener getCenterFuncClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (OnCenterFuncClickListener) result.objValue;
            }
        }
        return centerFuncClickListener;
    }

    public OnFontSelectListener getFontSelectListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (OnFontSelectListener) result.objValue;
            }
        }
        return fontSelectListener;
    }

    public OnHalfScreenScrollDataListener getHalfScreenScrollDataListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (OnHalfScreenScrollDataListener) result.objValue;
            }
        }
        return halfScreenScrollDataListener;
    }

    public OnHeaderSelectListener getHeaderSelectListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (OnHeaderSelectListener) result.objValue;
            }
        }
        return headerSelectListener;
    }

    public OnParagraphSelectListener getParagraphSelectListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (OnParagraphSelectListener) result.objValue;
            }
        }
        return paragraphSelectListener;
    }

    public OnPresetPromptClickListener getPresetPromptClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return (OnPresetPromptClickListener) result.objValue;
            }
        }
        return presetPromptClickListener;
    }

    public OnPreviewModeListener getPreviewModeListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (OnPreviewModeListener) result.objValue;
            }
        }
        return previewModeListener;
    }

    public OnSecondarySelectListener getSecondarySelectListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (OnSecondarySelectListener) result.objValue;
            }
        }
        return secondarySelectListener;
    }

    public OnTopBarClickListener getTopBarClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return (OnTopBarClickListener) result.objValue;
            }
        }
        return topBarClickListener;
    }

    /**
     * Returns the OnVoiceListener slot only; the VoiceListener slot is read through
     * getVoiceStateListener.
     */
    public OnVoiceListener getVoiceListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return (OnVoiceListener) result.objValue;
            }
        }
        return voiceListener;
    }

    public OnWordSearchBarClickListener getWordSearchBarClickListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (OnWordSearchBarClickListener) result.objValue;
            }
        }
        return wordSearchBarClickListener;
    }

    /**
     * This setter and those after it follow the same rule as setTopBarClickListener: a non-null
     * interceptor result leaves the field unchanged.
     */
    public void setAiCreationListener(OnAiCreationListener aiCreationListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, aiCreationListener) == null) {
            this.aiCreationListener = aiCreationListener;
        }
    }

    public void setBottomBarUpClickListener(OnBottomBarForUpClickListener bottomBarUpClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, bottomBarUpClickListener) == null) {
            this.bottomBarUpClickListener = bottomBarUpClickListener;
        }
    }

    public void setBottomPanelMoreClickListener(OnBottomPanelMoreClickListener bottomPanelMoreClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, bottomPanelMoreClickListener) == null) {
            this.bottomPanelMoreClickListener = bottomPanelMoreClickListener;
        }
    }

    public void setCenterFuncClickListener(OnCenterFuncClickListener centerFuncClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, centerFuncClickListener) == null) {
            this.centerFuncClickListener = centerFuncClickListener;
        }
    }

    public void setFontSelectListener(OnFontSelectListener fontSelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, fontSelectListener) == null) {
            this.fontSelectListener = fontSelectListener;
        }
    }

    public void setHalfScreenScrollDataListener(OnHalfScreenScrollDataListener halfScreenScrollDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, halfScreenScrollDataListener) == null) {
            this.halfScreenScrollDataListener = halfScreenScrollDataListener;
        }
    }

    public void setHeaderSelectListener(OnHeaderSelectListener headerSelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048600, this, headerSelectListener) == null) {
            this.headerSelectListener = headerSelectListener;
        }
    }

    public void setParagraphSelectListener(OnParagraphSelectListener paragraphSelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048601, this, paragraphSelectListener) == null) {
            this.paragraphSelectListener = paragraphSelectListener;
        }
    }

    public void setPresetPromptClickListener(OnPresetPromptClickListener presetPromptClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048602, this, presetPromptClickListener) == null) {
            this.presetPromptClickListener = presetPromptClickListener;
        }
    }

    public void setPreviewModeListener(OnPreviewModeListener previewModeListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048603, this, previewModeListener) == null) {
            this.previewModeListener = previewModeListener;
        }
    }

    public void setSecondarySelectListener(OnSecondarySelectListener secondarySelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048604, this, secondarySelectListener) == null) {
            this.secondarySelectListener = secondarySelectListener;
        }
    }

    /**
     * Unlike the other setters, this overload has no interceptor check, so the assignment always
     * happens.
     */
    public void setVoiceListener(VoiceListener voiceStateListener) {
        this.voiceStateListener = voiceStateListener;
    }

    /**
     * No interceptor check; returns null before registration and after reset.
     */
    public VoiceListener getVoiceStateListener() {
        return voiceStateListener;
    }

    /**
     * Stored in voiceStateListener, a slot separate from the OnVoiceListener slot; reset clears it
     * along with the others.
     */
    public interface VoiceListener {
        void startVoice();

        void stopVoice();

        void handleMicrophonePermission();
    }
}
