package com.obdelin.iexitapp.other;

import android.content.Context;

/**
 * Static helpers shared by views and activities.
 */
public class Shared {

    private static final double kEarthRadiusInMiles = 3958.8;

    /**
     * Great-circle (haversine) distance in miles between two points given in degrees.
     */
    public static double milesBetweenCoordinates(double latitude1, double longitude1, double latitude2, double longitude2) {
        double deltaLatitude = Math.toRadians(latitude2 - latitude1);
        double deltaLongitude = Math.toRadians(longitude2 - longitude1);

        double a = Math.sin(deltaLatitude / 2) * Math.sin(deltaLatitude / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(deltaLongitude / 2) * Math.sin(deltaLongitude / 2);

        return kEarthRadiusInMiles * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Rounds to the nearest pixel, so 5dp at density 2.625 gives 13px.
     */
    public static int getPixelsForDP(double dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * "sign.png" gives "sign". A name without a dot comes back unchanged.
     */
    public static String removeImageExtension(String imageName) {
        int dotIndex = imageName.lastIndexOf('.');
        if (dotIndex < 0) {
            return imageName;
        }
        return imageName.substring(0, dotIndex);
    }
}
