/*
 * Generic RecyclerView adapter. Rows are inflated from one layout resource, wrapped by the
 * subclass's createViewHolder, and bound with the activity, the item and its position.
 */
package app.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row inflates the layout and binds its item.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public final Activity activity;
    public final int layout;
    /**
     * Public and replaceable. After assigning a new list, call notifyDataSetChanged so the
     * RecyclerView reads it again.
     */
    public List<T> items;

    public BaseListAdapter(Activity activity, int layout) {
        // Starts with an empty list, so getItemCount is 0 until items are set.
        this(activity, layout, new ArrayList<T>());
    }

    public BaseListAdapter(Activity activity, int layout, List<T> items) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    public abstract BaseViewHolder<T> createViewHolder(View view);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(activity, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
