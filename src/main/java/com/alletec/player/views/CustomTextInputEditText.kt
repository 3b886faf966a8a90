package com.alletec.player.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The text field of the login and input forms. */
class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs)
