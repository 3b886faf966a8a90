package common

import com.dorvobex.iptv.lite.AppResources

/** Resources shared by the list rows: the normal (unselected, unfocused) text colour. */
object CommonResources {
    object Colors {
        val textNormal = AppResources.Colors.textDefault
    }
}
