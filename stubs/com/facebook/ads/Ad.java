/*
 * Stand-in for com.facebook.ads.Ad of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
