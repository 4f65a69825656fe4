/*
 * Shows a list of promotion items. Each row has a name, an editable count, buttons that lower or
 * raise the count, and a delete icon that can be hidden. Rows come in through the constructor,
 * setData or setDatas. Two callbacks carry events out: OnItemClickListener for the delete icon,
 * and OnTextChangedListener for every change to a row's count text, reported with the row
 * position. The holder keeps its position in the EditText's tag and swaps in one TextWatcher per
 * bind, so each count change reaches the callback with the row currently shown.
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

public class VisitAtmosphereGuangXuanAdapter extends RecyclerView.Adapter<VisitAtmosphereGuangXuanAdapter.VisitAtmsphereGuangXuanViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so setData and setDatas add into the caller's own list while
     * this field is non-null.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist;
    
    private OnItemClickListener listener;
    // 0 hides the delete icon, any other value shows it
    private int mDelet;

    public VisitAtmosphereGuangXuanAdapter(Context context, ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist) {
        this.context = context;
        this.mDisplaylist = mDisplaylist;
    }
    
    /**
     * Called with the row position and the new count text after each edit, including edits made by
     * the cut and add buttons.
     */
    private OnTextChangedListener onTextChangedListener;
    
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }
    
    @Override
    public VisitAtmsphereGuangXuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.visit_atmosphere_display_adapter, parent, false);
        VisitAtmsphereGuangXuanViewHolder visitSelectCustomerViewHolder = new VisitAtmsphereGuangXuanViewHolder(view);
        return visitSelectCustomerViewHolder;
    }
    
    @Override
    public void onBindViewHolder(VisitAtmsphereGuangXuanViewHolder holder, int position) {
        holder.bindData(position);
    }
    
    @Override
    public int getItemCount() {
        return mDisplaylist == null ? 0 : mDisplaylist.size();
    }
    
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    class VisitAtmsphereGuangXuanViewHolder extends RecyclerView.ViewHolder {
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
        private TextWatcher mWatcher;
        
        public VisitAtmsphereGuangXuanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        
        public void bindData(final int position) {
            VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen newsbeen = mDisplaylist.get(position);
            // The watcher reads this tag when the text changes, so the tag must be set before the
            // count text below is written.
            mDisplayEdit.setTag(position);
            mLinearLayout.setTag(position);
            // The row itself takes no clicks; only the delete icon, the two buttons and the edit
            // field respond.
            itemView.setClickable(false);
            if (mDelet == 0) {
                mImageViewDel.setVisibility(View.GONE);
            } else {
                mImageViewDel.setVisibility(View.VISIBLE);
            }
            mImageViewDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            
            mProductName.setText(mDisplaylist.get(position).getPromotion_name());
            // A recycled holder still has the watcher from its previous bind at this point. This
            // write therefore already reports the new position and its count to
            // onTextChangedListener, while a holder's first bind reports nothing.
            mDisplayEdit.setText(mDisplaylist.get(position).getDisplay_count() + "");
            
            mDisplayCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lowers the count by one but never below zero: "3" gives "2", "0" or "-5"
                    // give "0", and empty or non-numeric text gives "0".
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
                    // Raises the count by one: "7" gives "8", and empty or unparseable text, such
                    // as a number beyond int range, gives "1". "2147483647" parses, but adding one
                    // wraps it to "-2147483648".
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
            
            // Removing the previous watcher keeps one watcher per EditText across rebinds. Without
            // this, each rebind would add another watcher and a single edit would be reported
            // several times.
            if (mWatcher != null) {
                mDisplayEdit.removeTextChangedListener(mWatcher);
            }
            mDisplayEdit.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                    if (onTextChangedListener != null) {
                        // The position is read from the tag when the change happens, so it matches
                        // the row bound most recently.
                        onTextChangedListener.TextChanged((Integer) mDisplayEdit.getTag(), s.toString());
                    }
                }
            });
            
        }
    }
    
    // Appends the given items; a null list clears the data
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setData(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> list) {
        // A non-null argument is appended after the items already present, so passing the same
        // list twice shows its items twice.
        if (mDisplaylist == null) {
            mDisplaylist = new ArrayList<>();
        }
        if (list == null) {
            mDisplaylist = new ArrayList<>();
        } else {
            mDisplaylist.addAll(list);
        }
        notifyDataSetChanged();
        // The list returned is the one now backing the adapter. After a null argument it is a
        // fresh empty list, not the one given to the constructor.
        return mDisplaylist;
    }
    
    /**
     * Works like setData but first stores m as the delete-icon flag. notifyDataSetChanged rebinds
     * every row, so the new flag also reaches rows already on screen.
     */
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setDatas(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> list, int m) {
        mDelet = m;
        if (mDisplaylist == null) {
            mDisplaylist = new ArrayList<>();
        }
        if (list == null) {
            mDisplaylist = new ArrayList<>();
        } else {
            mDisplaylist.addAll(list);
        }
        notifyDataSetChanged();
        return mDisplaylist;
    }
    
    
}
