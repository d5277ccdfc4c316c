/*
 * Handles the time picker result for CreateChatFragment. It converts the chosen hour and minute to
 * milliseconds, saves that in the shared LongRef and as the chat's last-seen value, then sets the
 * chat model as a Success on the view model's result LiveData so observers refresh.
 */
package app.chat.create;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;
import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel;
import com.tormetix.model.local.ChatModel;

import kotlin.jvm.internal.Ref.LongRef;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

  /**
   * Shared with the code that created the picker, so the chosen time is visible there after the
   * dialog closes.
   */
  public final LongRef curTime;
  public final CreateChatFragment fragment;

  public TimeSetListener(LongRef curTime, CreateChatFragment fragment) {
    this.curTime = curTime;
    this.fragment = fragment;
  }

  @Override
  public final void onTimeSet(TimePicker view, int hour, int minute) {

    LongRef curTime = this.curTime;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(curTime, "$curTime");

    CreateChatFragment fragment = this.fragment;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

    // Milliseconds since midnight with no date part; for example, 14:30 gives (50400 + 1800) *
    // 1000 = 52,200,000. The largest sum, 86340 for 23:59, fits in an int before the long
    // multiply.
    curTime.element = ((hour * 3600) + (minute * 60)) * 1000L;
    CreateChatViewModel viewModel = fragment.getViewModel();
    ChatModel chatModel = viewModel.getChatModel();
    // Throws if the view model holds no chat model yet, so the time picker is only usable after a
    // chat model is set.
    kotlin.jvm.internal.Intrinsics.checkNotNull(chatModel);

    chatModel.setLastSeen(curTime.element);

    MutableLiveData contactLiveData = viewModel.getResultData();
    ChatModel contactModel = viewModel.getChatModel();
    kotlin.jvm.internal.Intrinsics.checkNotNull(contactModel);

    // setValue delivers the value synchronously and must be called on the main thread, where
    // picker callbacks run.
    contactLiveData.setValue(new Resource.Success<>(contactModel));
  }
}
