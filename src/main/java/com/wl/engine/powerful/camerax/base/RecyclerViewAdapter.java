/*
 * Generic RecyclerView adapter over an ArrayList that inflates every row from one layout id and
 * leaves binding to subclasses through RecyclerViewHolder. Each mutator changes the list and then
 * sends the matching change notification, a range-specific one where possible.
 */
package com.wl.engine.powerful.camerax.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

  /**
   * Backing list read by getItemCount, getItem and every mutator. getDataList returns this list
   * directly, so edits made through that reference send no notification.
   */
  protected ArrayList<T> dataList;

  private Context context;

  private LayoutInflater inflater;

  public RecyclerViewAdapter(Context context) {
    dataList = new ArrayList();
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @NotNull
  @Override
  public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(getLayoutId(), parent, false);
    RecyclerViewHolder holder = new RecyclerViewHolder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
    bindView(holder, position);
  }

  public void add(T data) {
    // The old size is the new item's index; adding to a 3-item list inserts at 3.
    int position = dataList.size();
    if (dataList.add(data)) {
      notifyItemRangeInserted(position, 1);
    }
  }

  public void add(int index, T data) {
    if (dataList == null) {
      dataList = new ArrayList<T>();
    }
    dataList.add(index, data);
    notifyDataSetChanged();
  }

  public void addAll(Collection<T> data) {
    // The inserted range starts at the old size. An empty collection makes addAll return false, so
    // no notification is sent.
    int position = dataList.size();
    //加入到 集合中
    if (dataList.addAll(data)) {
      //刷新新增的item
      notifyItemRangeInserted(position, data.size());
    }
  }

  public void setDataList(ArrayList<T> dataList) {
    this.dataList.clear();
    this.dataList.addAll(dataList);
    notifyDataSetChanged();
  }

  public List<T> getDataList() {
    return dataList;
  }

  public T getItem(int position) {
    return dataList.get(position);
  }

  public void remove(int position) {
    dataList.remove(position);
    notifyItemRemoved(position);
    // Rows after the removed one shift up. If 5 items lose index 1, positions 1 to 3 are rebound.
    // Removing the last item skips this step.
    if (position != dataList.size()) {
      //刷新被删除数据，以及其后面的数据
      notifyItemRangeChanged(position, dataList.size() - position);
    }
  }

  public void clear() {
    dataList.clear();
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind. Otherwise the partial bindView handles the
    // update, and it does nothing unless overridden.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      bindView(holder, position, payloads);
    }
  }

  /**
   * 获取item条目类型
   *
   * @param position 位置
   * @return ItemViewType
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  // partial bind, called when payloads are present
  public void bindView(RecyclerViewHolder holder, int position, List<Object> payloads) {
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  // full bind of the item at the given position
  public abstract void bindView(RecyclerViewHolder holder, int position);

  //layout id
  public abstract int getLayoutId();
}
