/*
 * Empty subclass that takes all of its behaviour from ConstraintHelperBase unchanged.
 */
package app.layout.solver;

public class ConstraintHelper extends ConstraintHelperBase {
}
