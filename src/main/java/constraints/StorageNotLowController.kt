/*
 * Applies only to work specs asking for storage not low; a false tracked value counts as
 * constrained, so matching work is held back.
 */
package constraints

import model.WorkSpec
import trackers.ConstraintTracker

internal class StorageNotLowController(
    tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 9

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = workSpec.constraints.isStorageNotLow

    override fun isConstrained(value: Boolean): Boolean = !value
}
