/*
 * Resolves a ContentViewModel through Koin when invoked, storing it in the activity's
 * ViewModelStore so it outlives configuration changes. Creation extras come from the optional
 * producer, otherwise from the activity's defaults, and the qualifier and parameters are handed to
 * Koin unchanged.
 */
package com.alletec.player.activities.old

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.ContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EpgViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The activity must already be attached to its application, or reading viewModelStore
        // fails.
        val viewModelStore = activity.viewModelStore
        // Evaluated once per invoke, just below; a null producer means the activity's default
        // extras.
        val factoryPromise = {
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
        return resolveViewModel(
            vmClass = ContentViewModel::class, viewModelStore = viewModelStore,
            key = null, extras = factoryPromise(),
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
