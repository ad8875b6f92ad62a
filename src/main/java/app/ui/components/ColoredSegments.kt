package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Splits "head[name(#hex)]tail" into head, name and tail, in that order; only name gets a colour.
 */
fun parseColoredSegments(s: String): Map<String, Color?> {
    val map = mutableMapOf<String, Color?>()
    // Expects "head[name(#hex)]tail". A missing bracket or parenthesis makes indexOf
    // return -1, and substring then throws.
    val start = s.indexOf('[')
    val end = s.indexOf(']')
    val sub1 = s.substring(start, end)
    val head = s.substring(0, start)
    if (head.isNotEmpty()) map[head] = null
    val block = s.substring(start, end)
    if (block.isNotEmpty()) {
        val l = block.indexOf('(')
        val r = block.indexOf(')')
        val name = block.substring(1, l)
        val hex = block.substring(l + 1, r)
        // Example: "Hi [red(#FF0000)] there" gives "Hi " and " there" mapped to null
        // and "red" mapped to a color. Keys keep insertion order.
        map[name] = Color(android.graphics.Color.parseColor(hex))
    }
    val tail = s.substring(end + 1)
    if (tail.isNotEmpty()) map[tail] = null
    return map
}
