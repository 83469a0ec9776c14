/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.js.movie.ui.fragment;

class EmptyStub {
}
