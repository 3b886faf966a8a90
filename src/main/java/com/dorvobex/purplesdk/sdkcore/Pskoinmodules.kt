package com.dorvobex.purplesdk.sdkcore

import app.di.AppModule
import org.koin.dsl.module

/**
 * Defines the Koin module for the PurpleSDK library.
 */
val purpleSdkKoinModule = module {
    // Every definition comes from AppModule; this module declares nothing of its own.
    includes(AppModule)
}
