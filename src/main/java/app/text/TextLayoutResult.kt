package app.text

import android.graphics.RectF
import android.text.Layout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntSize
import app.compose.layout.LayoutSearch
import app.compose.layout.packTextRange

/**
 * Query results for laid-out text. Offsets and line numbers are global across all paragraphs. Each
 * paragraph info maps them to paragraph-local values, and the results are shifted back by that
 * paragraph's start index, start line or top.
 */
class TextLayoutResult(
        val layoutInput: TextLayoutInput,
        val multiParagraph: MultiParagraph,
        /**
         * The size of the text content within this layout result.
         */
        val size: IntSize,
) {
    /**
     * With no paragraphs, both baselines are 0.
     */
    val firstBaseline =
            if (multiParagraph.paragraphInfos.isNotEmpty())
                    multiParagraph.paragraphInfos[0].paragraph.firstBaseline
            else 0f

    /**
     * The distance from the top of the text to the last baseline of the text.
     *
     * Useful for explicit vertical alignment within a layout.
     */
    val lastBaseline =
            if (multiParagraph.paragraphInfos.isNotEmpty())
                    /**
                     * The paragraph baseline is local to that paragraph, so adding its top moves
                     * it into text coordinates. For example, top 120 and baseline 16 give 136.
                     */
                    multiParagraph.paragraphInfos.last().let { it.paragraph.lastBaseline + it.top }
            else 0f

    /**
     * Bounding boxes of the placeholders in the laid out text, as provided by the
     * [multiParagraph].
     */
    val placeholderRects: ArrayList<Rect?> = multiParagraph.placeholderRects

    /**
     * Returns the bounding box as Rect of the character for given character offset. Coordinates of
     * the rectangle are relative to the top of the text layout.
     *
     * Throws an [IllegalArgumentException] when the offset is outside of the text.
     */
    fun getBoundingBox(offset: Int): Rect {
        val text = multiParagraph.intrinsics.annotatedString.text
        // The upper bound is exclusive because a box needs a character. An offset equal to the
        // length is rejected here, unlike in getParagraphDirection.
        require(offset >= 0 && offset < text.length) {
            "offset($offset) is out of bounds [0, ${text.length})"
        }
        val infos = multiParagraph.paragraphInfos
        val info = infos[LayoutSearch.findParagraphByIndex(infos, offset)]
        val paragraph = info.paragraph
        val localOffset = info.toLocalIndex(offset)
        val charSequence = paragraph.charSequence
        // Checked again after the offset is converted to the paragraph's local offset.
        require(localOffset >= 0 && localOffset < charSequence.length) {
            "offset($localOffset) is out of bounds [0,${charSequence.length})"
        }
        val textLayout = paragraph.layout
        val layout = textLayout.layout
        val line = layout.getLineForOffset(localOffset)
        val lineTop = textLayout.getLineTop(line)
        val lineBottom = textLayout.getLineBottom(line)
        // The edges depend on whether the character's direction matches the line direction. When
        // they match, primary horizontals give the edges; otherwise secondary ones do. For an RTL
        // character, the offset itself gives the right edge and offset + 1 gives the left.
        val ltrLine = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
        val rtlChar = layout.isRtlCharAt(localOffset)
        val left: Float
        val right: Float
        if (ltrLine && !rtlChar) {
            left = textLayout.getPrimaryHorizontal(localOffset, false)
            right = textLayout.getPrimaryHorizontal(localOffset + 1, true)
        } else if (ltrLine && rtlChar) {
            right = textLayout.getSecondaryHorizontal(localOffset, false)
            left = textLayout.getSecondaryHorizontal(localOffset + 1, true)
        } else if (rtlChar) {
            right = textLayout.getPrimaryHorizontal(localOffset, false)
            left = textLayout.getPrimaryHorizontal(localOffset + 1, true)
        } else {
            left = textLayout.getSecondaryHorizontal(localOffset, false)
            right = textLayout.getSecondaryHorizontal(localOffset + 1, true)
        }
        val rectF = RectF(left, lineTop, right, lineBottom)
        // Move the paragraph-local box to the position of its paragraph.
        val translation = Offset(0f, info.top)
        return Rect(
                rectF.left + translation.x,
                rectF.top + translation.y,
                rectF.right + translation.x,
                rectF.bottom + translation.y
        )
    }

    /**
     * Returns the line number on which the given character offset is positioned.
     *
     * The line number starts with 0. Offsets equal to or greater than the length of the text are
     * looked up in the last paragraph, negative offsets in the first one.
     *
     * @param offset the character offset for which line number should be queried.
     * @return the line number.
     */
    fun getLineForOffset(offset: Int): Int {
        val length = multiParagraph.intrinsics.annotatedString.text.length
        val infos = multiParagraph.paragraphInfos
        val info = infos[
                when {
                    // Out-of-range offsets are not rejected. An offset at or past the end maps to
                    // the last paragraph, and a negative one maps to the first.
                    offset >= length -> infos.lastIndex
                    offset < 0 -> 0
                    else -> LayoutSearch.findParagraphByIndex(infos, offset)
                }
        ]
        val localOffset = info.toLocalIndex(offset)
        return info.paragraph.layout.layout.getLineForOffset(localOffset) + info.startLineIndex
    }

    /**
     * Returns the line number closest to the given vertical position.
     *
     * @param vertical The vertical position on the canvas.
     *
     * @return The line number.
     */
    fun getLineForVerticalPosition(vertical: Float): Int {
        val infos = multiParagraph.paragraphInfos
        val paragraphIndex = when {
            // Positions at or above the text top map to the first paragraph, and those at or below
            // the last bottom map to the last.
            vertical <= 0f -> 0
            vertical >= infos.last().bottom -> infos.lastIndex
            else -> {
                // Binary search for the paragraph whose vertical span contains the position.
                var low = 0
                var high = infos.size - 1
                var found = -1
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val info = infos[mid]
                    // Spans are treated as [top, bottom), so a position exactly on a shared border
                    // belongs to the lower paragraph. The search relies on paragraphs being
                    // ordered top to bottom without overlap.
                    val comparison = when {
                        info.top > vertical -> 1
                        info.bottom <= vertical -> -1
                        else -> 0
                    }
                    if (comparison < 0) {
                        low = mid + 1
                    } else if (comparison > 0) {
                        high = mid - 1
                    } else {
                        found = mid
                        break
                    }
                }
                if (found >= 0) found else -(low + 1)
            }
        }
        val info = infos[paragraphIndex]
        var line = info.startLineIndex
        // An empty paragraph is not searched; its start line is returned as is.
        if (info.endIndex - info.startIndex != 0) {
            val textLayout = info.paragraph.layout
            // The position is made paragraph-local, truncated to whole pixels and shifted by the
            // top padding before the layout's own lookup.
            line += textLayout.layout.getLineForVertical((vertical - info.top).toInt() - textLayout.topPadding)
        }
        return line
    }

    /**
     * Returns the text offset of the character at the start of the given line.
     *
     * @param lineIndex The line index for which text offset information is requested.
     * @return The text offset.
     */
    fun getLineStart(lineIndex: Int): Int {
        // The index is checked against all lines before its paragraph is located.
        multiParagraph.requireLineIndexInRange(lineIndex)
        val infos = multiParagraph.paragraphInfos
        val info = infos[LayoutSearch.findParagraphByLineIndex(infos, lineIndex)]
        val localLine = lineIndex - info.startLineIndex
        // Adding startIndex turns the local line start into a global offset.
        return info.paragraph.layout.layout.getLineStart(localLine) + info.startIndex
    }

    /**
     * Gets the vertical top offset, in pixels, of the given line, relative to the top edge of the
     * text block.
     *
     * @param lineIndex Index of the line.
     * @return the vertical top offset of the corresponding line.
     */
    fun getLineTop(lineIndex: Int): Float {
        multiParagraph.requireLineIndexInRange(lineIndex)
        val infos = multiParagraph.paragraphInfos
        val info = infos[LayoutSearch.findParagraphByLineIndex(infos, lineIndex)]
        val localLine = lineIndex - info.startLineIndex
        // Adding the paragraph top makes the value relative to the top of the text.
        return info.paragraph.layout.getLineTop(localLine) + info.top
    }

    /**
     * Gets the text direction of the paragraph containing the given offset.
     *
     * @param offset a character offset
     * @return the text direction
     */
    fun getParagraphDirection(offset: Int): ResolvedTextDirection {
        val text = multiParagraph.intrinsics.annotatedString.text
        // The end is inclusive. An offset equal to the length is the position after the last
        // character, and it is looked up in the last paragraph.
        require(offset >= 0 && offset <= text.length) {
            "offset($offset) is out of bounds [0, ${text.length}]"
        }
        val infos = multiParagraph.paragraphInfos
        val info = infos[
                if (offset == text.length) infos.lastIndex
                else LayoutSearch.findParagraphByIndex(infos, offset)
        ]
        val localOffset = info.toLocalIndex(offset)
        val textLayout = info.paragraph.layout
        val line = textLayout.layout.getLineForOffset(localOffset)
        return if (textLayout.layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT)
            ResolvedTextDirection.Ltr
        else ResolvedTextDirection.Rtl
    }

    /**
     * The path used to draw the selection box for the given range.
     *
     * @param start The offset of first character to start the selection box from.
     * @param end The offset just after the last character to end the selection box at.
     *
     * @return The path for the selection box.
     */
    fun getPathForRange(start: Int, end: Int): Path {
        val text = multiParagraph.intrinsics.annotatedString.text
        require(start >= 0 && start <= end && end <= text.length) {
            "Start($start) or End($end) is out of range [0..${text.length}), or start > end!"
        }
        // An empty range yields an empty path without touching any paragraph.
        if (start == end) {
            return Path()
        }
        val path = Path()
        val infos = multiParagraph.paragraphInfos
        val range = packTextRange(start, end)
        // Each paragraph receives the global range converted to its local offsets, and its path is
        // moved down by the paragraph top.
        val appendParagraphPath = { info: ParagraphInfo ->
            val paragraphPath = info.paragraph.getPathForRange(
                    info.toLocalIndex(start),
                    info.toLocalIndex(end)
            )
            path.addPath(paragraphPath, Offset(0f, info.top))
        }
        // Start at the paragraph containing the smaller offset and continue until a paragraph
        // starts at or after the larger offset.
        var index = LayoutSearch.findParagraphByIndex(infos, TextRange.getMin(range))
        val size = infos.size
        while (index < size) {
            val info = infos[index]
            // This is the larger of the two packed offsets; since start <= end, it equals end.
            val rangeMax = maxOf((range shr 32).toInt(), (range and 0xFFFFFFFFL).toInt())
            if (info.startIndex >= rangeMax) {
                break
            }
            // Empty paragraphs contribute nothing and are skipped.
            if (info.startIndex != info.endIndex) {
                appendParagraphPath(info)
            }
            index++
        }
        return path
    }

    /**
     * Uses the same fields as equals, so equal results share a hash.
     */
    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + firstBaseline.hashCode()
        result = 31 * result + lastBaseline.hashCode()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextLayoutResult) return false

        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        if (size != other.size) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false

        return true
    }

    override fun toString(): String {
        return "TextLayoutResult(layoutInput=$layoutInput, multiParagraph=$multiParagraph, " +
                "size=$size, firstBaseline=$firstBaseline, lastBaseline=$lastBaseline, " +
                "placeholderRects=$placeholderRects)"
    }
}
