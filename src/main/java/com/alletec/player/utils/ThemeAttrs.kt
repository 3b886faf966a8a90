package com.alletec.player.utils

import android.content.Context
import android.util.TypedValue

object ThemeAttrs {

    // Function to get theme data (not a resource ID)
    fun getThemeData(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // The result of resolveAttribute is ignored. An unresolved attribute leaves the fields at
        // 0, so 0 is returned.
        context.theme.resolveAttribute(attr, typedValue, true)
        // data holds the raw value, such as a color int, not a resource id.
        return typedValue.data // Use typedValue.data instead of resourceId
    }

    // Function to get theme resource ID
    fun getThemeResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId // Returns the resolved resource ID
    }

    // Function to get theme resource ID, same lookup as getThemeResourceId
    fun getThemeResourceIdCompat(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

}
