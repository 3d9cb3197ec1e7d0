/*
 * Declares four methods: an int from a long, an int from no argument, a list of li from a long,
 * and a long from an int.
 */
package com.google.vr.sdk.widgets.video.deps;

import java.util.List;

public abstract interface ll
{
  public abstract int a(long paramLong);
  
  public abstract int b();
  
  public abstract List<li> b(long paramLong);
  
  public abstract long a(int paramInt);
}
