/*
 * One watcher, added at construction, forwards each text change to whichever SearchListener is set
 * at that moment.
 */
package com.alletec.player.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The search field: tells its listener each time the text changes. */
class SearchEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface SearchListener {
        fun onTextChanged(text: CharSequence?)
    }

    private var searchListener: SearchListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text, not just the changed part; with no listener set,
                // the change goes nowhere.
                searchListener?.onTextChanged(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setSearchListener(listener: SearchListener?) {
        // A new listener replaces the old one, and null stops the calls.
        searchListener = listener
    }
}
