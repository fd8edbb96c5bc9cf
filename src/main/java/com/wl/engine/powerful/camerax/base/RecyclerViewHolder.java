/*
 * Wraps a row view, caches child lookups by id, and offers chainable setters that look up a child
 * and apply one change. Setters that need a particular widget type skip views of other types,
 * while the listener and visibility setters act on any view.
 */
package com.wl.engine.powerful.camerax.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

  /**
   * Cache from id to child view, filled on the first lookup of each id.
   */
  private SparseArray<View> views;

  public RecyclerViewHolder(View itemLayoutView) {
    super(itemLayoutView);
    views = new SparseArray<>();
  }

  public <T extends View> T getView(int resource) {
    View view = views.get(resource);
    // A missing id caches null, so later calls repeat the findViewById lookup.
    if (view == null) {
      //如果缓存中不存在
      view = itemView.findViewById(resource);
      views.put(resource, view);
    }
    // Unchecked cast: the caller's expected type must match the actual view, or a
    // ClassCastException follows at the call site.
    return (T) view;
  }

  public RecyclerViewHolder setBitMap(int id, Bitmap bitmap) {
    View view = getView(id);
    if (view instanceof ImageView) {
      ImageView imageView = (ImageView) view;
      imageView.setImageBitmap(bitmap);
    }
    return this;
  }

  public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
    View view = getView(id);
    // The id must exist in the row layout; a missing view makes this throw a NullPointerException.
    view.setOnClickListener(listener);
    return this;
  }

  public RecyclerViewHolder setOnTouchListener(int id, View.OnTouchListener listener) {
    View view = getView(id);
    view.setOnTouchListener(listener);
    return this;
  }

  public RecyclerViewHolder setBackgroundResource(int id, int resourceId) {
    View view = getView(id);
    if (view instanceof ImageView) {
      ImageView imageView = (ImageView) view;
      imageView.setBackgroundResource(resourceId);
    } else {
      view.setBackgroundResource(resourceId);
    }
    return this;
  }

  public RecyclerViewHolder setBackgroundResource(int id, Drawable drawable) {
    View view = getView(id);
    if (view instanceof ImageView) {
      ImageView imageView = (ImageView) view;
      imageView.setBackground(drawable);
    } else {
      view.setBackground(drawable);
    }
    return this;
  }

  public RecyclerViewHolder setImageResource(int id, int resourceId) {
    View view = getView(id);
    if (view instanceof ImageView) {
      ImageView imageView = (ImageView) view;
      imageView.setImageResource(resourceId);
    } else {
      // Views that are not ImageViews get the resource as their background instead of being
      // skipped.
      view.setBackgroundResource(resourceId);
    }
    return this;
  }

  public RecyclerViewHolder setText(int id, CharSequence text) {
    View view = getView(id);
    // Views that are not TextViews are left unchanged, with no error.
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      textView.setText(text);
    }
    return this;
  }

  public RecyclerViewHolder setTextColor(int id, int color) {
    View view = getView(id);
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      textView.setTextColor(color);
    }
    return this;
  }

  public RecyclerViewHolder setVisibility(int id, int visibility) {
    View view = getView(id);
    view.setVisibility(visibility);
    return this;
  }
}
