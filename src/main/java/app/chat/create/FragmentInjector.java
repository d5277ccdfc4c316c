/*
 * Entry point that the Hilt component is cast to, so it can inject a CreateChatFragment.
 */
package app.chat.create;

public interface FragmentInjector {
    void inject(CreateChatFragment fragment);
}
