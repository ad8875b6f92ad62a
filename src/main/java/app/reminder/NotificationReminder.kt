/*
 * Defines a reminder with optional title, text and big text plus a Calendar time, with a
 * hand-written serializer built on kotlinx.serialization's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor, hence the suppressed visibility errors and the opt-in. Decoding
 * reads elements in any order and records which ones were present in a bit mask. It then hands the
 * mask to the secondary constructor, which fills in defaults for the absent fields. Encoding skips
 * null strings unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.reminder

import java.util.Calendar
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Bits of the secondary constructor's mask are 1 for title, 2 for text, 4 for bigText and 8 for
 * time. A mask of 9 keeps the decoded title and time and sets text and bigText to null. When bit 8
 * is set, time must be non-null.
 */
data class NotificationReminder (
        val title: String? = null,
        val text: String? = null,
        val bigText: String? = null,
        val time: Calendar = Calendar.getInstance()
){
    // Used by the serializer: fields whose mask bit is unset get their defaults
    constructor(mask: Int, title: String?, text: String?, bigText: String?, time: Calendar?) : this(
            if ((mask and 1) == 0) null else title,
            if ((mask and 2) == 0) null else text,
            if ((mask and 4) == 0) null else bigText,
            if ((mask and 8) == 0) Calendar.getInstance() else time!!
    )

    object Serializer : GeneratedSerializer<NotificationReminder> {
        override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("com.lorvavia.app.reminder.NotificationReminder", this, 4).apply {
                    addElement("title", true)
                    addElement("text", true)
                    addElement("bigText", true)
                    addElement("time", true)
                }

        // The order must match element indexes 0 to 3 in the descriptor.
        override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(
                        String.serializer().nullable,
                        String.serializer().nullable,
                        String.serializer().nullable,
                        CalendarSerializer
                )

        override fun deserialize(decoder: Decoder): NotificationReminder {
            var isLoading = true

            var mask = 0

            var title: String? = null
            var text: String? = null
            var bigText: String? = null
            var time: Calendar? = null

            val desc = this.descriptor
            val streamDecoder = decoder.beginStructure(desc)
            while (isLoading) {
                // decodeElementIndex returns -1 once no elements remain; an index outside 0 to 3
                // throws UnknownFieldException.
                when (val index = streamDecoder.decodeElementIndex(desc)) {
                    -1 -> isLoading = false
                    0 -> {
                        // The bit is set even when the decoded value is null, which leaves title
                        // null just as its default does.
                        title = streamDecoder.decodeNullableSerializableElement(desc, index, String.serializer(), title) as String?
                        mask = mask or (1 shl 0)
                    }
                    1 -> {
                        text = streamDecoder.decodeNullableSerializableElement(desc, index, String.serializer(), text) as String?
                        mask = mask or (1 shl 1)
                    }
                    2 -> {
                        bigText = streamDecoder.decodeNullableSerializableElement(desc, index, String.serializer(), bigText) as String?
                        mask = mask or (1 shl 2)
                    }
                    3 -> {
                        // Decoded through CalendarSerializer from a long of epoch milliseconds.
                        time = streamDecoder.decodeSerializableElement(desc, index, CalendarSerializer, time)
                        mask = mask or (1 shl 3)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Closes the structure opened by beginStructure, and runs only after the loop has seen
            // -1.
            streamDecoder.endStructure(desc)

            return NotificationReminder(
                    mask, title, text, bigText, time)
        }

        @Suppress("DuplicatedCode")
        override fun serialize(encoder: Encoder, value: NotificationReminder) {
            val desc = this.descriptor
            val streamEncoder = encoder.beginStructure(desc)
            with(value) {
                // With formats that do not encode defaults, a null title is left out and decodes
                // back to null through the mask constructor.
                if (streamEncoder.shouldEncodeElementDefault(desc, 0) || title != null) streamEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
                if (streamEncoder.shouldEncodeElementDefault(desc, 1) || text != null) streamEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.text)
                if (streamEncoder.shouldEncodeElementDefault(desc, 2) || bigText != null) streamEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.bigText)
                if (streamEncoder.shouldEncodeElementDefault(desc, 3) || time != Calendar.getInstance()) streamEncoder.encodeSerializableElement(desc, 3, CalendarSerializer, value.time)
            }

            streamEncoder.endStructure(desc)
        }

        // NotificationReminder has no type parameters, so there are no serializers to supply.
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        /**
         * Returns the same Serializer object on every call.
         */
        fun serializer(): KSerializer<NotificationReminder> = Serializer
    }
}
