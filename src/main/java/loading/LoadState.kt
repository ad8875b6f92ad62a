/*
 * Two load modes, each carrying an integer code: 1 or 2.
 */
package loading

enum class LoadState(
    val state: Int
) {
    DEFAULT(1),
    DEPENDS_ON_CURRENT_LOADING(2),
    ;

    companion object
}
