/*
 * Stores a Calendar as one long of epoch milliseconds and rebuilds it into a fresh
 * Calendar.getInstance(), so only the instant survives a round trip. The time zone and locale come
 * from the decoding device's defaults; for example, 0 decodes to the epoch instant in the local
 * zone.
 */
package app.reminder

import java.util.Calendar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CalendarSerializer : KSerializer<Calendar> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("java.util.Calendar", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Calendar {
        val milliseconds = decoder.decodeLong()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds
        return calendar
    }

    override fun serialize(encoder: Encoder, value: Calendar) {
        val milliseconds = value.getTimeInMillis()
        encoder.encodeLong(milliseconds)
    }
}
