package app.compose.layout

/**
 * A [ChanceLoadingScreen] that also keeps an optional [startIndex].
 */
class IndexedListHolder(
    @JvmField val startIndex: Int?,
    capacity: Int,
    list: ArrayList<Any?>,
) : ChanceLoadingScreen(list, capacity)
