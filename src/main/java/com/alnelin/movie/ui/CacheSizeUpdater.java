/*
 * When run, writes an already computed cache size string into the settings screen's mCacheSize
 * view, which it reaches through the owning SettingLoadRunnable's activity.
 */
package com.alnelin.movie.ui;

class CacheSizeUpdater implements Runnable {
  final SettingLoadRunnable owner;
  final String text;

  CacheSizeUpdater(SettingLoadRunnable owner, String size) {
    this.owner = owner;
    this.text = size;
  }

  @Override
  public void run() {
    this.owner.activity.mCacheSize.setText(text);
  }
}
