/*
 * Two navigation requests: showing the starting fragment and popping the host fragment.
 */
package nz.co.zenteto.app_component.navigation;

public enum NavigationEvent {
   SHOW_STARTING_FRAGMENT,
   POP_HOST_FRAGMENT
}
