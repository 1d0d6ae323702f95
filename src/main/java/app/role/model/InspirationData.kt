/*
 * A custom kotlinx serializer turns this data class, which holds one optional, nullable list of
 * strings, into a one-element structure and back. One lazily built list serializer sits in the
 * companion object and serves encoding, decoding and childSerializers. Serialization opens a
 * structure, lets writeSelf write element 0, then closes it. Decoding reads either in order or by
 * looping over element indexes until the structure ends.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.role.model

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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlin.jvm.JvmStatic

/**
 * The annotation makes every serialization of this class go through the nested Serializer object.
 */
@Serializable(with = InspirationData.Serializer::class)
data class InspirationData(
    val inspirationRes: List<String>? = null
) {
    companion object {
        /**
         * Writes only element 0; the caller must open the structure before and close it after, as
         * serialize does.
         */
        @JvmStatic
        fun writeSelf(self: InspirationData, output: kotlinx.serialization.encoding.CompositeEncoder, serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {

            // The element is optional: it is skipped when null unless the format asks for defaults
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0
                ) || self.inspirationRes != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    serializers[0].value,
                    self.inspirationRes
                )
            }
        }

        /**
         * PUBLICATION mode may build the serializer more than once under a race, but every thread
         * sees one published instance; the cast to KSerializer<Any> is undone by the casts in
         * deserialize.
         */
        private val serializers = kotlin.arrayOf<kotlin.Lazy<kotlinx.serialization.KSerializer<Any>>>(
            kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer()) as kotlinx.serialization.KSerializer<Any>
            }
        )
    }

    object Serializer : GeneratedSerializer<InspirationData> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.baidu.chengpiankmp.role.model.InspirationData") {
                // Marking the element optional lets input omit the key, which leaves the list
                // null.
                element("inspirationRes", ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
            }

        /**
         * The nullable wrapper matches the nullable descriptor declared for element 0.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(serializers[0].value.nullable)

        override fun deserialize(decoder: Decoder): InspirationData {
            val dec: CompositeDecoder = decoder.beginStructure(descriptor)
            var inspirationRes: List<String>? = null
            // Formats return true here only when they promise elements in descriptor order, so
            // element 0 is read once without an index lookup.
            @Suppress("NAME_SHADOWING") if (dec.decodeSequentially()) {
                inspirationRes = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0].value, null) as List<String>?
            } else {
                while (true) {
                    val index = dec.decodeElementIndex(descriptor)
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure's elements.
                    if (index == -1) break
                    when (index) {
                        0 -> {
                            // The value read so far is passed as the previous value, so a
                            // duplicate key is handed the earlier list.
                            inspirationRes = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0].value, inspirationRes) as List<String>?
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            dec.endStructure(descriptor)

            // If the key never appeared, inspirationRes is still null, which matches the
            // constructor default.
            return InspirationData(inspirationRes = inspirationRes)
        }

        override fun serialize(encoder: Encoder, value: InspirationData) {
            val output = encoder.beginStructure(descriptor)
            writeSelf(value,output,descriptor)
            output.endStructure(descriptor)
        }
    }
}
