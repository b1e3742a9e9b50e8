/*
 * Serves a replaceable List of DataObject to list views, overriding count and lookup to read that
 * list instead of ArrayAdapter's own storage. A null list counts as empty, and the list is held by
 * reference, so clearing or trimming changes the caller's list without notifying the view.
 */
package com.obdelin.iexitapp.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obdelin.iexitapp.dataobjects.DataObject;

import java.util.List;

public class DataObjectsAdapter extends ArrayAdapter<DataObject> {

	private Context context;
	private List<DataObject> itemList;

	public DataObjectsAdapter(Context c)
	{
		super(c, 0);

		context = c;
	}

	public int getCount() {
		if (itemList != null)
			return itemList.size();
		return 0;
	}

	public DataObject getItem(int pos) {
		if (itemList != null && itemList.size() > pos)
			return itemList.get(pos);
		return null;
	}

	public long getItemId(int pos) {
		if (itemList != null && itemList.size() > pos) 
			return itemList.get(pos).hashCode();
		return 0;
	}

	public void clearItemList()
	{
		if (itemList != null)
			this.itemList.clear();
	}

	public List<DataObject> getItemList()
	{
		return itemList;
	}

	public void setItemList(List<DataObject> list)
	{
		itemList = list;
	}

	/**
	 * Items are removed only when the size exceeds amount: with amount 3, a size of 3 removes
	 * nothing and a size of 4 removes three.
	 */
	public void removeItemsFromBeginning(int amount)
	{
		if (itemList != null && itemList.size() > amount)
		{
			for (int i=0; i < amount; i++)
			{
				itemList.remove(0);
			}
		}
	}
}
