/*
 * Adds nothing to DataObject; all its data and parsing are inherited.
 */
package com.obdelin.iexitapp.dataobjects;

public class SidePanelItem extends DataObject {
}
