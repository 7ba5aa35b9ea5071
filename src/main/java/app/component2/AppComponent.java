/*
 * Contract that exposes an AppConfig and a PoiRepository to the components that hold it.
 */
package app.component2;

import app.config.AppConfig;
import app.repository.PoiRepository;

public interface AppComponent {

  AppConfig getNavigation();


  PoiRepository getServices();
}
