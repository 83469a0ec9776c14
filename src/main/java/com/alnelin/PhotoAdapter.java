package com.alnelin;

/**
 * Article page for a photo set. Like InfoListenerAdapter, every callback does nothing until a
 * subclass overrides it.
 */
public abstract class PhotoAdapter extends InfoListenerAdapter implements ArticlePageView {
}
