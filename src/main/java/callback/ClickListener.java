package callback;

import android.view.View;

/**
 * The data-binding compiler's generated click callback: a View.OnClickListener that forwards the
 * click to its binding with the source id the binding gave it, so one binding can tell its
 * clickable views apart.
 */
public final class ClickListener implements View.OnClickListener {
    /** Implemented by the bindings that own click callbacks. */
    public interface ClickCallback {
        void onClick(int sourceId);
    }

    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        // No view is passed on, so only the source id tells the callback which view was clicked.
        mListener.onClick(mSourceId);
    }
}
