/*
 * Holds one shared instance of each core component and builds them in dependency order. Four
 * components come from field initializers, so settings already exists when the constructor body
 * passes it to storage and the state store. Most of the remaining components receive the state
 * store, and the event dispatcher receives the network monitor and storage. Once every component
 * is constructed, the constructor calls r() on all seventeen, starting with the location provider.
 * Callers reach the components through the public fields of the instance returned by getInstance.
 */
package app.core;

import com.flurry.sdk.b2_2;
import com.flurry.sdk.b_2;
import com.flurry.sdk.d2_2;
import com.flurry.sdk.f_2;
import com.flurry.sdk.l_2;
import com.flurry.sdk.n_2;
import com.flurry.sdk.p_2;
import com.flurry.sdk.u_2;

public final class ComponentRegistry {
  private static ComponentRegistry instance;
  public n_2 settings = new n_2();
  public NetworkHelper eventTracker = new NetworkHelper();
  public SessionTracker sessionTracker = new SessionTracker();
  public FrameTracker frameTracker = new FrameTracker();
  public l_2 storage;
  public b2_2 stateStore;
  public f_2 clock;
  public LocationProvider locationProvider;
  public b_2 sessionInfo;
  public AppInfo appInfo;
  public p_2 deviceInfo;
  public NetworkMonitor networkMonitor;
  public UuidProvider uuidProvider;
  public EventDispatcher eventDispatcher;
  public Lifecycle lifecycle;
  public u_2 reporter;
  public d2_2 idTracker;

  private ComponentRegistry() {
    this.storage = new l_2(this.settings);
    this.stateStore = new b2_2(this.settings);
    this.clock = new f_2(this.stateStore);
    this.locationProvider = new LocationProvider(this.stateStore);
    this.sessionInfo = new b_2(this.storage, this.stateStore);
    this.appInfo = new AppInfo(this.stateStore);
    this.deviceInfo = new p_2(this.stateStore);
    this.networkMonitor = new NetworkMonitor(this.stateStore);
    this.uuidProvider = new UuidProvider();
    this.eventDispatcher = new EventDispatcher(this.networkMonitor, this.storage);
    this.lifecycle = new Lifecycle();
    this.reporter = new u_2();
    this.idTracker = new d2_2();
    // The r() calls start only after every constructor above has finished, so each component
    // passed to another constructor already exists by then.
    this.locationProvider.r();
    this.settings.r();
    this.eventTracker.r();
    this.sessionTracker.r();
    this.frameTracker.r();
    this.storage.r();
    this.stateStore.r();
    this.clock.r();
    this.sessionInfo.r();
    this.appInfo.r();
    this.deviceInfo.r();
    this.networkMonitor.r();
    this.uuidProvider.r();
    this.eventDispatcher.r();
    this.lifecycle.r();
    this.reporter.r();
    this.idTracker.r();
  }

  /**
   * Synchronized so concurrent first calls build a single registry; every later call returns that
   * same object.
   */
  public static synchronized ComponentRegistry getInstance() {
    if (instance == null) {
      instance = new ComponentRegistry();
    }

    return instance;
  }
}
