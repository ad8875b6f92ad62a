/*
 * Ignores its LayoutState and returns whatever d3.b_2.a() produces.
 */
package app.compose.layout

val EmptyTransformer: (LayoutState) -> d3.b_2 = { _: LayoutState -> d3.b_2.a() }
