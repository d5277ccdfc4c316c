/*
 * Shows the user's photos in a grid with a full-width header row, drawn from MyPhotoViewModel's
 * state, and deletes photos through the system's MediaStore consent flows. initViews wires the
 * buttons, builds the grid and starts fetchData. onActivityCreated observes three things: state to
 * update the adapter, hasPhotos to enable the buttons, and photoListResource to launch delete
 * requests. Adapter positions are photo indexes plus one, because position 0 is the header. A
 * delete request the user approves returns through deleteLauncher, which fetches the photos again
 * so the grid matches what was removed.
 */
package com.jalmelia.fakeimess.ui.screen.myphoto

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.faketextmessage.waprank.R
import app.photo.BasePhotoFragment
import app.photo.PhotoDismissListener
import app.ui.adapter.PhotoListAdapter
import detail.photo.DetailPhotoFragment
import app.model.AlbumModel
import app.result.Resource
import app.ui.PermissionUtils
import app.ui.UiUtils
import app.binding.MyPhotoBinding

class MyPhotoScreen : BasePhotoFragment<MyPhotoBinding>(){
    val viewModel : MyPhotoViewModel by viewModels()

    private lateinit var gridLayout: GridLayoutManager
    /**
     * setupGridLayout replaces this with 3 or 5 before the grid is laid out. The span lookup reads
     * it as the header's width.
     */
    private var spanCount: Int = 2
    private val adapter = PhotoListAdapter()
    /**
     * The Activity Result API requires this to be registered while the fragment is being
     * constructed. RESULT_OK from the system delete dialog reloads the photos; cancelling leaves
     * the grid as it is.
     */
    private val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.fetchData()
            }
        }
    )

    companion object {
        const val clinit = 0
        const val REQUEST_CODE = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireMainActivity().getScreenFlags().photosOpened = true

        viewModel.state
            .observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.CallEnded -> {
                        // CallEnded empties the grid and resets showAds, so the flag Success
                        // copies from the editing state does not carry over.
                        adapter.showAds = false
                        adapter.setItems(null)
                    }
                    is Resource.Success -> {
                        val state = resource.data
                        adapter.showAds = state.editing
                        val changedIndex = state.changedIndex
                        val oldPhotos: MutableList<AlbumModel> = adapter.items
                        val newPhotos: MutableList<AlbumModel> = state.photos
                        // A changedIndex of -1 covers the whole list. With refreshAll, the rows
                        // already shown are rebound without swapping data; otherwise the adapter
                        // takes the new photo list.
                        if (changedIndex == -1) {
                            if (state.refreshAll) {
                                // The +1 accounts for the header at position 0. With 6 photos this
                                // rebinds positions 0 to 6.
                                adapter.notifyItemRangeChanged(0, oldPhotos.size + 1)
                            } else {
                                adapter.setItems(newPhotos)
                            }
                        } else {
                            // Copies only the changed photo into the adapter's own list and
                            // notifies its row. changedIndex must be valid in both lists, and the
                            // row is one past it because of the header: changedIndex 4 updates
                            // adapter position 5.
                            oldPhotos[changedIndex] = newPhotos[changedIndex]
                            adapter.notifyItemChanged(state.changedIndex + 1)
                        }
                    }
                    else  -> {
                    }
                }
            }

        adapter.listener = object : PhotoListAdapter.ItemListener {
            override fun onItemClick(photoModel: AlbumModel) {
                // file must be non-null here. The detail dialog gets the absolute path under the
                // Path key and reports its dismissal to this screen through PhotoDismissListener.
                val absolutePath = photoModel.file!!.absolutePath
                DetailPhotoFragment().apply {
                    arguments = Bundle().apply {
                        putString("Path", absolutePath)
                    }
                    dismissListener = PhotoDismissListener(this@MyPhotoScreen)
                }.apply {
                    show(this@MyPhotoScreen.childFragmentManager, "Detail-Photo")
                }
            }

            override fun onItemAction(
                position: Int,
                photoModel: AlbumModel,
            ) {
                viewModel.updatePhotoSelected(position)
            }
        }

        viewModel.hasPhotos
            .observe(viewLifecycleOwner) { photoListVisible ->
                if (photoListVisible != null) {
                    binding!!.apply {
                        backButton.isEnabled = photoListVisible
                        actionButton.isEnabled = photoListVisible
                    }
                }
            }
        viewModel.photoListResource
            .observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.CallEnded -> {
                        val call = resource
                        // A failed delete ends here. On Android 11 and later, a
                        // RecoverableSecurityException is answered with one system delete request
                        // for the uri of every selected photo; selected photos without a uri are
                        // left out.
                        if (UiUtils.isAtLeastAndroid11() && call.throwable is RecoverableSecurityException) {
                            // Support android 11+
                            val contentResolver = requireMainActivity().contentResolver
                            val photoModels = viewModel.photoState.photos
                            val selectedPhotos = photoModels.filter { it.selected }
                                .mapNotNull { it.uri }
                            val uris = mutableListOf<Uri>()
                            selectedPhotos.forEach { uris.addAll(listOf(it)) }
                            val pendingIntent = MediaStore
                                .createDeleteRequest(
                                    contentResolver,
                                    uris,
                                )
                            val intentSenderRequest = IntentSenderRequest.Builder(
                                pendingIntent.intentSender,
                            )
                                .build()
                            deleteLauncher.launch(intentSenderRequest)
                        } else {
                            // Support android < 11
                            if (Build.VERSION.SDK_INT >= 29 && call.throwable is RecoverableSecurityException) {
                                when (call.throwable) {
                                    is RecoverableSecurityException -> {
                                        val intentSender = (call.throwable as RecoverableSecurityException).userAction
                                            .actionIntent.intentSender
                                        deleteLauncher.launch(
                                            IntentSenderRequest.Builder(
                                                intentSender,
                                            ).build(),
                                        )
                                    }
                                    else -> {
                                        viewModel.fetchData()
                                    }
                                }
                            } else {
                                viewModel.fetchData()
                            }
                        }
                    }
                    is Resource.Success -> {
                        val photos = resource.data
                        // An empty result only reloads the grid.
                        if (photos.isEmpty()) {
                            viewModel.fetchData()
                        } else {
                            // On Android 11 and later, the uris of the returned photos go into a
                            // single MediaStore delete request, whose outcome arrives in
                            // deleteLauncher. Earlier versions only reload.
                            if (UiUtils.isAtLeastAndroid11()) {
                                // Only Android 11+ has deletePhotoList feature
                                val photoModels =
                                    photos

                                val contentResolver = requireMainActivity().contentResolver
                                val uris = mutableListOf<Uri>()
                                photoModels.forEach { uris.addAll(listOfNotNull(it.uri)) }
                                val pendingIntent = MediaStore
                                    .createDeleteRequest(
                                        contentResolver,
                                        uris,
                                    )
                                val intentSenderRequest =
                                    IntentSenderRequest.Builder(pendingIntent.intentSender)
                                        .build()
                                deleteLauncher.launch(intentSenderRequest)
                            } else {
                                viewModel.fetchData()
                            }
                        }
                    }
                    else ->{
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a permission revoked while the screen was in the background
        // closes it when the user returns.
        if (!PermissionUtils.hasPermission(requireMainActivity())) {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_photo
    }

    override fun initViews() {
        binding!!.apply {
            headerLayout.setOnClickListener {
                handleBackPress()
            }
            actionButton.setOnClickListener {
                app.chat.create.ClickListener(4, this@MyPhotoScreen).onClick(it)
            }
            backButton.setOnClickListener {
                app.picker.ActionClickListener(this@MyPhotoScreen, 6).onClick(it)
            }
            // The grid is set up before the adapter is attached, so the header's full-width span
            // applies from the first layout. The binding gets the view model before fetchData
            // starts the first load.
            setupGridLayout()
            photoList.apply {
                setHasFixedSize(true)
                adapter = this@MyPhotoScreen.adapter
            }
            viewModel = this@MyPhotoScreen.viewModel
        }
        viewModel.fetchData()
    }

    override fun handleBackPress() {
        // While editing, back calls togglePhotoStatus and stays on the screen. Otherwise it pops
        // the navigation stack.
        if (viewModel.photoState.editing) {
            viewModel.togglePhotoStatus()
        } else {
            findNavController().navigateUp()
        }
    }

    /** Reports this screen to analytics each time it is shown. */
    private fun logScreenView() {
        (requireMainActivity().nextGenApp() as? com.jalmelia.fakeimess.app.PrankApp)?.log(
            "screen_view",
            Bundle().apply { putString("screen_name", "MyPhotoScreen") },
        )
    }

    /** Leaves the screen (the header's back). */
    fun navigateUp(): Boolean = findNavController().navigateUp()

    private fun setupGridLayout() {
        // Tablets get 5 columns and phones 3. The lookup gives the header at position 0 the full
        // row and every photo one cell, so on a phone the header spans 3 and photos fill 3 per row
        // below it.
        spanCount = if (UiUtils.isTablet(resources)) 5 else 3
        gridLayout = GridLayoutManager(requireMainActivity(), spanCount)
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) spanCount else 1
            }
        }
        binding!!.photoList.layoutManager =  gridLayout
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The tablet check reads the current resources, so the column count is recomputed. Every
        // row is rebound because the header's span depends on spanCount.
        setupGridLayout()
        adapter.notifyDataSetChanged()
    }
}
