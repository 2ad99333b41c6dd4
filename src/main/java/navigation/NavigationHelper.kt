package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation between the destinations of a screen's graph.
 */
object NavigationHelper {
    fun navigate(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }
}
