package app.reminder

import java.util.Calendar

@vi.h_2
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

    /**
     * Element indexes 0 to 3 follow the descriptor order below and match mask bits 1, 2, 4 and 8
     * in the mask constructor.
     */
    object Serializer : zi.f0_2<NotificationReminder> {
        override val descriptor: xi.e_2 =
                zi.r1_2("com.lorvavia.app.reminder.NotificationReminder", this, 4).apply {
                    // The true flag marks each element optional, so any of the four fields may be
                    // missing from the input.
                    j("title", true)
                    j("text", true)
                    j("bigText", true)
                    j("time", true)
                }

        override fun childSerializers(): Array<vi.a_2<*>> =
                arrayOf(
                        wi.a_2.a(zi.f2_2.a),
                        wi.a_2.a(zi.f2_2.a),
                        wi.a_2.a(zi.f2_2.a),
                        CalendarSerializer
                )

        override fun deserialize(decoder: yi.d_2): NotificationReminder {
            // Elements are read in whatever order they arrive until the decoder returns -1; any
            // unknown index throws.
            var isLoading = true

            var mask = 0

            var title: String? = null
            var text: String? = null
            var bigText: String? = null
            var time: Calendar? = null

            val desc = this.descriptor
            val streamDecoder = decoder.c(desc)
            while (isLoading) {
                when (val index = streamDecoder.g(desc)) {
                    -1 -> isLoading = false
                    0 -> {
                        title = streamDecoder.r(desc, index, title) as String?
                        mask = mask or (1 shl 0)
                    }
                    1 -> {
                        text = streamDecoder.r(desc, index, text) as String?
                        mask = mask or (1 shl 1)
                    }
                    2 -> {
                        bigText = streamDecoder.r(desc, index, bigText) as String?
                        mask = mask or (1 shl 2)
                    }
                    3 -> {
                        // When time is missing, bit 8 stays unset and the constructor substitutes
                        // the current time.
                        time = streamDecoder.f(desc, index, CalendarSerializer, time)
                        mask = mask or (1 shl 3)
                    }

                    else -> throw vi.n_2(index)
                }
            }

            streamDecoder.a(desc)

            // Example: with only title and time present, mask is 1 or 8 = 9, so text and bigText
            // stay null.
            return NotificationReminder(
                    mask, title, text, bigText, time)
        }

        @Suppress("DuplicatedCode")
        override fun serialize(encoder: yi.e_2, value: NotificationReminder) {
            val desc = this.descriptor
            val streamEncoder = encoder.c(desc)
            with(value) {
                // A null field is written only when the encoder asks for defaults to be encoded.
                if (streamEncoder.z(desc) || title != null) streamEncoder.k(desc, 0, value.title)
                if (streamEncoder.z(desc) || text != null) streamEncoder.k(desc, 1, value.text)
                if (streamEncoder.z(desc) || bigText != null) streamEncoder.k(desc, 2, value.bigText)
                // time is left out only when it equals a Calendar created for the current moment,
                // unless the encoder asks for defaults.
                if (streamEncoder.z(desc) || time != Calendar.getInstance()) streamEncoder.i(desc, 3, CalendarSerializer, value.time)
            }

            streamEncoder.a(desc)
        }

        override fun typeParametersSerializers(): Array<vi.a_2<*>> {
            return zi.s1_2.a
        }
    }

    companion object {
        fun serializer(): vi.a_2<NotificationReminder> = Serializer
    }
}
