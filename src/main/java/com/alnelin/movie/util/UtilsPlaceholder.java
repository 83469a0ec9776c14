/*
 * Package-private empty class with no members or behaviour.
 */
package com.alnelin.movie.util;

class UtilsPlaceholder {
}
