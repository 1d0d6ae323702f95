/*
 * Models one comment with its replies and converts it to and from a serialized form through a
 * hand-written kotlinx.serialization serializer. RawCommentSerializer's descriptor maps nine
 * optional wire names such as reply_id and uname, in index order 0..8, onto the constructor
 * parameters. serialize opens a structure and hands off to writeSelf, while deserialize reads
 * elements either in order or by index and then rebuilds the object. Both directions share the
 * companion's childSerializers array, which holds a lazily built list serializer only at index 8.
 * Fields missing on input keep the constructor defaults, and fields equal to those defaults are
 * skipped on output unless the encoder asks for defaults.
 */
package com.baidu.chengpiankmp.danmaku.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable(with = DanmakuFetchHelper.RawCommentSerializer::class)
class DanmakuFetchHelper(
  val replyId: String = "",
  val userId: String = "",
  val content: String = "",
  val likeCount: String = "0",
  val avatar: String = "",
  val isUped: Int = 0,
  val avatarFrame: AvatarFrame? = null,
  val userName: String = "",
  val replyList: List<ReplyItem> = emptyList(),
) {
  /**
   * writeSelf and deserialize both read childSerializers[8] with !!, so that slot must stay
   * non-null. PUBLICATION mode may build the list serializer more than once under concurrent first
   * access, but every reader sees a single published value.
   */
  companion object {
    /** A comment with every field at its default. */
    @JvmStatic
    fun create(): DanmakuFetchHelper = DanmakuFetchHelper()

    // Only element 8 (replyList) needs a lazily built serializer; the rest use built-ins.
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
      null, null, null, null, null, null, null, null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReplyItem.serializer()) },
    )

    /**
     * Each field is written only when the encoder requests defaults for that index or the value
     * differs from its constructor default. With a format that omits defaults, a comment built by
     * create() therefore encodes as an empty structure.
     */
    @JvmStatic
    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun writeSelf(self: DanmakuFetchHelper, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      val serializers = childSerializers
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.replyId != "") {
        output.encodeStringElement(serialDesc, 0, self.replyId)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.userId != "") {
        output.encodeStringElement(serialDesc, 1, self.userId)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.content != "") {
        output.encodeStringElement(serialDesc, 2, self.content)
      }
      // The default here is "0", not "", so likeCount "" is written while "0" is skipped.
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.likeCount != "0") {
        output.encodeStringElement(serialDesc, 3, self.likeCount)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.avatar != "") {
        output.encodeStringElement(serialDesc, 4, self.avatar)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.isUped != 0) {
        output.encodeIntElement(serialDesc, 5, self.isUped)
      }
      // A null frame is skipped unless defaults are requested; in that case it is written as an
      // explicit null through the nullable element.
      if (output.shouldEncodeElementDefault(serialDesc, 6) || self.avatarFrame != null) {
        output.encodeNullableSerializableElement(serialDesc, 6, AvatarFrame.serializer(), self.avatarFrame)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 7) || self.userName != "") {
        output.encodeStringElement(serialDesc, 7, self.userName)
      }
      // The comparison is structural, so any empty list counts as the default and is skipped,
      // whichever list instance it is.
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.replyList != emptyList<ReplyItem>()) {
        output.encodeSerializableElement(
          serialDesc,
          8,
          serializers[8]!!.value as KSerializer<List<ReplyItem>>,
          self.replyList
        )
      }
    }
  }

  /**
   * Compares all nine fields with ==, so replyList is checked element by element and avatarFrame
   * uses its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DanmakuFetchHelper) {
      return false
    }
    if (replyId != other.replyId) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    if (content != other.content) {
      return false
    }
    if (likeCount != other.likeCount) {
      return false
    }
    if (avatar != other.avatar) {
      return false
    }
    if (isUped != other.isUped) {
      return false
    }
    if (avatarFrame != other.avatarFrame) {
      return false
    }
    if (userName != other.userName) {
      return false
    }
    if (replyList != other.replyList) {
      return false
    }
    return true
  }

  /**
   * Uses the 31-multiplier scheme over the same fields that equals compares, in declaration order,
   * so equal objects hash alike. A null avatarFrame contributes 0, and overflow wraps silently.
   */
  override fun hashCode(): Int {
    val result = (((((replyId.hashCode() * 31 + userId.hashCode()) * 31 + content.hashCode()) * 31 +
      likeCount.hashCode()) * 31 + avatar.hashCode()) * 31 + isUped.hashCode()) * 31
    return ((result + (avatarFrame?.hashCode() ?: 0)) * 31 + userName.hashCode()) * 31 + replyList.hashCode()
  }

  /**
   * The printed label is CommentItem, which matches the descriptor's serial name rather than the
   * Kotlin class name.
   */
  override fun toString(): String {
    return "CommentItem(replyId=" + replyId + ", userId=" + userId + ", content=" + content +
      ", likeCount=" + likeCount + ", avatar=" + avatar + ", isUped=" + isUped +
      ", avatarFrame=" + avatarFrame + ", userName=" + userName + ", replyList=" + replyList + ")"
  }

  @Deprecated("")
  @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
  object RawCommentSerializer : GeneratedSerializer<DanmakuFetchHelper> {
    /**
     * Element order fixes the indices that writeSelf and deserialize use, so reordering these
     * lines breaks both. Every element is optional, so missing keys decode to the constructor
     * defaults.
     */
    override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.baidu.chengpiankmp.danmaku.network.CommentItem") {
        element<String>("reply_id", isOptional = true)
        element<String>("user_id", isOptional = true)
        element<String>("content", isOptional = true)
        element<String>("like_count", isOptional = true)
        element<String>("avatar", isOptional = true)
        element<Int>("is_uped", isOptional = true)
        element("avatarFrame", AvatarFrame.serializer().nullable.descriptor, isOptional = true)
        element<String>("uname", isOptional = true)
        element("reply_list", ListSerializer(ReplyItem.serializer()).descriptor, isOptional = true)
      }

    /**
     * Entries follow the descriptor's index order, and index 8 reuses the shared lazily built list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      val serializers = DanmakuFetchHelper.childSerializers
      val stringSerializer = String.serializer()
      return arrayOf(
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer,
        Int.serializer(),
        AvatarFrame.serializer().nullable,
        stringSerializer,
        serializers[8]!!.value
      )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return super.typeParametersSerializers()
    }

    /**
     * Decodes into locals and builds the object only after the structure is closed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DanmakuFetchHelper {
      val desc: SerialDescriptor = descriptor
      val input: CompositeDecoder = decoder.beginStructure(desc)
      val serializers = DanmakuFetchHelper.childSerializers
      // Locals start at the constructor defaults so that keys absent from the input keep them; for
      // example, a missing like_count yields "0".
      var replyId = ""
      var userId = ""
      var content = ""
      var likeCount = "0"
      var avatar = ""
      var isUped: Int = 0
      var avatarFrame: AvatarFrame? = null
      var uname = ""
      // Held as nullable so that the first reply_list read receives null as its previous value. A
      // missing key becomes emptyList() at construction.
      var replyList: List<ReplyItem>? = null
      // This branch runs only when the decoder guarantees that every element arrives in index
      // order, so each element is read once and no DECODE_DONE loop is needed.
      if (input.decodeSequentially()) {
        replyId = input.decodeStringElement(desc, 0)
        userId = input.decodeStringElement(desc, 1)
        content = input.decodeStringElement(desc, 2)
        likeCount = input.decodeStringElement(desc, 3)
        avatar = input.decodeStringElement(desc, 4)
        isUped = input.decodeIntElement(desc, 5)
        avatarFrame = input.decodeNullableSerializableElement(desc, 6, AvatarFrame.serializer(), null)
        uname = input.decodeStringElement(desc, 7)
        replyList = input.decodeSerializableElement(
          desc,
          8,
          serializers[8]!!.value as KSerializer<List<ReplyItem>>,
          null
        )
      } else {
        var done: Boolean = false
        while (true) {
          // -1 is CompositeDecoder.DECODE_DONE. Any index outside 0..8 raises
          // SerializationException.
          when (val index = input.decodeElementIndex(desc)) {
            -1 -> done = true
            0 -> replyId = input.decodeStringElement(desc, 0)
            1 -> userId = input.decodeStringElement(desc, 1)
            2 -> content = input.decodeStringElement(desc, 2)
            3 -> likeCount = input.decodeStringElement(desc, 3)
            4 -> avatar = input.decodeStringElement(desc, 4)
            5 -> isUped = input.decodeIntElement(desc, 5)
            // The current value is passed as the previous one, so a repeated key hands the decoder
            // what was read before.
            6 -> avatarFrame = input.decodeNullableSerializableElement(desc, 6, AvatarFrame.serializer(), avatarFrame)
            7 -> uname = input.decodeStringElement(desc, 7)
            8 -> replyList = input.decodeSerializableElement(
              desc,
              8,
              serializers[8]!!.value as KSerializer<List<ReplyItem>>,
              replyList
            )
            else -> throw SerializationException("An unknown field for index $index")
          }
          // The loop exits only after DECODE_DONE; every other index is consumed before the next
          // decodeElementIndex call.
          if (done) {
            break
          }
        }
      }

      // Must run after all elements are read, so the decoder can check or consume the end of the
      // structure.
      input.endStructure(desc)
      // The wire key uname fills the userName parameter, and a null replyList becomes an empty
      // list.
      return DanmakuFetchHelper(
        replyId,
        userId,
        content,
        likeCount,
        avatar,
        isUped,
        avatarFrame,
        uname,
        replyList ?: emptyList()
      )
    }

    /**
     * Opens the structure, delegates every field to writeSelf and then closes it, in that order.
     */
    override fun serialize(encoder: Encoder, value: DanmakuFetchHelper) {
      val desc: SerialDescriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(desc)
      DanmakuFetchHelper.writeSelf(value, output, desc)
      output.endStructure(desc)
    }
  }
}
