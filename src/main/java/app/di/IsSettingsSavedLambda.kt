/*
 * Reads the navigation view model's settings-saved answer on the IO dispatcher and returns it.
 */
package app.di

import com.lorvavia.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsSettingsSavedLambda(val activity: MainActivity) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { activity.navigationViewModel.isSettingsSaved() }
}
