/*
 * Same as BackgroundTransformer, but sets c from d3.b_2.g instead.
 */
package app.compose.layout

val ForegroundTransformer: (LayoutState) -> d3.b_2 = { _: LayoutState ->
    val value = d3.b_2.g
    d3.b_2().apply {
        c = value
        d = true
    }
}
