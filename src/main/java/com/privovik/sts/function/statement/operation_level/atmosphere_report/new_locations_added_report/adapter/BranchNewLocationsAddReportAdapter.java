/*
 * Feeds a RecyclerView with the rows of one of four report lists, picked by a type code set
 * through setThisType. Types 1, 2 and 3 show a ranked row with a budget-versus-real bar and a
 * completion percentage, and type 4 shows a ranked customer row with name, address and date. Every
 * row inflates one layout that holds both sections, and bindData shows one section and hides the
 * other. Rows appear only while the click type is 1. The four set methods append data and refresh
 * the whole list, and a tap on a row passes its position to the listener from setmListener.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddPeople;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BranchNewLocationsAddReportAdapter extends RecyclerView.Adapter<BranchNewLocationsAddReportAdapter.BranchNewLocationsAddReportViewHolder> {

    private Context mContext;
    private ArrayList<BranchnewLocationAddArea> mBranchnewLocationAddArea;
    private ArrayList<BranchnewLocationAddPeople> mBranchnewLocationAddPeople;
    private ArrayList<BranchnewLocationAddChannel> mBranchnewLocationAddChannel;
    private ArrayList<BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer;
    /**
     * Picks the list behind both count and binding: 1 area, 2 people, 3 channel, 4 customer. Any
     * other value gives zero rows.
     */
    private int mType;
    /**
     * Rows appear only while this is 1. Any other value empties the list, because getItemCount
     * returns 0 and bindData fills nothing.
     */
    private int mClickType;
    /**
     * Becomes the label, with a fixed suffix, of an area row whose child org id is 0.
     */
    private String name;
    /**
     * Receives taps on the visible section of a row. The click handlers call it directly, so it
     * must be set before rows can be tapped.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the codes. The list shows them after a later set call, or anything else that
     * makes the adapter notify, triggers a rebind.
     */
    public void setThisType(int type, int mClickType) {
        mType = type;
        this.mClickType = mClickType;
    }

    public void setThisName(String name) {
        this.name = name;
    }

    /**
     * Keeps the given lists as passed, and any of them may be null. getItemCount treats null as
     * zero rows, and each set method swaps null for an empty list before appending.
     */
    public BranchNewLocationsAddReportAdapter(Context context, ArrayList<BranchnewLocationAddArea> mBranchnewLocationAddArea,
                                              ArrayList<BranchnewLocationAddPeople> mBranchnewLocationAddPeople,
                                              ArrayList<BranchnewLocationAddChannel> mBranchnewLocationAddChannel,
                                              ArrayList<BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer) {
        this.mContext = context;
        this.mBranchnewLocationAddArea = mBranchnewLocationAddArea;
        this.mBranchnewLocationAddPeople = mBranchnewLocationAddPeople;
        this.mBranchnewLocationAddChannel = mBranchnewLocationAddChannel;
        this.mBranchnewLocationAddCustomer = mBranchnewLocationAddCustomer;
    }

    @Override
    public BranchNewLocationsAddReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every type: it holds the ranked-bar section and the customer section
        // side by side, and bindData decides which one is visible.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_branch_new_locations_add_report_items01, parent, false);
        BranchNewLocationsAddReportViewHolder branchNewLocationsAddReportViewHolder = new BranchNewLocationsAddReportViewHolder(view);
        return branchNewLocationsAddReportViewHolder;
    }

    @Override
    public void onBindViewHolder(BranchNewLocationsAddReportViewHolder holder, int position) {
        // All per-row work happens in the holder, which reads the adapter's type codes and lists
        // directly.
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Example: click type 1, type 2 and three people gives 3. Click type 0 gives 0 whatever
        // the lists hold, so bindData is never asked for rows it would leave blank.
        int number = 0;
        if (mClickType == 1) {
            if (mType == 1) {
                if (mBranchnewLocationAddArea != null)
                    number = mBranchnewLocationAddArea.size();
            } else if (mType == 2) {
                if (mBranchnewLocationAddPeople != null)
                    number = mBranchnewLocationAddPeople.size();
            } else if (mType == 3) {
                if (mBranchnewLocationAddChannel != null)
                    number = mBranchnewLocationAddChannel.size();
            } else if (mType == 4) {
                if (mBranchnewLocationAddCustomer != null)
                    number = mBranchnewLocationAddCustomer.size();
            }
        }
        return number;
    }

    class BranchNewLocationsAddReportViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_branch_new_locations_add_report_items01_1)
        TextView mTextView01;
        @InjectView(R.id.activity_branch_new_locations_add_report_items01_2)
        TextView mTextView02;
        @InjectView(R.id.activity_branch_new_locations_add_report_items01_3)
        TextView mTextView03;
        @InjectView(R.id.activity_branch_new_locations_add_report_items01_4)
        PercentageBar mPercentageBar;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_1)
        TextView mTextView01_2;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_2)
        TextView mTextView02_2;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_3)
        TextView mTextView02_3;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_4)
        TextView mTextView02_4;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02)
        LinearLayout linearLayout02;
        @InjectView(R.id.activity_branch_new_locations_add_report_items01)
        LinearLayout linearLayout01;

        /**
         * Rebuilt on every bind as [budget, real] for the current row and handed to the bar.
         */
        private ArrayList<Double> respectTarget;

        public BranchNewLocationsAddReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Reads the adapter's type codes on each call, so a holder bound under one type is rebound
         * correctly after the type changes. position indexes the list that the type selects.
         */
        private void bindData(final int position) {
            if (mClickType == 1) {
                if (mType == 4) {
                    // Visibility is set on both sections each time because a recycled row may
                    // still show the other section.
                    linearLayout02.setVisibility(View.VISIBLE);
                    linearLayout02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, position);
                        }
                    });
                    linearLayout01.setVisibility(View.GONE);
                    // Pads one-digit ranks with a space on each side so they line up with
                    // two-digit ones: position 3 shows " 4 ", and position 9 shows "10".
                    if (position < 9) {
                        mTextView01_2.setText(" " + (position + 1) + " ");
                    } else {
                        mTextView01_2.setText("" + (position + 1));
                    }
                    mTextView02_2.setText(mBranchnewLocationAddCustomer.get(position).getPoint_name());
                    mTextView02_3.setText(mBranchnewLocationAddCustomer.get(position).getAddress());
                    // Keeps only the first ten characters of the creation date. The value must be
                    // at least ten characters long, since substring throws otherwise.
                    String m1 = mBranchnewLocationAddCustomer.get(position).getCreate_date().substring(0, 10);
                    mTextView02_4.setText(m1);

                } else {
                    // Types 1 to 3 share this section. Any type above 3 leaves it visible with
                    // only the click handler refreshed.
                    linearLayout01.setVisibility(View.VISIBLE);
                    linearLayout01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, position);
                        }
                    });
                    linearLayout02.setVisibility(View.GONE);
                    if (mType == 1) {
                        // The bar scale is the largest real or budget across the whole area list,
                        // not just this row, so every row shares one axis. Both maxima start at 0,
                        // so negative values never raise them. Example: max real 8 and max budget
                        // 10 give max 10 and a bar max of 15, which leaves headroom above the
                        // tallest bar.
                        double maxReal = 0;
                        double maxBudget = 0;
                        double max;
                        for (BranchnewLocationAddArea item : mBranchnewLocationAddArea) {
                            if (item.getReal() > maxReal) {
                                maxReal = item.getReal();
                            }
                        }
                        for (BranchnewLocationAddArea item : mBranchnewLocationAddArea) {
                            if (item.getBudget() > maxBudget) {
                                maxBudget = item.getBudget();
                            }
                        }
                        if (maxReal > maxBudget) {
                            max = maxReal;
                        } else {
                            max = maxBudget;
                        }
                        respectTarget = new ArrayList<Double>();
                        // Budget goes in first and real second. The bar gets the values in that
                        // order and is told the count is two, from the list size.
                        respectTarget.add(mBranchnewLocationAddArea.get(position).getBudget());
                        respectTarget.add(mBranchnewLocationAddArea.get(position).getReal());
                        mPercentageBar.setRespectTargetNum(respectTarget);
                        mPercentageBar.setTotalBarNum(respectTarget.size());
                        mPercentageBar.setIntType(1);
                        mPercentageBar.setMax((float) (max * 1.5));
                        mPercentageBar.setBarWidth(40);
                        if (position < 9) {
                            mTextView01.setText(" " + (position + 1) + " ");
                        } else {
                            mTextView01.setText("" + (position + 1));
                        }
                        // Child org id 0 marks the row for the org named by name, so it is
                        // labelled with that name plus a fixed suffix instead of its own org name.
                        if (mBranchnewLocationAddArea.get(position).getChild_org_id() == 0) {
                            mTextView02.setText(name + "(本部)");
                        } else {
                            mTextView02.setText(mBranchnewLocationAddArea.get(position).getOrg_name());
                        }
                        // The percentage is real over budget. Real 0 shows 0% even when the budget
                        // is 0. A non-zero real with budget 0 shows 100%, which avoids dividing by
                        // zero. Real 3 over budget 4 gives 75, shown as 75.0% in the grouped
                        // one-decimal format.
                        if (mBranchnewLocationAddArea.get(position).getReal() == 0) {
                            mTextView03.setText("0%");
                        } else {
                            if (mBranchnewLocationAddArea.get(position).getBudget() == 0) {
                                mTextView03.setText("100%");
                            } else {
                                mTextView03.setText("" + new DecimalFormat("#,##0.0").format(mBranchnewLocationAddArea.get(position).getReal() / mBranchnewLocationAddArea.get(position).getBudget() * 100) + "%");
                            }
                        }
                    } else if (mType == 2) {
                        // Same shared scale, bar setup, ranking and percentage rules as the area
                        // rows, computed over the people list.
                        double maxReal = 0;
                        double maxBudget = 0;
                        double max;
                        for (BranchnewLocationAddPeople item : mBranchnewLocationAddPeople) {
                            if (item.getReal() > maxReal) {
                                maxReal = item.getReal();
                            }
                        }
                        for (BranchnewLocationAddPeople item : mBranchnewLocationAddPeople) {
                            if (item.getBudget() > maxBudget) {
                                maxBudget = item.getBudget();
                            }
                        }
                        if (maxReal > maxBudget) {
                            max = maxReal;
                        } else {
                            max = maxBudget;
                        }
                        respectTarget = new ArrayList<Double>();
                        respectTarget.add(mBranchnewLocationAddPeople.get(position).getBudget());
                        respectTarget.add(mBranchnewLocationAddPeople.get(position).getReal());
                        mPercentageBar.setRespectTargetNum(respectTarget);
                        mPercentageBar.setTotalBarNum(respectTarget.size());
                        mPercentageBar.setIntType(1);
                        mPercentageBar.setMax((float) (max * 1.5));
                        mPercentageBar.setBarWidth(40);
                        if (position < 9) {
                            mTextView01.setText(" " + (position + 1) + " ");
                        } else {
                            mTextView01.setText("" + (position + 1));
                        }
                        // The label joins the user name and role name with a hyphen.
                        mTextView02.setText(mBranchnewLocationAddPeople.get(position).getUser_name() + "-" + mBranchnewLocationAddPeople.get(position).getRole_name());
                        if (mBranchnewLocationAddPeople.get(position).getReal() == 0) {
                            mTextView03.setText("0%");
                        } else {
                            if (mBranchnewLocationAddPeople.get(position).getBudget() == 0) {
                                mTextView03.setText("100%");
                            } else {
                                mTextView03.setText("" + new DecimalFormat("#,##0.0").format(mBranchnewLocationAddPeople.get(position).getReal() / mBranchnewLocationAddPeople.get(position).getBudget() * 100) + "%");
                            }
                        }
                    } else if (mType == 3) {
                        // Same shared scale, bar setup, ranking and percentage rules as the area
                        // rows, computed over the channel list.
                        double maxReal = 0;
                        double maxBudget = 0;
                        double max;
                        for (BranchnewLocationAddChannel item : mBranchnewLocationAddChannel) {
                            if (item.getReal() > maxReal) {
                                maxReal = item.getReal();
                            }
                        }
                        for (BranchnewLocationAddChannel item : mBranchnewLocationAddChannel) {
                            if (item.getBudget() > maxBudget) {
                                maxBudget = item.getBudget();
                            }
                        }
                        if (maxReal > maxBudget) {
                            max = maxReal;
                        } else {
                            max = maxBudget;
                        }
                        respectTarget = new ArrayList<Double>();
                        respectTarget.add(mBranchnewLocationAddChannel.get(position).getBudget());
                        respectTarget.add(mBranchnewLocationAddChannel.get(position).getReal());
                        mPercentageBar.setRespectTargetNum(respectTarget);
                        mPercentageBar.setTotalBarNum(respectTarget.size());
                        mPercentageBar.setIntType(1);
                        mPercentageBar.setMax((float) (max * 1.5));
                        mPercentageBar.setBarWidth(40);
                        if (position < 9) {
                            mTextView01.setText(" " + (position + 1) + " ");
                        } else {
                            mTextView01.setText("" + (position + 1));
                        }
                        // The label comes from the app dictionary under the point_type key.
                        // getValue is called straight on the lookup result, so each channel's
                        // point type needs an entry there.
                        String m = App.getDictionaryItem("point_type", mBranchnewLocationAddChannel.get(position).getPoint_type()).getValue();
                        mTextView02.setText(m);
                        if (mBranchnewLocationAddChannel.get(position).getReal() == 0) {
                            mTextView03.setText("0%");
                        } else {
                            if (mBranchnewLocationAddChannel.get(position).getBudget() == 0) {
                                mTextView03.setText("100%");
                            } else {
                                mTextView03.setText("" + new DecimalFormat("#,##0.0").format(mBranchnewLocationAddChannel.get(position).getReal() / mBranchnewLocationAddChannel.get(position).getBudget() * 100) + "%");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends rather than replaces: items in the argument go after any already held. A null
     * argument instead resets to a fresh empty list. Either way the whole list is redrawn, and the
     * adapter's own list, the object it renders, is returned.
     */
    public ArrayList<BranchnewLocationAddArea> setBranchnewLocationAddArea(ArrayList<BranchnewLocationAddArea> mBranchnewLocationAddArea) {
        // Gives the append a list to add to when the constructor received null.
        if (this.mBranchnewLocationAddArea == null) {
            this.mBranchnewLocationAddArea = new ArrayList<>();
        }
        if (mBranchnewLocationAddArea == null) {
            this.mBranchnewLocationAddArea = new ArrayList<>();
        } else {
            this.mBranchnewLocationAddArea.addAll(mBranchnewLocationAddArea);
        }
        // A full refresh is needed because appended rows can change the shared maxima, and with
        // them the bar scale of every visible row.
        notifyDataSetChanged();
        return this.mBranchnewLocationAddArea;
    }

    /**
     * Same append-or-reset rule and full refresh as the area setter, applied to the people list.
     */
    public ArrayList<BranchnewLocationAddPeople> setBranchnewLocationAddPeople(ArrayList<BranchnewLocationAddPeople> mBranchnewLocationAddPeople) {
        if (this.mBranchnewLocationAddPeople == null) {
            this.mBranchnewLocationAddPeople = new ArrayList<>();
        }
        if (mBranchnewLocationAddPeople == null) {
            this.mBranchnewLocationAddPeople = new ArrayList<>();
        } else {
            this.mBranchnewLocationAddPeople.addAll(mBranchnewLocationAddPeople);
        }
        notifyDataSetChanged();
        return this.mBranchnewLocationAddPeople;
    }

    /**
     * Same append-or-reset rule and full refresh as the area setter, applied to the channel list.
     */
    public ArrayList<BranchnewLocationAddChannel> setBranchnewLocationAddChannel(ArrayList<BranchnewLocationAddChannel> mBranchnewLocationAddChannel) {
        if (this.mBranchnewLocationAddChannel == null) {
            this.mBranchnewLocationAddChannel = new ArrayList<>();
        }
        if (mBranchnewLocationAddChannel == null) {
            this.mBranchnewLocationAddChannel = new ArrayList<>();
        } else {
            this.mBranchnewLocationAddChannel.addAll(mBranchnewLocationAddChannel);
        }
        notifyDataSetChanged();
        return this.mBranchnewLocationAddChannel;
    }

    /**
     * Same append-or-reset rule and full refresh as the area setter, applied to the customer list
     * that type 4 rows read.
     */
    public ArrayList<BranchnewLocationAddCustomer> setBranchnewLocationAddCustomer(ArrayList<BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer) {
        if (this.mBranchnewLocationAddCustomer == null) {
            this.mBranchnewLocationAddCustomer = new ArrayList<>();
        }
        if (mBranchnewLocationAddCustomer == null) {
            this.mBranchnewLocationAddCustomer = new ArrayList<>();
        } else {
            this.mBranchnewLocationAddCustomer.addAll(mBranchnewLocationAddCustomer);
        }
        notifyDataSetChanged();
        return this.mBranchnewLocationAddCustomer;
    }
}
