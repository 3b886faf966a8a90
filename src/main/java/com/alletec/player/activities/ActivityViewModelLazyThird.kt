/*
 * Resolves a StreamSearchViewModel2 from Koin each time the function is invoked, using the
 * activity's Koin scope and storing the instance in the activity's ViewModelStore.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.StreamSearchViewModel2
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Implementing () -> ViewModel lets an instance be passed where a ViewModel-producing lambda is
 * expected, and nothing is resolved at construction time.
 */
class ActivityViewModelLazyThird(
                private val activity: ComponentActivity,
                private val qualifier: Qualifier?,
                private val extrasProducer: (() -> CreationExtras?)?,
                private val parameters: ParametersDefinition?
            ) : () -> ViewModel {
                @OptIn(KoinInternalApi::class)
                override fun invoke(): ViewModel {
                    val store = activity.viewModelStore
                    val ext = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
                    // The class to build is fixed here; the qualifier picks among Koin definitions
                    // of that class, and any parameters are handed on to that definition.
                    return resolveViewModel(
                        StreamSearchViewModel2::class,
                        viewModelStore = store,
                        qualifier = qualifier,
                        extras = ext,
                        scope = activity.getKoinScope(),
                        parameters = parameters
                    )
                }
            }
