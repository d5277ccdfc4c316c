/*
 * Adapts a MainActivity.ResultCallback to DismissCallback by delegating all its members.
 */
package app.base

import app.callback.DismissCallback
import com.jalmelia.fakeimess.ui.MainActivity

class BooleanCallbackDelegate(callback: MainActivity.ResultCallback) :
    DismissCallback by callback
