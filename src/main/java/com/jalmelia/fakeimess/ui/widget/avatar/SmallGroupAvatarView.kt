/*
 * Draws a chat's avatar as one full-width image, or for groups as two images each 75% wide, plus
 * an online dot and a text badge. The size attribute is read once in the constructor. It sets the
 * dot's drawable and dp size, and the badge can appear only at SIZE_NORMAL. setChatModel picks the
 * layout from the chat's own avatar and its group flag, then sets the dot and the badge.
 * bindSingleAvatar restores the one-image layout and can also be called directly.
 */
package com.jalmelia.fakeimess.ui.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.faketextmessage.waprank.R
import com.tormetix.model.local.ChatModel
import app.imageloader.loadAvatar
import app.binding.MemberAvatarsBaseBinding

class SmallGroupAvatarView : ConstraintLayout {


    companion object {
        /**
         * Size codes read from the first attribute of the SmallGroupAvatarView styleable; the Size
         * annotation limits sizeType to these three.
         */
        const val SIZE_SMALL = 0
        const val SIZE_MEDIUM = 1
        const val SIZE_NORMAL = 2
    }

    @IntDef(SIZE_SMALL, SIZE_MEDIUM, SIZE_NORMAL)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class Size

    private val binding =
        MemberAvatarsBaseBinding.inflate(LayoutInflater.from(context), this, true)

    @Size
    private val sizeType: Int

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // When attributes are present but the size is not set, the default is SIZE_SMALL. Only a
        // view built without an AttributeSet gets SIZE_NORMAL.
        sizeType = if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SmallGroupAvatarView)
            typedArray.getInt(0, SIZE_SMALL).also { typedArray.recycle() }
        } else {
            SIZE_NORMAL
        }
        val sizeType = sizeType
        val onlineView = binding.onlineIcon

        // The dot is 12, 14 or 18 dp, turned into pixels by multiplying by the screen density and
        // truncating; at density 2.75, 12 dp gives 33 px. Any other code takes the normal branch.
        when (sizeType) {
            SIZE_SMALL -> {
                onlineView.setImageResource(R.drawable.bg_circle_online_stroke_small)
                // Inside this class, LayoutParams resolves to ConstraintLayout.LayoutParams, so
                // the cast relies on the dot being a direct child of this layout.
                onlineView.layoutParams = (onlineView.layoutParams as LayoutParams).apply {
                    width = (12 * resources.displayMetrics.density).toInt()
                    height = (12 * resources.displayMetrics.density).toInt()
                }
            }
            SIZE_MEDIUM -> {
                onlineView.setImageResource(R.drawable.bg_circle_online_stroke_medium)
                onlineView.layoutParams = (onlineView.layoutParams as LayoutParams).apply {
                    width = (14 * resources.displayMetrics.density).toInt()
                    height = (14 * resources.displayMetrics.density).toInt()
                }
            }

            else -> {
                onlineView.setImageResource(R.drawable.bg_circle_online_stroke)
                onlineView.layoutParams = (onlineView.layoutParams as LayoutParams).apply {
                    width = (18 * resources.displayMetrics.density).toInt()
                    height = (18 * resources.displayMetrics.density).toInt()
                }
            }
        }
    }

    /**
     * Hides the second image and widens the first to the full constrained width, undoing the 0.75
     * split left by a group bind. A null model is passed to loadAvatar unchanged.
     */
    fun bindSingleAvatar(chatModel: ChatModel?) {
        binding.apply {
            avatarMember2.visibility = View.GONE
            avatarMember1.apply {
                layoutParams = (layoutParams as LayoutParams).apply {
                    matchConstraintPercentWidth = 1.0f
                }
                loadAvatar(chatModel)
            }
        }
    }

    /**
     * Set chatModel to draw group avatar
     */
    fun setChatModel(chatModel: ChatModel?) {
        binding.apply {
            if (chatModel != null) {
                // The chat's own avatar takes priority over the group layout, so a group that has
                // an avatar still shows one image.
                val hasAvatar = !chatModel.avatar.isNullOrEmpty()
                val opponents = chatModel.members
                val isDoubleAvatar = chatModel.isGroup
                if (hasAvatar) {
                    bindSingleAvatar(chatModel)
                } else {
                    if (isDoubleAvatar) {
                        avatarMember1.apply {
                            layoutParams = (layoutParams as LayoutParams).apply {
                                matchConstraintPercentWidth = 0.75f
                            }
                        }
                        avatarMember2.apply {
                            layoutParams = (layoutParams as LayoutParams).apply {
                                matchConstraintPercentWidth = 0.75f
                            }
                            visibility = View.VISIBLE
                        }
                        // The first member is read without a size check, so this path expects a
                        // group to have at least one member. With exactly one member, the second
                        // image is loaded with null.
                        avatarMember1.apply {
                            loadAvatar(opponents[0])
                        }
                        avatarMember2.apply {
                            if (opponents.size >= 2) {
                                loadAvatar(opponents[1])
                            } else {
                                loadAvatar(null)
                            }
                        }
                    } else {
                        bindSingleAvatar(chatModel)
                    }
                }

                // For a chat that is not a group, a false isOnline hides the dot and shows the
                // badge with "m", but only at SIZE_NORMAL. At the other sizes the badge stays
                // hidden.
                if (isDoubleAvatar.not()) {
                    onlineIcon.visibility = if (chatModel.isOnline == false) View.GONE else View.VISIBLE
                    moreMembersView.visibility =
                        if (chatModel.isOnline == false) {
                            if (sizeType == SIZE_NORMAL) View.VISIBLE else View.GONE
                        } else View.GONE
                    if (chatModel.isOnline == false && sizeType == SIZE_NORMAL) {
                        moreMembersView.text =
                            "m"
                    }
                } else {
                    // Groups never show the badge. The dot shows if any member is online, so an
                    // empty member list hides it.
                    moreMembersView.visibility = View.GONE
                    val showNoteIcon = opponents.any { it.isOnline }
                    onlineIcon.visibility = if (showNoteIcon) View.VISIBLE else View.GONE
                }
            } else {
                // A null model clears both indicators and shows the one-image layout with a null
                // avatar.
                onlineIcon.visibility = View.GONE
                moreMembersView.visibility = View.GONE
                bindSingleAvatar(null)
            }

        }

    }
}
