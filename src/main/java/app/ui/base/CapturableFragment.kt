package app.ui.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.PermissionUtils
import com.jalmelia.fakeimess.ui.MainActivity

/**
 * Screen base of the conversation and the chat-bot editor: a data-binding fragment that can draw
 * its view into a bitmap and asks for the media permissions through one launcher.
 */
abstract class CapturableFragment<V : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView, and reading it before then throws.
     */
    lateinit var binding: V

    /**
     * Throws when the fragment is detached or hosted by another activity type.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    fun requireMainActivity(): MainActivity = mainActivity

    /**
     * Media permission request; when the activity then holds the required permissions the photo
     * path goes on, otherwise the denial path runs.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The outcome is read from the activity's current permissions, not from the result
            // map.
            if (PermissionUtils.hasRequiredPermissions(mainActivity)) onPhotoSelected() else onPhotoCancelled()
        }

    /** The layout to inflate; screens give either getLayoutId or getViewLayout. */
    open fun getLayoutId(): Int = getViewLayout()

    /**
     * A screen that overrides neither getLayoutId nor getViewLayout fails here when its view is
     * inflated.
     */
    open fun getViewLayout(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    /** Runs once the binding exists; screens give either setupViews or initView. */
    open fun setupViews() = initView()

    open fun initView() {}

    open fun onBackPressed() = handleBackPressed()

    /**
     * By default back navigates up in the nav graph.
     */
    open fun handleBackPressed() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * The default chains are onPhotoSelected to openMediaPicker to onPermissionGranted, and
     * onPhotoCancelled to requestStoragePermission to onPermissionDenied. Overriding one link
     * skips the links after it.
     */
    open fun onPhotoSelected() = openMediaPicker()

    open fun onPhotoCancelled() = requestStoragePermission()

    open fun openMediaPicker() = onPermissionGranted()

    open fun requestStoragePermission() = onPermissionDenied()

    open fun onPermissionGranted() {}

    open fun onPermissionDenied() {}

    /**
     * Gives the status bar the theme's dark primary colour, as the screen's top bar shows it.
     */
    open fun updateStatusBar() {
        val typed = android.util.TypedValue()
        // The status bar is left unchanged when the theme does not resolve colorPrimaryDark.
        if (requireActivity().theme.resolveAttribute(android.R.attr.colorPrimaryDark, typed, true)) {
            requireActivity().window.statusBarColor = typed.data
        }
    }

    /** Draws the screen's current view into a new bitmap of the same size. */
    fun captureScreen(): Bitmap {
        val root = binding.root
        // Each side is at least 1, as createBitmap throws on 0, e.g. before the first layout. Such
        // a capture is blank.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData in the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen of the nav graph takes the activity's back press while its view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
        // The back callback is already registered when the screen's own setup runs.
        setupViews()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
