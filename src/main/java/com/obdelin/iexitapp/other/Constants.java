package com.obdelin.iexitapp.other;

/**
 * App-wide ids: session task types, advertising tag events, the "add business" sentinels and
 * activity request codes.
 */
public final class Constants {

    // Session task ids, handed back to the parent in taskFinished. Each one is distinct.
    public static final int kAsyncTaskTypeID_GlobalFlagStatus = 1;
    public static final int kAsyncTaskTypeID_Login = 2;
    public static final int kAsyncTaskTypeID_Register = 3;
    public static final int kAsyncTaskTypeID_SubmitUserReport = 4;
    public static final int kAsyncTaskTypeID_ImpressionCount = 5;
    public static final int kAsyncTaskTypeID_iExitTagging = 6;
    public static final int kAsyncTaskTypeID_POIFavorite = 7;
    public static final int kAsyncTaskTypeID_EstablishmentFavorite = 8;
    public static final int kAsyncTaskTypeID_ExitFavorite = 9;

    // Advertising tag event ids, sent in the tageventid header.
    public static final int kCrackerBarrelTag_HomePageImpression = 101;
    public static final int kCrackerBarrelTag_HomePageClick = 102;
    public static final int kCrackerBarrelTag_ExitSponsorClickOnPOI_ExitsViewNoSearch = 103;
    public static final int kCrackerBarrelTag_ExitSponsorImpressionOnExitsViewWithSearch = 104;
    public static final int kCrackerBarrelTag_SponsoredSearchImpression = 105;
    public static final int kCrackerBarrelTag_SponsoredSearchClick = 106;
    public static final int kCrackerBarrelTag_ExitSponsorImpressionOnSingleExitView = 107;
    public static final int kCrackerBarrelTag_ExitSponsorClickOnSingleExitView = 108;
    public static final int kCrackerBarrelTag_ExitSponsorClickOnExit_ExitsViewNoSearch = 109;
    public static final int kCrackerBarrelTag_ExitSponsorClickOnExitsViewWithSearch = 110;
    public static final int kCrackerBarrelTag_BusinessDetails_PromotionClicked = 111;
    public static final int kCrackerBarrelTag_BusinessDetails_PhoneClicked = 112;
    public static final int kCrackerBarrelTag_BusinessDetails_DirectionClicked = 113;
    public static final int kCrackerBarrelTag_BusinessDetails_WebsiteClicked = 114;
    public static final int kAdoptHighway_CellClicked = 115;

    // Ids of the "something missing at this exit?" row. Negative, so no server id matches them,
    // and clear of -1 and -2, which mark the current-location and "show next exits" rows.
    public static final int kPOIIDForAddingBusiness = -100;
    public static final int kCategoryIDForAddingBusiness = -101;

    public static final int kRequestCode_SearchID = 10;
}
