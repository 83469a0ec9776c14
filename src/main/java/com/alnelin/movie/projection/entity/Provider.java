/*
 * A source that supplies a value of type T on request.
 */
package com.alnelin.movie.projection.entity;

public interface Provider<T> {

    T get();
}
