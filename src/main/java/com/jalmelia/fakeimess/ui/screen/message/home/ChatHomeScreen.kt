/*
 * Hosts a swipeable tab pager whose tab styling, action button and toolbar follow the selected
 * page, and shows a one-time guide over the title, camera and info buttons. Capture runs in a
 * fixed order: once permission is granted, a message is posted to a main-looper handler with a
 * delay, and when it arrives the root view is drawn into a bitmap and passed to ChatHomeViewModel.
 * The view model publishes the save outcome on resultState, which onCreate observes to open the
 * saved image or show an error toast. The add-friend popup opens the create-chat dialog only after
 * the activity's ad callback fires.
 */
package com.jalmelia.fakeimess.ui.screen.message.home

import actionmodel.ActionItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import chathome.action.SettingsNavLambda
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.AppViewHelpers
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBindingFragment
import chathome.action.EventPostCallback as CreateChatAction
import chathome.action.PreferenceTargetListener as GuideDismissAction
import com.faketextmessage.waprank.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.tabs.TabLayoutMediator
import app.util.CommonUtils
import app.chat.create.CreateChatFragment
import app.chat.create.NavClickListener
import app.crop.CropClickListener
import app.binding.MainTabsBaseBinding
import app.ui.base2.ClickDispatcher
import app.main.pager.MainPagerAdapter
import app.chat.actionpopup.ActionAdapter as ActionItemAdapter
import app.chat.actionpopup.ActionPopup
import prefs.Contact
import app.result.Resource
import app.main.pager.TabConfigurator
import app.ui.PermissionUtils
import app.ui.ToastUtils
import app.voice.VoiceClickListener

class ChatHomeScreen : BaseBindingFragment<MainTabsBaseBinding>() {

    companion object {
        const val clinit = 0
        const val DEFAULT_TYPE = 0
        const val DEFAULT_INDEX = 0
    }

    val viewModel: ChatHomeViewModel by viewModels()
    lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Both are lateinit and read in initViews and in the resultState observer, so they must be
     * assigned before either runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var xSharedPreference: Contact
    lateinit var toastUtils: ToastUtils
    /**
     * Set when the guide starts and checked by onBackPressed, which ignores back presses while it
     * is true; nothing in this class sets it back to false.
     */
    var guideShown = false

    /**
     * Lazy, so requireMainActivity is not called until the fragment is attached and the value is
     * first used.
     */
    private val guideDialog: TapTargetSequence by lazy {
        TapTargetSequence(requireMainActivity())
    }

    private val popupDialog: ActionPopup by lazy {
        ActionPopup(requireMainActivity())
    }

    // Takes the screenshot once the delayed capture message is delivered
    private val captureHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message this handler receives triggers one capture, whatever its content. It
            // runs on the main looper, where view drawing has to happen.
            viewModel.onCaptureFinished(captureBitmap())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireMainActivity().appState.isHomeOpened = true
        // The fragment itself is the lifecycle owner here, so the observer lives as long as the
        // fragment, not its view.
        viewModel.resultState.observe(this) {
            if (it is Resource.Success) {
                onPhotoPicked(it.data)
                // A Success is reset to Idle after use, so the same path does not open the viewer
                // again when the observer becomes active once more.
                viewModel.resultState.value = Resource.Idle()
            } else if (it is Resource.CallEnded) {
                toastUtils.show(getString(R.string.msg_error_capture))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_list

    override fun initViews() {
        pagerAdapter = MainPagerAdapter(this)
        binding.viewPager.apply {
            adapter = pagerAdapter
            // ViewPager2 counts this limit on each side of the current page, so nearby pages stay
            // built while the user swipes.
            offscreenPageLimit = 4
        }
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabConfigurator(this)
        ).attach()
        // The DEFAULT_INDEX tab gets a fixed 45dp width, and every other tab shares the remaining
        // width through weight 1 and width 0. For example, with four tabs, tab 0 is 45dp and tabs
        // 1 to 3 each take a third of the rest.
        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)!!.view.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                if (index == DEFAULT_INDEX) {
                    params.weight = 0.0f
                    params.width = AppViewHelpers.dpToPx(45)
                } else {
                    params.weight = 1.0f
                    params.width = 0
                }
                layoutParams = params
            }
        }
        binding.fab.setOnClickListener(NavClickListener(3, this))
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Recolors every tab on each page change. The DEFAULT_INDEX tab only has its icon
            // tinted, while the others have their name and badge background changed. Every tab
            // must have a custom view with these ids, or the !! and the findViewById calls fail.
            override fun onPageSelected(position: Int) {
                for (index in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(index)!!
                    val tabColor = if (position == index) {
                        ContextCompat.getColor(requireContext(), R.color.home_tab_indicator)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.home_tab_normal)
                    }
                    tab.customView!!.run {
                        if (index == DEFAULT_INDEX) {
                            findViewById<ImageView>(R.id.imTabIcon).setColorFilter(tabColor)
                            return@run
                        }
                        val tvTabName = findViewById<TextView>(R.id.tvTabName)
                        val tvTabBadge = findViewById<TextView>(R.id.tvTabBadge)
                        tvTabName.setTextColor(tabColor)
                        val tabResId = if (index == position) R.drawable.bg_circle_badge_selected
                        else R.drawable.bg_circle_badge_normal
                        tvTabBadge.background =
                            ContextCompat.getDrawable(requireContext(), tabResId)
                    }
                }
                // On page 0 the button and toolbar are hidden. Page 1 shows the message icon, page
                // 2 the camera icon, and any other page the call icon.
                binding.fab.visibility = if (position == DEFAULT_INDEX) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                when (position) {
                    1 -> binding.fab.setImageResource(R.drawable.ic_fa_message)
                    2 -> binding.fab.setImageResource(R.drawable.ic_fa_camera)
                    else -> binding.fab.setImageResource(R.drawable.ic_fa_call)
                }
                binding.toolbarLayout.visibility = if (position == DEFAULT_INDEX) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        // Registering the callback before this jump means onPageSelected(1) runs, so the initial
        // tab colors, button icon and toolbar state are applied without a swipe.
        binding.viewPager.setCurrentItem(1, false)
        binding.chatTitle.setOnClickListener(VoiceClickListener(1, this))
        binding.cameraButton.setOnClickListener(
            CropClickListener(this, 5)
        )
        binding.infoButton.setOnClickListener(ClickDispatcher(this, 4))
        binding.chatTitle.text = xSharedPreference.name
        binding.refreshViews()
        // The guide runs at most once per fragment instance and only while preference flag 2 is
        // unset. The guide string array needs at least three entries, or the indexing throws.
        if (!guideShown && !xSharedPreference.isFlagSet(2)) {
            val messages = resources.getStringArray(R.array.home_message_guide)
            guideShown = true
            guideDialog.targets(
                TapTarget.forView(binding.infoButton, messages[0]).apply { AppViewHelpers.styleGuideTarget(this, requireMainActivity()) },
                TapTarget.forView(binding.chatTitle, messages[1]).apply { AppViewHelpers.styleGuideTarget(this, requireMainActivity()) },
                TapTarget.forView(binding.cameraButton, messages[2]).apply { AppViewHelpers.styleGuideTarget(this, requireMainActivity()) }
            )
            guideDialog.listener(GuideDismissAction(this))
            guideDialog.start()
        }
    }

    override fun onBackPressed() {
        // While guideShown is true, back does nothing. Otherwise a visible popup is dismissed
        // first, and only without one does navigation go up.
        if (guideShown) return
        if (popupDialog.popupWindow.isShowing) return popupDialog.popupWindow.dismiss()
        CommonUtils.findNavController(this).navigateUp()
    }

    override fun onPermissionGranted() {
        scheduleCapture()
    }

    override fun onPermissionDenied() {
        // On denial, the permissions are requested again, and the lambda sends the user to this
        // app's details page in system settings so they can grant them there.
        PermissionUtils.request(requireMainActivity(), binding.root, *PermissionUtils.getPermissions()) {
            val context: Context = requireMainActivity()
            context.startActivity(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                }
            )
        }
    }

    /**
     * The dialog is shown on the activity's fragment manager under the tag "CreateNewChat", with
     * the chat id and type passed in its arguments bundle.
     */
    fun showCreateChatDialog(chatId: Long, createType: Boolean) {
        CreateChatFragment().apply {
            arguments = Bundle().apply {
                putLong("ChatId", chatId)
                putBoolean("CreateType", createType)
            }
            dismissListener = CreateChatAction()
            show(this@ChatHomeScreen.requireMainActivity().supportFragmentManager, "CreateNewChat")
        }
    }

    fun showCreateFriendMenu(view: View) {
        val actionArgs = resources.getStringArray(R.array.create_friend_popup)
        val actionItems: MutableList<ActionItem> = mutableListOf()
        // The first menu entry gets the single-account icon, and every later entry gets the
        // multiple-account icon.
        actionArgs.forEachIndexed { index, menuItem ->
            val menuIcon = if (index == 0) {
                R.drawable.ic_add_account
            } else {
                R.drawable.ic_add_account_multiple
            }
            actionItems.add(ActionItem(menuIcon, menuItem))
        }

        popupDialog.show(view, actionItems, true,
            object : ActionItemAdapter.OnActionSelectedListener {
                override fun onActionSelected(index: Int) {
                    // The dialog waits for the ad callback, and the callback's Boolean is ignored.
                    // Choosing entry 1 passes createType true, any other entry false, and -1L is
                    // always the chat id.
                    requireMainActivity().showAds { _: Boolean -> showCreateChatDialog(-1L, index == 1) }
                }
            }
        )
    }

    fun scheduleCapture() {
        toastUtils.show(getString(R.string.msg_waiting_for_capture))
        // Each call queues its own message 500 ms later, so repeated calls take repeated captures.
        // The view model drops any that arrive while a save is in progress.
        val message = captureHandler.obtainMessage()
        captureHandler.sendMessageDelayed(message, 500L)
    }

    /** Draws the screen as it is now into a new bitmap. */
    fun captureBitmap(): Bitmap {
        val root = binding.root
        // Bitmap.createBitmap throws on a zero width or height, so a root that has not been laid
        // out (0x0) gives a blank 1x1 bitmap instead.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    /** Shows the saved capture in the viewer that handles images. */
    fun onPhotoPicked(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The path is parsed as a URI with an image MIME type, and read permission is granted to
        // the receiving viewer.
        intent.setDataAndType(Uri.parse(path), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // runCatching swallows the failure when no app can handle the intent, so nothing is shown
        // in that case.
        runCatching { startActivity(intent) }
    }

    /** The info button: the settings screen, after an interstitial. */
    fun showOptions(view: View) {
        requireMainActivity().showAds(SettingsNavLambda(this))
    }
}

// The names this screen uses for the views of its binding.
private val MainTabsBaseBinding.fab get() = faWa
private val MainTabsBaseBinding.chatTitle get() = tvChatTitle
private val MainTabsBaseBinding.cameraButton get() = btCamera
private val MainTabsBaseBinding.infoButton get() = btInfo
/** The toolbar row above the tabs; a detached view when the layout has none. */
private val MainTabsBaseBinding.toolbarLayout: View get() = root.findViewById(R.id.toolbarLayout) ?: View(root.context)
