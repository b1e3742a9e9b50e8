// Stand-in for the app's API server, written from the app's callers: what the session tasks
// (asynctasks/) change. Users with their tokens, favourites, reports, impressions and advertising
// tags are kept in one JSON file (store.json in fakeapi.dir), read and rewritten whole on every
// change, so they survive a restart and every copy of these classes in the JVM sees the same.
package apiserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

final class Store {

    static final String[] kKinds = {"users", "favorites", "reports", "impressions", "tags"};

    private final File file;

    Store(File file) {
        this.file = file;
    }

    synchronized JSONObject read() {
        try {
            if (file.exists())
                return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONObject empty = new JSONObject();
            for (String kind : kKinds)
                empty.put(kind, new JSONArray());
            return empty;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** Written beside the file and moved over it, so a reader never sees half of it. */
    synchronized void write(JSONObject store) {
        try {
            file.getParentFile().mkdirs();
            File next = new File(file.getPath() + ".new");
            Files.write(next.toPath(), store.toString(1).getBytes(StandardCharsets.UTF_8));
            Files.move(next.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    synchronized void clear() {
        file.delete();
    }

    synchronized List<JSONObject> list(String kind) {
        try {
            return Catalog.objects(read().getJSONArray(kind));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a record with the next id of its kind and returns it. */
    synchronized JSONObject add(String kind, JSONObject record) throws JSONException {
        JSONObject store = read();
        JSONArray records = store.getJSONArray(kind);
        int id = 0;
        for (JSONObject existing : Catalog.objects(records))
            id = Math.max(id, existing.getInt("id"));
        record.put("id", id + 1);
        records.put(record);
        write(store);
        return record;
    }

    /** The record of a kind whose key holds the value (ignoring case), or null. */
    synchronized JSONObject find(String kind, String key, String value) {
        for (JSONObject record : list(kind))
            if (record.optString(key).equalsIgnoreCase(value))
                return record;
        return null;
    }

    synchronized List<JSONObject> favorites(String email) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject favorite : list("favorites"))
            if (favorite.optString("email").equalsIgnoreCase(email))
                result.add(favorite);
        return result;
    }

    synchronized void addFavorite(String email, int typeID, int dataID) throws JSONException {
        for (JSONObject favorite : favorites(email))
            if (favorite.getInt("data_type_id") == typeID && favorite.getInt("data_id") == dataID)
                return;
        add("favorites", new JSONObject().put("email", email).put("data_type_id", typeID).put("data_id", dataID));
    }

    /** Removes the user's favourite of this type and id; returns how many went. */
    synchronized int removeFavorite(String email, int typeID, int dataID) throws JSONException {
        JSONObject store = read();
        JSONArray kept = new JSONArray();
        int removed = 0;
        for (JSONObject favorite : Catalog.objects(store.getJSONArray("favorites"))) {
            if (favorite.optString("email").equalsIgnoreCase(email) && favorite.getInt("data_type_id") == typeID
                    && favorite.getInt("data_id") == dataID)
                removed++;
            else
                kept.put(favorite);
        }
        store.put("favorites", kept);
        write(store);
        return removed;
    }

    /** Counts a fetch of a tag's URL; false if there is no such tag. */
    synchronized boolean hitTag(int tagID) throws JSONException {
        JSONObject store = read();
        for (JSONObject tag : Catalog.objects(store.getJSONArray("tags")))
            if (tag.getInt("id") == tagID) {
                tag.put("url_fetches", tag.optInt("url_fetches") + 1);
                write(store);
                return true;
            }
        return false;
    }
}
