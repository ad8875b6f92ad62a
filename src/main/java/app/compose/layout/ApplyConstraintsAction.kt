/*
 * Runs each measurable's ConstrainedRef lambda against a fresh ConstrainScope, replays the scope's
 * queued tasks on the shared LayoutState, then records the ref in the owner's knownRefs.
 */
package app.compose.layout

class ApplyConstraintsAction(
    @JvmField val refs: List<z1.h0_2>,
    @JvmField val state: LayoutState,
    @JvmField val owner: DeferredMainThreadController,
) : () -> Unit {
    override fun invoke() {
        for (id in refs) {
            val constrainedRef = id.m() as? ConstrainedRef
            constrainedRef?.let {
                ConstrainScope(constrainedRef.ref.id).let { constrained ->
                    constrainedRef.constrain(constrained)
                    constrained.tasks.forEach { op -> op(state) }
                }
            }
            owner.knownRefs.add(constrainedRef)
        }
    }
}
