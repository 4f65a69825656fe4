/*
 * Lets the user pick either an organization or a dealer, and returns the choice to the caller
 * through setResult with the extras isOrg, id and name. The "isOrg" extra decides the mode. Dealer
 * mode fetches the sale list once through RetrofitService into a RecyclerView. Organization mode
 * posts an id to get_children_byid.action, then shows the children in a ListView and a breadcrumb
 * row built from the current organization and its ancestors. Tapping a child or an ancestor chip
 * reloads with a new id, and the "up" extra limits which ancestor chips may be entered.
 */
package com.privovik.sts.function.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.adapter.OrganizationAdapter;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrderAddSale;
import com.privovik.sts.function.screentone_manage.CheckOrgAdapter;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectDotOrOrgActivity extends BaseActivity {
    @InjectView(R.id.select_dot_or_org_rv)
    RecyclerView dotRv;
    @InjectView(R.id.select_org_layout_ll)
    LinearLayout orgLayout;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.a_organization_listview)
    ListView listView;
    @InjectView(R.id.a_organization_current)
    LinearLayout lyt_current;

    /**
     * Kept for the row click listener, which reads id and point_name from it by position.
     */
    private ArrayList<OrderAddSale> dotData;
    private CheckOrgAdapter dotAdapter;
    /**
     * Set once in onCreate from the "isOrg" extra and echoed back in every result intent,
     * whichever mode produced it.
     */
    private boolean isOrg;
    /**
     * Sent as the request parameter. After each successful load it becomes the id of the ext
     * organization, or 0 when the reply has no ext object.
     */
    private long id;                // 组织ID
    private ArrayList<OrganizationModel> orgs;  // 下级组织
    /**
     * The organization whose children are listed, and the start of the chain that refreshCurrent
     * walks upward.
     */
    private OrganizationModel current;
    /**
     * Created on the first successful organization load and reused afterwards through setData, so
     * the click listener is attached only once.
     */
    private OrganizationAdapter adapter;
    // 是否允许选择上级组织
    private boolean upable = true;
    @InjectView(R.id.a_organization_scroll)
    HorizontalScrollView scrollView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.inject must follow setContentView so each injected field finds its view.
        // Both extras default to true, so an intent without them opens organization mode with
        // ancestors selectable.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dot_or_org_layout);
        ButterKnife.inject(this);
        upable = getIntent().getBooleanExtra("up", true);
        isOrg = getIntent().getBooleanExtra("isOrg", true);
        if (isOrg) {
            setCenterToolbarColor("选择组织");
            bindData();
        } else {
            setCenterToolbarColor("选择经销商");
            getDotData();
        }
    }

    // 获取经销商数据
    private void getDotData() {
        RetrofitService.getSaleList()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderAddSale>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderAddSale> baseModel) {
                        // Only code 1 builds the list, and each success creates a fresh adapter
                        // and layout manager. onError and finished do nothing, so a failed request
                        // leaves the list empty.
                        if (baseModel.getCode() == 1) {
                            dotData = baseModel.getData();
                            dotAdapter = new CheckOrgAdapter(SelectDotOrOrgActivity.this, dotData);
                            dotRv.setLayoutManager(new LinearLayoutManager(SelectDotOrOrgActivity.this));
                            dotAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    orgLayout.setVisibility(View.GONE);
                                    dotRv.setVisibility(View.VISIBLE);
                                    Intent intent = new Intent();
                                    intent.putExtra("isOrg", isOrg);
                                    // position indexes dotData, the list the adapter was built
                                    // from in this same success branch.
                                    intent.putExtra("id", dotData.get(position).getId());
                                    intent.putExtra("name", dotData.get(position).getPoint_name());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            dotRv.setAdapter(dotAdapter);
                        } else {
                            ToastUtil.show(SelectDotOrOrgActivity.this, baseModel.getMsg());
                        }
                    }
                }, true));

    }


    private void query() {
            // Starts from the user's main organization as saved in shared preferences. Only
            // bindData calls this, and only when nothing has been loaded yet.
            id = SharedPreferencesUtil.getMainOrg();
    }


    /**
     * Each call replaces orgs, current and id from the reply. Child taps and ancestor chip taps
     * set id and call this again, so navigation is a chain of reloads, not a stack.
     */
    public void bindData() {
        // An id of 0 with no current organization means none is set yet, so loading starts from
        // the saved main organization. The id is also reset to 0 when a response has no "ext"
        // object. With a current organization, id 0 is the 全公司 chip and is loaded as is.
        if (id == 0 && current == null) query();
        ContentValues vs = new ContentValues();
        vs.put("id", id);
        Http.POST(this, NetWork.HTTP_ROOT + "action/get_children_byid.action", vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // The refresh spinner is stopped before any check, so a null reply or a non-1 code
                // still ends it.
                refreshLayout.setRefreshing(false);
                if (obj != null) {
                    JSONObject jsob = (JSONObject) obj;
                    try {
                        // Any exception while reading the reply, such as a missing data array, is
                        // only printed. The previous list and breadcrumb then stay in place.
                        if (jsob.getInt("code") == 1) {
                            // 将经销商界面隐藏，将组织界面显示
                            dotRv.setVisibility(View.GONE);
                            orgLayout.setVisibility(View.VISIBLE);
                            orgs = JSONParser.parseArray(jsob.getJSONArray("data"), OrganizationModel.class);
                            // An empty child list still goes on: the adapter is given the empty
                            // list and the breadcrumb is rebuilt.
                            if (orgs.size() == 0) {
                                ToastUtil.show("暂无下级组织");
                            }
                            Object ext = jsob.opt("ext");
                            // Example: posting id 12 with ext {id: 12, …} makes current that
                            // organization and keeps id at 12. Without ext, current is cleared and
                            // the breadcrumb row comes out empty.
                            if (ext instanceof JSONObject) {
                                jsob = (JSONObject)ext;
                                current = JSONParser.parse(jsob, OrganizationModel.class);
                                id = current.getId();
                            } else {
                                current = null;
                                id = 0;
                            }
                            if (adapter == null) {
                                adapter = new OrganizationAdapter(SelectDotOrOrgActivity.this, orgs);
                                adapter.setOrgClickListener(new OrganizationAdapter.OnOrgClickListener() {
                                    @Override
                                    public void onOrgClicked(OrganizationModel org, int action) {
                                        // Action 0 drills into the child: id becomes the child's
                                        // id and the list reloads. Action 1 returns the child as
                                        // the result. Any other action value does nothing.
                                        if (action == 0) {
                                            id = org.getId();
                                            bindData();
                                        } else if(action == 1){
                                            Intent intent = new Intent();
                                            intent.putExtra("isOrg", isOrg);
                                            intent.putExtra("id", org.getId());
                                            intent.putExtra("name", org.getOrg_name());
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                                listView.setAdapter(adapter);
                            } else {
                                adapter.setData(orgs);
                                adapter.notifyDataSetChanged();
                            }
                            // Must run after current is assigned above, because refreshCurrent
                            // builds the row from current.
                            refreshCurrent();
                        } else {
                            ToastUtil.show(jsob.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Walks from current up through parents via App.getOrg, making one chip per organization. The
     * chips are then added in reverse, so the topmost ancestor sits leftmost and current sits
     * rightmost. An arrow image goes between chips and an 80dp spacer after the last one. A null
     * current leaves the row empty.
     */
    private void refreshCurrent() {
        lyt_current.removeAllViews();
        OrganizationModel org = current;
        ArrayList<TextView> views = new ArrayList<>();
        int padding = DensityUtil.dip2px(this, 8);
        // 计数器
        int width = 0;
        TextPaint paint = new TextPaint();
        paint.setTextSize(14);
        // 遍历所有数据，并进行构造视图
        while (org != null) {
            // 设置每个文字的显示效果
            TextView textView = new TextView(this);
            textView.setText(org.getOrg_name());
            // 设置当前文字的长度，和间隔进行求和
            width += paint.measureText(org.getOrg_name()) + padding + padding;
            // 当前组织：点击即选中返回；上级组织：点击进入该组织
            if (org == current) {
                // Only the chip for current returns a result. Every other chip reloads the list at
                // that ancestor, subject to isUpable.
                textView.setTextColor(Color.BLUE);
                textView.setTag(org);
                textView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The organization is read back from the view's tag rather than from the
                        // loop variable, which keeps changing as the loop climbs.
                        if (v instanceof TextView && v.getTag() instanceof OrganizationModel) {
                            Intent intent = new Intent();
                            intent.putExtra("isOrg", isOrg);
                            intent.putExtra("id", ((OrganizationModel) v.getTag()).getId());
                            intent.putExtra("name", ((OrganizationModel) v.getTag()).getOrg_name());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            } else {
                textView.setTextColor(Color.BLACK);
                textView.setTag(org);
                textView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof  TextView && v.getTag() instanceof OrganizationModel) {
                            // Entering an ancestor goes through bindData with its id. A refused
                            // ancestor only shows a toast and leaves the screen as it is.
                            if (isUpable((OrganizationModel) v.getTag())) {
                                id = ((OrganizationModel) v.getTag()).getId();
                                bindData();
                            } else {
                                ToastUtil.show(SelectDotOrOrgActivity.this,"你不能选择你的上级组织");
                            }
                        }
                    }
                });
            }
            textView.setBackgroundResource(R.drawable.btn_apply_add_bg);
            textView.setTextSize(14);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            views.add(textView);
            // 如果父节点等于-1，表明就是顶级组织，退出，不再执行
            if (org.getParent_id() == -1)
                break;
            // 获取父组织
            // 由于全公司的特殊性，如果没有获得，那么就需要设置全公司的
            org = App.getOrg(org.getParent_id());
            // A looked-up organization with id 0 is replaced by a new 全公司 model with parent -1, so
            // the next pass makes its chip and then stops. Example: current 12 has parent 5, and
            // 5's parent lookup yields id 0. The chips are 12, 5 and 全公司, shown as 全公司 › 5 › 12.
            if (org.getId() == 0) {
                org = new OrganizationModel();
                org.setId(0);
                org.setParent_id(-1);
                org.setOrg_name("全公司");
                org.setArea_name("中国");
            }
        }
        // Index 0 is current, so it is added last. Every earlier chip is followed by an arrow, and
        // current is followed by the spacer.
        for (int i = views.size() - 1; i >= 0; i--) {
            lyt_current.addView(views.get(i));
            if (i > 0){
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                Drawable drawable = getResources().getDrawable(R.mipmap.subordinate_menu);
                width += drawable.getMinimumWidth() + padding + padding;
                imageView.setImageResource(R.mipmap.subordinate_menu);
                imageView.setPadding(padding, padding, padding, padding);
                lyt_current.addView(imageView);
            }
            else {
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 80),
                            10));
                width += DensityUtil.dip2px(this, 80);
                lyt_current.addView(view);
            }
        }
        Logs.e("width = " + width);
        // 添加视图完成，滚动到最右端
        lyt_current.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the scroll until the row has been laid out, so getMeasuredWidth
                // includes the new chips. Scrolling to that width brings current into view.
                scrollView.smoothScrollTo(lyt_current.getMeasuredWidth(), 0);
            }
        });
    }

    /**
     * 判断是否可以选择传入的组织（不允许时，用户主组织的上级组织不可选）
     * @param org 要比较的组织
     * @return true 可以选择
     *         false 不可选择
     */
    private boolean isUpable(OrganizationModel org) {
        // When upable is true, every organization is allowed. Otherwise the walk starts at the
        // parent of the user's main organization and climbs to the top, refusing org if it matches
        // any organization on that path. Example: main 12, its parent 5, then 2 with parent -1;
        // then 5 and 2 are refused while 12 and the rest are allowed. Any exception during the
        // walk makes the answer false.
        boolean result = true;
        boolean ext = upable;
        try {
            if (!ext) {
                OrganizationModel main = App.getUserModel().getMainAuthority().getOrg();
                main = App.getOrg(main.getParent_id());
                // If the main organization's parent has id 0, nothing is refused.
                if (main.getId() == 0) return result;
                while (main != null) {
                    if (org.getId() == main.getId()) {
                        return false;
                    }
                    if (main.getParent_id() == -1) break;
                    main = App.getOrg(main.getParent_id());
                    // A node with id 0 gets parent -1, so the loop compares it and then stops.
                    if (main.getId() == 0) {
                        main.setParent_id(-1);
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return result;
    }
}
