/*
 * Static helper whose use @RestrictTo limits to the library group; prepare leaves the given group
 * untouched.
 */
package com.alnelin;

import android.support.annotation.RestrictTo;
import android.view.ViewGroup;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewGroupUtil {

    public static void prepare(ViewGroup group) {
    }
}
