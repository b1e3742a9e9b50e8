/*
 * Abstract base that adds a favorite flag to DataObject. The flag is read from the "favorite" key
 * and flipped in memory by toggleFavorite. Subclasses call super.processKeyAndValue, so the key is
 * caught here.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public abstract class FavoriteableDataObject extends DataObject {
	private int favorite;
    
    public boolean isFavorite() {
        return favorite == 1;
    }
    
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException{
        if(key.equals("favorite"))
            setFavorite(reader.nextInt());
        else
            return super.processKeyAndValue(key, reader);    
        return true;
    }
    
    /**
     * Any stored value other than 1 counts as not favorite, so toggling a raw 2 sets 1 and
     * toggling 1 sets 0.
     */
    public void toggleFavorite(){
        if(this.isFavorite())
            this.setFavorite(0);
        else
            this.setFavorite(1);
    }
}
