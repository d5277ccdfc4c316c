/*
 * Injection contract that HiltBaseFragment casts its generated component to when it first
 * attaches.
 */
package app.ui.listeners;

public interface FragmentInjector
{
  void injectFragment(CreateMemberFragment fragment);
}
