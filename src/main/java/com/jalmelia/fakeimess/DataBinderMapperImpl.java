/*
 * Maps the app's 81 data-binding layouts to their generated binding classes. The static layoutIds
 * table turns a layout resource id into a local index from 1 to 81. getDataBinder switches on that
 * index and builds the matching app.binding class, but only after it confirms the root view's tag.
 * getLayoutId does the reverse lookup, from a "layout/<name>_0" tag string back to the resource
 * id, and convertBrIdToString gives names to two binding variable ids. A layout missing from the
 * table yields null or 0 rather than an exception, and collectDependencies returns two more
 * mappers. The static initializer fills layoutIds once, and after that this class only reads it.
 */
package com.jalmelia.fakeimess;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.faketextmessage.waprank.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way from the static table.
 * collectDependencies and both getDataBinder overloads are final, while getLayoutId and
 * convertBrIdToString can still be overridden. Each of the 81 layouts appears in three places that
 * have to stay in step: a layoutIds entry, a case in getDataBinder, and a tag case in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used by getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 81 equals the number of put calls below, so filling the table
        // never has to grow its internal arrays.
        SparseIntArray sparseIntArray = new SparseIntArray(81);
        // The field is assigned before any entry is added. The first put goes through the local
        // variable and the rest go through the field, but both refer to the same array.
        layoutIds = sparseIntArray;
        // Local indices start at 1 because SparseIntArray.get returns 0 for a key that was never
        // put. getDataBinder and getLayoutId rely on 0 meaning "not one of this module's layouts",
        // so no real layout may be given index 0.
        sparseIntArray.put(R.layout.dialog_add_time, 1);
        layoutIds.put(R.layout.dialog_add_voice, 2);
        layoutIds.put(R.layout.dialog_confirmation, 3);
        layoutIds.put(R.layout.dialog_create_group_member, 4);
        layoutIds.put(R.layout.dialog_crop, 5);
        layoutIds.put(R.layout.dialog_detail_photo, 6);
        layoutIds.put(R.layout.dialog_edit_message, 7);
        layoutIds.put(R.layout.dialog_exit_app, 8);
        layoutIds.put(R.layout.dialog_ios_input, 9);
        layoutIds.put(R.layout.dialog_long_click_on_chat, 10);
        layoutIds.put(R.layout.dialog_pick_member, 11);
        layoutIds.put(R.layout.dialog_pick_photo, 12);
        layoutIds.put(R.layout.dialog_pick_quick_raction, 13);
        layoutIds.put(R.layout.dialog_pick_sticker, 14);
        layoutIds.put(R.layout.dialog_select_item, 15);
        layoutIds.put(R.layout.dialog_select_strengh, 16);
        // Indices 1 to 16 cover the dialog_ layouts and 17 to 33 the fragment_ layouts. The
        // grouping is alphabetical by layout name, and getDataBinder depends only on the numbers,
        // not on the grouping.
        layoutIds.put(R.layout.fragment_call_audio, 17);
        layoutIds.put(R.layout.fragment_call_video, 18);
        layoutIds.put(R.layout.fragment_chat_list, 19);
        layoutIds.put(R.layout.fragment_confirmation_service, 20);
        layoutIds.put(R.layout.fragment_conversation, 21);
        layoutIds.put(R.layout.fragment_create_bot, 22);
        layoutIds.put(R.layout.fragment_detail_call_list, 23);
        layoutIds.put(R.layout.fragment_empty, 24);
        layoutIds.put(R.layout.fragment_home_app, 25);
        layoutIds.put(R.layout.fragment_my_photo, 26);
        layoutIds.put(R.layout.fragment_page_call_list, 27);
        layoutIds.put(R.layout.fragment_page_chat_list, 28);
        layoutIds.put(R.layout.fragment_page_community, 29);
        layoutIds.put(R.layout.fragment_page_status, 30);
        layoutIds.put(R.layout.fragment_settings, 31);
        layoutIds.put(R.layout.fragment_splash, 32);
        layoutIds.put(R.layout.fragment_terms, 33);
        // Indices 34 to 74 are the item_ layouts. Each index here must match the case label in
        // getDataBinder that constructs the binding for the same layout name, or the wrong class
        // would be built for a view.
        layoutIds.put(R.layout.item_action_popup, 34);
        layoutIds.put(R.layout.item_active_people, 35);
        layoutIds.put(R.layout.item_album, 36);
        layoutIds.put(R.layout.item_call_footer, 37);
        layoutIds.put(R.layout.item_call_header, 38);
        layoutIds.put(R.layout.item_chat_bot_sticker, 39);
        layoutIds.put(R.layout.item_chat_bot_text, 40);
        layoutIds.put(R.layout.item_chat_bot_voice, 41);
        layoutIds.put(R.layout.item_chat_footer, 42);
        layoutIds.put(R.layout.item_chat_list, 43);
        layoutIds.put(R.layout.item_chats_call, 44);
        layoutIds.put(R.layout.item_chats_status, 45);
        layoutIds.put(R.layout.item_detail_call, 46);
        layoutIds.put(R.layout.item_detail_call_header, 47);
        layoutIds.put(R.layout.item_home, 48);
        layoutIds.put(R.layout.item_home_header, 49);
        layoutIds.put(R.layout.item_member_list_read, 50);
        // Index 50 is the last one handled by the first switch in getDataBinder. From 51 upward
        // the binding is built in the second switch, which that method guards with
        // localizedLayoutId > 50.
        layoutIds.put(R.layout.item_message_blocked, 51);
        // Index 51 is the first value dispatched by getDataBinder's second switch. A layout added
        // after this point needs its case there, not in the first switch.
        layoutIds.put(R.layout.item_message_media, 52);
        layoutIds.put(R.layout.item_message_sticker, 53);
        layoutIds.put(R.layout.item_message_text, 54);
        layoutIds.put(R.layout.item_message_time, 55);
        layoutIds.put(R.layout.item_message_voice, 56);
        layoutIds.put(R.layout.item_more_app, 57);
        layoutIds.put(R.layout.item_my_photo, 58);
        layoutIds.put(R.layout.item_on_chat_click, 59);
        layoutIds.put(R.layout.item_photo, 60);
        layoutIds.put(R.layout.item_photo_full, 61);
        layoutIds.put(R.layout.item_pick_header, 62);
        layoutIds.put(R.layout.item_pick_member, 63);
        layoutIds.put(R.layout.item_pick_name, 64);
        layoutIds.put(R.layout.item_pick_sticker, 65);
        layoutIds.put(R.layout.item_preview_message_media, 66);
        layoutIds.put(R.layout.item_quick_reaction, 67);
        layoutIds.put(R.layout.item_reaction, 68);
        layoutIds.put(R.layout.item_setting_header, 69);
        layoutIds.put(R.layout.item_setting_normal, 70);
        layoutIds.put(R.layout.item_setting_profile, 71);
        layoutIds.put(R.layout.item_strengh_selection, 72);
        layoutIds.put(R.layout.item_theme, 73);
        layoutIds.put(R.layout.item_timeline, 74);
        // Indices 75 to 81 are the layout_ and popup_ layouts. They are dispatched in
        // getDataBinder's second switch like every index above 50.
        layoutIds.put(R.layout.layout_emoji_rection, 75);
        layoutIds.put(R.layout.layout_group_avatar_big, 76);
        layoutIds.put(R.layout.layout_group_avatar_small, 77);
        layoutIds.put(R.layout.layout_group_member, 78);
        layoutIds.put(R.layout.layout_home_tab, 79);
        layoutIds.put(R.layout.layout_home_tab_community, 80);
        // Index 81 is the highest and equals the table's initial capacity. A new layout would take
        // 82, need a new case in the second switch of getDataBinder and a new tag case in
        // getLayoutId, and would make the capacity one short, which only costs a single regrowth.
        layoutIds.put(R.layout.popup_message_reaction, 81);
    }

    /**
     * Lists the other mappers consulted for layouts that are not in layoutIds. These are the base
     * adapters mapper from the data binding library and the mapper of the com.ixbevia.nextlibabc
     * module. The capacity of 2 matches the two entries added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is rebuilt with new mapper instances on every call; nothing is cached in a
        // field.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The data binding library's base adapters mapper is added first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second dependency is the mapper class from the com.ixbevia.nextlibabc package. Its
        // contents are not part of this class.
        result.add(new com.ixbevia.nextlibabc.DataBinderMapperImpl());
        // The list returned is a plain mutable ArrayList, not a read-only view.
        return result;
    }

    /**
     * Builds the binding for one inflated root view. It looks up layoutId in layoutIds, checks
     * that the view's tag is exactly the tag string recorded for that layout, and constructs the
     * binding class chosen by the index. It has three outcomes: a new binding; an exception when
     * the layout is known but the tag is missing or different; or null when layoutId is not in the
     * table. For example, R.layout.dialog_crop maps to 5, case 5 compares the tag with
     * "layout/dialog_crop_0", and on a match a CropBinding is returned.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId, including 0 or a layout owned by another module, comes back as 0
        // from the SparseIntArray default. Both blocks below then skip, and the method ends by
        // returning null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any index from 1 to 81 enters this block, including those above 50. For those the first
        // switch finds no case and control falls through to the next if, which reads and checks
        // the tag a second time.
        if(localizedLayoutId > 0) {
            // The tag is read once here and shared by every case of the first switch. It is an
            // Object, because View.getTag can hold any value.
            final Object tag = view.getTag();
            // A missing tag is reported before the switch, so a view with no tag fails with
            // RuntimeException rather than with the IllegalArgumentException used for a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only labels 1 to 50 exist in this switch, so indices 51 to 81 leave it without
            // returning. Every case that does match ends in either a return or a throw, so no case
            // falls through into the next one.
            switch(localizedLayoutId) {
                // Each case follows the same shape. The literal is compared with equals against
                // the tag, so a tag that is not a String, or is a String for another layout,
                // simply fails the test. There is no cast and no NullPointerException, and the
                // case throws IllegalArgumentException instead of returning null.
                case 1: {
                    // The tag has to be "layout/", then the layout name, then "_0", matched
                    // exactly and case-sensitively. Compare with getLayoutId, which maps the same
                    // strings back to resource ids.
                    if("layout/dialog_add_time_0".equals(tag)) {
                        return new app.binding.DateTimePickerBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, for example
                    // "layout/dialog_exit_app_0" if that layout's view were passed with
                    // dialog_add_time's id, which shows which layout the view really came from.
                    throw new IllegalArgumentException("The tag for dialog_add_time is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/dialog_add_voice_0".equals(tag)) {
                        return new app.binding.DialogAddVoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_voice is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/dialog_confirmation_0".equals(tag)) {
                        return new app.binding.DialogConfirmBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/dialog_create_group_member_0".equals(tag)) {
                        return new app.binding.CreateChatBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_group_member is invalid. Received: " + tag);
                }
                case 5: {
                    if("layout/dialog_crop_0".equals(tag)) {
                        return new app.binding.CropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_crop is invalid. Received: " + tag);
                }
                case 6: {
                    if("layout/dialog_detail_photo_0".equals(tag)) {
                        return new app.binding.DetailPhotoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_detail_photo is invalid. Received: " + tag);
                }
                // Index 7 is dialog_edit_message. The class built is whatever this case names, and
                // the binding class names do not all follow the layout names.
                case 7: {
                    if("layout/dialog_edit_message_0".equals(tag)) {
                        return new app.binding.ItemMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_message is invalid. Received: " + tag);
                }
                case 8: {
                    if("layout/dialog_exit_app_0".equals(tag)) {
                        return new app.binding.ExitDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
                }
                case 9: {
                    if("layout/dialog_ios_input_0".equals(tag)) {
                        return new app.binding.EditTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ios_input is invalid. Received: " + tag);
                }
                // For index 10 the tag must be "layout/dialog_long_click_on_chat_0". Any other tag
                // throws even though the layout id itself was known.
                case 10: {
                    if("layout/dialog_long_click_on_chat_0".equals(tag)) {
                        return new app.binding.RecyclerBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_long_click_on_chat is invalid. Received: " + tag);
                }
                case 11: {
                    if("layout/dialog_pick_member_0".equals(tag)) {
                        return new app.binding.PickMemberDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pick_member is invalid. Received: " + tag);
                }
                case 12: {
                    if("layout/dialog_pick_photo_0".equals(tag)) {
                        return new app.binding.PickPhotoDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pick_photo is invalid. Received: " + tag);
                }
                case 13: {
                    if("layout/dialog_pick_quick_raction_0".equals(tag)) {
                        return new app.binding.QuickReactionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pick_quick_raction is invalid. Received: " + tag);
                }
                case 14: {
                    if("layout/dialog_pick_sticker_0".equals(tag)) {
                        return new app.binding.PickStickerDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pick_sticker is invalid. Received: " + tag);
                }
                case 15: {
                    if("layout/dialog_select_item_0".equals(tag)) {
                        return new app.binding.DialogSelectItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_item is invalid. Received: " + tag);
                }
                case 16: {
                    if("layout/dialog_select_strengh_0".equals(tag)) {
                        return new app.binding.DialogActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_strengh is invalid. Received: " + tag);
                }
                case 17: {
                    if("layout/fragment_call_audio_0".equals(tag)) {
                        return new app.binding.AudioCallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_audio is invalid. Received: " + tag);
                }
                case 18: {
                    if("layout/fragment_call_video_0".equals(tag)) {
                        return new app.binding.CameraBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_video is invalid. Received: " + tag);
                }
                // Index 19 is fragment_chat_list. A view tagged for a different fragment layout
                // but passed with this layout id throws here and does not fall back to another
                // case.
                case 19: {
                    if("layout/fragment_chat_list_0".equals(tag)) {
                        return new app.binding.MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
                }
                case 20: {
                    if("layout/fragment_confirmation_service_0".equals(tag)) {
                        return new app.binding.DisclaimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_confirmation_service is invalid. Received: " + tag);
                }
                case 21: {
                    if("layout/fragment_conversation_0".equals(tag)) {
                        return new app.binding.ChatScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
                }
                case 22: {
                    if("layout/fragment_create_bot_0".equals(tag)) {
                        return new app.binding.ChatBotBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_bot is invalid. Received: " + tag);
                }
                case 23: {
                    if("layout/fragment_detail_call_list_0".equals(tag)) {
                        return new app.binding.DetailCallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_call_list is invalid. Received: " + tag);
                }
                case 24: {
                    if("layout/fragment_empty_0".equals(tag)) {
                        return new app.binding.EmptyLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
                }
                case 25: {
                    if("layout/fragment_home_app_0".equals(tag)) {
                        return new app.binding.RecyclerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_app is invalid. Received: " + tag);
                }
                case 26: {
                    if("layout/fragment_my_photo_0".equals(tag)) {
                        return new app.binding.MyPhotoBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_photo is invalid. Received: " + tag);
                }
                case 27: {
                    if("layout/fragment_page_call_list_0".equals(tag)) {
                        return new app.binding.CallListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_call_list is invalid. Received: " + tag);
                }
                case 28: {
                    if("layout/fragment_page_chat_list_0".equals(tag)) {
                        return new app.binding.FragmentPageChatListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_chat_list is invalid. Received: " + tag);
                }
                case 29: {
                    if("layout/fragment_page_community_0".equals(tag)) {
                        return new app.binding.ItemRootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_community is invalid. Received: " + tag);
                }
                case 30: {
                    if("layout/fragment_page_status_0".equals(tag)) {
                        return new app.binding.ContactListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_status is invalid. Received: " + tag);
                }
                case 31: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new app.binding.RecyclerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // Index 32, fragment_splash, is handled like every other case. A tagged view
                // inflated from that layout gives a new PrankSplashBindingImpl on every call;
                // nothing is cached.
                case 32: {
                    if("layout/fragment_splash_0".equals(tag)) {
                        return new app.binding.PrankSplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 33: {
                    if("layout/fragment_terms_0".equals(tag)) {
                        return new app.binding.WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
                }
                case 34: {
                    if("layout/item_action_popup_0".equals(tag)) {
                        return new app.binding.ChatActionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action_popup is invalid. Received: " + tag);
                }
                case 35: {
                    if("layout/item_active_people_0".equals(tag)) {
                        return new app.binding.SmallGroupItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_active_people is invalid. Received: " + tag);
                }
                case 36: {
                    if("layout/item_album_0".equals(tag)) {
                        return new app.binding.AlbumItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
                }
                case 37: {
                    if("layout/item_call_footer_0".equals(tag)) {
                        return new app.binding.EndToEndBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_call_footer is invalid. Received: " + tag);
                }
                case 38: {
                    if("layout/item_call_header_0".equals(tag)) {
                        return new app.binding.ConstraintItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_call_header is invalid. Received: " + tag);
                }
                case 39: {
                    if("layout/item_chat_bot_sticker_0".equals(tag)) {
                        return new app.binding.DraggableItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_bot_sticker is invalid. Received: " + tag);
                }
                case 40: {
                    if("layout/item_chat_bot_text_0".equals(tag)) {
                        return new app.binding.ReorderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_bot_text is invalid. Received: " + tag);
                }
                case 41: {
                    if("layout/item_chat_bot_voice_0".equals(tag)) {
                        return new app.binding.ItemChatBotVoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_bot_voice is invalid. Received: " + tag);
                }
                case 42: {
                    if("layout/item_chat_footer_0".equals(tag)) {
                        return new app.binding.ItemChatFooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
                }
                // Index 43 is item_chat_list. The same check runs each time a row view is bound,
                // so each call builds a new binding object for the view it is given.
                case 43: {
                    if("layout/item_chat_list_0".equals(tag)) {
                        return new app.binding.ItemConversationRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
                }
                case 44: {
                    if("layout/item_chats_call_0".equals(tag)) {
                        return new app.binding.CallItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chats_call is invalid. Received: " + tag);
                }
                case 45: {
                    if("layout/item_chats_status_0".equals(tag)) {
                        return new app.binding.AvatarCenterItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chats_status is invalid. Received: " + tag);
                }
                case 46: {
                    if("layout/item_detail_call_0".equals(tag)) {
                        return new app.binding.CallItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_call is invalid. Received: " + tag);
                }
                case 47: {
                    if("layout/item_detail_call_header_0".equals(tag)) {
                        return new app.binding.CallMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_call_header is invalid. Received: " + tag);
                }
                case 48: {
                    if("layout/item_home_0".equals(tag)) {
                        return new app.binding.HomeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
                }
                case 49: {
                    if("layout/item_home_header_0".equals(tag)) {
                        return new app.binding.NativeAdCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
                }
                // Case 50 is the last label in the first switch. Index 51 and above reach the
                // block that follows.
                case 50: {
                    if("layout/item_member_list_read_0".equals(tag)) {
                        return new app.binding.AvatarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_member_list_read is invalid. Received: " + tag);
                }
            }
        }
        // Reached both for indices 1 to 50 whose case has already returned or thrown, which never
        // happens, and for indices 51 to 81. So in practice only the second group gets here. Trace
        // for item_message_text: its index is 54, the first block checks the tag, finds no case 54
        // and exits, then this block checks the tag again and case 54 returns an
        // ItemMessageTextBinding.
        if(localizedLayoutId > 50) {
            // The tag is read again because the first block's tag variable is scoped to that
            // block. For the same view the value is unchanged, since nothing between the two reads
            // changes the view.
            final Object tag = view.getTag();
            // This null check can only fail here if the first block's identical check would
            // already have thrown. For any index above 50 the first block runs first and rejects a
            // null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Labels 51 to 81 cover every index this switch can receive. Each case returns or
            // throws just as in the first switch.
            switch(localizedLayoutId) {
                // Index 51 is item_message_blocked. The tag must be
                // "layout/item_message_blocked_0", and anything else throws with that layout name
                // in the message.
                case 51: {
                    if("layout/item_message_blocked_0".equals(tag)) {
                        return new app.binding.TimeMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_blocked is invalid. Received: " + tag);
                }
                case 52: {
                    if("layout/item_message_media_0".equals(tag)) {
                        return new app.binding.MessageItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_media is invalid. Received: " + tag);
                }
                case 53: {
                    if("layout/item_message_sticker_0".equals(tag)) {
                        return new app.binding.ChatMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_sticker is invalid. Received: " + tag);
                }
                case 54: {
                    if("layout/item_message_text_0".equals(tag)) {
                        return new app.binding.ItemMessageTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_text is invalid. Received: " + tag);
                }
                case 55: {
                    if("layout/item_message_time_0".equals(tag)) {
                        return new app.binding.ItemEndToEndBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_time is invalid. Received: " + tag);
                }
                // Index 56 is item_message_voice. The class built comes from this case only, so
                // renaming a binding class requires changing this line and nothing in layoutIds.
                case 56: {
                    if("layout/item_message_voice_0".equals(tag)) {
                        return new app.binding.ItemChatMessageRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_voice is invalid. Received: " + tag);
                }
                case 57: {
                    if("layout/item_more_app_0".equals(tag)) {
                        return new app.binding.NativeAdBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_app is invalid. Received: " + tag);
                }
                case 58: {
                    if("layout/item_my_photo_0".equals(tag)) {
                        return new app.binding.IconItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_photo is invalid. Received: " + tag);
                }
                case 59: {
                    if("layout/item_on_chat_click_0".equals(tag)) {
                        return new app.binding.TitleItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_on_chat_click is invalid. Received: " + tag);
                }
                case 60: {
                    if("layout/item_photo_0".equals(tag)) {
                        return new app.binding.ContactItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
                }
                case 61: {
                    if("layout/item_photo_full_0".equals(tag)) {
                        return new app.binding.AvatarIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo_full is invalid. Received: " + tag);
                }
                // For index 62 a tag of "layout/item_pick_header_0" gives a TextOnlyBinding. If
                // the view came from item_pick_member but was passed with item_pick_header's id,
                // the method throws.
                case 62: {
                    if("layout/item_pick_header_0".equals(tag)) {
                        return new app.binding.TextOnlyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_header is invalid. Received: " + tag);
                }
                case 63: {
                    if("layout/item_pick_member_0".equals(tag)) {
                        return new app.binding.ChatItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_member is invalid. Received: " + tag);
                }
                case 64: {
                    if("layout/item_pick_name_0".equals(tag)) {
                        return new app.binding.NameAvatarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_name is invalid. Received: " + tag);
                }
                case 65: {
                    if("layout/item_pick_sticker_0".equals(tag)) {
                        return new app.binding.PhotoSelectItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_sticker is invalid. Received: " + tag);
                }
                case 66: {
                    if("layout/item_preview_message_media_0".equals(tag)) {
                        return new app.binding.RemovablePhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_preview_message_media is invalid. Received: " + tag);
                }
                case 67: {
                    if("layout/item_quick_reaction_0".equals(tag)) {
                        return new app.binding.QuickReactionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quick_reaction is invalid. Received: " + tag);
                }
                case 68: {
                    if("layout/item_reaction_0".equals(tag)) {
                        return new app.binding.ItemReactionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reaction is invalid. Received: " + tag);
                }
                case 69: {
                    if("layout/item_setting_header_0".equals(tag)) {
                        return new app.binding.ItemSettingHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_header is invalid. Received: " + tag);
                }
                case 70: {
                    if("layout/item_setting_normal_0".equals(tag)) {
                        return new app.binding.ItemSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_normal is invalid. Received: " + tag);
                }
                // Index 71 is item_setting_profile. As elsewhere, the index comes from layoutIds,
                // so the number here must match the put for that layout in the static block.
                case 71: {
                    if("layout/item_setting_profile_0".equals(tag)) {
                        return new app.binding.GroupAvatarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_profile is invalid. Received: " + tag);
                }
                case 72: {
                    if("layout/item_strengh_selection_0".equals(tag)) {
                        return new app.binding.CheckItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_strengh_selection is invalid. Received: " + tag);
                }
                case 73: {
                    if("layout/item_theme_0".equals(tag)) {
                        return new app.binding.SelectIconItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
                }
                case 74: {
                    if("layout/item_timeline_0".equals(tag)) {
                        return new app.binding.MakerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
                }
                case 75: {
                    if("layout/layout_emoji_rection_0".equals(tag)) {
                        return new app.binding.MessageReactionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_emoji_rection is invalid. Received: " + tag);
                }
                case 76: {
                    if("layout/layout_group_avatar_big_0".equals(tag)) {
                        return new app.binding.GroupAvatarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_avatar_big is invalid. Received: " + tag);
                }
                case 77: {
                    if("layout/layout_group_avatar_small_0".equals(tag)) {
                        return new app.binding.OnlineStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_avatar_small is invalid. Received: " + tag);
                }
                case 78: {
                    if("layout/layout_group_member_0".equals(tag)) {
                        return new app.binding.MemberStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_member is invalid. Received: " + tag);
                }
                case 79: {
                    if("layout/layout_home_tab_0".equals(tag)) {
                        return new app.binding.TabItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
                }
                case 80: {
                    if("layout/layout_home_tab_community_0".equals(tag)) {
                        return new app.binding.TabIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_tab_community is invalid. Received: " + tag);
                }
                // Case 81 is the highest index in the table. A layout added at 82 would pass both
                // > 0 and > 50, match no case, and silently return null without an exception.
                case 81: {
                    if("layout/popup_message_reaction_0".equals(tag)) {
                        return new app.binding.MessageOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_message_reaction is invalid. Received: " + tag);
                }
            }
        }
        // Returned when layoutId is absent from layoutIds, because the local index is then 0 and
        // both blocks are skipped. With the current table every index from 1 to 81 has a case, so
        // a known layout never gets here.
        return null;
    }

    /**
     * Overload for a layout whose binding spans several root views. It rejects an empty array, and
     * for a known layout it requires the first view to carry a tag. Every call that does not throw
     * returns null, because no case here builds a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Checked first so that view[0] is never read from an empty array, which would otherwise
        // throw ArrayIndexOutOfBoundsException. A null array is not checked and fails on
        // view.length.
        if(view.length == 0) return null;
        // An unknown layout id gives 0 here just as in the single-view overload, so the tag is not
        // inspected at all for layouts from other modules.
        if(layoutIds.get(layoutId) > 0) {
            // Only the first view's tag is examined. Tags on the remaining views in the array are
            // not read.
            final Object tag = view[0].getTag();
            if(tag == null) {
                // A known layout whose first root view has no tag fails here, with the same
                // message as the single-view overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for an unknown layout and for a known layout whose first view has a tag, so a
        // non-null tag does not produce a binding from this overload.
        return null;
    }

    /**
     * The reverse of getDataBinder's tag check: it turns a view tag string back into the R.layout
     * resource id that layoutIds uses as its key. For example, "layout/item_theme_0" gives
     * R.layout.item_theme, which layoutIds maps to 73. The result is always either one of the 81
     * resource ids or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Tags are "layout/<name>_0"; returns 0 for a layout this mapper does not know.
        if (tag == null) {
            // Returning 0 for null matches the unknown-tag result at the end, so callers need to
            // handle only one "not found" value.
            return 0;
        }
        // The string switch is an exact, case-sensitive match on the whole tag. A tag with
        // different capitalisation, or a suffix other than "_0", falls through to return 0.
        switch (tag) {
            // Each case returns the resource id, not the local index, so the result can be passed
            // straight back as the layoutId argument of getDataBinder.
            case "layout/dialog_add_time_0": return R.layout.dialog_add_time;
            case "layout/dialog_add_voice_0": return R.layout.dialog_add_voice;
            case "layout/dialog_confirmation_0": return R.layout.dialog_confirmation;
            case "layout/dialog_create_group_member_0": return R.layout.dialog_create_group_member;
            case "layout/dialog_crop_0": return R.layout.dialog_crop;
            case "layout/dialog_detail_photo_0": return R.layout.dialog_detail_photo;
            case "layout/dialog_edit_message_0": return R.layout.dialog_edit_message;
            case "layout/dialog_exit_app_0": return R.layout.dialog_exit_app;
            case "layout/dialog_ios_input_0": return R.layout.dialog_ios_input;
            case "layout/dialog_long_click_on_chat_0": return R.layout.dialog_long_click_on_chat;
            case "layout/dialog_pick_member_0": return R.layout.dialog_pick_member;
            case "layout/dialog_pick_photo_0": return R.layout.dialog_pick_photo;
            case "layout/dialog_pick_quick_raction_0": return R.layout.dialog_pick_quick_raction;
            case "layout/dialog_pick_sticker_0": return R.layout.dialog_pick_sticker;
            case "layout/dialog_select_item_0": return R.layout.dialog_select_item;
            case "layout/dialog_select_strengh_0": return R.layout.dialog_select_strengh;
            case "layout/fragment_call_audio_0": return R.layout.fragment_call_audio;
            case "layout/fragment_call_video_0": return R.layout.fragment_call_video;
            case "layout/fragment_chat_list_0": return R.layout.fragment_chat_list;
            case "layout/fragment_confirmation_service_0": return R.layout.fragment_confirmation_service;
            case "layout/fragment_conversation_0": return R.layout.fragment_conversation;
            case "layout/fragment_create_bot_0": return R.layout.fragment_create_bot;
            case "layout/fragment_detail_call_list_0": return R.layout.fragment_detail_call_list;
            case "layout/fragment_empty_0": return R.layout.fragment_empty;
            case "layout/fragment_home_app_0": return R.layout.fragment_home_app;
            case "layout/fragment_my_photo_0": return R.layout.fragment_my_photo;
            case "layout/fragment_page_call_list_0": return R.layout.fragment_page_call_list;
            case "layout/fragment_page_chat_list_0": return R.layout.fragment_page_chat_list;
            case "layout/fragment_page_community_0": return R.layout.fragment_page_community;
            case "layout/fragment_page_status_0": return R.layout.fragment_page_status;
            case "layout/fragment_settings_0": return R.layout.fragment_settings;
            case "layout/fragment_splash_0": return R.layout.fragment_splash;
            case "layout/fragment_terms_0": return R.layout.fragment_terms;
            // From here down the tags for the item_ layouts follow. The set of names matches the
            // puts in the static block one for one, so every id returned here is also a key in
            // layoutIds.
            case "layout/item_action_popup_0": return R.layout.item_action_popup;
            case "layout/item_active_people_0": return R.layout.item_active_people;
            case "layout/item_album_0": return R.layout.item_album;
            case "layout/item_call_footer_0": return R.layout.item_call_footer;
            case "layout/item_call_header_0": return R.layout.item_call_header;
            case "layout/item_chat_bot_sticker_0": return R.layout.item_chat_bot_sticker;
            case "layout/item_chat_bot_text_0": return R.layout.item_chat_bot_text;
            case "layout/item_chat_bot_voice_0": return R.layout.item_chat_bot_voice;
            case "layout/item_chat_footer_0": return R.layout.item_chat_footer;
            case "layout/item_chat_list_0": return R.layout.item_chat_list;
            case "layout/item_chats_call_0": return R.layout.item_chats_call;
            case "layout/item_chats_status_0": return R.layout.item_chats_status;
            case "layout/item_detail_call_0": return R.layout.item_detail_call;
            case "layout/item_detail_call_header_0": return R.layout.item_detail_call_header;
            case "layout/item_home_0": return R.layout.item_home;
            case "layout/item_home_header_0": return R.layout.item_home_header;
            case "layout/item_member_list_read_0": return R.layout.item_member_list_read;
            // Cases from item_message_blocked onward correspond to local indices 51 and above, but
            // getLayoutId does not use the index; the split only matters inside getDataBinder.
            case "layout/item_message_blocked_0": return R.layout.item_message_blocked;
            case "layout/item_message_media_0": return R.layout.item_message_media;
            case "layout/item_message_sticker_0": return R.layout.item_message_sticker;
            case "layout/item_message_text_0": return R.layout.item_message_text;
            case "layout/item_message_time_0": return R.layout.item_message_time;
            case "layout/item_message_voice_0": return R.layout.item_message_voice;
            case "layout/item_more_app_0": return R.layout.item_more_app;
            case "layout/item_my_photo_0": return R.layout.item_my_photo;
            case "layout/item_on_chat_click_0": return R.layout.item_on_chat_click;
            case "layout/item_photo_0": return R.layout.item_photo;
            case "layout/item_photo_full_0": return R.layout.item_photo_full;
            case "layout/item_pick_header_0": return R.layout.item_pick_header;
            case "layout/item_pick_member_0": return R.layout.item_pick_member;
            case "layout/item_pick_name_0": return R.layout.item_pick_name;
            case "layout/item_pick_sticker_0": return R.layout.item_pick_sticker;
            case "layout/item_preview_message_media_0": return R.layout.item_preview_message_media;
            case "layout/item_quick_reaction_0": return R.layout.item_quick_reaction;
            case "layout/item_reaction_0": return R.layout.item_reaction;
            case "layout/item_setting_header_0": return R.layout.item_setting_header;
            case "layout/item_setting_normal_0": return R.layout.item_setting_normal;
            case "layout/item_setting_profile_0": return R.layout.item_setting_profile;
            case "layout/item_strengh_selection_0": return R.layout.item_strengh_selection;
            case "layout/item_theme_0": return R.layout.item_theme;
            case "layout/item_timeline_0": return R.layout.item_timeline;
            // The layout_ and popup_ tags correspond to indices 75 to 81. A new layout needs its
            // tag case added here as well as in the static block and in getDataBinder.
            case "layout/layout_emoji_rection_0": return R.layout.layout_emoji_rection;
            case "layout/layout_group_avatar_big_0": return R.layout.layout_group_avatar_big;
            case "layout/layout_group_avatar_small_0": return R.layout.layout_group_avatar_small;
            case "layout/layout_group_member_0": return R.layout.layout_group_member;
            case "layout/layout_home_tab_0": return R.layout.layout_home_tab;
            case "layout/layout_home_tab_community_0": return R.layout.layout_home_tab_community;
            case "layout/popup_message_reaction_0": return R.layout.popup_message_reaction;
        }
        // Any tag not listed, including the empty string or a tag belonging to another module's
        // layout, returns 0. That is the same value layoutIds.get gives for a missing key.
        return 0;
    }

    /**
     * Translates a binding variable id into the variable's name for the data binding library,
     * giving null when the id is not named here. For example, 13 gives "viewModel" and 5 gives
     * null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Only the variable ids the bindings of this module pass to notifyPropertyChanged are named.
        switch (localId) {
            // Id 0 is the library's _all entry, the id used when every bindable property is
            // reported as changed at once.
            case 0: return "_all";
            // 13 is the only other id this class names. Ids between 1 and 12, or above 13, are not
            // listed.
            case 13: return "viewModel";
        }
        // Any id without a case, including negative values, reaches this line.
        return null;
    }
}
