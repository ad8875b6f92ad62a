/*
 * Permission-result callback that accepts the result map and ignores it.
 */
package screen.main

private object PermissionResultHandler : (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) { /* NOP */ }
}
