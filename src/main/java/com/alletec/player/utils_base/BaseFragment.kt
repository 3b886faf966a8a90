/*
 * Base fragment that gives subclasses a shared loading dialog, preference access, theme colours
 * and keyboard hiding. onCreate builds the image loader and the MessageDialog, so the loader
 * methods only act after onCreate has run; before that their null-safe calls do nothing.
 * onViewCreated then applies the title layout to two title views when that setting is on. Theme
 * colours are parsed once, on first read, from the theme config.
 */
package com.alletec.player.utils_base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.animation.ImageLoader
import app.extensions.applyTitleLayout
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.ComponentFactory
import com.alletec.player.utils.MessageDialog

open class BaseFragment : Fragment() {
    @JvmField
    var loadingDialog: MessageDialog? = null
    /**
     * Taken from the AppPreferences singleton when the fragment is built; the lazy colours and the
     * title check read through it.
     */
    var settings: AppPreferences = AppPreferences.getInstance()
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: ImageLoader
    val logTag: String = javaClass.simpleName
    /** The same tag under the name the fragments log with. */
    val TAG: String get() = logTag

    // Theme colours from settings; null when unset or not a valid colour
    val themeColor1 by lazy{
        // Parses a hex string such as "#FF0000" into an ARGB Int. An empty value skips parsing and
        // gives null, and a malformed one makes parseColor throw IllegalArgumentException, which
        // also gives null. Being lazy, it never sees a setting changed after the first read.
        try {
            if (settings.getThemeConfig().getTheme_color_1().isNotEmpty()) {
                Color.parseColor(settings.getThemeConfig().getTheme_color_1())
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.localizedMessage
            null
        }
    }
    val themeColor2 by lazy{
        try {
            if (settings.getThemeConfig().getTheme_color_2().isNotEmpty()){
                Color.parseColor(settings.getThemeConfig().getTheme_color_2())
            }else{
                null
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
            null
        }catch (e : Exception){
            e.localizedMessage
            null
        }
    }
    val themeColor3 by lazy{
        try {
            if (settings.getThemeConfig().getTheme_color_3().isNotEmpty()) {
                Color.parseColor(settings.getThemeConfig().getTheme_color_3())
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.localizedMessage
            null
        }
    }


    private fun createLoadingDialog() {
        // requireActivity throws IllegalStateException when the fragment is detached; onCreate
        // runs while it is attached.
        loadingDialog = MessageDialog(this@BaseFragment.requireActivity())
    }

    fun updateLoaderText(loaderText: String) {
        loadingDialog?.updateText(loaderText)
    }


    fun hideKeyboard(context: Context, view: View) {
        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager = systemService as InputMethodManager
        // The token ties the request to the window that holds the view, and flag 0 asks for no
        // extra hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideLoader() {
        loadingDialog?.dismissSafely()
    }

    /**
     * Shows the loader: the screens call it as their request starts, and hideLoader when it ends.
     */
    fun dismissLoader() {
        // Skips showing when the fragment is detached or the activity is finishing, so no dialog
        // is put on a window that is going away.
        if (this@BaseFragment.activity != null && !activity!!.isFinishing) {
            loadingDialog?.showIfAlive()
        }
    }

    fun showLoader(loaderText: String) {
        loadingDialog?.showMessage(loaderText)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = ComponentFactory.create()
        createLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTextViews()
    }

    private fun hideTextViews() {
        if (settings.isTitleLayoutEnabled()) {
            // view is nullable, so a missing root view or a missing id leaves that title
            // untouched.
            val textView : TextView? = view?.findViewById(AppResources.ViewIds.primaryTitle)
            textView?.let { it.applyTitleLayout() }
            val textView2 : TextView? = view?.findViewById(AppResources.ViewIds.secondaryTitle)
            textView2?.let { it.applyTitleLayout() }
        }
    }


}
