package com.alletec.player.utils

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import io.reactivex.rxjava3.subjects.PublishSubject

// What the movie and series screens share: the favourite changes one screen makes (the details
// screen sends the item before flipping its flag; the list and search screens flip theirs), and
// the grid size.

private val favouriteChanges: PublishSubject<BaseModel> = PublishSubject.create()

/** Each item whose favourite flag a screen toggles, sent before the flag changes. */
val AppPreferences.favouriteSubject: PublishSubject<BaseModel>
    get() = favouriteChanges

/** The large grid (fewer, bigger cards: 4 columns instead of 5) on the TV layout. */
fun AppPreferences.isLargeGrid(): Boolean = isTvLayout()
