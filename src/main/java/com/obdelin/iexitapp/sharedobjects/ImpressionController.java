package com.obdelin.iexitapp.sharedobjects;

import com.obdelin.iexitapp.asynctasks.ImpressionCountAsyncTask;
import com.obdelin.iexitapp.other.BaseApplication;

/**
 * Counts how often businesses and exits are shown. Each impression is posted at once with
 * ImpressionCountAsyncTask, as type "poi" or "exit" and the id as data. Nothing waits for the
 * result, so the task runs without a parent.
 */
public class ImpressionController {

    private BaseApplication baseApplication;

    public ImpressionController(BaseApplication baseApplication) {
        this.baseApplication = baseApplication;
    }

    public void addPOIImpression(int poiID) {
        recordImpression("poi", poiID);
    }

    public void addExitImpression(int exitID) {
        recordImpression("exit", exitID);
    }

    private void recordImpression(String type, int id) {
        new ImpressionCountAsyncTask(null, baseApplication).execute(type, Integer.toString(id));
    }
}
