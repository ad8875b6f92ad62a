package app.text

import app.compose.layout.packTextRange

/**
 * Represents a range of text within a String. The start and end offsets are packed
 * together into a [Long]. The high 32 bits are the start offset and the low 32 bits are
 * the end offset.
 */
@kotlin.jvm.JvmInline
value class TextRange(val packedValue: Long) {

    override fun toString(): String = describePacked(packedValue)

    companion object {
        /**
         * An empty range at offset 0.
         */
        val Zero = TextRange(packTextRange(0, 0))

        /**
         * Returns the smaller of the start and end offsets packed in [range].
         */
        fun getMin(range: Long): Int = (range ushr 32).toInt().let {
            // The low 32 bits hold the end. The comparison is signed, so a range packed from (5,
            // 2) gives 2.
            val b = (range and 0x00000000FFFFFFFFL).toInt()
            if (it > b) b else it
        }

        // Prints the start and then the end as stored, without ordering them.
        fun describePacked(range: Long) =
                "TextRange(${(range ushr 32).toInt()}, ${(range and 0x00000000FFFFFFFFL).toInt()})"

    }

}
