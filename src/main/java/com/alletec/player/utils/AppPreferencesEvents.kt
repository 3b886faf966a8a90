package com.alletec.player.utils

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import io.reactivex.rxjava3.subjects.PublishSubject

// What one screen tells the others through the app state (BaseActivity.settings): an item whose
// favourite mark was toggled (the home row flips the same item in its list), and the home screen
// coming back to the front.

private val favouriteEvents: PublishSubject<BaseModel> = PublishSubject.create()

private val dashboardEvents: PublishSubject<Boolean> = PublishSubject.create()

/** Carries each item whose favourite mark a screen toggled. */
val AppPreferences.favouriteSubject: PublishSubject<BaseModel>
    get() = favouriteEvents

/** DashboardActivity sends false here each time it is resumed. */
val AppPreferences.dashboardSubject: PublishSubject<Boolean>
    get() = dashboardEvents
