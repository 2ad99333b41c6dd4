/*
 * Applies only to work specs asking for battery not low; a false tracked value counts as
 * constrained, so matching work is held back.
 */
package constraints

import model.WorkSpec
import trackers.ConstraintTracker

internal class BatteryNotLowController(
    tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 6

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = workSpec.constraints.isBatteryNotLow

    override fun isConstrained(value: Boolean): Boolean = !value
}
