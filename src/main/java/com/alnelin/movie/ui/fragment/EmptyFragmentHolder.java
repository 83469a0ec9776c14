/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.alnelin.movie.ui.fragment;

class EmptyFragmentHolder {
}
