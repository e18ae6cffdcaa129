/*
 * Single-method callback delivering a list of suggestion strings to implementers.
 */
package com.syvitro.smartlist.remote.listener;

import java.util.List;

public interface SuggestionListener {
    void onListSuggest(List<String> suggestion);
}
