/*
 * Connects the Butter Knife lookup to PhotosFragment_ViewBinding; each bind call builds a new
 * binding whose unbind later detaches the click listener.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotosFragment_ViewBinder implements ViewBinder<PhotosFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotosFragment target, Object source) {
    return new PhotosFragment_ViewBinding(target, finder, source);
  }
}
