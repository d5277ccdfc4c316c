/*
 * Injection entry point that VideoCallBaseFragment fetches from its component on first attach; it
 * takes no fragment argument.
 */
package app.ui.videocall;

public interface VideoCallInjector {
    void injectVideoCallScreen();
}
