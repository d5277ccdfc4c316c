/*
 * Extension functions that bind images and text into views. Local files, assets, album URIs and
 * chat avatars are loaded through Glide, mostly with a default drawable as both placeholder and
 * error image, while chat names and text tint are set directly. loadSizedImageFile sizes the view
 * itself before the request starts. It then hands the bitmap to ScaledBitmapTarget, which sizes
 * the view again from the loaded bitmap's own proportions. Null inputs fall back to default
 * drawables or null text.
 */
@file:JvmName("BindingAdapters")

package app.imageloader

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.UiUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.faketextmessage.waprank.R
import com.makeramen.roundedimageview.RoundedImageView
import com.tormetix.model.local.ChatModel
import app.model.AlbumModel
import java.io.File

fun RoundedImageView.loadSizedImageFile(
    path: String,
    screenSize: Point,
    screenWidthRatio: Float,
    placeholderHeight: Int,
    aspectRatio: Float
) {
    // The cast requires the view's parent to be a ConstraintLayout; with any other parent layout
    // this throws ClassCastException.
    val imageLP = (layoutParams as ConstraintLayout.LayoutParams)
    // Takes the longer screen side in landscape and the shorter in portrait, whichever axis the
    // Point stores it on, so a 1080x2340 screen gives 2340 in landscape and 1080 in portrait.
    val targetSize = if (UiUtils.isLandscape(context.resources)) {
        if (screenSize.x < screenSize.y) screenSize.y else screenSize.x
    } else {
        if (screenSize.x > screenSize.y) screenSize.y else screenSize.x
    }
    imageLP.width = (targetSize * screenWidthRatio).toInt()
    // The caller's aspect ratio is only a first guess before loading, for example width 540 with
    // ratio 1.5 gives height 360; ScaledBitmapTarget recomputes the height from the bitmap.
    imageLP.height = (imageLP.width / aspectRatio).toInt()
    // Reassigning layoutParams makes the view request a new layout with the changed size.
    layoutParams = imageLP
    // placeholderHeight is passed on and is used only when the loaded bitmap reports zero width.
    val bitmapTarget = ScaledBitmapTarget(this, screenSize, screenWidthRatio, placeholderHeight)
    val requestManager = Glide.with(this)
    val request = requestManager.asBitmap()
        .placeholder(R.drawable.ic_default_photo)
        .error(R.drawable.ic_default_photo)
        .load(File(path))
    request.into(bitmapTarget)
}

fun ImageView.loadLocalPhoto(path: String?) {
    if (path == null) {
        setImageResource(R.drawable.ic_default_photo)
    } else {
        val requestManager = Glide.with(this)
        val file = File(path)
        requestManager.asDrawable()
            .load(file)
            .placeholder(R.drawable.ic_default_photo)
            .error(R.drawable.ic_default_photo)
            .into(this)
    }
}

fun ImageView.loadAssetImage(path: String?) {
    if (path == null) {
        setImageResource(R.drawable.ic_default_photo)
    } else {
        val url = "file:///android_asset/${path}"
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ic_default_photo)
            .error(R.drawable.ic_default_photo)
            .into(this)
    }
}

fun ImageView.loadUri(album: AlbumModel?) {
    album?.also {
        val requestManager = Glide.with(this)
        val builder = requestManager.asDrawable()
        val uri = it.uri
        val loaded = builder.load(uri)
        // android.resource URIs take an extra step on the builder (Glide's load(Uri) does it itself)
        loaded
            .placeholder(R.drawable.ic_default_photo)
            .error(R.drawable.ic_default_photo)
            .into(this)
    } ?: {
        // A null album still goes through Glide rather than setImageResource, so this load
        // replaces any earlier Glide request on the view.
        Glide.with(this)
            .load(R.drawable.ic_default_photo)
            .placeholder(R.drawable.ic_default_photo)
            .error(R.drawable.ic_default_photo)
            .into(this)
    }()
}

fun TextView.setChatName(model: ChatModel?) {
    // Group chats show the name even if it is empty; other chats show a non-empty name, else the
    // phone; a null model sets the text to null.
    text = model?.run {
        when {
            groupChat -> name
            !name.isNullOrEmpty() -> name
            else -> phone
        }
    }
}

fun RoundedImageView.loadAvatar(model: ChatModel?) {
    val defaultIcon = R.drawable.ic_account_default
    if (model == null) {
        Glide.with(this)
            .load(defaultIcon)
            .into(this)
    } else {
        val groupIcon = R.drawable.ic_account_multi
        // The fallback icon depends on groupChat and serves as placeholder and error image, or as
        // the whole image when the avatar string is null or blank.
        val icon = if (model.groupChat) groupIcon else defaultIcon
        if (!model.avatar.isNullOrBlank()) {
            Glide.with(this)
                .load(model.avatar)
                .placeholder(icon)
                .error(icon)
                .into(this)
        } else {
            Glide.with(this)
                .load(icon)
                .into(this)
        }
    }
}

fun TextView.applyTextTint(bindSecondaryText: Boolean) {
    // Both branches apply one colour to the text and to each non-null compound drawable with
    // SRC_IN, so the drawables keep their shape and alpha but take that colour completely.
    if(bindSecondaryText) {
        setTextColor(UiUtils.getAccentColor(context))
        compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(UiUtils.getAccentColor(context), PorterDuff.Mode.SRC_IN)
        }
    }
    else {
        setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.secondary_text), PorterDuff.Mode.SRC_IN)
        }
    }
}
