/*
 * Lists a state's highways from the JSON array under "highway_in_states", creating one
 * HighwayInState per element and showing them through HighwayInStateAdapter. Tapping a row does
 * not navigate directly; it opens a context menu offering the highway's positive and negative
 * directions. Choosing one starts ExitsForHighwayInStateActivity with the highway-in-state id and
 * the chosen direction as URL parameters, plus the object itself. Concrete subclasses still supply
 * the JSON fetcher and the activity title.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.HighwaysInStateAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayInState;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

// All activities which display highways in a state should subclass this class;
// This will provide generic adapter functionality, as well as provide default handling of onclick
public abstract class BaseHighwaysInStateActivity extends DataObjectsActivity {

    // Subclasses must implement this method
    protected abstract JSONFetcher createJSONFetcher(DataObjectsActivity dataObjectsActivity, Intent intent);

    @Override
    protected DataObjectsAdapter createAdapter() {
        return new HighwaysInStateAdapter(this);
    }

    @Override
    protected DataObject createPrimaryListDataObject() {
        return new HighwayInState();
    }

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_list_view_base;
    }

    @Override
    protected void setUpViewBeforeLoad() {
        // getItemListKey always returns a non-null key here, so the list is wired only when
        // createAdapter produced an adapter. This replaces the base setup rather than calling
        // super, so row taps never reach handleClick.
        if (adapter != null && getItemListKey() != null) {
            ListView listView = findViewById(R.id.listview);
            listView.setAdapter(adapter);
            registerForContextMenu(listView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // The tap only opens the menu; the row position reaches onCreateContextMenu
                    // through the menu info of the ListView registered above.
                    openContextMenu(view);
                }
            });
        }
    }

    @Override
    protected void setUpNonListViewAfterLoad() {
    }

    @Override
    protected String getItemListKey() {
        return "highway_in_states";
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        ListView lv = (ListView) view;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        HighwayInState highwayInState = (HighwayInState) lv.getItemAtPosition(info.position);

        menu.setHeaderTitle("What direction on " + highwayInState.getHighway().getDisplayName() + "?");

        // Both items take the row position as their item id, so onContextItemSelected recovers the
        // row from getItemId and the direction from the title. For example, tapping row 3 adds two
        // items with id 3, and picking the second gives position 3 and the negative direction's
        // name.
        menu.add(0, info.position, 0, highwayInState.getHighway().getPositiveDirection());
        menu.add(0, info.position, 0, highwayInState.getHighway().getNegativeDirection());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String menuItemTitle = item.getTitle().toString();
        int listPosition = item.getItemId();

        ListView listView = findViewById(R.id.listview);
        HighwayInState hwInState = (HighwayInState) listView.getItemAtPosition(listPosition);

        // The menu title is sent unchanged as the "direction" parameter. The object is also put
        // under "highwayinstate", and subclasses may then add more extras through
        // addExtraDataToNextActivityIntent.
        if (menuItemTitle != null && !menuItemTitle.isEmpty() && hwInState != null) {
            ListView lv = findViewById(R.id.listview);
            Intent intent = new Intent(lv.getContext(), getActivityClassForClick(listPosition));
            URLParameters urlParams = new URLParameters((BaseApplication) getApplication());
            urlParams.add("highway_in_state_id", hwInState.getId());
            urlParams.add("direction", menuItemTitle);
            intent.putExtra(urlParams.getKey(), urlParams.getValue());
            intent.putExtra("highwayinstate", hwInState);

            intent = addExtraDataToNextActivityIntent(intent, listPosition);

            startActivity(intent);
            return true;
        }
        return false;
    }

    // In the case of this activity, always go to exits in highway in state activity regardless of list position
    public Class getActivityClassForClick(int listPosition) {
        return ExitsForHighwayInStateActivity.class;
    }

}
