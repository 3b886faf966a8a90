/*
 * Presents avatar categories in a grid inside a dialog fragment, loaded through a Koin-provided
 * ProfileViewModel. onCreateView builds the grid and its adapter, and onViewCreated starts the
 * load and observes the result. Each emission either toasts an error or maps AvatarCategory items
 * into AvtarModel rows for the adapter. Picking an avatar reports its URL and closes the dialog,
 * while a cancel goes through onCancel instead.
 */
package com.alletec.player.dialogs

import adapters.AvatarRowAdapter
import app.extensions.configureGrid
import app.extensions.showToast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.VerticalGridView
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.AvatarCategory
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.models.AvtarModel
import com.alletec.player.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the avatar picker. profileImageSelected receives the chosen image URL, or "" when it has
 * none. dialogCancel fires only on a cancel, not after a selection. The defaults give the no-arg
 * constructor the fragment manager re-creates it with; such a copy reports to neither.
 */
class ProfileImageChooserDialog(
    private val profileImageSelected: (String) -> Unit = {},
    private val dialogCancel: () -> Unit = {}
) :
    DialogFragment() {
    var preferences: AppPreferences = AppPreferences.getInstance()
    lateinit var profileImageChooser: AvatarRowAdapter

    private val viewModel: com.alletec.player.viewmodels.ProfileViewModel by viewModel()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogCancel.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppResources.StyleIds.chooserDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(AppResources.LayoutIds.profileImageChooserLayout, container, false)


        val categoryRows = view.requireViewById<VerticalGridView>(AppResources.ViewIds.avatarCategoryGrid)



        // Only the third lambda acts here, as the avatar pick handler; the other two lambdas do
        // nothing.
        profileImageChooser = AvatarRowAdapter(
            preferences.isTvLayout(),
            { },
            { avatarDetailsModel ->
                profileImageSelected.invoke(avatarDetailsModel.imageUrl ?: "")
                // Allows the dismissal even after the fragment's state is saved, where plain
                // dismiss would throw.
                dismissAllowingStateLoss()
            },
            { },
        )

        categoryRows.configureGrid(preferences.isTvLayout())
        categoryRows.adapter = profileImageChooser


        return view
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        // Places the window at the end edge, vertically centred; isCancelable lets a back press
        // cancel, which reaches onCancel.
        dialog?.window?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a fresh load on each view creation; observing with viewLifecycleOwner drops the
        // observer when the view is destroyed, so recreated views do not stack observers.
        viewModel.loadAvatarList(preferences)

        viewModel.avatarListLiveData.observe(viewLifecycleOwner) { response ->

            view.requireViewById<View>(AppResources.ViewIds.loadingIndicator).isVisible = false

            // The indicator is already hidden here, so a null result leaves an empty grid with no
            // spinner.
            response ?: return@observe

            // 👇 ERROR CHECK FIRST
            if (response is PSCloudError) {

                // Code 31 gets its own message and any other code the generic one; neither case
                // touches the list.
                if (response.errorCode == 31) {
                    activity?.showToast(
                        getString(AppResources.StringRes.errorCode31Message),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    activity?.showToast(
                        resources.getString(AppResources.StringRes.genericErrorMessage),
                        Toast.LENGTH_SHORT
                    )
                }
                return@observe
            }

            // A response that is neither an error nor a List only hides the spinner.
            val categories = mutableListOf<AvtarModel>()

            // Handle SUCCESS
            if (response is List<*>) {

                // List entries of other types are dropped; each category becomes one row holding
                // its name and all its items.
                val apiList = response.filterIsInstance<AvatarCategory>()

                apiList.forEach { category ->
                    categories.add(
                        AvtarModel().apply {
                            catName = category.name
                            avtarList.addAll(category.items?.toList()!!)
                        }
                    )
                }

                profileImageChooser.submitList(categories)
            }
        }


    }
}
