/*
 * Applies only to work specs that require charging; a false tracked value counts as constrained,
 * so such work waits until it turns true.
 */
package constraints

import model.WorkSpec
import trackers.BatteryChargingTracker

internal class BatteryChargingController(
    tracker: BatteryChargingTracker,
) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 5

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = workSpec.constraints.isCharging

    override fun isConstrained(value: Boolean): Boolean = !value
}
