package app.reminder

import java.util.Calendar

object CalendarSerializer : vi.a_2<Calendar> {
    override val descriptor: xi.e_2 =
            zi.r1_2("java.util.Calendar", null, 0)

    /**
     * Only epoch milliseconds are stored, so the decoded calendar takes the default time zone and
     * locale.
     */
    override fun deserialize(decoder: yi.d_2): Calendar {
        val milliseconds = decoder.j()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds
        return calendar
    }

    override fun serialize(encoder: yi.e_2, value: Calendar) {
        val milliseconds = value.getTimeInMillis()
        encoder.n(milliseconds)
    }
}
