/*
 * Fills a home list with a fixed layout: one native ad header row, four fixed menu cards, then one
 * "more apps" row per ad model held by the list adapter. Row positions decide the view type, and
 * every binding maps the position back to its data: cards use position minus one for their titles
 * and position itself for their drawable names, and app rows use position minus five. Whether the
 * header ad appears depends on UiUtils.isFlagEnabled, checked both when a header holder is created
 * and on each bind. Click handling is passed to separate listener classes that receive this
 * adapter together with a position.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.AppViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseListAdapter
import app.binding.CardImageBinding
import app.binding.NativeAdCardBaseBinding
import app.binding.RatingDialogBinding
import app.databinding.BindingViewHolder
import app.ui.UiUtils
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel

class HomeAdapter :
    BaseListAdapter<AdsModel>() {

    companion object {

        /**
         * Headers use 1, the fixed cards 0 and the app rows 2; onCreateViewHolder treats any value
         * it does not match as an app row.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_MORE_ITEM = 2
    }

    /**
     * Kept public so the click listener classes handed this adapter can reach it.
     */
    var itemListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemListener = listener
    }

    /** Replaces the "more apps" rows; null clears them. */
    fun submitData(list: List<AdsModel>?) = submitList(list)

    /**
     * Five fixed rows come first, so with 3 ads the list has 8 rows and positions 5 to 7 show ads
     * 0 to 2.
     */
    override fun getItemCount(): Int {
        return items.size + 5
    }

    /**
     * Position 0 is the header, positions 1 to 4 are the fixed cards, and every later position is
     * an app row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER
            position < 5 -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_MORE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> HomeViewHolder(
                CardImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_HEADER -> HeaderViewHolder(
                NativeAdCardBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> MoreAppViewHolder(
                RatingDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeViewHolder -> {
                holder.binding.apply {
                    // Tablets get an even 12 dp on every side; phones get asymmetric side margins
                    // that depend on the position.
                    val isTablet=UiUtils.isTablet(root.resources)

                    if(!isTablet){

                    // Positions 1 and 3 get 16 dp on the left and 8 on the right, while positions
                    // 2 and 4 get the mirror image, so together the cards form left and right
                    // columns.
                    if ((position -1) % 2 == 0) {
                        val params = card.layoutParams as ConstraintLayout.LayoutParams
                        params.apply {
                            leftMargin = AppViewHelpers.dpToPx(16)
                            rightMargin = AppViewHelpers.dpToPx(8)
                            topMargin = AppViewHelpers.dpToPx(8)
                            bottomMargin = AppViewHelpers.dpToPx(8)
                        }
                        // The params object is assigned back so the view picks up the changed
                        // margins.
                        card.layoutParams = params
                    } else {
                        val params = card.layoutParams as ConstraintLayout.LayoutParams
                        params.apply {
                            rightMargin = AppViewHelpers.dpToPx(16)
                            leftMargin = AppViewHelpers.dpToPx(8)
                            topMargin = AppViewHelpers.dpToPx(8)
                            bottomMargin = AppViewHelpers.dpToPx(8)
                        }
                        card.layoutParams = params
                    }}else{

                        val params = card.layoutParams as ConstraintLayout.LayoutParams
                        params.apply {
                            rightMargin = AppViewHelpers.dpToPx(12)
                            leftMargin = AppViewHelpers.dpToPx(12)
                            topMargin = AppViewHelpers.dpToPx(12)
                            bottomMargin = AppViewHelpers.dpToPx(12)
                        }
                        card.layoutParams = params
                    }
                    // Card positions 1 to 4 map to indices 0 to 3, so the home_titles array must
                    // hold at least four entries.
                    title.text = holder.titles[position - 1]
                    image.apply {
                        // The drawable is found by name, ic_home_1 to ic_home_4, so renaming those
                        // resources changes which image each card shows.
                        setImageResource(
                            context.resources.getIdentifier(
                                "ic_home_$position", "drawable", context.packageName
                            )
                        )
                    }

                    // The listener gets the adapter and the raw position (1 to 4), not the title
                    // index.
                    content.setOnClickListener(HomeItemClickListener(this@HomeAdapter,position))
                }
            }

            is HeaderViewHolder -> {

                // When the flag is off, the ad is made visible and loaded on every bind; when it
                // is on, the header collapses.
                if(!UiUtils.isFlagEnabled()){
                    holder.binding.nativeAdLayout.visibility= View.VISIBLE
                    holder.binding.nativeAdLayout.loadAd()
                }else{
                    holder.binding.nativeAdLayout.visibility= View.GONE

                }
            }
            else->{
                holder as MoreAppViewHolder
                // the header and the four fixed items come before the app list
               val modifierPos=position-5
                holder.binding.apply {
                    ratingBar.rating = items[modifierPos].rate


                    // With no icon URL a local default image is set directly; otherwise Glide
                    // loads the URL, showing the default image while it loads and if loading
                    // fails.
                    val isLocalDrawableIcon = items[modifierPos].adsIcon.isNullOrBlank()
                    if(isLocalDrawableIcon){
                        avatarImage.apply {
                            setImageResource(R.drawable.ic_default_photo)
                        }
                    }else{

                        Glide.with(avatarImage)
                            .load(items[modifierPos].adsIcon)
                            .error(R.drawable.ic_default_photo)
                          .placeholder(R.drawable.ic_default_photo)
                            .into(avatarImage)
                    }


                    // The button label comes from the ad model as it is, with no fallback.
                    val getText = items[modifierPos].actionButton
                    actionButton.text =getText

                    nameText.text = items[modifierPos].randomTitle()
                    descriptionText.text = items[modifierPos].randomDes()

                    // The button and the icon each get their own listener, built with the holder,
                    // the adapter and the index into items rather than the list position.
                    actionButton.setOnClickListener(MoreAppClickListener(holder,this@HomeAdapter,modifierPos))
                   avatarImage.setOnClickListener(
                       MoreAppImageClickListener(holder,this@HomeAdapter,modifierPos))


                }

            }
        }

    }




    /**
     * The load callback is attached once, when the holder is created, so later binds only toggle
     * visibility and reload.
     */
    inner class HeaderViewHolder(binding: NativeAdCardBaseBinding) :
        BindingViewHolder<NativeAdCardBaseBinding>(binding) {
        init{
            if(UiUtils.isFlagEnabled()){
                binding.nativeAdLayout.visibility =View.GONE

            }else{
                binding.nativeAdLayout.setOnNativeLoadedResponse(HeaderAdListener(binding))

            }

        }
    }

    inner class HomeViewHolder(binding: CardImageBinding) :
        BindingViewHolder<CardImageBinding>(binding) {
        /**
         * Read from resources each time a card holder is created, and indexed by position in
         * onBindViewHolder.
         */
        val titles: Array<String> = binding.root.context.resources.getStringArray(R.array.home_titles)

    }

    inner class MoreAppViewHolder(binding: RatingDialogBinding) :
        BindingViewHolder<RatingDialogBinding>(binding)


}
