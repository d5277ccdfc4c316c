package audiocall;

/**
 * Hilt entry point of the audio call screen; its inject call takes no fragment argument.
 */
public interface AudioCallInjector {
    /**
     * Called with no target. What it acts on is up to the implementing component.
     */
    void injectAudioCallScreen();
}
