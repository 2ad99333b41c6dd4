/*
 * Applies to work specs whose network type is CONNECTED and reports them constrained unless the
 * tracked network is both connected and validated, so a connected but unvalidated network still
 * blocks.
 */
package constraints

import model.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker
import work.NetworkType

internal class NetworkConnectedController(
    tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        workSpec.constraints.networkType() == NetworkType.CONNECTED

    /**
     * Returns `true` if device is blocked to meet Constraint.
     */
    override fun isConstrained(value: NetworkState): Boolean = !value.isConnected || !value.isValidated
}
