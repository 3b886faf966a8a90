/*
 * Supplies an AccountViewModel on demand, resolved from Koin inside the activity's own
 * ViewModelStore, so its lifetime follows that store and not this object.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.AccountViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier

// Resolves the account view model through Koin for the given activity.
class SettingActivityViewModelInitializer(
    private val componentActivity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extraProducer: (() -> CreationExtras?)?,
    private val value2: ParametersDefinition?
) : () -> ViewModel {

    /**
     * OptIn is required because resolveViewModel is marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = componentActivity.viewModelStore
        // Extras come from the producer, falling back to the activity defaults when the producer
        // is absent or returns null.
        var invoke = this.extraProducer?.invoke()
        if (invoke == null) {
            invoke = componentActivity.defaultViewModelCreationExtras
        }
        // A null key leaves key choice to Koin; qualifier and parameters pass through unchanged.
        return resolveViewModel(AccountViewModel::class, viewModelStore, null, invoke, qualifier, componentActivity.getKoinScope(), this.value2)
    }
}
