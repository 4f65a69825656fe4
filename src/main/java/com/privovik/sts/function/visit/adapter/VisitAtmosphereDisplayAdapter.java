/*
 * Lists the products on display during a visit. Each row has a product name, an optional delete
 * icon, and a count that can be typed or stepped with minus and plus. Rows are bound from
 * mDisplaylist by bindData, while setData and setDatas append to that list and refresh it. A
 * delete tap goes to OnItemClickListener, and each count change goes to OnTextChangedListener,
 * both with the row position.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

/**
 * 类描述：客户拜访-拜访气氛-终端氛围-商品陈列adapter
 */
public class VisitAtmosphereDisplayAdapter extends RecyclerView.Adapter<VisitAtmosphereDisplayAdapter.VisitAtmosphereDisplayViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * Zero hides the delete icon on every row, and any other value shows it. Only setDatas changes
     * this value, so it stays zero until setDatas is called.
     */
    private int mDelet;
    private OnTextChangedListener onTextChangedListener;
    /**
     * Kept by reference from the constructor, so when a list was passed in, the appends in setData
     * and setDatas also change the caller's list.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist;

    public VisitAtmosphereDisplayAdapter(Context context, ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplayList) {
        this.context = context;
        this.mDisplaylist = mDisplayList;
    }

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listenerTwo){
        this.onTextChangedListener = listenerTwo;
    }

    @Override
    public VisitAtmosphereDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_adapter, parent, false);
        VisitAtmosphereDisplayViewHolder visitSelectCustomerViewHolder = new VisitAtmosphereDisplayViewHolder(view);
        return visitSelectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitAtmosphereDisplayViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return mDisplaylist == null ? 0 : mDisplaylist.size();
    }


    /**
     * Appends the given items, rebinds all rows, and returns the adapter's own list. For example,
     * holding [A, B], setData([C]) leaves [A, B, C]. A null argument replaces the list with a new
     * empty one, which clears the rows.
     */
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setData(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplayList) {
        if (mDisplaylist == null)
            mDisplaylist = new ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>();
        if (mDisplayList == null)
            mDisplaylist = new ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>();
        else {
            mDisplaylist.addAll(mDisplayList);
        }
        notifyDataSetChanged();
        return mDisplaylist;
    }

    /**
     * Same as setData, except it stores mDelet first. That way the notifyDataSetChanged rebind
     * already shows or hides the delete icons by the new value.
     */
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setDatas(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplayList, int mDelet) {
        this.mDelet = mDelet;
        if (mDisplaylist == null)
            mDisplaylist = new ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>();
        if (mDisplayList == null)
            mDisplaylist = new ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>();
        else {
            mDisplaylist.addAll(mDisplayList);
        }
        notifyDataSetChanged();
        return mDisplaylist;
    }

    class VisitAtmosphereDisplayViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.visit_atmosphere_display_del)
        ImageView mImageViewDel;
        @InjectView(R.id.visit_atmosphere_display_name)
        TextView mProductName;
        @InjectView(R.id.visit_atmosphere_display_cut)
        LinearLayout mDisplayCut;
        @InjectView(R.id.visit_atmosphere_display_add)
        LinearLayout mDisplayAdd;
        @InjectView(R.id.visit_atmosphere_display_edit)
        EditText mDisplayEdit;
        TextWatcher mTextWatcher;

        public VisitAtmosphereDisplayViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
        }


        public void bindData(final int position) {
            final VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen bean = mDisplaylist.get(position);
            mDisplayEdit.setTag(position);
            mLinearLayout.setTag(position);
            itemView.setClickable(false);
            if (mDelet == 0) {
                mImageViewDel.setVisibility(View.GONE);
            } else {
                mImageViewDel.setVisibility(View.VISIBLE);
            }
            // The listener is optional; without one, delete taps do nothing. The position reported
            // is the one captured at this bind.
            mImageViewDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) return;
                    listener.onItemClick(view, position);
                }
            });
            mProductName.setText(mDisplaylist.get(position).getProduct_name());
            // The holder is recycled, so the previous bind's watcher comes off before the stored
            // display count is written. Otherwise, that write would be reported as a user edit for
            // this row.
            if (mTextWatcher != null) {
                mDisplayEdit.removeTextChangedListener(mTextWatcher);
            }
            mDisplayEdit.setText(mDisplaylist.get(position).getDisplay_count()+"");
            mDisplayCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements with a floor of zero. "5" gives "4", "0" or "-3" gives "0", and
                    // empty or unparsable text gives "0".
                    if (!TextUtils.isEmpty(mDisplayEdit.getText().toString())) {
                        try {
                            if (Integer.parseInt(mDisplayEdit.getText().toString()) > 0) {
                                mDisplayEdit.setText((Integer.valueOf(mDisplayEdit.getText().toString()) - 1) + "");
                            } else {
                                mDisplayEdit.setText("0");
                            }
                        } catch (NumberFormatException e) {
                            mDisplayEdit.setText("0");
                        }
                    } else {
                        mDisplayEdit.setText("0");
                    }
                }
            });
            mDisplayAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments, so "5" gives "6". Empty text, or text Integer.valueOf rejects
                    // such as "x" or a number beyond int range, gives "1".
                    if (!TextUtils.isEmpty(mDisplayEdit.getText().toString())) {
                        try {
                            mDisplayEdit.setText((Integer.valueOf(mDisplayEdit.getText().toString()) + 1) + "");
                        } catch (NumberFormatException e) {
                            mDisplayEdit.setText("1");
                        }
                    } else {
                        mDisplayEdit.setText("1");
                    }
                }
            });
            // Created and attached after the count is set, so the bind itself is not reported, but
            // the button handlers' setText calls are. The row position is read from the field's
            // tag at the moment the text changes.
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onTextChangedListener != null) {
                        onTextChangedListener.TextChanged((Integer) mDisplayEdit.getTag(), s.toString());
                    }
                }
            };
            // Kept in mTextWatcher so the next bind can remove it before adding its own. Without
            // that, watchers would accumulate on the reused field.
            mDisplayEdit.addTextChangedListener(mTextWatcher);

        }
    }

}
