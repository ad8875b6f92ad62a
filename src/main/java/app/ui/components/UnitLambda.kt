package app.ui.components

/**
 * Returns Unit for every kind, so callers get no result.
 */
class UnitLambda(private val kind: Int) : Function1<Any, Unit> {
    // Every kind ignores its argument
    override fun invoke(p1: Any) {
    }
}
