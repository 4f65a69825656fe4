/*
 * Screen for browsing an organization tree and picking one node, which goes back to the caller as
 * a "data" extra with RESULT_OK. onCreate reads the "up" and "id" extras, then bindData posts the
 * id and an optional keyword to get_children_byid.action; the reply fills the list and, through
 * its "ext" object, sets current and id. refreshCurrent then draws a breadcrumb from current up
 * through its parents: tapping the current chip returns it, and tapping an ancestor reloads at
 * that ancestor if isUpable allows it. Search text, swipe-to-refresh and list row actions all lead
 * back into bindData through the shared id, keyword and current fields.
 */
package com.privovik.sts;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.adapter.OrganizationAdapter;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrganizationActivity extends BaseActivity {
    ListView listView;//解析枝干的控件
    LinearLayout lyt_current;//当前节点
    HorizontalScrollView scrollView;
    Toolbar mToolbar;
    SwipeRefreshLayout refreshLayout;//刷新控件
    ArrayList<OrganizationModel> orgs;//组织list
    OrganizationAdapter adapter;//listview的 适配
    /**
     * Node whose children are listed. It is set from the reply's ext object, null when ext is
     * absent, and starts the breadcrumb chain.
     */
    OrganizationModel current;//当前节点
    /**
     * Organization whose children bindData requests; id 0 with current null means the stored main
     * organization is used instead.
     */
    long id;//id
    /**
     * Taken from the "up" extra. True lets the breadcrumb jump to any ancestor; false makes
     * isUpable block the ancestors of the user's main organization.
     */
    boolean upable = true;//判断是否可以上升节点
    /**
     * Sent as the keyword parameter only when it is non-empty; an empty keyword asks for the
     * unfiltered child list.
     */
    String keyword = "";
    /**
     * Marks a pending delayed search; the first delayed run that actually reloads clears it.
     */
    boolean search = false;

    SearchView searchView;

    /**
     * A message with what 1 shows msg.obj as a toast; search also posts its delayed runnables
     * through this handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.show(msg.obj.toString());
                    break;
            }
        }

        ;
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_checklist, menu);//加载菜单
        final MenuItem menuItem = menu.findItem(R.id.menu_checklist_search);//搜索框
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("名称");
        // Both a submit and every text change start a delayed search, so typing does not send a
        // request per keystroke; returning false leaves default handling to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //获得焦点，并搜索

            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                search(query);
                return false;
            }

            @Override
            //输入关键字
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                search(newText);
                return false;
            }
        });

        return true;
    }

    /**
     * Debounces queries by posting a check that runs 1500 ms later, and only a runnable whose key
     * still equals the box text reloads. Example: typing "a" then "ab" within 1.5 s posts two
     * runnables; the "a" one sees "ab" in the box and does nothing, and the "ab" one binds.
     */
    public void search(final String key) {
        search = true;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The search flag also guards against repeats: if two runnables carry the same
                // key, the first one reloads and clears the flag, so the second skips unless
                // another search call has set the flag again.
                if (search && key.equals(searchView.getQuery().toString())) {
                    keyword = key;
                    bindData();
                    search = false;
                }
            }

        }, 1500);
    }

    /**
     * 设置toolbar的属性
     */
    private void initToolbar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mToolbar.setBackgroundColor(Color.parseColor("#222b2f"));

        mToolbar.setTitle("选择机构");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_organization);
        //注解 用于找控件
        ButterKnife.inject(this);


        // The default is true when the extra is absent, so a caller must pass up=false to restrict
        // which ancestors can be chosen.
        upable = getIntent().getBooleanExtra("up", true);


        // initView and initToolbar must run before bindData, because the reply callback uses
        // refreshLayout, listView, lyt_current and mToolbar.
        initView();
        initToolbar();
        // A missing id defaults to 0, which bindData treats as starting from the main
        // organization.
        id = getIntent().getLongExtra("id", 0L);
        bindData();
    }

    //初始化界面
    public void initView() {

        listView = (ListView) findViewById(R.id.a_organization_listview);
        // Row clicks do nothing here; selection is handled by the adapter's OnOrgClickListener,
        // which bindData sets.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//item添加点击功能

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
        lyt_current = (LinearLayout) findViewById(R.id.a_organization_current);
        scrollView = (HorizontalScrollView) findViewById(R.id.a_organization_scroll);


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        //设置刷新时进度条的颜色变化，最多可以设置4种
        refreshLayout.setColorSchemeResources(App.color1, App.color2, App.color3, App.color4);
        //设置刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bindData();
            }
        });

    }


    //绑定数据
    public void bindData() {
        // With a current organization, id 0 is the 全公司 chip and is loaded as is.
        if (id == 0 && current == null) {
            // query swaps the 0 for the stored main organization id before the request body is
            // built.
            query();
        }
        ContentValues vs = new ContentValues();
        // The request body always carries id, and carries keyword only when it is non-empty.
        vs.put("id", id);
        if (!StringUtil.isEmpty(keyword))
            vs.put("keyword", keyword);
        Http.POST(this, NetWork.HTTP_ROOT + "action/get_children_byid.action", vs, new EventFinish() {
            public void onFinish(Object obj) {
                // The spinner stops on every reply that reaches onFinish, including a null one or
                // a failing code.
                refreshLayout.setRefreshing(false);//设置刷新的状态
                if (obj != null) {
                    JSONObject jsob = (JSONObject) obj;
                    try {
                        if (jsob.getInt("code") == 1) {
                            // orgs is replaced as a whole on each reply; an empty list only shows
                            // a toast and still goes on to update the title and breadcrumb.
                            orgs = JSONParser.parseArray(jsob.getJSONArray("data"), OrganizationModel.class);
                            if (orgs.size() == 0) {
                                ToastUtil.show("暂无下级组织");
                            }
                            // opt returns null rather than throwing when ext is missing, so such a
                            // reply falls to the else branch and resets to the root: title 选择组织,
                            // current null, id 0.
                            Object ext = jsob.opt("ext");

                            if (ext instanceof JSONObject) {
                                jsob = (JSONObject) ext;
                                current = JSONParser.parse(jsob, OrganizationModel.class);
                                mToolbar.setTitle(current.getOrg_name());
                                // id is synced to the node the server reports, so a later refresh
                                // or search reloads the same level.
                                id = current.getId();
                            } else {
                                mToolbar.setTitle("选择组织");
                                current = null;
                                id = 0L;
                            }

                            // The adapter and its listener are created once, and later replies
                            // only swap the data; the listener reads fields when clicked, so it
                            // stays valid across reloads.
                            if (adapter == null) {
                                adapter = new OrganizationAdapter(OrganizationActivity.this, orgs);
                                adapter.setOrgClickListener(new OrganizationAdapter.OnOrgClickListener() {
                                    @Override
                                    public void onOrgClicked(OrganizationModel org, int action) {
                                        // Action 0 drills into the tapped organization, action 1
                                        // returns it to the caller and closes the screen, and any
                                        // other action value is ignored.
                                        if (action == 0) {
                                            id = org.getId();
                                            bindData();
                                        } else if (action == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("data", org);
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

                            refreshCurrent();

                        } else {
                            ToastUtil.show(jsob.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A parse or missing-field error is printed and dropped; the screen keeps
                        // whatever was updated before the exception.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void query() {
        // Only loads the stored main organization id into the field; the request itself is sent by
        // bindData.
        id = SharedPreferencesUtil.getMainOrg();
    }

    //刷新当前state
    private void refreshCurrent() {
        // The breadcrumb is rebuilt from scratch on each reply. With current null the walk below
        // never runs, so the strip stays empty.
        lyt_current.removeAllViews();
        OrganizationModel org = current;
        ArrayList<TextView> views = new ArrayList<TextView>();
        // Chip padding of 8 dp, converted to pixels for this device.
        int padding = DensityUtil.dip2px(this, 8);
        int width = 0;
        TextPaint paint = new TextPaint();
        paint.setTextSize(14);
        while (org != null) {
            TextView textView = new TextView(this);
            textView.setText(org.getOrg_name());
            // width sums each chip's estimated text width plus left and right padding, and later
            // the arrows and the spacer; it is written to the log after the loops.
            width += paint.measureText(org.getOrg_name()) + padding + padding;
            // Only the chip for current returns a result; every other chip navigates.
            if (org == current) {//当前节点为蓝色，点击即选中
                textView.setTextColor(Color.BLUE);
                textView.setTag(org);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView && v.getTag() instanceof OrganizationModel) {
                            Intent intent = new Intent();
                            intent.putExtra("data", (OrganizationModel) v.getTag());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            } else {//其他节点
                textView.setTextColor(Color.BLACK);
                textView.setTag(org);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView && v.getTag() instanceof OrganizationModel) {
                            // When isUpable refuses, a toast explains why and id is left
                            // unchanged.
                            if (isUpable((OrganizationModel) v.getTag())) {
                                id = ((OrganizationModel) v.getTag()).getId();
                                bindData();
                            } else {
                                ToastUtil.show(OrganizationActivity.this, "你不能选择你的上级组织");
                            }
                        }
                    }
                });
            }
            textView.setBackgroundResource(R.drawable.btn_apply_add_bg);
            textView.setTextSize(14);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            views.add(textView);
            // A parent id of -1 marks the root and ends the walk, so views holds current first and
            // the root last.
            if (org.getParent_id() == -1) {
                break;
            }
            // When the parent lookup yields id 0, a synthetic 全公司 root with parent -1 replaces it
            // so the next pass stops. Example: current 5, parent 3, whose parent gives id 0,
            // produces views [5, 3, 全公司].
            org = App.getOrg(org.getParent_id());
            if (org.getId() == 0) {
                org = new OrganizationModel();
                org.setId(0L);
                org.setParent_id(-1L);
                org.setOrg_name("全公司");
                org.setArea_name("中国");
            }
        }
        // The list is added backwards so the root is leftmost and current rightmost. An arrow
        // follows every chip except current, which gets an 80 dp spacer; views [A, B, root] lay
        // out as root > B > A, then the spacer.
        for (int i = views.size() - 1; i >= 0; i--) {
            lyt_current.addView(views.get(i));
            if (i > 0) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                Drawable drawable = getResources().getDrawable(R.mipmap.subordinate_menu);
                width += drawable.getMinimumWidth() + padding + padding;
                imageView.setImageResource(R.mipmap.subordinate_menu);
                imageView.setPadding(padding, padding, padding, padding);
                lyt_current.addView(imageView);
            } else {
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 80), 10));
                width += DensityUtil.dip2px(this, 80);
                lyt_current.addView(view);
            }
        }
        Logs.e("width = " + width);

        // Posting delays the scroll until after layout, when getMeasuredWidth includes the new
        // chips, so scrolling to that width brings current and the spacer into view.
        lyt_current.post(new Runnable() {

            @Override
            @SuppressWarnings("deprecation")
            public void run() {
                scrollView.smoothScrollTo(lyt_current.getMeasuredWidth(), 0);
            }
        });
    }

    /**
     * With upable true, every ancestor is allowed. Otherwise it walks up from the parent of the
     * user's main organization and returns false if org is on that chain; the main organization
     * and its descendants stay selectable. A first parent with id 0 allows everything, and any
     * exception, such as a failed lookup, returns false.
     */
    public boolean isUpable(OrganizationModel org) {
        try {
            if (upable) {
                return true;
            }
            OrganizationModel main = App.getUserModel().getMainAuthority().getOrg();
            main = App.getOrg(main.getParent_id());
            if (main.getId() == 0)
                return true;
            while (main != null) {
                if (org.getId() == main.getId()) {
                    return false;
                }
                if (main.getParent_id() == -1) {
                    break;
                }
                main = App.getOrg(main.getParent_id());
                // A node with id 0 gets parent -1, so it is compared once and then the walk stops.
                // Example: main 7, parent 4, then id 0; the org 0 chip is compared against 4, then
                // 0, and returns false.
                if (main.getId() == 0)
                    main.setParent_id(-1L);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
