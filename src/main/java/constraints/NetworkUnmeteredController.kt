/*
 * Applies to work specs needing an unmetered network and reports them constrained whenever the
 * tracked network is disconnected or metered.
 */
package constraints

import android.os.Build
import model.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker
import work.NetworkType

internal class NetworkUnmeteredController(
    tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.networkType()
        // TEMPORARILY_UNMETERED is matched only on API level R and newer; on older versions such
        // work specs are not matched, so this controller never constrains them.
        return networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        networkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    /**
     * Returns `true` if device is blocked to meet Constraint.
     */
    override fun isConstrained(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}
