/*
 * A Gson type token that captures Map<String, String>, so JSON can be parsed into a
 * string-to-string map despite type erasure.
 */
package com.alnelin.movie.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class VideoHolderMapTypeToken extends TypeToken<Map<String, String>> {
  final DownloadingVideoActivity.VideoHolder holder;

  VideoHolderMapTypeToken(DownloadingVideoActivity.VideoHolder holder) {
    this.holder = holder;
  }
}
