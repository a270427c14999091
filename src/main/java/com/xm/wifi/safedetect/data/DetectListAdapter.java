/*
 * Drives a step-by-step check list in a RecyclerView, where each row shows a title and a status
 * icon and the rows are spun one after another. Binding a row stores a runnable in its DetectItem
 * that spins that row's icon, and binding position 0 also reports step 0 and starts it. When a
 * row's spin ends, its icon and status turn to done, StepListener.onStepStart is called for the
 * next row, and that row's stored runnable runs. The chain ends when the last row finishes and
 * onAllDone fires, or when the stopped flag halts it. setData must supply a non-empty list before
 * any row can show.
 */
package com.xm.wifi.safedetect.data;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.List;

import unnamed.DetectItem;
import unnamed.StringResolver;

public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.MyHolder> {
    /**
     * Receives progress: onStepStart gets the zero-based index and title of each row as it begins,
     * and onAllDone fires once the last row finishes while the adapter is not stopped.
     */
    public interface StepListener{
        void onStepStart(int step, String title);
        void onAllDone();
    }
    /**
     * When true, the row at position 4 uses the layout with a divider.
     */
    public final boolean withDivider;
    /**
     * Set through setData; until then it is null and the list shows no rows.
     */
    public List<DetectItem> items;
    public final StepListener callback;
    // When set, no further items are started once the current one finishes.
    public boolean stopped;

    public DetectListAdapter(boolean withDivider, StepListener callback ){
        this.withDivider = withDivider;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        // Example: with withDivider true, position 4 gives type 1 and every other position gives
        // 0; with it false, every position gives 0.
        return withDivider && position == 4 ? 1 : 0;
    }

    /**
     * Wraps animateItem so it can be stored as a DetectItem action and run later, once the
     * previous row finishes.
     */
    public final Runnable createAnimationRunnable(ImageView v,int position){
        return ()->{
            animateItem(position,v);
        };
    }
    private void animateItem(int position, ImageView v) {
        final DetectItem detectItem = items.get(position);
        // Spins the icon from 0 to 360; at 500 ms per turn with two repeats it turns three times,
        // about 1500 ms, before onAnimationEnd fires.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(v, StringResolver.resolve(""),0,360);
        rotateAnimation.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(2);
        rotateAnimation.start();
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // item is being checked
                detectItem.setStatus(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setImageResource(R.mipmap.icon_detect_item_done);
                // item is finished
                detectItem.setStatus(2);
                // Example with three rows: the ends of rows 0 and 1 start rows 1 and 2, while row
                // 2 is the last (size - 1 == 2) and so reaches onAllDone unless stopped is set.
                if(items.size() - 1 != position && !stopped){
                    callback.onStepStart(position+1,items.get(position+1).getTitle());
                    items.get(position+1).getAction().run();
                }else{
                    if(stopped)return;
                    callback.onAllDone();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 0 uses the plain row layout and any other type uses the divider layout.
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detect,parent,false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detect_with_divider,parent,false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final DetectItem detectItem = items.get(position);
        holder.contentView.setText(detectItem.getTitle());
        holder.statusView.setImageResource(R.mipmap.icon_detect_item_processing);
        // The action is replaced on every bind, so it spins the icon of the holder currently
        // showing this position.
        detectItem.setAction(createAnimationRunnable(holder.statusView,position));
        // Each bind of position 0, including the rebind that follows setData, reports step 0 and
        // starts the chain again.
        if(position == 0){
            callback.onStepStart(0,detectItem.getTitle());
            items.get(0).getAction().run();
        }
    }

    public List<DetectItem> getItems() {
        return items;
    }

    public void setData(final List<DetectItem> newItems) {
        // A null or empty list is ignored and the previous list stays in place.
        if(newItems == null || newItems.size() <= 0)return;
        this.items = newItems;
        notifyDataSetChanged();

    }

    /**
     * Caches the title text and status icon looked up by id; both row layouts must contain these
     * ids.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView statusView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_detect_content);
            statusView = itemView.findViewById(R.id.iv_detect_status);
        }
    }

}
