package app.ui.lazy

import app.ui.graphics.Brush

/**
 * Describes one styled card entry with its text, integer item list, count, brushes, size, corner
 * radius, weight, alignment and paddings, and gives it value equality over every one of those
 * fields. equals requires the exact same runtime class, so an instance of a subclass never equals
 * a StyledItem, and hashCode folds the same fields together with the usual 31 multiplier. Float
 * fields compare by IEEE rules, so a NaN in any of them makes two separate instances unequal,
 * while the identity check still lets an item equal itself.
 */
internal class StyledItem(
    val text: String,
    val items: List<Int>,
    val count: Int,
    val brush: Brush?,
    val width: Float,
    val highlightBrush: Brush?,
    val height: Float,
    val cornerRadius: Float,
    val weight: Int,
    val align: Int,
    val padTop: Float,
    val padBottom: Float,
    val padStart: Float,
    val padEnd: Float,
) : LazyItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as StyledItem

        if (text != other.text) return false
        if (brush != other.brush) return false
        if (width != other.width) return false
        if (highlightBrush != other.highlightBrush) return false
        if (height != other.height) return false
        if (cornerRadius != other.cornerRadius) return false
        if (weight != other.weight) return false
        if (align != other.align) return false
        if (padTop != other.padTop) return false
        if (padBottom != other.padBottom) return false
        if (padStart != other.padStart) return false
        if (padEnd != other.padEnd) return false
        if (count != other.count) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + (highlightBrush?.hashCode() ?: 0)
        result = 31 * result + height.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + align.hashCode()
        result = 31 * result + padTop.hashCode()
        result = 31 * result + padBottom.hashCode()
        result = 31 * result + padStart.hashCode()
        result = 31 * result + padEnd.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }
}
