/*
 * Binds a list of background entries to grid cells, each showing the entry's description and
 * drawable. Clicks are forwarded with the bound position to the single listener given to
 * setOnItemClickLitener. That listener must be set before items bind, since a click handler is
 * attached only when a listener exists at bind time.
 */
package example.com.widgetdemo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.NormalTextViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<BGEntity> bgEntities = new ArrayList<>();

    public NormalRecyclerViewAdapter(Context context, List<BGEntity> bgEntities) {
        // The caller's list is held by reference, replacing the empty default list.
        this.bgEntities = bgEntities;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalTextViewHolder(mLayoutInflater.inflate(R.layout.bg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NormalTextViewHolder holder, final int position) {
        holder.tv_name.setText(bgEntities.get(position).getDescribe());
        holder.iv_bg.setImageResource(bgEntities.get(position).getDrawableResource());
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this holder was last bound, along with
                    // the cell's root view.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return bgEntities == null ? 0 : bgEntities.size();
    }
    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_bg;

        public NormalTextViewHolder(View view) {
            super(view);
            // Both child views are looked up once per holder and reused on every rebind.
            tv_name = view.findViewById(R.id.tv_name);
            iv_bg = view.findViewById(R.id.iv_bg);
        }
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
