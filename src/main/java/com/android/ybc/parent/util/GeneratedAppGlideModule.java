/*
 * Configures Glide for the app with manifest scanning for Glide modules switched off.
 */
package com.android.ybc.parent.util;

import com.bumptech.glide.module.AppGlideModule;

public class GeneratedAppGlideModule extends AppGlideModule {

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
