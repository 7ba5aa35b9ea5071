/*
 * Abstract coroutine dispatcher base extending MainCoroutineDispatcher and implementing Delay; its
 * public constructor takes a DefaultConstructorMarker.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseSheet extends MainCoroutineDispatcher implements Delay {
  private BaseSheet() {
  }

  public BaseSheet(DefaultConstructorMarker marker) {
    this();
  }
}
