/*
 * Screen where the user enters expected amounts for the expense items of an activity type, shown
 * four items per page in a pager. onCreate reads any earlier selection, the activity type and the
 * over-activity flag from the intent, installs the 20-character memo limit, then fetches the cost
 * list for the type. On success, earlier amounts and the memo are merged into the fresh list, and
 * refreshFragment builds one page fragment per four items. getFragmentData serves the slice for
 * the page index given to each fragment. Confirm gathers every page's items, validates them and
 * returns the non-zero ones as the "data" result.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.fragment.ActivityCostPageFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途: 新增活动 - 费用预算
 */
public class ActivityCostContentActivity extends BaseActivity {

    @InjectView(R.id.activity_content_add_activity_add_hint_tv)
    TextView hint;
    @InjectView(R.id.activity_content_add_activity_add_viewPager)
    WrapContentHeightViewPager viewPager;
    @InjectView(R.id.activity_content_add_activity_add_left_page_btn)
    ImageView leftPageBtn;
    @InjectView(R.id.activity_content_add_activity_add_right_page_btn)
    ImageView rightPageBtn;
    @InjectView(R.id.activity_content_add_activity_add_product_btn_iv)
    ImageView addProductBtn;
    @InjectView(R.id.activity_content_add_activity_memo_et)
    EditText memoEt;
    private static final int ADD_PRODUCT_CODE=101;

    private VisitViewPagerAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragments;
    private DictionaryItem activity_type;
    /**
     * Full cost list for every page; after a successful fetch it is always the server's list,
     * carrying any earlier amounts.
     */
    private ArrayList<ActivityCreateType> mData;
    /**
     * Last accepted memo text, at most 20 characters; on confirm it is copied onto every item.
     */
    private String memo = "";
    /**
     * One-based page number, while the pager uses zero-based items, so page n is pager item n-1.
     */
    private int currentPage = 1;
    /**
     * When true, confirm rejects any item whose amount is below its old amount.
     */
    private boolean isOverActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // May be null on a first visit; bindData then takes the server list as is.
        mData = (ArrayList<ActivityCreateType>) getIntent().getSerializableExtra("data");
        activity_type = (DictionaryItem) getIntent().getSerializableExtra("activity_type");
        isOverActivity = getIntent().getBooleanExtra("isOverActivity", false);
        hint.setText("※注：可选择多个费用，输入预期用量");
        addProductBtn.setVisibility(View.GONE);
        setCenterToolbarColor("活动费用");
        initView();
    }

    private void initView() {
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text resets memo, so an empty box never keeps the old memo.
                if (TextUtils.isEmpty(s.toString())) {
                    memo = "";
                } else {
                    if (s.toString().length() > 20) {
                        ToastUtil.show("最多输入20个字符");
                        // On overflow the box reverts to the previous accepted memo rather than
                        // cutting the new text. For example, pasting into a 15-character memo to
                        // reach 25 characters brings back those 15 characters. setText fires this
                        // watcher again with at most 20 characters, so memo ends unchanged.
                        if (memo.length() > 20) {
                            memo = memo.substring(0, 20);
                        }
                        memoEt.setText(memo);
                        memoEt.setSelection(memo.length());
                    } else {
                        memo = s.toString();
                    }
                }
            }
        });
        // Runs after the watcher is installed, so the memo restored in the fetch callback also
        // passes through the watcher.
        bindData();
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_type", activity_type.getCode());
        /**  0 费用 */
        vs.put("operation_type", 0);
        RetrofitService.getActivityContentTypeOrCost(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityCreateType>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<ActivityCreateType> baseModel) {
                        // Only code 1 counts as success. On anything else fragments stays null, so
                        // the page buttons and confirm do nothing.
                        if (baseModel.getCode() == 1) {
                            //已有数据时，把已输入的备注和金额带入新获取的费用列表
                            if (mData == null || mData.size() == 0) {
                                mData = baseModel.getData();
                            } else {
                                // The memo is read from the first item only, since confirm writes
                                // the same memo onto every item.
                                if (!TextUtils.isEmpty(mData.get(0).getMemo())){
                                    memo=mData.get(0).getMemo();
                                    memoEt.setText(memo);
                                }
                                ArrayList<ActivityCreateType> newData=baseModel.getData();
                                for (ActivityCreateType cost:newData){
                                    for (ActivityCreateType costItem:mData){
                                        // Items are matched by cost code. Earlier items that are
                                        // missing from the new list are dropped when mData is
                                        // replaced.
                                        if (cost.getCost_code() == costItem.getCost_code()) {
                                            cost.setMoney(costItem.getMoney());
                                        }
                                    }
                                }
                                mData=newData;
                            }
                            refreshFragment();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    private void refreshBtn() {
        // The arrows turn grey at the ends: the left one on page 1, and the right one once
        // currentPage reaches the page count.
        if (currentPage == 1) {
            leftPageBtn.setImageResource(R.mipmap.page_turning_left_ash);
        } else {
            leftPageBtn.setImageResource(R.mipmap.page_turning_left);
        }
        if (currentPage < fragments.size()) {
            rightPageBtn.setImageResource(R.mipmap.page_turning_right);
        } else {
            rightPageBtn.setImageResource(R.mipmap.page_turning_right_ash);
        }
    }

    @OnClick({R.id.activity_content_add_activity_add_left_page_btn, R.id.activity_content_add_activity_add_right_page_btn, R.id.activity_content_add_activity_confirm_tv})
    public void onViewClicked(View view) {
        // Clicks before the cost list has loaded are ignored.
        if (fragments == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_content_add_activity_add_left_page_btn:
                if (currentPage == 1) {
                    ToastUtil.show("已经是第一页了");
                } else {
                    // Going back from one-based page 3 selects pager item 1, which is page 2, so
                    // the target index is currentPage-2.
                    viewPager.setCurrentItem(currentPage - 2);
                    currentPage--;
                }
                refreshBtn();
                break;
            case R.id.activity_content_add_activity_add_right_page_btn:
                if (currentPage < fragments.size()) {
                    // The zero-based index of the next page equals the current one-based page
                    // number.
                    viewPager.setCurrentItem(currentPage);
                    currentPage++;
                } else {
                    ToastUtil.show("已经到最后一页了");
                }
                refreshBtn();
                break;
            case R.id.activity_content_add_activity_confirm_tv:
                //确认
                Intent intent = new Intent();
                ArrayList<ActivityCreateType> data = new ArrayList<>();
                // The cast holds because refreshFragment fills fragments only with
                // ActivityCostPageFragment pages.
                for (Fragment fragment : fragments) {
                    data.addAll(((ActivityCostPageFragment) fragment).getData());
                }
                ArrayList<ActivityCreateType> newData = new ArrayList<>();
                for (ActivityCreateType cost : data) {
                    // One item below its old amount aborts the whole confirm before any result is
                    // set. For example, an amount of 50 against an old amount of 80 shows a toast
                    // and leaves the screen open.
                    if (cost.getMoney() < cost.getOld_money() && isOverActivity) {
                        ToastUtil.show("活动费用-" + cost.getCost_name() + "不能小于" + cost.getOld_money());
                        return;
                    }
                    // Items left at zero are not returned, though they still receive the memo
                    // below.
                    if (cost.getMoney() != 0) {
                        newData.add(cost);
                    }
                    cost.setMemo(memo);
                }
                // The result needs at least one non-zero amount.
                if (newData.size() == 0) {
                    ToastUtil.show("至少输入一个费用提交！");
                    return;
                }
                intent.putExtra("data", newData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 刷新页面
     */
    private void refreshFragment() {
        if (mData != null) {
            // The page count is the item count divided by four, rounded up: 10 items give 2 full
            // pages plus a remainder of 2, so 3 pages.
            int count = mData.size() / 4;
            int spilthCount = mData.size() % 4;
            if (spilthCount > 0) {
                count += 1;
            }
            fragments = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                fragments.add(new ActivityCostPageFragment().setIndex(i));
            }
            viewPagerAdapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(viewPagerAdapter);
            // count-1 keeps every page alive, so amounts typed on a page survive paging away and
            // confirm can read all fragments.
            viewPager.setOffscreenPageLimit(count - 1);
            viewPager.setCurrentItem(0);
            // A rebuilt pager always starts on the first page, so the left arrow is greyed
            // directly.
            currentPage = 1;
            leftPageBtn.setImageResource(R.mipmap.page_turning_left_ash);
            if (currentPage < fragments.size()) {
                rightPageBtn.setImageResource(R.mipmap.page_turning_right);
            } else {
                rightPageBtn.setImageResource(R.mipmap.page_turning_right_ash);
            }
        }
    }

    public boolean isOverActivity() {
        return isOverActivity;
    }
    /**
     * 得到每个fragment展示的活动数据
     */
    public List<ActivityCreateType> getFragmentData(int index) {
        // Returns views into mData, not copies. With 10 items, index 1 gives items 4 to 7, and
        // index 2 gives items 8 and 9 because 12 reaches the size. Fewer than 4 items return the
        // whole list.
        return mData.size() < 4 ? mData : (index + 1) * 4 >= mData.size() ? mData.subList(index * 4, mData.size()) : mData.subList(index * 4, index * 4 + 4);
    }
}
