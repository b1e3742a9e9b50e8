/*
 * Binds the activity_my_favorites layout, a ScrollView root whose descendants include containers
 * for favorite exits, POIs and establishments, three no-favorite text views, and loading and error
 * text views. inflate builds the view tree and passes it to bind. bind resolves the nine required
 * descendants by id in a fixed order and constructs the holder only if all of them are found. The
 * root is kept twice, as rootView and as myFavoritesContainer, so both fields reach the same
 * ScrollView.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout favoriteEstablishmentsContainer;

  @NonNull
  public final LinearLayout favoriteExitsContainer;

  @NonNull
  public final LinearLayout favoritePoisContainer;

  @NonNull
  public final LinearLayout favoritesContentContainer;

  @NonNull
  public final TextView loading;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ScrollView myFavoritesContainer;

  @NonNull
  public final TextView noFavoriteChains;

  @NonNull
  public final TextView noFavoriteExits;

  @NonNull
  public final TextView noFavoritePois;

  private ActivityMyFavoritesBinding(@NonNull ScrollView rootView, @NonNull TextView errorMessage,
      @NonNull LinearLayout favoriteEstablishmentsContainer,
      @NonNull LinearLayout favoriteExitsContainer, @NonNull LinearLayout favoritePoisContainer,
      @NonNull LinearLayout favoritesContentContainer, @NonNull TextView loading,
      @NonNull ScrollView myFavoritesContainer, @NonNull TextView noFavoriteChains,
      @NonNull TextView noFavoriteExits, @NonNull TextView noFavoritePois) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.favoriteEstablishmentsContainer = favoriteEstablishmentsContainer;
    this.favoriteExitsContainer = favoriteExitsContainer;
    this.favoritePoisContainer = favoritePoisContainer;
    this.favoritesContentContainer = favoritesContentContainer;
    this.loading = loading;
    this.myFavoritesContainer = myFavoritesContainer;
    this.noFavoriteChains = noFavoriteChains;
    this.noFavoriteExits = noFavoriteExits;
    this.noFavoritePois = noFavoritePois;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and with no parent to resolve its layout parameters against, for
    // callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can become layout parameters;
    // attachment is done separately below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field-name order, so when several views are absent only the first in that
    // order is reported; if both loading and no_favorite_pois were missing, the exception would
    // name loading.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.favorite_establishments_container;
      LinearLayout favoriteEstablishmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEstablishmentsContainer == null) {
        break missingId;
      }

      id = R.id.favorite_exits_container;
      LinearLayout favoriteExitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteExitsContainer == null) {
        break missingId;
      }

      id = R.id.favorite_pois_container;
      LinearLayout favoritePoisContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritePoisContainer == null) {
        break missingId;
      }

      id = R.id.favorites_content_container;
      LinearLayout favoritesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContentContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A cast, not a lookup, because the child search skips the root view itself. A root that is
      // not a ScrollView fails here with ClassCastException, but only after the six lookups above
      // have succeeded.
      ScrollView myFavoritesContainer = (ScrollView) rootView;

      id = R.id.no_favorite_chains;
      TextView noFavoriteChains = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteChains == null) {
        break missingId;
      }

      id = R.id.no_favorite_exits;
      TextView noFavoriteExits = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteExits == null) {
        break missingId;
      }

      id = R.id.no_favorite_pois;
      TextView noFavoritePois = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritePois == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityMyFavoritesBinding((ScrollView) rootView, errorMessage,
          favoriteEstablishmentsContainer, favoriteExitsContainer, favoritePoisContainer,
          favoritesContentContainer, loading, myFavoritesContainer, noFavoriteChains, noFavoriteExits,
          noFavoritePois);
    }
    // getResourceName turns the id of the failed lookup into a package:type/entry name, for
    // example com.obdelin.iexitapp:id/no_favorite_exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
