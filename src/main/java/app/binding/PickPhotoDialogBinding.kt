/*
 * Keeps the pick-photo dialog's views in step with a PickPhotoViewModel through data binding. Each
 * LiveData the view model exposes is registered in its own slot 0–7, and a change in slot n sets
 * bit 1 shl n in mDirtyFlags; setViewModel sets bit 512 and invalidateAll sets bit 1024.
 * executeBindings takes and clears the flags under the lock, reads only the LiveData values whose
 * bits are set, and writes only the views those bits cover. Taps on the title and bottom layout
 * come back through onClick with ids 1 and 2, and both ids call the view model's reload().
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import com.faketextmessage.waprank.R
import com.google.android.material.button.MaterialButton
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
import kotlinx.coroutines.launch
import app.model.PickModelDataType
import app.model.PickPhotoModel
import app.result.Resource

/**
 * bindings is the 12-slot array from mapBindings. The fixed indexes given to the superclass and
 * read in init must match both the layout and sViewIdIndexes, or a cast fails during construction.
 */
class PickPhotoDialogBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PickPhotoBinding(
    component, view,
    bindings[1] as TextView, bindings[5] as TextView,
    bindings[10] as MaterialButton, bindings[11] as MaterialButton,
    bindings[2] as LinearLayout, bindings[8] as LinearLayout,
    bindings[9] as RecyclerView
), ClickListener.ClickCallback {
    /**
     * Pending-update bits, read and written only inside synchronized(this). Bits 1 to 128 each
     * mark one changed LiveData, 512 marks a new view model and 1024 a full rebind. The starting
     * value of -1 sets every bit until init replaces it with 1024.
     */
    var mDirtyFlags: Long = -1
    val selectedAlbumText: TextView
    val arrowImage: ImageView
    val progress: LinearLayoutCompat
    val progressBar: ContentLoadingProgressBar
    /**
     * Click relays that call back into onClick with the id given in init: 2 for the send callback,
     * 1 for the select callback.
     */
    val mClickCallbackSend: ClickListener
    val mClickCallbackSelect: ClickListener

    /**
     * mapBindings fills 12 slots. Indexes 9–11 are found by view ID through sViewIdIndexes and the
     * rest by their layout tags, which is why init clears each tag afterward.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewIdIndexes))

    init {
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.bottomLayout.tag = null
        this.topLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.selectedAlbumText = bindings[3] as TextView
        this.selectedAlbumText.tag = null
        this.arrowImage = bindings[4] as ImageView
        this.arrowImage.tag = null
        this.progress = bindings[6] as LinearLayoutCompat
        this.progress.tag = null
        this.progressBar = bindings[7] as ContentLoadingProgressBar
        this.progressBar.tag = null
        // Stores this binding as the root view's dataBinding tag, so the binding can be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this)
        this.mClickCallbackSend = ClickListener(this, 2)
        this.mClickCallbackSelect = ClickListener(this, 1)
        // 1024 is the bit that every mask in executeBindings includes, so the first pass reads
        // every LiveData and also attaches the click listeners.
        synchronized(this) {
            this.mDirtyFlags = 1024L
        }
        requestRebind()
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means a field change that arrives
        // during the pass sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val model = this.viewModel
        val albumNameText: String?
        val progressBarVisibility: Int
        val subtitleVisibility: Int
        val progressVisibility: Int
        val bottomLayoutVisibility: Int
        val titleText: String?
        val arrowDrawable: Drawable?
        val subtitleEnabled: Boolean
        var actionLayoutVisibility: Int
        // 0x6ff is 0x400 | 0x200 | 0xff: a full rebind, a new view model or any of the eight field
        // bits. Each inner mask is 0x600 plus one field bit, so a new view model or a full rebind
        // reads every value.
        if (dirtyFlags and 0x6ffL != 0L) {
            if (dirtyFlags and 0x601L != 0L) {
                val selectedAlbumName = model?.subtitle
                // Moves slot 0's observer to the current subtitle LiveData. With no view model,
                // null is registered and the text becomes null.
                updateLiveDataRegistration(0, selectedAlbumName)
                albumNameText = selectedAlbumName?.value
            } else {
                albumNameText = null
            }
            val expandedFlags = dirtyFlags and 0x602L
            if (expandedFlags != 0L) {
                val isAlbumExpanded = model?.isExpanded
                updateLiveDataRegistration(1, isAlbumExpanded)
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData picks the up arrow. For example, isExpanded true selects
                // ic_baseline_keyboard_arrow_down_24.
                val expanded = safeUnbox(isAlbumExpanded?.value)
                if (expandedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (expanded) 4096L else 2048L
                }
                arrowDrawable = AppCompatResources.getDrawable(
                    arrowImage.context,
                    if (expanded) R.drawable.ic_baseline_keyboard_arrow_down_24 else R.drawable.ic_baseline_keyboard_arrow_up_24
                )
            } else {
                arrowDrawable = null
            }
            val loadingFlags = dirtyFlags and 0x604L
            // topLayout defaults to gone (8) and becomes visible (0) only when showDoneButton is
            // true.
            actionLayoutVisibility = 8
            if (loadingFlags != 0L) {
                val isLoading = model?.loading
                updateLiveDataRegistration(2, isLoading)
                val loading = safeUnbox(isLoading?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 262144L else 131072L
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so loading false hides progressBar and
                // loading true shows it.
                progressBarVisibility = if (!loading) 8 else 0
            } else {
                progressBarVisibility = 0
            }
            if (dirtyFlags and 0x608L != 0L) {
                // hasSelection drives subtitleView's enabled state only. Its visibility comes from
                // showSelectAll in slot 4.
                val isSubtitleEnabled = model?.hasSelection
                updateLiveDataRegistration(3, isSubtitleEnabled)
                subtitleEnabled = safeUnbox(isSubtitleEnabled?.value)
            } else {
                subtitleEnabled = false
            }
            val subtitleFlags = dirtyFlags and 0x610L
            if (subtitleFlags != 0L) {
                val isSubtitleVisible = model?.showSelectAll
                updateLiveDataRegistration(4, isSubtitleVisible)
                val visible = safeUnbox(isSubtitleVisible?.value)
                if (subtitleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 4194304L else 2097152L
                }
                subtitleVisibility = if (!visible) 8 else 0
            } else {
                subtitleVisibility = 0
            }
            val processingFlags = dirtyFlags and 0x620L
            if (processingFlags != 0L) {
                val isProcessing = model?.showRetry
                updateLiveDataRegistration(5, isProcessing)
                val processing = safeUnbox(isProcessing?.value)
                if (processingFlags != 0L) {
                    dirtyFlags = if (processing) {
                        dirtyFlags or 0x4000L or 65536L
                    } else {
                        dirtyFlags or 0x2000L or 32768L
                    }
                }
                // showRetry swaps the two areas: true shows progress and hides bottomLayout, and
                // false does the reverse.
                progressVisibility = if (processing) 0 else 8
                bottomLayoutVisibility = if (processing) 8 else 0
            } else {
                progressVisibility = 0
                bottomLayoutVisibility = 0
            }
            if (dirtyFlags and 0x640L != 0L) {
                val title = model?.title
                updateLiveDataRegistration(6, title)
                titleText = title?.value
            } else {
                titleText = null
            }
            val actionFlags = dirtyFlags and 0x680L
            if (actionFlags != 0L) {
                val isActionVisible = model?.showDoneButton
                updateLiveDataRegistration(7, isActionVisible)
                val visible = safeUnbox(isActionVisible?.value)
                if (actionFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 1048576L else 524288L
                }
                if (visible) {
                    actionLayoutVisibility = 0
                }
            } else {
                actionLayoutVisibility = 0
            }
        } else {
            // An empty outer mask means nothing is dirty. These defaults are never written,
            // because every apply block below needs one of the same bits.
            actionLayoutVisibility = 0
            albumNameText = null
            subtitleEnabled = false
            progressBarVisibility = 0
            titleText = null
            arrowDrawable = null
            subtitleVisibility = 0
            progressVisibility = 0
            bottomLayoutVisibility = 0
        }
        // Listeners are attached only on a full rebind (bit 1024). They need no rebinding when the
        // view model changes, because onClick reads this.viewModel at the moment of the tap.
        if (dirtyFlags and 0x400L != 0L) {
            this.titleView.setOnClickListener(mClickCallbackSelect)
            this.bottomLayout.setOnClickListener(mClickCallbackSend)
        }
        // Each write uses the same mask as its read above, so a view is touched only when its own
        // LiveData, the view model or the full-rebind bit changed.
        if (dirtyFlags and 0x640L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText)
        }
        if (dirtyFlags and 0x608L != 0L) {
            this.subtitleView.isEnabled = subtitleEnabled
        }
        if (dirtyFlags and 0x610L != 0L) {
            this.subtitleView.visibility = subtitleVisibility
        }
        if (dirtyFlags and 0x620L != 0L) {
            this.bottomLayout.visibility = bottomLayoutVisibility
            this.progress.visibility = progressVisibility
        }
        if (dirtyFlags and 0x680L != 0L) {
            this.topLayout.visibility = actionLayoutVisibility
        }
        // selectedAlbumText shows the subtitle LiveData from slot 0.
        if (dirtyFlags and 0x601L != 0L) {
            TextViewBindingAdapter.setText(this.selectedAlbumText, albumNameText)
        }
        if (dirtyFlags and 0x602L != 0L) {
            this.arrowImage.setImageDrawable(arrowDrawable)
        }
        if (dirtyFlags and 0x604L != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
    }

    /**
     * Returns true while any bit is set, including right after construction and before the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (this.mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Dispatches on the id given to each ClickListener in init: 1 comes from titleView and 2 from
     * bottomLayout. Any other id does nothing.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val model = this.viewModel
                // The view model's reload() does the send step: a loaded album detail expands,
                // any other loaded state fetches again with the last flags.
                model?.reload()
            }
        } else {
            val model = this.viewModel
            model?.reload()
        }
    }

    /**
     * Called when a registered LiveData in slot localFieldId changes. Only fieldId 0, a change of
     * the whole value, marks that slot's bit (slot n gives bit 1 shl n, so slot 3 gives 8). A true
     * return lets the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                        changed = true
                    }
                }
                return changed
            }
            1 -> return this.onChangeIsAlbumExpanded(fieldId)
            2 -> return this.onChangeIsLoading(fieldId)
            3 -> return this.onChangeIsSubtitleEnabled(fieldId)
            4 -> return this.onChangeIsSubtitleVisible(fieldId)
            5 -> return this.onChangeIsProcessing(fieldId)
            6 -> return this.onChangeTitleText(fieldId)
            7 -> return this.onChangeIsActionVisible(fieldId)
            else -> return false
        }
    }

    /**
     * Stores the view model and sets bit 512, so every LiveData is re-registered against it on the
     * next pass. It then notifies observers of variable 13 before scheduling the rebind.
     */
    override fun setViewModel(viewModel: PickPhotoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Each onChange helper sets one slot's bit: loading 4, showSelectAll 16, showDoneButton 128,
     * title 64, hasSelection 8, isExpanded 2 and showRetry 32.
     */
    fun onChangeIsLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
                return true
            }
        }
        return false
    }

    fun onChangeIsSubtitleVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
                return true
            }
        }
        return false
    }

    fun onChangeIsActionVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 128
                return true
            }
        }
        return false
    }

    fun onChangeTitleText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
                return true
            }
        }
        return false
    }

    fun onChangeIsSubtitleEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
                return true
            }
        }
        return false
    }

    fun onChangeIsAlbumExpanded(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
                return true
            }
        }
        return false
    }

    fun onChangeIsProcessing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
                return true
            }
        }
        return false
    }

    /**
     * Sets the flags to exactly 1024 rather than OR-ing them in. This is enough, because bit 1024
     * alone satisfies every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Generic entry point for binding variables. Only variable id 13 is accepted; any other id
     * returns false, so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (13 == variableId) {
            setViewModel(variable as PickPhotoViewModel?)
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps view IDs to slots 9–11 for mapBindings. The map is filled in the companion's init,
         * before any constructor can read it.
         */
        val sViewIdIndexes = SparseIntArray()

        init {
            sViewIdIndexes.put(R.id.recyclerView, 9)
            sViewIdIndexes.put(R.id.btReceive, 10)
            sViewIdIndexes.put(R.id.btSend, 11)
        }
    }
}
