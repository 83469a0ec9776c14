package com.alnelin.movie.web;

/**
 * Something that loads scripts into the web view of the bridge it works for (owner).
 */
abstract class PageLoader {

    final WebJsBridge owner;

    PageLoader(WebJsBridge owner) {
        this.owner = owner;
    }
}
