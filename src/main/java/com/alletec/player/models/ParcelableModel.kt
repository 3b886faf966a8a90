package com.alletec.player.models

import android.os.Parcelable

/** Base of the app's Parcelable models (PlayerModel, LanguageModel, FetchDataModel): each writes its own fields. */
abstract class ParcelableModel : Parcelable
