/*
 * An empty marker annotation kept only in source, not in class files.
 */
package com.alnelin.movie.projection.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DLANPlayState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DLANPlayStates {

    }
}
