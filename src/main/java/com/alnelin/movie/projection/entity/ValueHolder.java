/*
 * An object that exposes one wrapped value of type T.
 */
package com.alnelin.movie.projection.entity;

public interface ValueHolder<T> {
    T getValue();
}
