/*
 * Encodes a text range as one Long once both ends pass their checks; reading it back means taking
 * start as value shr 32 and end as the low 32 bits.
 */
package app.compose.layout

/**
 * Packs start (high 32 bits) and end (low 32 bits) into a single Long.
 * Errors are raised if start or end are negative.
 */
fun packTextRange(start: Int, end: Int): Long {
    require(start >= 0) {
        "start cannot be negative. [start: $start, end: $end]"
    }
    require(end >= 0) {
        "end cannot be negative. [start: $start, end: $end]"
    }
    // start 3, end 7 gives 3 shl 32 or 7 = 12884901895.
    return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
