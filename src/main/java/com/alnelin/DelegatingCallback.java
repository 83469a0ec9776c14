/*
 * An added item is not forwarded to the delegate. Instead, it makes the loader reload this key and
 * type, and the result goes to a LoaderCallback wrapped around this object. A removal goes
 * straight to the delegate when one is set.
 */
package com.alnelin;

import com.alnelin.movie.projection.entity.Payload;

class DelegatingCallback implements ItemListener {
    final Loader loader;
    final String key;
    final String type;
    final ItemListener delegate;

    DelegatingCallback(Loader loader, String key, String type, ItemListener delegate) {
        this.loader = loader;
        this.key = key;
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onItemAdded(Payload item) {
        loader.load(key, type, new LoaderCallback(this));
    }

    @Override
    public void onItemRemoved(Payload item) {
        if (NullUtils.isNotNull(delegate)) {
            delegate.onItemRemoved(item);
        }
    }
}
