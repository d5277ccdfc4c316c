package app.chat.create;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.v_2;

import app.data.Resource;
import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel;
import com.tormetix.model.local.ChatModel;

import lf.p_2;

/**
 * Stores the picked time of day in the shared holder and the chat model, then republishes the
 * model.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

  public final p_2 curTime;
  public final CreateChatFragment fragment;

  public TimeSetListener(p_2 curTime, CreateChatFragment fragment) {
    this.curTime = curTime;
    this.fragment = fragment;
  }

  @Override
  public final void onTimeSet(TimePicker view, int hour, int minute) {
    int clinit = CreateChatFragment.clinit;

    p_2 curTime = this.curTime;
    lf.i_2.f(curTime, "$curTime");

    CreateChatFragment fragment = this.fragment;
    lf.i_2.f(fragment, "this$0");

    // Milliseconds since midnight with no date or time zone part; for example 13:05 gives (46800 +
    // 300) * 1000 = 47,100,000.
    curTime.c = ((hour * 3600) + (minute * 60)) * 1000L;
    CreateChatViewModel viewModel = fragment.getViewModel();
    ChatModel chatModel = viewModel.chatModel;
    // The chat model must already exist; a null one fails here.
    lf.i_2.c(chatModel);

    chatModel.time = curTime.c;

    v_2 contactLiveData = viewModel.chatLiveData;
    ChatModel contactModel = viewModel.chatModel;
    lf.i_2.c(contactModel);

    // Posts a fresh Success wrapping the same model so observers redraw with the new time.
    contactLiveData.j(new Resource.Success<>(contactModel));
  }
}
