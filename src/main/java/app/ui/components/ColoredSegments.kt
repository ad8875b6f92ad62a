package app.ui.components

import androidx.compose.ui.graphics.Color
import app.questionnaire.SegmentParser

/**
 * Splits "head[name(#hex)]tail" into head, name and tail, in that order; only name gets a colour.
 */
@Suppress("UNCHECKED_CAST")
fun parseColoredSegments(s: String): Map<String, Color?> = SegmentParser(s, 1)() as Map<String, Color?>
