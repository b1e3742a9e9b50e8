// Stand-in for the app's API server, written from the app's callers (the fetchers in jsonfetchers/
// and the data objects' processKeyAndValue): the read-only data set of data.json and every answer
// of the service host that is computed from it. Highways are lines through their exits; each
// physical exit has one HighwayExit id per direction of travel; a border row (type 5) opens each
// state segment after the first in the direction of travel.
package apiserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static final String kImageURL = "https://api.service.example/v1/images/";
    // A fix this close to a highway's line may be on it.
    static final double kOnHighwayMiles = 0.3;
    // Less movement than this (about 50 m) tells no direction.
    static final double kMinimumMoveMiles = 0.031;
    // An exit this close behind or beside the fix counts as passed.
    static final double kPassedExitMiles = 0.1;
    static final double kBusinessAtExitMiles = 1.0;
    static final double kNearbyMiles = 25.0;
    static final int kNearbyBusinessLimit = 50;
    static final int kLocationLimit = 20;
    // Upcoming pages: the app's "show next 25 exits" row.
    static final int kPageSize = 25;
    static final int kExitTypeOrdinary = 1;
    static final int kExitTypeBorder = 5;
    static final int kExitTypeAdoptHighway = 37;

    /** Favourites of whoever asks ("typeid:dataid" keys) and the search they asked for, if any. */
    static final class Caller {
        final Set<String> favorites;
        final JSONObject search;

        Caller(Set<String> favorites, JSONObject search) {
            this.favorites = favorites;
            this.search = search;
        }
    }

    static final class Road {
        JSONObject highway;
        List<Segment> segments = new ArrayList<>();
        // Ordinary exits in positive order: the highway's line.
        List<Row> line = new ArrayList<>();
        // Every row in driving order, borders included.
        List<Row> forward = new ArrayList<>();
        List<Row> backward = new ArrayList<>();
        double originLat;
        double originLon;

        List<Row> rows(boolean positive) {
            return positive ? forward : backward;
        }
    }

    static final class Segment {
        int id;
        Road road;
        JSONObject state;
        int index;
        // Exit entries of data.json in positive order, as positive-direction rows.
        List<Row> entries = new ArrayList<>();
    }

    /** One HighwayExit: a physical exit (or border) in one direction of travel. */
    static final class Row {
        int id;
        int type;
        boolean positive;
        Segment segment;
        JSONObject entry;
        Row reverse;
        double lat;
        double lon;
        double along;

        boolean isOrdinary() {
            return type == kExitTypeOrdinary;
        }

        Row positiveRow() {
            return positive ? this : reverse;
        }
    }

    /** Where a point falls on a road's line. */
    static final class Projection {
        double distance;
        double along;
        double heading;
    }

    final JSONObject data;
    final Map<Integer, JSONObject> states = new LinkedHashMap<>();
    final List<Road> roads = new ArrayList<>();
    final Map<Integer, Segment> segments = new LinkedHashMap<>();
    final Map<Integer, Row> rows = new HashMap<>();
    final Map<Row, List<Row>> interchanges = new HashMap<>();
    final Map<Integer, JSONObject> businesses = new LinkedHashMap<>();
    final Map<String, JSONObject> amenities = new HashMap<>();
    final Map<Integer, JSONObject> categories = new LinkedHashMap<>();
    final Map<Integer, JSONObject> fuelTypes = new LinkedHashMap<>();
    final Map<Integer, JSONObject> searchItems = new LinkedHashMap<>();

    Catalog(String json) throws JSONException {
        data = new JSONObject(json);
        for (JSONObject state : objects(data.getJSONArray("states")))
            states.put(state.getInt("id"), state);
        for (JSONObject highway : objects(data.getJSONArray("highways")))
            roads.add(buildRoad(highway));
        for (JSONObject business : objects(data.getJSONArray("businesses")))
            businesses.put(business.getInt("id"), business);
        for (JSONObject amenity : objects(data.getJSONArray("amenities")))
            amenities.put(amenity.getString("name"), amenity);
        for (JSONObject category : objects(data.getJSONArray("categories")))
            categories.put(category.getInt("id"), category);
        for (JSONObject fuelType : objects(data.getJSONArray("fuel_types")))
            fuelTypes.put(fuelType.getInt("id"), fuelType);
        for (JSONObject item : objects(data.getJSONArray("search_items")))
            searchItems.put(item.getInt("id"), item);
        JSONArray groups = data.getJSONArray("interchanges");
        for (int i = 0; i < groups.length(); i++) {
            List<Row> group = new ArrayList<>();
            for (int j = 0; j < groups.getJSONArray(i).length(); j++)
                group.add(rows.get(groups.getJSONArray(i).getInt(j)).positiveRow());
            for (Row row : group)
                interchanges.put(row, group);
        }
    }

    private Road buildRoad(JSONObject highway) throws JSONException {
        Road road = new Road();
        road.highway = highway;
        JSONArray parts = highway.getJSONArray("highway_in_states");
        for (int i = 0; i < parts.length(); i++) {
            Segment segment = new Segment();
            segment.id = parts.getJSONObject(i).getInt("id");
            segment.road = road;
            segment.state = states.get(parts.getJSONObject(i).getInt("state_id"));
            segment.index = i;
            for (JSONObject entry : objects(parts.getJSONObject(i).getJSONArray("exits"))) {
                Row positive = row(entry.getJSONArray("ids").getInt(0), true, segment, entry);
                Row negative = row(entry.getJSONArray("ids").getInt(1), false, segment, entry);
                positive.reverse = negative;
                negative.reverse = positive;
                segment.entries.add(positive);
                if (positive.isOrdinary())
                    road.line.add(positive);
            }
            road.segments.add(segment);
            segments.put(segment.id, segment);
        }
        road.originLat = road.line.get(0).lat;
        road.originLon = road.line.get(0).lon;
        for (int i = 1; i < road.line.size(); i++) {
            Row a = road.line.get(i - 1);
            Row b = road.line.get(i);
            b.along = a.along + planeDistance(road, a.lat, a.lon, b.lat, b.lon);
        }
        for (Segment segment : road.segments) {
            for (Row row : segment.entries) {
                if (!row.isOrdinary())
                    row.along = project(road, row.lat, row.lon).along;
                row.reverse.along = row.along;
            }
        }
        // Driving order each way, with a border row where a state segment begins.
        for (Segment segment : road.segments) {
            if (segment.index > 0)
                road.forward.add(border(segment, true, road.segments.get(segment.index - 1)));
            road.forward.addAll(segment.entries);
        }
        for (int i = road.segments.size() - 1; i >= 0; i--) {
            Segment segment = road.segments.get(i);
            if (i < road.segments.size() - 1)
                road.backward.add(border(segment, false, road.segments.get(i + 1)));
            for (int j = segment.entries.size() - 1; j >= 0; j--)
                road.backward.add(segment.entries.get(j).reverse);
        }
        return road;
    }

    private Row row(int id, boolean positive, Segment segment, JSONObject entry) {
        Row row = new Row();
        row.id = id;
        row.type = entry.optInt("highway_exit_type_id", kExitTypeOrdinary);
        row.positive = positive;
        row.segment = segment;
        row.entry = entry;
        row.lat = entry.optDouble("exit_latitude");
        row.lon = entry.optDouble("exit_longitude");
        rows.put(id, row);
        return row;
    }

    /** The border row met when entering segment from the neighbouring segment `from`. */
    private Row border(Segment segment, boolean positive, Segment from) {
        Row last = positive ? lastOrdinary(from) : lastOrdinary(segment);
        Row first = positive ? firstOrdinary(segment) : firstOrdinary(from);
        Row row = new Row();
        row.id = 90000 + segment.id * 10 + (positive ? 1 : 2);
        row.type = kExitTypeBorder;
        row.positive = positive;
        row.segment = segment;
        row.lat = (last.lat + first.lat) / 2;
        row.lon = (last.lon + first.lon) / 2;
        row.along = (last.along + first.along) / 2;
        rows.put(row.id, row);
        return row;
    }

    private static Row firstOrdinary(Segment segment) {
        for (Row row : segment.entries)
            if (row.isOrdinary())
                return row;
        return null;
    }

    private static Row lastOrdinary(Segment segment) {
        Row last = null;
        for (Row row : segment.entries)
            if (row.isOrdinary())
                last = row;
        return last;
    }

    // ---------------------------------------------------------------------------------------
    // Geometry: great-circle miles and bearings; a road's line in a flat plane around its first exit.

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 3958.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Degrees clockwise from north, 0 to 360. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double y = Math.sin(Math.toRadians(lon2 - lon1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lon2 - lon1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static double[] plane(Road road, double lat, double lon) {
        double milesPerDegree = 3958.8 * Math.PI / 180;
        return new double[]{(lon - road.originLon) * milesPerDegree * Math.cos(Math.toRadians(road.originLat)),
                (lat - road.originLat) * milesPerDegree};
    }

    private static double planeDistance(Road road, double lat1, double lon1, double lat2, double lon2) {
        double[] a = plane(road, lat1, lon1);
        double[] b = plane(road, lat2, lon2);
        return Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    /** The nearest point of the road's line: how far off, how far along, and the line's heading there (positive way). */
    static Projection project(Road road, double lat, double lon) {
        Projection best = null;
        double[] p = plane(road, lat, lon);
        for (int i = 1; i < road.line.size(); i++) {
            Row from = road.line.get(i - 1);
            double[] a = plane(road, from.lat, from.lon);
            double[] b = plane(road, road.line.get(i).lat, road.line.get(i).lon);
            double dx = b[0] - a[0];
            double dy = b[1] - a[1];
            double length = Math.hypot(dx, dy);
            double raw = ((p[0] - a[0]) * dx + (p[1] - a[1]) * dy) / (length * length);
            double t = Math.max(0, Math.min(1, raw));
            double distance = Math.hypot(p[0] - (a[0] + t * dx), p[1] - (a[1] + t * dy));
            if (best == null || distance < best.distance) {
                best = new Projection();
                best.distance = distance;
                // Before the first exit or past the last, along runs on beyond the line's end, so a
                // driver coming up to the first exit has it ahead.
                best.along = from.along + ((i == 1 && raw < 0) || (i == road.line.size() - 1 && raw > 1) ? raw : t) * length;
                best.heading = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
            }
        }
        return best;
    }

    /** Smallest angle between two headings, 0 to 180. */
    static double angleBetween(double a, double b) {
        double d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }

    static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    // ---------------------------------------------------------------------------------------
    // Highway detection (highwaydetection and drivingstate).

    /**
     * The exit ahead on every highway and direction that fits the fixes. The first fix may be
     * null (only the current fix is known), and then both directions of each nearby highway fit.
     */
    List<Row> exitsAhead(double[] previous, double[] current) {
        List<Row> found = new ArrayList<>();
        for (Road road : roads) {
            Projection here = project(road, current[0], current[1]);
            if (here.distance > kOnHighwayMiles)
                continue;
            List<Boolean> directions = new ArrayList<>();
            if (previous != null && miles(previous[0], previous[1], current[0], current[1]) >= kMinimumMoveMiles) {
                double angle = angleBetween(bearing(previous[0], previous[1], current[0], current[1]), here.heading);
                if (angle <= 45)
                    directions.add(true);
                else if (angle >= 135)
                    directions.add(false);
            } else {
                directions.add(true);
                directions.add(false);
            }
            for (boolean positive : directions) {
                for (Row row : road.rows(positive)) {
                    double ahead = positive ? row.along - here.along : here.along - row.along;
                    if (row.isOrdinary() && ahead > kPassedExitMiles) {
                        found.add(row);
                        break;
                    }
                }
            }
        }
        return found;
    }

    JSONObject detection(double[] previous, double[] current, Caller caller) throws JSONException {
        List<Row> ahead = exitsAhead(previous, current);
        JSONObject result = new JSONObject();
        if (ahead.size() == 1) {
            result.put("status", 100);
            result.put("status_message", "On highway");
        } else if (ahead.size() > 1) {
            result.put("status", 200);
            result.put("status_message", "Several highways fit");
        } else {
            result.put("status", 300);
            result.put("status_message", "Not on a highway");
        }
        JSONArray exits = new JSONArray();
        for (Row row : ahead)
            exits.put(exitJSON(row, caller));
        result.put("exits", exits);
        return result;
    }

    // ---------------------------------------------------------------------------------------
    // States and highways.

    JSONObject states() throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (Segment segment : segments.values())
            if (!list.contains(segment.state))
                list.add(segment.state);
        list.sort(Comparator.comparing(state -> state.optString("long_name")));
        return new JSONObject().put("states", new JSONArray(list));
    }

    /** Highway segments of one state (or of all states when stateID is null). */
    JSONObject highwaysInState(Integer stateID) throws JSONException {
        JSONObject result = new JSONObject();
        if (stateID != null)
            result.put("state", found(states.get(stateID), "No such state"));
        List<Segment> list = new ArrayList<>();
        for (Segment segment : segments.values())
            if (stateID == null || segment.state.getInt("id") == stateID)
                list.add(segment);
        list.sort(Comparator.comparingInt((Segment s) -> s.road.highway.optInt("highway_type_id"))
                .thenComparingInt(s -> s.road.highway.optInt("sign_name")));
        JSONArray items = new JSONArray();
        for (Segment segment : list)
            items.put(segmentJSON(segment, null));
        return result.put("highway_in_states", items);
    }

    JSONObject nearbyHighways(double lat, double lon) throws JSONException {
        Map<Segment, Double> distance = new HashMap<>();
        for (Segment segment : segments.values())
            for (Row row : segment.entries)
                if (row.isOrdinary())
                    distance.merge(segment, miles(lat, lon, row.lat, row.lon), Math::min);
        List<Segment> list = new ArrayList<>();
        for (Segment segment : distance.keySet())
            if (distance.get(segment) <= kNearbyMiles)
                list.add(segment);
        list.sort(Comparator.comparingDouble(distance::get));
        JSONArray items = new JSONArray();
        for (Segment segment : list)
            items.put(segmentJSON(segment, null));
        return new JSONObject().put("highway_in_states", items);
    }

    /** The direction word the app sends back (positive_direction, negative_direction, maybe with "bound"). */
    static Boolean direction(Road road, String word) {
        String w = word.trim().toLowerCase().replaceAll("bound$", "");
        if (w.equals(road.highway.optString("positive_direction").toLowerCase()))
            return true;
        if (w.equals(road.highway.optString("negative_direction").toLowerCase()))
            return false;
        return null;
    }

    /** Exits of one state segment in one direction, with the neighbouring segments first (the app reads them before "exits"). */
    JSONObject exitsInState(int segmentID, String directionWord, Caller caller) throws JSONException {
        Segment segment = found(segments.get(segmentID), "No such highway in state");
        Boolean positive = found(direction(segment.road, directionWord), "No such direction");
        JSONObject result = new JSONObject();
        result.put("highway_in_state", segmentJSON(segment, positive));
        int step = positive ? 1 : -1;
        int previous = segment.index - step;
        int next = segment.index + step;
        if (previous >= 0 && previous < segment.road.segments.size())
            result.put("previous_highway_in_state", segmentJSON(segment.road.segments.get(previous), positive));
        if (next >= 0 && next < segment.road.segments.size())
            result.put("next_highway_in_state", segmentJSON(segment.road.segments.get(next), positive));
        JSONArray exits = new JSONArray();
        for (Row row : segment.road.rows(positive))
            if (row.segment == segment && (caller.search == null || (row.isOrdinary() && !matchesAt(row, caller.search).isEmpty())))
                exits.put(exitJSON(row, caller));
        return result.put("exits", exits);
    }

    /** A page of exits in driving order from exitID on, across state lines. */
    JSONObject upcoming(int exitID, Caller caller) throws JSONException {
        Row start = found(rows.get(exitID), "No such exit");
        List<Row> order = start.segment.road.rows(start.positive);
        JSONArray exits = new JSONArray();
        int i = order.indexOf(start);
        for (; i < order.size() && exits.length() < kPageSize; i++) {
            Row row = order.get(i);
            if (caller.search == null || (row.isOrdinary() && !matchesAt(row, caller.search).isEmpty()))
                exits.put(exitJSON(row, caller));
        }
        JSONObject result = new JSONObject();
        result.put("starting_exit", exitJSON(start, caller));
        result.put("exits", exits);
        if (i < order.size())
            result.put("next_exit", exitJSON(order.get(i), caller));
        if (start.reverse != null)
            result.put("reverse_exit", exitJSON(start.reverse, caller));
        return result;
    }

    /** One exit with its businesses grouped by category. */
    JSONObject exit(int exitID, Caller caller) throws JSONException {
        Row row = found(rows.get(exitID), "No such exit");
        JSONObject result = new JSONObject();
        result.put("exit", exitJSON(row, caller));
        JSONArray groups = new JSONArray();
        List<JSONObject> here = businessesAt(row);
        for (JSONObject category : categories.values()) {
            JSONArray members = new JSONArray();
            for (JSONObject business : here)
                if (business.getInt("category_id") == category.getInt("id"))
                    members.put(businessJSON(business, row, caller));
            if (members.length() > 0)
                groups.put(copy(category).put("businesses", members));
        }
        result.put("categories", groups);
        Row next = neighbour(row, 1);
        Row previous = neighbour(row, -1);
        if (next != null)
            result.put("next_exit", exitJSON(next, caller));
        if (previous != null)
            result.put("previous_exit", exitJSON(previous, caller));
        if (row.reverse != null)
            result.put("reverse_exit", exitJSON(row.reverse, caller));
        return result;
    }

    /** The nearest ordinary exit after (step 1) or before (step -1) the row in its direction. */
    private static Row neighbour(Row row, int step) {
        List<Row> order = row.segment.road.rows(row.positive);
        for (int i = order.indexOf(row) + step; i >= 0 && i < order.size(); i += step)
            if (order.get(i).isOrdinary())
                return order.get(i);
        return null;
    }

    /** One business, with the exit it was reached from when exitID is given. */
    JSONObject business(int poiID, Integer exitID, Caller caller) throws JSONException {
        JSONObject business = found(businesses.get(poiID), "No such business");
        Row row = exitID == null ? null : found(rows.get(exitID), "No such exit");
        JSONObject result = new JSONObject();
        result.put("business", businessJSON(business, row, caller));
        if (row != null)
            result.put("exit", exitJSON(row, caller));
        return result;
    }

    JSONObject nearbyBusinesses(double lat, double lon, Caller caller) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject business : businesses.values())
            if (distanceTo(business, lat, lon) <= kNearbyMiles && (caller.search == null || matches(caller.search, business)))
                list.add(business);
        list.sort(Comparator.comparingDouble(business -> distanceTo(business, lat, lon)));
        JSONArray items = new JSONArray();
        for (JSONObject business : list.subList(0, Math.min(list.size(), kNearbyBusinessLimit)))
            items.put(businessJSON(business, null, caller));
        return new JSONObject().put("businesses", items);
    }

    private static double distanceTo(JSONObject business, double lat, double lon) {
        return miles(lat, lon, business.optDouble("latitude"), business.optDouble("longitude"));
    }

    /** Businesses mapped to an exit: those within a mile of it, nearest first. */
    List<JSONObject> businessesAt(Row row) {
        List<JSONObject> list = new ArrayList<>();
        if (!row.isOrdinary())
            return list;
        for (JSONObject business : businesses.values())
            if (distanceTo(business, row.lat, row.lon) <= kBusinessAtExitMiles)
                list.add(business);
        list.sort(Comparator.comparingDouble(business -> distanceTo(business, row.lat, row.lon)));
        return list;
    }

    private List<JSONObject> matchesAt(Row row, JSONObject search) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject business : businessesAt(row))
            if (matches(search, business))
                list.add(business);
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // Searches. Each search item names one predicate over businesses.

    boolean matches(JSONObject item, JSONObject business) throws JSONException {
        if (item.has("category_id"))
            return business.getInt("category_id") == item.getInt("category_id");
        if (item.has("establishment_id"))
            return business.getInt("establishment_id") == item.getInt("establishment_id");
        if (item.has("fuel_type_id")) {
            for (JSONObject price : objects(business.optJSONArray("fuel_prices")))
                if (price.getInt("fuel_type_id") == item.getInt("fuel_type_id"))
                    return true;
            return false;
        }
        if (item.has("amenity")) {
            for (JSONObject amenity : amenitiesOf(business))
                if (amenity.getString("name").equals(item.getString("amenity")))
                    return true;
        }
        return false;
    }

    /** The search item behind a search_id; an unknown id matches nothing. */
    JSONObject search(int searchID) {
        JSONObject item = searchItems.get(searchID);
        return item != null ? item : new JSONObject();
    }

    JSONObject searchView(int viewID) throws JSONException {
        JSONObject view = null;
        for (JSONObject candidate : objects(data.getJSONArray("search_views")))
            if (viewID < 0 ? candidate.optBoolean("is_main") : candidate.getInt("id") == viewID)
                view = candidate;
        found(view, "No such search view");
        JSONArray sections = new JSONArray();
        for (JSONObject section : objects(view.getJSONArray("sections"))) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < section.getJSONArray("items").length(); i++)
                items.put(searchItemJSON(searchItems.get(section.getJSONArray("items").getInt(i))));
            sections.put(new JSONObject().put("name", section.getString("name")).put("items", items));
        }
        JSONObject result = new JSONObject().put("id", view.getInt("id")).put("name", view.getString("name"))
                .put("is_main", view.optBoolean("is_main")).put("sections", sections);
        return new JSONObject().put("search_view", result);
    }

    /** Search items whose name starts with the text, then those that contain it. */
    JSONObject searchInput(String text) throws JSONException {
        String t = text.trim().toLowerCase();
        JSONArray items = new JSONArray();
        for (int pass = 0; pass < 2; pass++)
            for (JSONObject item : searchItems.values()) {
                String name = item.getString("name").toLowerCase();
                if (pass == 0 ? name.startsWith(t) : !name.startsWith(t) && name.contains(t))
                    items.put(searchItemJSON(item));
            }
        return new JSONObject().put("search_items", items);
    }

    /** Places whose name (or "City, ST") starts with the text, most people first, after the "Current Location" row. */
    JSONObject searchLocation(String text) throws JSONException {
        String t = text.trim().toLowerCase();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject place : objects(data.getJSONArray("locations"))) {
            String city = place.getString("city").toLowerCase();
            if (city.startsWith(t) || (city + ", " + place.getString("state").toLowerCase()).startsWith(t))
                list.add(place);
        }
        list.sort(Comparator.comparingInt((JSONObject place) -> place.optInt("population")).reversed());
        JSONArray items = new JSONArray().put(new JSONObject().put("id", -1));
        for (JSONObject place : list.subList(0, Math.min(list.size(), kLocationLimit)))
            items.put(place);
        return new JSONObject().put("locations", items);
    }

    JSONObject reportTypes() throws JSONException {
        return new JSONObject().put("user_report_types", data.getJSONArray("user_report_types"));
    }

    /** The name of a report type, listed or kept for the app's own reports (8 and 9); null if unknown. */
    String reportTypeName(int typeID) throws JSONException {
        for (String key : new String[]{"user_report_types", "other_report_types"})
            for (JSONObject type : objects(data.getJSONArray(key)))
                if (type.getInt("id") == typeID)
                    return type.getString("name");
        return null;
    }

    JSONObject testLocations(int start) throws JSONException {
        JSONArray all = data.getJSONArray("test_locations");
        JSONArray items = new JSONArray();
        for (int i = Math.max(0, start); i < all.length(); i++)
            items.put(all.get(i));
        return new JSONObject().put("test_locations", items);
    }

    JSONObject options() throws JSONException {
        JSONObject options = copy(data.getJSONObject("options"));
        options.put("home_page_ad_image", kImageURL + options.getString("home_page_ad_image"));
        if (System.getProperty("fakeapi.show_home_page_ad") != null)
            options.put("show_home_page_ad", Boolean.parseBoolean(System.getProperty("fakeapi.show_home_page_ad")));
        return new JSONObject().put("options", options);
    }

    /** Whether a favourite of this type (1 chain, 2 business, 5 exit) can point at this id. */
    boolean exists(int typeID, int dataID) {
        if (typeID == 5)
            return rows.containsKey(dataID) && rows.get(dataID).isOrdinary();
        if (typeID == 2)
            return businesses.containsKey(dataID);
        if (typeID == 1)
            return chain(dataID) != null;
        return false;
    }

    /** The first business of a chain (establishment), which stands for the chain. */
    JSONObject chain(int establishmentID) {
        for (JSONObject business : businesses.values())
            if (business.optInt("establishment_id") == establishmentID)
                return business;
        return null;
    }

    JSONObject chainJSON(int establishmentID, Caller caller) throws JSONException {
        JSONObject business = chain(establishmentID);
        return new JSONObject().put("id", establishmentID).put("name", business.getString("brand_name"))
                .put("favorite", caller.favorites.contains("1:" + establishmentID) ? 1 : 0)
                .put("top_priority_amenity", amenitiesOf(business).get(0));
    }

    // ---------------------------------------------------------------------------------------
    // JSON of the app's data objects.

    JSONObject segmentJSON(Segment segment, Boolean positive) throws JSONException {
        JSONObject highway = copy(segment.road.highway);
        highway.remove("highway_in_states");
        JSONObject result = new JSONObject().put("id", segment.id).put("highway", highway).put("state", segment.state);
        if (positive != null) {
            String forward = highway.getString(positive ? "positive_direction" : "negative_direction");
            String back = highway.getString(positive ? "negative_direction" : "positive_direction");
            result.put("direction", new JSONObject().put("current_direction", forward).put("reverse_direction", back)
                    .put("direction_suffix", highway.getString("direction_suffix")));
        }
        return result;
    }

    JSONObject exitJSON(Row row, Caller caller) throws JSONException {
        JSONObject result = new JSONObject().put("id", row.id).put("highway_exit_type_id", row.type);
        if (row.type == kExitTypeBorder) {
            result.put("highway_exit_type", "State Border");
        } else {
            result.put("highway_exit_type", row.type == kExitTypeAdoptHighway ? "Adopt a Highway" : "Exit");
            for (Iterator<String> keys = row.entry.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("ids") && !key.equals("ahmc_sponsor") && !key.equals("highway_exit_type_id"))
                    result.put(key, row.entry.get(key));
            }
        }
        // The state being entered, for a border row.
        result.put("state", row.segment.state.getString("short_name"));
        result.put("exit_latitude", row.lat).put("exit_longitude", row.lon);
        result.put("highway_in_state", segmentJSON(row.segment, row.positive));
        if (row.type == kExitTypeAdoptHighway) {
            JSONObject sponsor = copy(row.entry.getJSONObject("ahmc_sponsor"));
            sponsor.put("sign_image_url", kImageURL + sponsor.remove("sign_image"));
            sponsor.put("business_logo_url", kImageURL + sponsor.remove("business_logo"));
            result.put("ahmc_sponsor", sponsor);
        }
        if (!row.isOrdinary())
            return result;
        result.put("favorite", caller.favorites.contains("5:" + row.id) ? 1 : 0);
        List<JSONObject> here = businessesAt(row);
        if (!here.isEmpty()) {
            JSONArray groups = new JSONArray();
            for (JSONObject category : categories.values())
                for (JSONObject business : here)
                    if (business.getInt("category_id") == category.getInt("id")) {
                        groups.put(category);
                        break;
                    }
            result.put("categories", groups);
            JSONArray lowest = lowestFuelPrices(row, here, caller);
            if (lowest.length() > 0)
                result.put("lowest_fuel_prices", lowest);
            JSONArray sponsors = new JSONArray();
            for (JSONObject business : here)
                if (!business.optString("sponsor_message").isEmpty())
                    sponsors.put(businessJSON(business, row, caller));
            if (sponsors.length() > 0)
                result.put("sponsors", sponsors);
        }
        JSONArray junctions = junctions(row);
        if (junctions.length() > 0)
            result.put("junctions", junctions);
        if (caller.search != null) {
            JSONArray found = new JSONArray();
            for (JSONObject business : matchesAt(row, caller.search))
                found.put(businessJSON(business, row, caller));
            result.put("businesses", found);
        }
        return result;
    }

    /** For an exit at an interchange: each direction of the crossing highway, and its first exit past the interchange. */
    private JSONArray junctions(Row row) throws JSONException {
        JSONArray result = new JSONArray();
        List<Row> group = interchanges.get(row.positiveRow());
        if (group == null)
            return result;
        for (Row crossing : group) {
            if (crossing.segment.road == row.segment.road)
                continue;
            for (boolean positive : new boolean[]{true, false}) {
                Row there = positive ? crossing : crossing.reverse;
                Row first = neighbour(there, 1);
                if (first != null)
                    result.put(new JSONObject().put("to_exit_id", first.id).put("highway_in_state", segmentJSON(there.segment, positive)));
            }
        }
        return result;
    }

    /** Per fuel type, the cheapest station at the exit, with the average over the stations there. */
    private JSONArray lowestFuelPrices(Row row, List<JSONObject> here, Caller caller) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject fuelType : fuelTypes.values()) {
            JSONObject cheapest = null;
            JSONObject station = null;
            double total = 0;
            int count = 0;
            for (JSONObject business : here)
                for (JSONObject price : objects(business.optJSONArray("fuel_prices")))
                    if (price.getInt("fuel_type_id") == fuelType.getInt("id")) {
                        total += price.getDouble("price");
                        count++;
                        if (cheapest == null || price.getDouble("price") < cheapest.getDouble("price")) {
                            cheapest = price;
                            station = business;
                        }
                    }
            if (cheapest != null) {
                JSONObject item = fuelPriceJSON(cheapest);
                item.put("avg_price", round(total / count, 3)).put("num_stations_for_avg", count);
                item.put("business", businessJSON(station, row, caller));
                result.put(item);
            }
        }
        return result;
    }

    private JSONObject fuelPriceJSON(JSONObject price) throws JSONException {
        JSONObject fuelType = fuelTypes.get(price.getInt("fuel_type_id"));
        return new JSONObject().put("fuel_type_id", price.getInt("fuel_type_id")).put("fuel_type", fuelType.getString("name"))
                .put("price", price.getDouble("price")).put("background_color", fuelType.getString("background_color"))
                .put("currency", "USD").put("liquid_measurement", "gallon").put("updated_at", price.getString("updated_at"));
    }

    /** A business's amenities with their icons; the first is its top priority amenity. */
    private List<JSONObject> amenitiesOf(JSONObject business) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        JSONArray list = business.getJSONArray("amenities");
        for (int i = 0; i < list.length(); i++) {
            JSONObject given = list.optJSONObject(i) != null ? list.getJSONObject(i) : new JSONObject().put("name", list.getString(i));
            JSONObject amenity = copy(amenities.get(given.getString("name")));
            for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
                String key = keys.next();
                amenity.put(key, given.get(key));
            }
            result.add(amenity);
        }
        return result;
    }

    /** A business (ExitPOI); with an exit, also its exit_mapping relative to that exit. */
    JSONObject businessJSON(JSONObject business, Row row, Caller caller) throws JSONException {
        JSONObject result = new JSONObject();
        for (Iterator<String> keys = business.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("category_id") && !key.equals("amenities") && !key.equals("fuel_prices") && !key.equals("logo")
                    && !key.equals("images") && !key.equals("promotion"))
                result.put(key, business.get(key));
        }
        boolean favorite = caller.favorites.contains("2:" + business.getInt("id"))
                || caller.favorites.contains("1:" + business.getInt("establishment_id"));
        result.put("favorite", favorite ? 1 : 0);
        List<JSONObject> amenityList = amenitiesOf(business);
        result.put("top_priority_amenity", amenityList.get(0));
        result.put("amenities", new JSONArray(amenityList));
        if (business.has("fuel_prices")) {
            JSONArray prices = new JSONArray();
            for (JSONObject price : objects(business.getJSONArray("fuel_prices")))
                prices.put(fuelPriceJSON(price));
            result.put("fuel_prices", prices);
        }
        if (business.has("logo"))
            result.put("logo", image(business.getString("logo")));
        if (business.has("images")) {
            JSONArray images = new JSONArray();
            for (int i = 0; i < business.getJSONArray("images").length(); i++)
                images.put(image(business.getJSONArray("images").getString(i)).put("id", business.getInt("id") * 10 + i + 1));
            result.put("images", images);
        }
        if (business.has("promotion")) {
            JSONObject promotion = copy(business.getJSONObject("promotion"));
            String name = (String) promotion.remove("image");
            result.put("promotion", promotion.put("image_path", kImageURL).put("image_name", name));
        }
        if (row != null)
            result.put("exit_mapping", exitMapping(business, row));
        return result;
    }

    /** Distance, compass point and side of the road from the exit to the business, for the direction of travel. */
    private JSONObject exitMapping(JSONObject business, Row row) throws JSONException {
        double lat = business.getDouble("latitude");
        double lon = business.getDouble("longitude");
        double toBusiness = bearing(row.lat, row.lon, lat, lon);
        double heading = (project(row.segment.road, row.lat, row.lon).heading + (row.positive ? 0 : 180)) % 360;
        double turn = ((toBusiness - heading) % 360 + 540) % 360 - 180;
        int point = (int) Math.round(toBusiness / 45) % 8;
        String[] shortNames = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        String[] longNames = {"North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest"};
        return new JSONObject().put("distance", round(miles(row.lat, row.lon, lat, lon), 1))
                .put("cardinal_direction_short", shortNames[point]).put("cardinal_direction_long", longNames[point])
                .put("turn_direction_short", turn < 0 ? "L" : "R").put("turn_direction_long", turn < 0 ? "Left" : "Right")
                .put("exit_id", row.id);
    }

    JSONObject searchItemJSON(JSONObject item) throws JSONException {
        JSONObject result = new JSONObject();
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equals("image")) {
                result.put("image_path", kImageURL).put("image_name", item.getString(key));
            } else if (key.equals("sponsored_banner")) {
                result.put("sponsored_banner_url", kImageURL + item.getString(key));
            } else if (!key.equals("category_id") && !key.equals("establishment_id") && !key.equals("fuel_type_id")
                    && !key.equals("amenity")) {
                result.put(key, item.get(key));
            }
        }
        return result;
    }

    /** A Logo or POIImage: the image URL in two parts. */
    private static JSONObject image(String name) throws JSONException {
        return new JSONObject().put("image_path", kImageURL).put("image_name", name);
    }

    // ---------------------------------------------------------------------------------------

    static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.getJSONObject(i));
        return list;
    }

    /** The value, or a 404 answer when there is none. */
    static <T> T found(T value, String error) {
        if (value == null)
            throw new ApiServer.Failure(404, error);
        return value;
    }
}
