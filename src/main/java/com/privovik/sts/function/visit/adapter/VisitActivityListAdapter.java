/*
 * Lists visit activity rows, one per VisitActivityBeen2 entry, each with a vertical nested list of
 * goods and a horizontal strip of attached pictures. Text typed in the nested list is parsed and
 * stored with setNumBer on the matching goods entry. A confirmed long press removes a picture and
 * hands the whole row list to OnTextChangedListenerTwo. Tapping the row's image calls
 * showTackPhoto on the fragment. Each of these first calls setActivitys(1) on the host activity.
 * The row list lives in this adapter and is shared by reference with callers of setBackOnePicture
 * and backVisitActivityListbeen.
 */
package com.privovik.sts.function.visit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.bean.VisitActivityBeen2;
import com.privovik.sts.function.visit.fragment.VisitActivityFragment;
import com.privovik.sts.utils.ImageUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;

public class VisitActivityListAdapter extends RecyclerView.Adapter<VisitActivityListAdapter.VisitActivityListViewHolder> {

    private Context context;
    /**
     * Set only by setBackOnePicture; until then it is null and the adapter shows no rows.
     */
    private ArrayList<VisitActivityBeen2> mVisitActivityBeen2;
    /**
     * These two hold the nested adapters built by the most recent bind, each replaced on every
     * bind, so they refer to whichever row was bound last.
     */
    private VisitActivityListPictureAdapter mVisitActivityListPictureAdapter;
    private VisitActivityListRecycleAdapter mVisitActivityListRecycleAdapter;

    /**
     * Must be set through setmListeners before a picture is deleted, since the delete confirmation
     * calls it without a null check.
     */
    private OnTextChangedListenerTwo onTextChangedListener;
    private VisitActivityFragment mVisitActivityFragment;

    private OnItemClickListener listener;

    public VisitActivityListAdapter() {
    }

    /**
     * context is cast to VisitSelectManagerActivity in the row callbacks and to Activity for the
     * delete dialog, so it has to be that activity; the fragment receives the take-photo requests.
     */
    public VisitActivityListAdapter(Context context,VisitActivityFragment mVisitActivityFragment, ArrayList<VisitActivityBeen2> mVisitActivityBeen2) {
        this.context = context;
        this.mVisitActivityFragment = mVisitActivityFragment;
    }

    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setmListeners(OnTextChangedListenerTwo onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public VisitActivityListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the row root's layout_ attributes without
        // attaching the view, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.visit_activity_list_adapter, parent, false);
        VisitActivityListViewHolder visitSelectCustomerViewHolder = new VisitActivityListViewHolder(view);
        return visitSelectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitActivityListViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mVisitActivityBeen2 == null ? 0 : mVisitActivityBeen2.size();
    }

    class VisitActivityListViewHolder extends RecyclerView.ViewHolder {

        //商圈活动 正常商品的recycle
        @InjectView(R.id.visit_activity_list_adapter_recycle)
        RecyclerView mRecycler;

        //商圈活动 上传照片 一次上传张图片
        @InjectView(R.id.activity_back_one_add_picture)
        ImageView mImageView;

        @InjectView(R.id.visit_activity_list_adapter_name)
        TextView mName;
        @InjectView(R.id.visit_activity_list_adapter_cut)
        LinearLayout mLinearDel;
        @InjectView(R.id.visit_activity_list_adapter_edit)
        EditText mEdit;
        @InjectView(R.id.visit_activity_list_adapter_add)
        LinearLayout mLinearAdd;
        @InjectView(R.id.visit_activity_list_adapter)
        RecyclerView mRecyclerView;
        @InjectView(R.id.visit_activity_list_adapter_add_picture)
        TextView mAdd;
        @InjectView(R.id.visit_activity_list_adapter_add_picture2)
        TextView mAdd02;

        public VisitActivityListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Builds fresh layout managers, nested adapters and listeners on every bind, so a recycled
         * holder shows only the data of the row it was last bound to.
         */
        public void bindData(final int position) {
            // Horizontal manager for the picture strip, attached further down.
            LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(context);
            mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


            //第一：初始化线性布局管理器
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(mLinearLayoutManager);
            // Tag in the callback below indexes the outer list, so it has to
            // match the row index given here.
            mVisitActivityListRecycleAdapter = new VisitActivityListRecycleAdapter(context, mVisitActivityBeen2.get(position).getmVisitBeen(),position);
            mRecycler.setAdapter(mVisitActivityListRecycleAdapter);
            mVisitActivityListRecycleAdapter.notifyDataSetChanged();


            mVisitActivityListRecycleAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int positions) {
                }

                @Override
                public void onItemLongClick(View view, int positions) {

                }
            });
            //去修改是哪一个商品的信息

            mVisitActivityListRecycleAdapter.setOnTextChangedListener(new VisitActivityListRecycleAdapter.OnTextChangedListenerTwo() {
                @Override
                public void TextChanged(int Tag,int position, String result) {
                    // Runs for each text change; a null context skips the host update, but the
                    // value is still stored.
                    if (context != null) {
                        ((VisitSelectManagerActivity) context).setActivitys(1);
                    }

                    // Empty text stores 0, and so does text that is no int, such as "-" or
                    // anything above 2147483647. "12" gives 12.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Here position is the goods index given by the callback, shadowing
                            // the row index; Tag chooses the row, and the value goes into that
                            // goods entry.
                            mVisitActivityBeen2.get(Tag).getmVisitBeen().get(position).setNumBer(Integer.valueOf(result));
                        } catch (NumberFormatException e) {
                            mVisitActivityBeen2.get(Tag).getmVisitBeen().get(position).setNumBer(0);
                        }
                    } else {
                        mVisitActivityBeen2.get(Tag).getmVisitBeen().get(position).setNumBer(0);
                    }

                }
            });


            mRecyclerView.setLayoutManager(mHoriLayoutManager);//设置布局管理器
            // The picture adapter gets this row's own attachment list, the same list the delete
            // below removes from.
            mVisitActivityListPictureAdapter = new VisitActivityListPictureAdapter(context, mVisitActivityBeen2.get(position).getmAttachment());
            mRecyclerView.setAdapter(mVisitActivityListPictureAdapter);
            mVisitActivityListPictureAdapter.notifyDataSetChanged();
            mVisitActivityListPictureAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int positions) {
                    // An attachment with a non-empty attr_url is shown through the address
                    // ImageUtil.getUrl builds from it, with true; otherwise its local path is
                    // passed with false.
                    if (!TextUtils.isEmpty(mVisitActivityBeen2.get(position).getmAttachment().get(positions).getAttr_url())) {
                        ImageUtil.initImageView(ImageUtil.getUrl(mVisitActivityBeen2.get(position).getmAttachment().get(positions).getAttr_url()), context, true);
                    } else {
                        ImageUtil.initImageView(mVisitActivityBeen2.get(position).getmAttachment().get(positions).getPath(), context, false);
                    }
                }

                @Override
                public void onItemLongClick(View view, final int positions) {
                    // Deletion waits for the dialog's positive button; the negative button only
                    // dismisses it.
                    DialogUIUtils.showMdAlert((Activity) context, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            if (context != null) {
                                ((VisitSelectManagerActivity) context).setActivitys(1);
                            }
                            // positions is the picture index inside this row, so removing index 1
                            // of three pictures moves the old third picture to index 1. The whole
                            // row list, not only this row, then goes to the listener.
                            mVisitActivityBeen2.get(position).getmAttachment().remove(positions);
                            onTextChangedListener.TextChanged(mVisitActivityBeen2);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
            });
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        ((VisitSelectManagerActivity) context).setActivitys(1);
                    }
                    // Row n from 0 to 7 requests code 14 + n, for example row 3 sends 17; rows
                    // from 8 up send no request but still update the host.
                    if (position == 0) {//商圈活动
                        mVisitActivityFragment.showTackPhoto(14, position);
                    } else if (position == 1) {
                        mVisitActivityFragment.showTackPhoto(15, position);
                    } else if (position == 2) {
                        mVisitActivityFragment.showTackPhoto(16, position);
                    } else if (position == 3) {
                        mVisitActivityFragment.showTackPhoto(17, position);
                    } else if (position == 4) {
                        mVisitActivityFragment.showTackPhoto(18, position);
                    } else if (position == 5) {
                        mVisitActivityFragment.showTackPhoto(19, position);
                    } else if (position == 6) {
                        mVisitActivityFragment.showTackPhoto(20, position);
                    } else if (position == 7) {
                        mVisitActivityFragment.showTackPhoto(21, position);
                    }
                }
            });
        }
    }

    /**
     * Returns the adapter's live list, not a copy, or null if setBackOnePicture has never run.
     */
    public ArrayList<VisitActivityBeen2> backVisitActivityListbeen() {
        return mVisitActivityBeen2;
    }

    /**
     * Appends the given rows and redraws; null instead swaps in a new empty list, so two rows plus
     * three gives five while null gives zero. The list returned is the one the adapter shows, so
     * changes to it appear after the next redraw.
     */
    public ArrayList<VisitActivityBeen2> setBackOnePicture(ArrayList<VisitActivityBeen2> VisitActivityList) {
        if (mVisitActivityBeen2 == null) {
            mVisitActivityBeen2 = new ArrayList<>();
        }

        if (VisitActivityList == null) {
            mVisitActivityBeen2 = new ArrayList<>();
        } else {
            mVisitActivityBeen2.addAll(VisitActivityList);
        }
        notifyDataSetChanged();
        return mVisitActivityBeen2;
    }

    //回调
    public interface OnTextChangedListenerTwo {
        /**
         * Receives the whole row list after a picture has been removed from one of its rows.
         */
        void TextChanged(ArrayList<VisitActivityBeen2> mActivityBeen);
    }
}
