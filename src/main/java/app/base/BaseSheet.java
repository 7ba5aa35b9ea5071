package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.coroutines.q0_2;
import app.coroutines.v1_2;

public abstract class BaseSheet extends v1_2 implements q0_2 {
  private BaseSheet() {
  }

  /**
   * The marker argument is not used. This is the only constructor subclasses can reach.
   */
  public BaseSheet(DefaultConstructorMarker marker) {
    this();
  }
}
