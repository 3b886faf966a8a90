/*
 * Recolors views through their tint lists. The two background helpers set backgroundTintList
 * directly. tintCursor resolves a color resource and applies it to the text cursor of a
 * TextInputEditText. On Q and later it uses the public textCursorDrawable property. On older
 * releases it reads the editor object and the cursor resource id from private TextView fields by
 * reflection, then writes a tinted copy back into the editor. A failure in either branch is
 * printed and leaves the cursor as it was.
 */
package app.extensions

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputEditText

fun View.applyBackgroundTint(color: Int?) {
    // A null color leaves any existing tint in place instead of clearing it.
    if (color == null) return
    this.backgroundTintList = ColorStateList.valueOf(color)
}

fun View.applyBackgroundTintList(colorStateList: ColorStateList) {
    this.backgroundTintList = colorStateList
}

fun TextInputEditText.tintCursor(colorStateList: Int) {
    // The parameter is a color resource id. getColor runs outside both try blocks, so an unknown
    // id throws to the caller.
    val tint = getColor(context, colorStateList)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            this.textCursorDrawable?.let {
                DrawableCompat.setTint(it, tint)
                this.textCursorDrawable = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        try {
            // The cursor drawable is held by the private mEditor object,
            // so it is reached via reflection.
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField[this]

            // Resource id of the cursor drawable:
            val typedArrayId =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            typedArrayId.isAccessible = true
            val drawableId = typedArrayId.getInt(this)

            // Load drawable, mutate it and set the tint:
            val drawable = getDrawable(context, drawableId)
            // mutate gives this drawable its own state, so the tint does not reach other users of
            // the same resource.
            val tintedDrawable = drawable?.mutate()
            tintedDrawable?.let {
                DrawableCompat.setTint(it, tint)
            }

            // Update the Editor cursor drawable field with tinted drawable:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val drawableField = editor.javaClass.getDeclaredField("mDrawableForCursor")
                drawableField.isAccessible = true
                drawableField[editor] = tintedDrawable
            } else {
                // Below P the editor keeps an array of two cursor drawables, and both slots get
                // the same tinted one.
                val drawables = arrayOf(tintedDrawable, tintedDrawable)
                val drawablesField = editor.javaClass.getDeclaredField("mCursorDrawable")
                drawablesField.isAccessible = true
                drawablesField[editor] = drawables
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
