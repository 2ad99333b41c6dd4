package constraints

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import model.WorkSpec
import state.ConstraintState
import state.StateListener
import trackers.ConstraintTracker
import work.Constraints

/**
 * Listens to changes from a [ConstraintTracker] for a specific Constraint and reports if it's
 * [constrained][ConstraintState.Constrained].
 */
abstract class ConstraintController<T>(
    private val tracker: ConstraintTracker<T & Any>,
) : ConstraintsChecker {
    /**
     * Return this controller's Constraint ID.
     */
    protected abstract val constraintId: Int

    /**
     * @return `true` if the state keeps the Constraint from being met.
     */
    protected abstract fun isConstrained(value: T & Any): Boolean

    /**
     * Constrained only when the work spec asks for this Constraint and the tracker's current value
     * blocks it. Specs without it are never held back here.
     */
    override fun isConstrained(workSpec: WorkSpec) =
        matchesWorkSpec(workSpec) && isConstrained(tracker.currentState)

    /**
     * The constraints argument is not read. trySend never suspends the tracker's callback, so a
     * value is lost if the buffer is full.
     */
    override fun track(constraints: Constraints): Flow<ConstraintState> = callbackFlow {
        val listener = object : StateListener<T & Any> {
            override fun onStateChanged(value: T & Any) {
                channel.trySend(
                    if (isConstrained(value)) ConstraintState.Constrained(constraintId)
                    else ConstraintState.Unconstrained,
                )
            }
        }

        tracker.addListener(listener)
        // The listener is removed when collection ends, so the tracker stops calling into a closed
        // channel.
        awaitClose { tracker.removeListener(listener) }
    }
}
