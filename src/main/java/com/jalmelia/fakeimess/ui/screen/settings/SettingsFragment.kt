/*
 * Shows the settings list and acts on a row tap according to the row's position: cycling dark
 * mode, renaming the list title, a wallpaper popup, the terms screens, sharing, the store page,
 * email, and the avatar. For the avatar, checkStoragePermission either calls showAds straight away
 * or asks for the permissions through permissionLauncher first, which calls showAds once they are
 * all granted. showPhotoPicker sends the first picked photo on to a crop dialog. onCreate builds
 * mAdapter, which setupViews attaches to the list and onResume redraws.
 */
package com.jalmelia.fakeimess.ui.screen.settings

import actionmodel.ActionItem
import app.chat.actionpopup.ActionPopup
import adapters.SettingsAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextListBinding
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.MainActivity
import app.crop.CropDialog
import app.settings.ImagePickCallback as CropResultCallback
import app.base.DateTimePickerBindingBase
import app.settings.SettingsToggleAction as SettingsAdCallback
import app.settings.AdapterRefreshCallback as SettingsRenameCallback
import app.settings.WallpaperOptionsListener as WallpaperActionCallback
import app.recycler.adapter.BaseListAdapter.ItemClickListener
import app.ui.listeners.FragmentActionClickHandler
import app.model.AlbumModel
import app.navigation.directions.MainNavDirections
import pickphoto.PickPhotoDialogFragment
import prefs.Contact
import app.chat.input.RenameDialogFragment
import app.ui.PermissionUtils
import app.ui.UiUtils

class SettingsFragment : DateTimePickerBindingBase<TextListBinding>() {

    /**
     * checkStoragePermission is static but works on the given fragment: its activity, its
     * permission launcher and its ad callback.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        fun checkStoragePermission(fragment: SettingsFragment) {
            val hasPermission =
                PermissionUtils.hasPermissions(fragment.requireMainActivity())
            // With permissions already held, the request dialog is skipped and the same showAds
            // call is made that the launcher makes after a grant.
            if (hasPermission) {
                fragment.requireMainActivity().showAds(SettingsAdCallback(fragment))
            } else {
                // Ask for permissions
                val permissions = PermissionUtils.requiredPermissions()
                fragment.permissionLauncher.launch(permissions)
            }
        }
    }

    /**
     * The crop type handed to the crop dialog; an avatar tap sets it to false before the
     * permission check.
     */
    var cropEnabled = false
    /**
     * Must be assigned before onCreate passes it to SettingsAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var xSharedPreference: Contact
    lateinit var mAdapter: SettingsAdapter
    /**
     * Created on first use, so the fragment must already be attached to its MainActivity;
     * onBackPressed creates it too if no popup was shown yet.
     */
    private val dialog by lazy {
        val defaultValue = DEFAULT_VALUE
        val activity: MainActivity = requireMainActivity()
        ActionPopup(activity)
    }

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { res: Map<String, Boolean> ->
            val allOk = res.all { it.value }
            if (allOk) {
                requireMainActivity().showAds(SettingsAdCallback(this))
            } else {
                val activity = requireMainActivity()
                showUserHasRejectedPermission(activity)
            }
        }

    override val layoutId: Int get() {
        return R.layout.fragment_settings
    }

    /**
     * Back first closes an open wallpaper popup and stays on this screen; only with no popup
     * showing does it leave.
     */
    override fun onBackPressed() {
        if (dialog.listPopup.isShowing) {
            dialog.listPopup.dismiss()
            return
        }
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireMainActivity()
        val screenFlags = activity.getScreenFlags()
        screenFlags.settingsOpened = true
        mAdapter = SettingsAdapter(xSharedPreference)
        // Row positions in the listener below index into this title array.
        val stringArray = resources.getStringArray(R.array.settings_title)
        mAdapter.itemClickListener = ItemClickListener<String> { position: Int, view: View, _: String? ->
            when (position) {
                // Both rows open the same terms destination; rows 5 and 6 differ only in the
                // boolean argument.
                5 -> {
                    findNavController().navigate(
                        MainNavDirections.ActionGlobalTermsScreen(
                            false
                        )
                    )
                }
                6 -> {
                    findNavController().navigate(
                        MainNavDirections.ActionGlobalTermsScreen(
                            true
                        )
                    )
                }
                // Shares a store link whose time parameter is in whole seconds, for example
                // 1234567 ms gives 1234.
                7 -> {
                    val defaultValue = DEFAULT_VALUE
                    val context: Context = requireMainActivity()
                    val emojiIds = UiUtils.emojiResIds
                    val str = context.getString(R.string.app_name)
                    val format = String.format(
                        "https://play.google.com/store/apps/details?id=%s&time=%s",
                        context.packageName,
                        System.currentTimeMillis() / 1000
                    )
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", format)
                    intent.putExtra("android.intent.extra.SUBJECT", str)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            "Share via"
                        )
                    )
                }
                8 -> {
                    val defaultValue = DEFAULT_VALUE
                    val mainActivity = requireMainActivity()
                    mainActivity.openPlayStore()
                }
                // The mailto data lets only email apps answer SENDTO; the recipient extra is
                // passed as an array, as the EMAIL extra requires.
                9 -> {
                    val emojiIds = UiUtils.emojiResIds
                    val context = requireContext()
                    val str2 = getString(R.string.company_email)
                    val str3 = getString(R.string.email_subject)
                    val str4 = getString(R.string.email_body)
                    val intent2 = Intent("android.intent.action.SENDTO")
                    intent2.setData(Uri.parse("mailto:"))
                    intent2.putExtra("android.intent.extra.EMAIL", arrayOf(str2))
                    intent2.putExtra("android.intent.extra.SUBJECT", str3)
                    intent2.putExtra("android.intent.extra.TEXT", str4)
                    context.startActivity(
                        Intent.createChooser(
                            intent2,
                            "Send Email using: "
                        )
                    )
                }
                // The ChatListTitle flag is passed to the rename dialog, whose result goes to the
                // callback built with this fragment.
                2 -> {
                    val defaultValue = DEFAULT_VALUE
                    val renameDialogFragment = RenameDialogFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("ChatListTitle", true)
                    renameDialogFragment.arguments = bundle
                    renameDialogFragment.renameListener = SettingsRenameCallback(this)
                    renameDialogFragment.show(childFragmentManager, "Message-Rename")
                }
                // Builds one popup item per wallpaper title: the first gets the color icon, the
                // second the photo icon and any further ones the default icon, so three titles
                // give color, photo, default.
                3 -> {
                    val defaultValue = DEFAULT_VALUE
                    val stringArray3 =
                        resources.getStringArray(R.array.action_change_wallpaper)
                    val arrayList = ArrayList<ActionItem>()
                    var index = 0
                    while (true) {
                        if (index < stringArray3.size) {
                            val iconRes: Int
                            when (index) {
                                0 -> {
                                    iconRes = R.drawable.ic_action_wallpaper_color
                                }
                                1 -> {
                                    iconRes = R.drawable.ic_action_wallpaper_photo
                                }
                                else -> {
                                    iconRes = R.drawable.ic_action_wallpaper_default
                                }
                            }
                            arrayList.add(ActionItem(iconRes, stringArray3[index]))
                            index++
                        } else {
                            // Once every title has an item, the popup is anchored to the tapped
                            // row view and the listener returns, which ends the loop.
                            dialog.show(
                                view,
                                arrayList,
                                true,
                                WallpaperActionCallback(this)
                            )
                            return@ItemClickListener
                        }
                    }
                }
                // Dark mode cycles through three values stored under Key_DarkMode: 0 becomes 1, 1
                // becomes 2, and 2 wraps back to 0.
                1 -> {
                    val preference = xSharedPreference
                    val darkModePrefs = xSharedPreference.context
                        .getSharedPreferences("xmas_pref", 0)
                    val currentMode = darkModePrefs.getInt("Key_DarkMode", 0)
                    val nextMode = (currentMode + 1) % 3
                    val sharedPreferences2 =
                        preference.context.getSharedPreferences(
                            "xmas_pref",
                            0
                        )
                    val edit = sharedPreferences2.edit()
                    edit.putInt("Key_DarkMode", nextMode)
                    edit.apply()
                    // apply updates the in-memory preferences at once, so the recreated activity
                    // already reads the new mode.
                    requireMainActivity().recreate()
                }
                else -> {
                    // Only position 0 reaches this inner branch; positions 4 and above 9 do
                    // nothing.
                    when (position) {
                        0 -> {
                            // Tapping the avatar image starts the permission and pick path. Any
                            // other view in the row removes the stored avatar and redraws only row
                            // 0.
                            if (view.id == R.id.imBigGroupAvatar) {
                                cropEnabled = false
                                checkStoragePermission(this)
                            } else {
                                xSharedPreference.putString("Key_Avatar", null)
                                mAdapter.notifyItemChanged(0)
                            }
                        }
                    }
                }
            }
        }
        // The titles are handed to the adapter only after its click listener is set.
        mAdapter.setItems(stringArray.toList())
    }

    override fun onResume() {
        super.onResume()
        onScreenResumed()
    }

    /**
     * Depends on onCreate having assigned mAdapter, because that field is lateinit.
     */
    override fun setupViews() {
        val binding = requireBinding()
        val fragmentActionClickHandler =
            FragmentActionClickHandler(6, this)
        binding.tvHeader.setOnClickListener(fragmentActionClickHandler)
        val listBinding = requireBinding()
        val settingsAdapter = mAdapter
        val recyclerView: RecyclerView = listBinding.recyclerView
        recyclerView.setAdapter(settingsAdapter)
        recyclerView.setHasFixedSize(true)
        val activity = requireMainActivity()
        // An orientation of 1 is the vertical value, without reversed layout.
        recyclerView.setLayoutManager(LinearLayoutManager(activity, 1, false))
    }

    private fun requireBinding(): TextListBinding = binding

    /** The rows show current values (dark mode, title, avatar): redrawn on every return. */
    private fun onScreenResumed() {
        mAdapter.notifyDataSetChanged()
    }

    /** After a refused permission: a snackbar leading to this app's system settings. */
    private fun showUserHasRejectedPermission(activity: MainActivity) {
        // The snackbar's action opens this app's page in the system settings, where the
        // permissions can be granted by hand.
        PermissionUtils.showSettingsSnackbar(activity, binding.root, *PermissionUtils.getPermissions()) {
            activity.startActivity(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    /**
     * The picker is configured through its bundle flags. On a selection, the picker's callback
     * opens the crop dialog, whose result goes to the callback built with this fragment.
     */
    fun showPhotoPicker() {
        val photoDialog = PickPhotoDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("Data", false)
        bundle.putBoolean("Video", false)
        bundle.putBoolean("KeyForMessage", false)
        bundle.putInt("RemainingImage", 0)
        photoDialog.arguments = bundle
        photoDialog.pickCallback = object : PickPhotoDialogFragment.PickPhotoCallback {
            override fun onFinished() {}

            override fun onSelectionChanged(list: List<AlbumModel>, coverChanged: Boolean) {
                // Expects at least one photo whose uri is not null; only the first one is cropped.
                val photo = list[0]
                val defaultValue = DEFAULT_VALUE
                val uri: Uri = photo.uri!!
                val cropType = cropEnabled
                val cropBundle = Bundle()
                cropBundle.putParcelable("Data", uri)
                // Passes on the cropEnabled value read when the selection arrives, not the value
                // it had when the picker opened.
                cropBundle.putBoolean("Key_crop_type", cropType)
                val cropDialog = CropDialog()
                cropDialog.arguments = cropBundle
                cropDialog.callback = CropResultCallback(this@SettingsFragment)
                // Both dialogs are shown through the activity's fragment manager rather than this
                // fragment's child manager.
                cropDialog.show(requireMainActivity().getSupportFragmentManager(), "CropImage")
            }
        }
        photoDialog.show(requireMainActivity().getSupportFragmentManager(), "Pick-Photo")
    }

}
