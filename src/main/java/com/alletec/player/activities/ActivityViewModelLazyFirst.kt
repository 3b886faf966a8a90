/*
 * Builds a PlaylistViewModel on demand for a ComponentActivity through Koin, so an instance can
 * serve as a lazy initializer: each invoke reads the activity's ViewModelStore, picks the creation
 * extras, and asks resolveViewModel for the instance.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.PlaylistViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActivityViewModelLazyFirst(
            private val activity: ComponentActivity,
            private val qualifier: Qualifier?,
            private val extrasProducer: (() -> CreationExtras?)?,
            private val parameters: ParametersDefinition?
        ) : () -> ViewModel {
            @OptIn(KoinInternalApi::class)
            override fun invoke(): ViewModel {
                // Resolving against the activity's own store ties the instance to the activity's
                // lifetime, so a repeated call for the same class and qualifier gets the stored
                // instance back.
                val store = activity.viewModelStore
                val ext = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
                return resolveViewModel(
                    PlaylistViewModel::class,
                    viewModelStore = store,
                    qualifier = qualifier,
                    extras = ext,
                    scope = activity.getKoinScope(),
                    parameters = parameters
                )
            }
        }
