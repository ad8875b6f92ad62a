/*
 * Gives kotlinx.serialization a serializer for lists known to be empty. Writing always emits an
 * empty list through a String list serializer, so the JSON output is []. Reading ignores the
 * input. JsonParser has a separate toJson overload for this serializer, and the toJson extension
 * picks that overload.
 */
package com.lorvavia.app.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EmptyListSerializer : KSerializer<List<Nothing>> {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("EmptyList", StructureKind.LIST)

    override fun serialize(encoder: Encoder, value: List<Nothing>) {
        encoder.encodeSerializableValue(ListSerializer(String.serializer()), emptyList())
    }

    override fun deserialize(decoder: Decoder): List<Nothing> {
        // Returns an empty list without reading anything from the decoder.
        return emptyList()
    }
}
