/*
 * Builds a toast, then swaps its view's context for a wrapper whose window manager swallows
 * BadTokenException from addView. The wrapper keeps the view's own context as its base and changes
 * only the WINDOW_SERVICE lookup, both directly and through getApplicationContext, so either path
 * reaches the guard. The swap is done here, before the caller shows the toast.
 */
package compat

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import android.widget.Toast

/**
 * Toast for Android 7.1 (API 25), where showing a toast whose window token is gone (the activity
 * left meanwhile) throws WindowManager.BadTokenException: the toast's view gets a context whose
 * window manager drops that exception.
 */
object CompatToast {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
        val toast = Toast.makeText(context, text, duration)
        // With no view there is nothing to wrap, so the toast is returned as made.
        val view = toast.view ?: return toast
        val wrapped = object : ContextWrapper(view.context) {
            override fun getSystemService(name: String): Any? {
                val service = super.getSystemService(name)
                if (name != Context.WINDOW_SERVICE || service !is WindowManager) return service
                // Class delegation forwards every other WindowManager call to the real service;
                // only addView is overridden.
                return object : WindowManager by service {
                    override fun addView(view: android.view.View?, params: android.view.ViewGroup.LayoutParams?) {
                        try {
                            service.addView(view, params)
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    }
                }
            }

            override fun getApplicationContext(): Context =
                object : ContextWrapper(baseContext.applicationContext) {
                    override fun getSystemService(name: String): Any? {
                        val service = super.getSystemService(name)
                        return if (name == Context.WINDOW_SERVICE) guarded(service) else service
                    }
                }
        }
        // If the mContext field can't be found or set, the exception is dropped and the toast goes
        // back unwrapped.
        try {
            val field = android.view.View::class.java.getDeclaredField("mContext")
            field.isAccessible = true
            field.set(view, wrapped)
        } catch (e: Exception) {
        }
        return toast
    }

    private fun guarded(service: Any?): Any? {
        if (service !is WindowManager) return service
        return object : WindowManager by service {
            override fun addView(view: android.view.View?, params: android.view.ViewGroup.LayoutParams?) {
                try {
                    service.addView(view, params)
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }
}
