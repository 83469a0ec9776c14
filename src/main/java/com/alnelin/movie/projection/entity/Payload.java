/*
 * A marker type for objects that carry a value of type T.
 */
package com.alnelin.movie.projection.entity;

public interface Payload<T> {
}
