/*
 * Resolves a LiveTvViewModel through Koin when invoked, storing it in the activity's
 * ViewModelStore so it outlives configuration changes. The creation extras come from the optional
 * producer, or else from the activity's defaults; the qualifier and parameters pass straight to
 * Koin.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.LiveTvViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelDetailViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ComponentActivity only hands out its viewModelStore once it is attached to the
        // application, so invoke must not run before that.
        val viewModelStore = activity.viewModelStore
        // Called right away below, once per invoke; a null producer falls back to the activity's
        // default extras.
        val factoryPromise = {
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
        return resolveViewModel(
            vmClass = LiveTvViewModel::class, viewModelStore = viewModelStore,
            key = null, extras = factoryPromise(),
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
