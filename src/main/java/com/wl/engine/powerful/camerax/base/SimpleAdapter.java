/*
 * Feeds a list widget from an in-memory ArrayList and lets subclasses fill each row. Every mutator
 * edits mData and then calls notifyDataSetChanged so the widget redraws. getView asks
 * ViewHolder.bind for a row and hands the holder and item to bindView. bind inflates mLayoutRes
 * for a new row, or reuses the holder kept in a recycled view's tag. Subclasses override bindView
 * and fill the row through the holder's chainable setters, which find each child view by id once
 * and cache it.
 */
package com.wl.engine.powerful.camerax.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter<T> extends BaseAdapter {

    private int mLayoutRes;//布局Layout

    /**
     * Starts empty. The two-argument constructor and update store the caller's list itself, so
     * later outside edits to that list show through, and getData hands back this same live list.
     */
    private ArrayList<T> mData = new ArrayList<>();
    private final Object mLock = new Object();

    private List<T> mObjects;

    public SimpleAdapter() {
    }

    public SimpleAdapter(ArrayList<T> data, int layoutRes) {
        mData = data;
        mLayoutRes = layoutRes;
    }

    public SimpleAdapter(int layoutRes) {
        mLayoutRes = layoutRes;
    }

    public void add(T object) {
        if (mData == null)
            mData = new ArrayList<>();
        mData.add(object);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mData != null) mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested for it.
        return (mData != null) ? mData.size() : 0;
    }

    public ArrayList<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        // No null or range check here: position must lie between 0 and getCount() - 1.
        return mData.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id shifts when rows before it are added or
        // removed.
        return i;
    }

    public int getPosition(T item) {
        return mData.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.bind(parent.getContext(), convertView, parent, mLayoutRes, position);
        bindView(holder, getItem(position));
        return holder.getItemView();
    }

    /**
     * Does nothing by default; subclasses override it to copy fields of data into the row's views.
     */
    protected void bindView(ViewHolder holder, T data) {

    }

    public void remove(T data) {
        if (mData != null) mData.remove(data);
        notifyDataSetChanged();
    }

    public void setmData(ArrayList<T> mData) {
        // Copies the argument before clearing, so passing getData() itself still works: with 3
        // items, clearing first would empty the source and leave 0 rows, while the copy puts the 3
        // back.
        ArrayList<T> list = mData == null ? new ArrayList<>() : new ArrayList<>(mData);
        if (this.mData == null) this.mData = new ArrayList<>();
        this.mData.clear();
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * With T as Integer, a call like remove(2) picks this index overload rather than remove(T),
     * because the exact int match wins.
     */
    public void remove(int p) {
        if (mData != null) mData.remove(p);
        notifyDataSetChanged();
    }

    public void add(int position, T object) {
        if (mData == null)
            mData = new ArrayList<>();
        mData.add(position, object);
        notifyDataSetChanged();
    }

   public void update(ArrayList<T> t) {
        // Keeps the caller's list instance, unlike setmData, which copies into the existing list.
        mData = t;
        notifyDataSetChanged();
    }

    /**
     * One holder per inflated row, kept in the row's tag so a recycled view brings its holder and
     * cached child lookups with it.
     */
    public static class ViewHolder {

        private View item;
        private Context context;
        private int position;

        private SparseArray<View> mViews = new SparseArray<>();

        private ViewHolder(Context context, ViewGroup parent, int res) {
            this.context = context;
            // attachToRoot is false, so the row gets the parent's layout params but the list
            // widget does the adding itself.
            View item = LayoutInflater.from(context).inflate(res, parent, false);
            item.setTag(this);
            this.item = item;
        }

        public static ViewHolder bind(Context context, View convertView, ViewGroup parent, int res, int position) {
            ViewHolder holder = null;
            if (convertView == null)
                holder = new ViewHolder(context, parent, res);
            else {
                // convertView must be a row made by this class; a view with any other tag throws
                // ClassCastException here.
                holder = (ViewHolder) convertView.getTag();
                holder.item = convertView;
            }
            // Reset on every bind because a recycled holder may last have shown a different row.
            holder.position = position;
            return holder;
        }

        public int getItemPosition() {
            return position;
        }

        public View getItemView() {
            return item;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int resId) {
            View v = mViews.get(resId);
            if (v == null) {
                v = item.findViewById(resId);
                mViews.put(resId, v);
            }
            // The cast is unchecked: if the caller's expected type doesn't match,
            // ClassCastException surfaces where the result is assigned.
            return (T) v;
        }

        public ViewHolder setBackgroundResource(int res, int src) {
            View v = getView(res);
            if (v instanceof ImageView) {
                ((ImageView) v).setBackgroundResource(src);
            } else {
                v.setBackgroundResource(src);
            }
            return this;
        }

        public ViewHolder setImageResource(int res, int src) {
            View v = getView(res);
            // An ImageView gets src as its image; any other view type gets it as its background
            // instead.
            if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(src);
            } else {
                v.setBackgroundResource(src);
            }
            return this;
        }

        public ViewHolder setLayout(int res, ViewGroup.LayoutParams params) {
            getView(res).setLayoutParams(params);
            return this;
        }

        public ViewHolder setOnClickListener(int res, View.OnClickListener listener) {
            getView(res).setOnClickListener(listener);
            return this;
        }

        public ViewHolder setOnTouchListener(int res, View.OnTouchListener listener) {
            getView(res).setOnTouchListener(listener);
            return this;
        }

        public ViewHolder setTag(int res, Object tag) {
            getView(res).setTag(tag);
            return this;
        }

        public ViewHolder setText(int res, CharSequence text) {
            View v = getView(res);
            // Views that aren't TextViews are skipped silently, whereas setTextColor and
            // setTextStyle cast and throw for them.
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            }
            return this;
        }

        public ViewHolder setTextColor(int res, int color) {
            ((TextView) getView(res)).setTextColor(color);
            return this;
        }

        public ViewHolder setTextStyle(int res, Typeface typeface) {
            ((TextView) getView(res)).setTypeface(typeface);
            return this;
        }

        public ViewHolder setVisibility(int res, int visibility) {
            getView(res).setVisibility(visibility);
            return this;
        }

        public ViewHolder setImageResource(int res, Drawable drawable) {
            View v = getView(res);
            if (v instanceof ImageView) {
                ((ImageView) v).setImageDrawable(drawable);
            } else {
                v.setBackground(drawable);
            }
            return this;
        }
    }

}
