/*
 * Declares an empty class in the adapter package, with no members or behavior.
 */
package com.syvitro.smartlist.remote.ui.adapter;

public class SuggestAdapter {
}
