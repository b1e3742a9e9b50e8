/*
 * Callback that returns the chosen SearchItem or reports that cancel was pressed.
 */
package com.obdelin.iexitapp.interfaces;

import com.obdelin.iexitapp.dataobjects.SearchItem;

public interface SearchDelegate {
	public void searchSelected(SearchItem searchItem);
	public void cancelPressed();
}
