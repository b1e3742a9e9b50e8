/*
 * Lists report types for one point of interest and opens the report-submission screen for
 * whichever type is picked, passing that point of interest along. The overridden hooks supply
 * DataObjectsActivity with this screen's adapter, fetcher, layout, list keys and title. A local
 * broadcast only sets a flag; the activity then backs out on its next resume.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.UserReportSubmitViewActivity;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.UserReportSubjectsAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.State;
import com.obdelin.iexitapp.dataobjects.UserReportType;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.POIReportSubjectsFetcher;
import com.obdelin.iexitapp.other.BaseApplication;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class POIReportSubjectViewActivity extends DataObjectsActivity {

    private ArrayList<State> reportSubjects;
    private ExitPOI poi;

    /**
     * Only records the event; the back navigation itself is deferred to onResume.
     */
    private BroadcastReceiver userReportSubmitReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            userReportSubmitted();
        }
    };
    /**
     * Starts false and is never reset, so once set, every later resume of this instance calls
     * onBackPressed.
     */
    private boolean userReportSubmittedSuccessfully;

    @Override
    protected DataObjectsAdapter createAdapter() {
        return new UserReportSubjectsAdapter(this);
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity activity, Intent intent) {
        BaseApplication application = (BaseApplication) getApplication();
        return new POIReportSubjectsFetcher(activity, intent, application);
    }

    @Override
    protected void setUpViewBeforeLoad() {
        super.setUpViewBeforeLoad();
        // Stays registered until onDestroy, so the flag can still be set while another activity is
        // in front of this one.
        LocalBroadcastManager.getInstance(this).registerReceiver(userReportSubmitReceiver, new IntentFilter
                ("notification-user-report-submitted"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userReportSubmitReceiver);
    }

    private void userReportSubmitted() {
        userReportSubmittedSuccessfully = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the "notification-user-report-submitted" broadcast sets the flag, the user comes
        // back to this screen, and onResume calls onBackPressed.
        if (userReportSubmittedSuccessfully) {
            onBackPressed();
        }
    }

    /**
     * Nothing outside the list needs filling after the load.
     */
    @Override
    protected void setUpNonListViewAfterLoad() {

    }

    @Override
    protected void setLocalVariables(Intent intent) {
        super.setLocalVariables(intent);

        // Without a "poi" extra the header fields keep their layout text and poi stays null, so a
        // null is forwarded to the next screen.
        if (intent.hasExtra("poi")) {
            poi = (ExitPOI) intent.getSerializableExtra("poi");
            ((TextView) findViewById(R.id.business_name)).setText(poi.getName());
            ((TextView) findViewById(R.id.business_address)).setText(poi.getFormattedAddress());
            ((TextView) findViewById(R.id.business_phone)).setText(poi.getPhone());
        }
    }

    @Override
    protected DataObject createPrimaryListDataObject() {
        return new UserReportType();
    }

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_user_report_types;
    }

    /**
     * Every row opens the same submission screen, whatever its position.
     */
    @Override
    public Class getActivityClassForClick(int listPosition) {
        return UserReportSubmitViewActivity.class;
    }

    @Override
    protected Intent addExtraDataToNextActivityIntent(Intent nextIntent, int position) {
        // Forwards the same point of interest to the submission screen.
        nextIntent.putExtra("poi",poi);
        return nextIntent;
    }

    /**
     * The same key is returned for every position.
     */
    @Override
    protected String dataObjectConstantKey(int position) {
        return "user_report_type";
    }

    @Override
    protected String getItemListKey() {
        return "user_report_types";
    }

    @Override
    protected String getActivityTitle() {
        return "Report a Problem";
    }
}
