/*
 * RoleTheme holds thirteen string settings for icons and colors, each defaulting to an empty
 * string, and RoleThemeSerializer converts it to and from any kotlinx.serialization format. Each
 * property is tied to a fixed element index from 0 to 12, set by its position in the descriptor.
 * Encoding goes from serialize into write$Self, which skips fields still at their default unless
 * the encoder asks for defaults. Decoding reads elements either in one fixed sequence or through
 * an index loop, and fills any absent field with the same default. The index order in the
 * descriptor, write$Self and deserialize must stay aligned, so adding a property means changing
 * all three and the childSerializers count.
 */
package app.role.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

/**
 * 角色主题配置数据类，所有字段缺省为空字符串。
 */
data class RoleTheme (
    /** 首页功能入口图标 */
    val homeFeatureHubIcon: String          = "",
    /** 输入区语音按钮图标 */
    val inputVoiceIcon: String             = "",
    /** 输入区灵感按钮图标 */
    val inputInspirationIcon: String        = "",
    /** 输入区灵感图标高亮态 */
    val inputInspirationIconHighlight: String      = "",
    /** 输入区发送按钮图标 */
    val inputSendIcon: String          = "",
    /** 输入框提示图标 */
    val inputHintIcon: String           = "",
    /** 主题文字颜色 */
    val themeTextColor: String                 = "",
    /** 气泡背景色 */
    val bubbleBackgroundColor: String         = "",
    /** 我的消息气泡背景色 */
    val myBubbleBackgroundColor: String  = "",
    /** 输入框颜色 */
    val inputBoxColor: String             = "",
    /** 我的消息气泡文字色 */
    val myBubbleTextColor: String        = "",
    /** 键盘图标 */
    val keyBoardIcon: String                = "",
    /** 灵感回复图标 */
    val inspirationReplyIcon: String = ""
){
    /**
     * The companion holds the per-field writer that RoleThemeSerializer.serialize calls and the
     * serializer() entry point; both depend on the element indices fixed by the descriptor's
     * declaration order.
     */
    companion object {
        /** 仅写出非默认值的字段，除非编码器要求写出默认值 */
        @JvmStatic
        fun `write$Self`(self: RoleTheme, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each line pairs one property with its descriptor index. For example, if only
            // themeTextColor differs from its default and the encoder does not request defaults,
            // only element 6 is written. The other twelve are omitted, and deserialize restores
            // them to defaults, so a round trip keeps the value equal.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.homeFeatureHubIcon != "") output.encodeStringElement(serialDesc, 0, self.homeFeatureHubIcon)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.inputVoiceIcon != "") output.encodeStringElement(serialDesc, 1, self.inputVoiceIcon)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.inputInspirationIcon != "") output.encodeStringElement(serialDesc, 2, self.inputInspirationIcon)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.inputInspirationIconHighlight != "") output.encodeStringElement(serialDesc, 3, self.inputInspirationIconHighlight)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.inputSendIcon != "") output.encodeStringElement(serialDesc, 4, self.inputSendIcon)
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.inputHintIcon != "") output.encodeStringElement(serialDesc, 5, self.inputHintIcon)
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.themeTextColor != "") output.encodeStringElement(serialDesc, 6, self.themeTextColor)
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.bubbleBackgroundColor != "") output.encodeStringElement(serialDesc, 7, self.bubbleBackgroundColor)
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.myBubbleBackgroundColor != "") output.encodeStringElement(serialDesc, 8, self.myBubbleBackgroundColor)
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.inputBoxColor != "") output.encodeStringElement(serialDesc, 9, self.inputBoxColor)
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.myBubbleTextColor != "") output.encodeStringElement(serialDesc, 10, self.myBubbleTextColor)
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.keyBoardIcon != "") output.encodeStringElement(serialDesc, 11, self.keyBoardIcon)
            // Element 12 is the last. A new property needs its own line here with the next index,
            // matching its position in the descriptor.
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.inspirationReplyIcon != "") output.encodeStringElement(serialDesc, 12, self.inspirationReplyIcon)
        }
        /**
         * 序列化器
         */
        fun serializer(): KSerializer<RoleTheme> {
            // Returns the single RoleThemeSerializer object, so every caller shares one serializer
            // and one descriptor instance.
            return RoleThemeSerializer
        }
    }
}
/**
 * Maps RoleTheme onto a class descriptor whose element order defines the indices 0 to 12 that both
 * serialize and deserialize use.
 */
@Deprecated("")
object RoleThemeSerializer : KSerializer<RoleTheme> {
    /**
     * Every element is marked optional, so an input may leave out any of them and the index loop
     * in deserialize still succeeds. The serial name given here is the type name that formats see.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.baidu.chengpiankmp.role.model.RoleTheme") { element<String>("homeFeatureHubIcon", isOptional = true)
        element<String>("inputVoiceIcon", isOptional = true)
        element<String>("inputInspirationIcon", isOptional = true)
        element<String>("inputInspirationIconHighlight", isOptional = true)
        element<String>("inputSendIcon", isOptional = true)
        element<String>("inputHintIcon", isOptional = true)
        element<String>("themeTextColor", isOptional = true)
        element<String>("bubbleBackgroundColor", isOptional = true)
        element<String>("myBubbleBackgroundColor", isOptional = true)
        element<String>("inputBoxColor", isOptional = true)
        element<String>("myBubbleTextColor", isOptional = true)
        element<String>("keyBoardIcon", isOptional = true)
        element<String>("inspirationReplyIcon", isOptional = true) }

    /**
     * Returns thirteen String serializers, one per element in index order; the array size must
     * equal the descriptor's element count.
     */
    fun childSerializers(): Array<KSerializer<*>> {
        return Array<KSerializer<*>>(13) { String.serializer() }
    }

    /**
     * Every local starts as null, the input fills the ones it provides, and the constructor call
     * replaces each remaining null with the default. An input with no elements therefore yields a
     * RoleTheme with every field at its default.
     */
    override fun deserialize(decoder: Decoder): RoleTheme {
        val composite = decoder.beginStructure(descriptor)
        var seenBits = 0
        var homeFeatureHubIcon: String? = null
        var inputVoiceIcon: String? = null
        var inputInspirationIcon: String? = null
        var inputInspirationIconHighlight: String? = null
        var inputSendIcon: String? = null
        var inputHintIcon: String? = null
        var themeTextColor: String? = null
        var bubbleBackgroundColor: String? = null
        var myBubbleBackgroundColor: String? = null
        var inputBoxColor: String? = null
        var myBubbleTextColor: String? = null
        var keyBoardIcon: String? = null
        var inspirationReplyIcon: String? = null

        // When the decoder reports sequential mode, it supplies all elements in index order, so
        // all thirteen are read straight through with no index lookup. Otherwise the loop below
        // asks the decoder for each next index.
        if (composite.decodeSequentially()) {
            // 8191 has the thirteen low bits set, the same value the loop reaches after ORing the
            // masks 0x1 through 0x1000.
            seenBits = 8191
            homeFeatureHubIcon = composite.decodeStringElement(descriptor, 0)
            inputVoiceIcon = composite.decodeStringElement(descriptor, 1)
            inputInspirationIcon = composite.decodeStringElement(descriptor, 2)
            inputInspirationIconHighlight = composite.decodeStringElement(descriptor, 3)
            inputSendIcon = composite.decodeStringElement(descriptor, 4)
            inputHintIcon = composite.decodeStringElement(descriptor, 5)
            themeTextColor = composite.decodeStringElement(descriptor, 6)
            bubbleBackgroundColor = composite.decodeStringElement(descriptor, 7)
            myBubbleBackgroundColor = composite.decodeStringElement(descriptor, 8)
            inputBoxColor = composite.decodeStringElement(descriptor, 9)
            myBubbleTextColor = composite.decodeStringElement(descriptor, 10)
            keyBoardIcon = composite.decodeStringElement(descriptor, 11)
            inspirationReplyIcon = composite.decodeStringElement(descriptor, 12)
        } else {
            var isRunning = true
            while (isRunning) {
                // Indices can arrive in any order. If the same index is reported twice, the later
                // value overwrites the earlier one.
                val fieldIndex = composite.decodeElementIndex(descriptor)
                // Any index outside 0 to 12, other than the end marker, throws
                // SerializationException instead of being skipped.
                when (fieldIndex) {
                    -1 -> isRunning = false
                    0 -> {
                        // Each branch sets one bit, with index n giving mask 1 shl n; for example,
                        // index 6 sets 0x40 and index 12 sets 0x1000.
                        homeFeatureHubIcon = composite.decodeStringElement(descriptor, 0); seenBits = seenBits or 0x1
                    }
                    1 -> {
                        inputVoiceIcon = composite.decodeStringElement(descriptor, 1); seenBits = seenBits or 0x2
                    }
                    2 -> {
                        inputInspirationIcon = composite.decodeStringElement(descriptor, 2); seenBits = seenBits or 0x4
                    }
                    3 -> {
                        inputInspirationIconHighlight = composite.decodeStringElement(descriptor, 3); seenBits = seenBits or 0x8
                    }
                    4 -> {
                        inputSendIcon = composite.decodeStringElement(descriptor, 4); seenBits = seenBits or 0x10
                    }
                    5 -> {
                        inputHintIcon = composite.decodeStringElement(descriptor, 5); seenBits = seenBits or 0x20
                    }
                    6 -> {
                        themeTextColor = composite.decodeStringElement(descriptor, 6); seenBits = seenBits or 0x40
                    }
                    7 -> {
                        bubbleBackgroundColor = composite.decodeStringElement(descriptor, 7); seenBits = seenBits or 0x80
                    }
                    8 -> {
                        myBubbleBackgroundColor = composite.decodeStringElement(descriptor, 8); seenBits = seenBits or 0x100
                    }
                    9 -> {
                        inputBoxColor = composite.decodeStringElement(descriptor, 9); seenBits = seenBits or 0x200
                    }
                    10 -> {
                        myBubbleTextColor = composite.decodeStringElement(descriptor, 10); seenBits = seenBits or 0x400
                    }
                    11 -> {
                        keyBoardIcon = composite.decodeStringElement(descriptor, 11); seenBits = seenBits or 0x800
                    }
                    12 -> {
                        inspirationReplyIcon = composite.decodeStringElement(descriptor, 12); seenBits = seenBits or 0x1000
                    }
                    else -> throw SerializationException("An unknown field for index $fieldIndex")
                }
            }
        }
        // endStructure is called after all reads and before construction, so if it throws, no
        // RoleTheme is returned.
        composite.endStructure(descriptor)
        // Each elvis falls back to the same default as the property declaration, so a field
        // missing from the input and a field encoded at its default produce equal objects.
        return RoleTheme(
            homeFeatureHubIcon = homeFeatureHubIcon ?: "",
            inputVoiceIcon = inputVoiceIcon ?: "",
            inputInspirationIcon = inputInspirationIcon ?: "",
            inputInspirationIconHighlight = inputInspirationIconHighlight ?: "",
            inputSendIcon = inputSendIcon ?: "",
            inputHintIcon = inputHintIcon ?: "",
            themeTextColor = themeTextColor ?: "",
            bubbleBackgroundColor = bubbleBackgroundColor ?: "",
            myBubbleBackgroundColor = myBubbleBackgroundColor ?: "",
            inputBoxColor = inputBoxColor ?: "",
            myBubbleTextColor = myBubbleTextColor ?: "",
            keyBoardIcon = keyBoardIcon ?: "",
            inspirationReplyIcon = inspirationReplyIcon ?: ""
        )
    }

    /**
     * The beginStructure and endStructure pair must enclose the element writes. Opening the
     * structure with the same descriptor keeps the indices used by write$Self consistent with the
     * ones deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: RoleTheme) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self decides field by field whether to write, so the output can contain anywhere
        // from zero to thirteen elements.
        RoleTheme.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
