/*
 * Binds MainNavBean tabs into a RecyclerView and highlights the row at selected. A tap only
 * reports the row's position to the listener, so the highlight moves only when the caller then
 * calls updata. In landscape each row's height is derived from the parent and columns, so columns
 * must not be 0.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.MainNavBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

public class MLMainNavAdapter extends RecyclerView.Adapter<MLMainNavAdapter.ViewHolder> {
    Context context;
    List<MainNavBean> list;
    boolean isLand;
    int columns;
    OnCallBackListener listener;
    /**
     * Starts at 0, so the first tab is highlighted until updata is called.
     */
    int selected = 0;

    public MLMainNavAdapter(Context context, List<MainNavBean> list, boolean isLand, int columns, OnCallBackListener listener) {
        this.context = context;
        this.list = list;
        this.isLand = isLand;
        this.columns = columns;
        this.listener = listener;
    }

    /**
     * Highlights the tab at index.
     */
    public void updata(int index) {
        selected = index;
        // A full rebind is needed because both the old and the new selected rows change icon.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ml_item_main_nav"), parent, false);
        // For example, a parent measured at 600 px with columns 4 gives 150 px rows; integer
        // division drops any remainder, and a parent not yet measured gives 0.
        if (isLand) {
            //横屏：各项平分导航栏高度
            view.getLayoutParams().height = parent.getMeasuredHeight() / columns;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MainNavBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        if (position != selected) {
            holder.img_icon.setImageResource(bean.getGrayIcon());
        } else if (DataUtil.getAgentFlag(context) == 0) {
            holder.img_icon.setImageResource(bean.getYellowIcon());
        } else if (1 == DataUtil.getAgentFlag(context)) {
            holder.img_icon.setImageResource(bean.getBlueIcon());
        } else {
            holder.img_icon.setImageResource(bean.getRedIcon());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured from the bind argument, so it
                // stays right after rows move; it arrives as a boxed Integer.
                listener.callBack(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(ResourceUtil.getId(context, "img_icon"));
            tv_name = itemView.findViewById(ResourceUtil.getId(context, "tv_name"));
        }
    }
}
