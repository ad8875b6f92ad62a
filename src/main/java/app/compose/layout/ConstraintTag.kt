/*
 * Supplies a reference id and a group id for tagging layout children.
 */
package app.compose.layout

interface ConstraintTag {
    fun getReferenceId() : String
    fun getGroupId() : String
}
