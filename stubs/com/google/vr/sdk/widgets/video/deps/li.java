/*
 * Stand-in for com.google.vr.sdk.widgets.video.deps.li of the Google VR SDK's video widget, which
 * no registry serves: interface ll names it only as a type (List<li>) and no member of it is used.
 */
package com.google.vr.sdk.widgets.video.deps;

public interface li {
}
