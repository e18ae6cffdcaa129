/*
 * Declares an empty class that has no fields or methods.
 */
package com.syvitro.smartlist.remote.ui.fragment;

public class FragmentMainSearch {
}
