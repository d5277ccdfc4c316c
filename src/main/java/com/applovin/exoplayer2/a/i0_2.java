/*
 * Bundles one owner object and a type code behind four interfaces, and each method casts the owner
 * to the class it needs, so an instance only works through the entry point that matches its owner.
 * a delivers an ActivityResult to an ImageCrop callback, apply maps a Resource to a string or a
 * Boolean, and invoke forwards to a_2.p.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.crop2.ImageCrop;
import app.result.Resource;
import chat.model.MessageType;
import com.applovin.exoplayer2.l.p_2;
import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel;

import lf.Intrinsics;

import mapping.Function;

import pick.PickModelDataType;
import pick.PickPhotoModel;

import results.ResultSource;

public final class i0_2 implements p_2.a_2,  androidx.activity.result.a_2, Function, ResultSource.Listener {

    public final int c;

    public final Object d;

    public i0_2(Object owner, int type) {
        this.c = type;
        this.d = owner;
    }

    @Override
    public final void a(Object object) {
        ImageCrop crop = (ImageCrop) d;
        ActivityResult activityResult = (ActivityResult) object;
        Intrinsics.f(crop, "this$0");
        // Only RESULT_OK delivers a Uri; any other result code goes to onCancel.
        int resultCode = activityResult.c;
        ImageCrop.Callback callback = crop.callback;
        Uri uri;
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = activityResult.d;
            // Without a returned Uri the preset output Uri is used.
            if (intent == null || (uri = intent.getData()) == null) {
                uri = crop.outputUri;
            }
            callback.onResult(uri);
        } else {
            callback.onCancel();
        }
    }

    @Override
    public final Object apply(Object object) {
        int type = this.c;
        Object owner = this.d;
        // Code 2 expects a PickPhotoViewModel owner, and every other code treats the owner as a
        // ConversationViewModel, so a mismatched owner fails at the cast.
        switch (type) {
            case 2: {
                PickPhotoViewModel pickPhotoViewModel = (PickPhotoViewModel) owner;
                Resource resource = (Resource) object;
                Intrinsics.f(pickPhotoViewModel, "this$0");
                if (resource instanceof Resource.Success) {
                    Context context = pickPhotoViewModel.app;
                    // A successful Resource whose PickPhotoModel body has dataType LoadAlbum
                    // yields the action_back string; a success with any other dataType, or any
                    // non-success Resource, yields action_cancel.
                    return ((PickPhotoModel) ((Resource.Success) resource).body).dataType == PickModelDataType.LoadAlbum ? context.getString(R.string.action_back) : context.getString(R.string.action_cancel);
                } else {
                    return pickPhotoViewModel.app.getString(R.string.action_cancel);
                }
            }
            default: {
                ConversationViewModel conversationViewModel = (ConversationViewModel) owner;
                Resource resource = (Resource) object;
                Intrinsics.f(conversationViewModel, "this$0");
                // Returns a boxed Boolean that is true only when the resource state is 2 and the
                // current message type is Photo; state 2 with any other message type gives false.
                return  resource.state == 2 && conversationViewModel.currentMessage.messageType == MessageType.Photo;
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        // Ignores the type code and expects the owner to be a b_2.a_2.
        a_2.p((b_2.a_2) d, (b_2) object);
    }
}
