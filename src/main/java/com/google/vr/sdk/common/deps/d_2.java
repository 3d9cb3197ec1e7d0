/*
 * Declares a contract with a single no-argument method returning a boolean.
 */
package com.google.vr.sdk.common.deps;

public abstract interface d_2
{
  public abstract boolean a();
}
