/*
 * Lets the user pick one person whose attendance trajectory is to be shown, and returns that
 * person's id and name as the activity result. A breadcrumb row, a child-organization list and a
 * person list all depend on the field currentLoginOrg. Picking an organization fetches its
 * children and its people, and the children response rebuilds the breadcrumb and resets
 * currentLoginOrg from the organization it describes. The person list starts with the signed-in
 * user's subordinates and is later replaced by organization members or by name-search results.
 * Checking one person unchecks all the others, and submit reads the checked entry.
 */
package com.privovik.sts.function.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.attendance.adapter.UnderlingAdapter;
import com.privovik.sts.function.attendance.bean.UnderlingData;
import com.privovik.sts.function.dot.adapter.ScreenOrgAdapter;
import com.privovik.sts.function.dot.adapter.ScreenTitleOrgAdapter;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.StaffModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择轨迹人员
 */
public class TrajectoryScreenActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.inject in onCreate and are null before that
     * call.
     */
    @InjectView(R.id.dot_map_screen_title_org_rv)
    RecyclerView titleOrgRv;
    @InjectView(R.id.dot_map_screen_org_rv)
    RecyclerView orgRv;
    @InjectView(R.id.dot_map_screen_org_user_rv)
    RecyclerView userRv;
    @InjectView(R.id.dot_map_screen_all_rb)
    RadioButton allBtn;
    @InjectView(R.id.dot_map_screen_org_hint_tv)
    TextView orghint;
    @InjectView(R.id.dot_map_screen_user_hint_tv)
    TextView userHint;
    private SearchView searchView;
    /**
     * Holds the latest search-box text, updated on every change, so even an unsubmitted query
     * narrows later getOrgUserData requests.
     */
    private String keyword;

    private ScreenTitleOrgAdapter titleOrgAdapter;
    /**
     * The breadcrumb path, with the root first and the current organization last; loadTitleOrgData
     * replaces it as a whole.
     */
    private ArrayList<OrganizationModel> titleOrgData = new ArrayList<>();

    private ScreenOrgAdapter orgAdapter;
    /**
     * Children of the current organization, as returned by getChildrenById.
     */
    private ArrayList<OrganizationModel> orgData = new ArrayList<>();

    private UnderlingAdapter userAdapter;
    /**
     * The adapter reads this same list, so it is cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<UnderlingData> userData = new ArrayList<>();
    /**
     * The organization whose people getOrgUserData requests. It starts as the main organization
     * from preferences and is set by the click handlers before each fetch. loadTitleOrgData
     * overwrites it when a children response arrives, and sets it to 0 when that response has no
     * ext.
     */
    private long currentLoginOrg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_map_screen_activity_layout);
        // Must come after setContentView, because it looks views up in the inflated layout, and
        // before any view field below is used.
        ButterKnife.inject(this);
        App.setStatusBarColor(TrajectoryScreenActivity.this);
        currentLoginOrg = SharedPreferencesUtil.getMainOrg();
        setCenterToolbarColor("考勤轨迹");
        allBtn.setVisibility(View.GONE);
        titleOrgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        titleOrgAdapter = new ScreenTitleOrgAdapter(this, titleOrgData);
        titleOrgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last crumb is the organization already shown, so tapping it does nothing.
                if (position != titleOrgData.size() - 1) {
                    // A crumb with parent_id -1 is the root; it is reloaded through the main
                    // organization from preferences rather than through its own id.
                    if (titleOrgData.get(position).getParent_id() == -1) {
                        getCurrentOrg(SharedPreferencesUtil.getMainOrg());
                        currentLoginOrg = SharedPreferencesUtil.getMainOrg();
                        getOrgUserData();
                    } else {
                        getCurrentOrg(titleOrgData.get(position).getId());
                        // Assigned before getOrgUserData, which reads it when building its
                        // request; getCurrentOrg's response may change it again later.
                        currentLoginOrg = titleOrgData.get(position).getId();
                        getOrgUserData();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        titleOrgRv.setAdapter(titleOrgAdapter);

        orgRv.setLayoutManager(new LinearLayoutManager(this));
        orgAdapter = new ScreenOrgAdapter(this, orgData);
        orgAdapter.setShowNext(false);
        orgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a child organization drills down into it: its children replace orgData
                // and its people replace the person list.
                getCurrentOrg(orgData.get(position).getId());
                currentLoginOrg = orgData.get(position).getId();
                getOrgUserData();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        orgRv.setAdapter(orgAdapter);

        userRv.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new UnderlingAdapter(this, userData);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps at most one row checked. Example: rows A (checked) and B; tapping B
                // unchecks A and checks B, and tapping B again leaves no row checked.
                if (userData.get(position).isChecked()) {
                    userData.get(position).setChecked(false);
                } else {
                    for (UnderlingData underlingData : userData) {
                        underlingData.setChecked(false);
                    }
                    userData.get(position).setChecked(true);
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        userRv.setAdapter(userAdapter);

        // Starts two requests. One loads the main organization's children and breadcrumb; the
        // other loads the user's subordinates for the first person list.
        getCurrentOrg(currentLoginOrg);
        getUserData();
    }

    @OnClick(R.id.dot_map_screen_submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dot_map_screen_submit_btn:
                Intent intent = new Intent();
                // Stays 0 when no row is checked, which leads to the prompt below instead of a
                // result.
                long id = 0;
                String user_name = null;
                // If several rows were checked, the last one in list order would set id and
                // user_name.
                for (UnderlingData data : userData) {
                    if (data.isChecked()) {
                        // search results carry no user_id, fall back to id
                        if (data.getUser_id() == 0) {
                            id = data.getId();
                        } else {
                            id = data.getUser_id();
                        }
                        user_name = data.getUser_name();
                    }
                }
                // On success the caller receives user_id as a long and user_name with RESULT_OK,
                // and the screen closes.
                if (id != 0) {
                    intent.putExtra("user_id", id);
                    intent.putExtra("user_name", user_name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show("请选择要查看的人员");
                }
                break;
        }
    }


    /**
     * Requests the children of id, with ext describing the organization itself. The lists, the
     * hint and the breadcrumb are refreshed only when code is 1; otherwise the server message is
     * shown. The onError and finished callbacks add no handling of their own.
     */
    private void getCurrentOrg(long id) {
        RetrofitService.getChildrenById(id, "")
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationModel>>() {
                    @Override
                    public void call(BaseModel<OrganizationModel> data) {
                        if (data.getCode() == 1) {
                            orgData.clear();
                            if (data.getData() != null) {
                                orgData.addAll(data.getData());
                            }
                            orgAdapter.notifyDataSetChanged();
                            // The organization hint is shown only when at least one child is
                            // returned.
                            if (data.getData() != null && data.getData().size() != 0) {
                                orghint.setVisibility(View.VISIBLE);
                            } else {
                                orghint.setVisibility(View.GONE);
                            }
                            // Without ext, loadTitleOrgData(null) empties the breadcrumb and sets
                            // currentLoginOrg to 0.
                            if (data.getExt() != null) {
                                OrganizationModel org = new OrganizationModel();
                                Map<String, Object> map = (Map<String, Object>) data.getExt();
                                org.setOrg_name(map.get("org_name").toString());
                                // Numbers in ext are parsed through Double, so a value such as
                                // "12.0" still yields 12.
                                org.setParent_id(Double.valueOf(map.get("parent_id").toString()).longValue());
                                org.setId(Double.valueOf(map.get("id").toString()).longValue());
                                loadTitleOrgData(org);
                            } else {
                                loadTitleOrgData(null);
                            }
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }


    /**
     * 搜索
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("人员名称");
        // Styles the SearchView's inner text field as grey 16sp text for both the query and the
        // hint.
        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.parseColor("#797979"));
        editText.setHintTextColor(Color.parseColor("#797979"));
        editText.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query searches users by name; an empty one falls back to the people
                // of the current organization.
                keyword = query;
                searchView.clearFocus();
                if (!TextUtils.isEmpty(keyword)) {
                    searchUserData();
                } else {
                    getOrgUserData();
                }
                // Returning false leaves the SearchView's default submit handling in place as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                return false;
            }
        });
        return true;
    }


    /**
     * 获取组织下的人员
     */
    private void getOrgUserData() {
        // Lists the people of currentLoginOrg, sent as org_ids and narrowed by keyword when the
        // search box holds text.
        Map<String, Object> data = new HashMap<>();
        data.put("org_ids", currentLoginOrg);
        if (!TextUtils.isEmpty(keyword)) {
            data.put("keyword", keyword);
        }
        RetrofitService.getOrgUser(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UnderlingData>>() {
                    @Override
                    public void call(BaseModel<UnderlingData> data) {
                        if (data.getCode() == 1) {
                            // The person hint is hidden once the list shows organization members
                            // rather than subordinates.
                            userHint.setVisibility(View.GONE);
                            userData.clear();
                            userData.addAll(data.getData());
                            userAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * Builds the breadcrumb by walking up parent links from data through App.getOrg and prepending
     * each ancestor, until an organization with parent_id -1 has been added. Example: C (parent
     * B), B (parent A), A (parent -1) gives [C], then [B, C], then [A, B, C].
     */
    private void loadTitleOrgData(OrganizationModel data) {
        OrganizationModel model = data;
        // Also moves currentLoginOrg to the organization that the breadcrumb ends at.
        if (data == null) {
            currentLoginOrg = 0;
        } else {
            currentLoginOrg = data.getId();

        }
        // build the breadcrumb path from the root down to the current org
        ArrayList<OrganizationModel> titles = new ArrayList<>();
        while (model != null) {
            // Prepends model by building a new list from it followed by the previous path.
            ArrayList<OrganizationModel> list = new ArrayList<>();
            list.add(model);
            for (OrganizationModel item : titles) {
                list.add(item);
            }
            titles = list;
            if (model.getParent_id() == -1) {
                break;
            }
            model = App.getOrg(model.getParent_id());
            // An ancestor looked up with id 0 is labelled as the whole-company root with parent_id
            // -1, so the next pass adds it and stops.
            if (model.getId() == 0) {
                model.setId(0);
                model.setParent_id(-1);
                model.setOrg_name("全公司");
                model.setArea_name("中国");
            }
        }
        titleOrgData.clear();
        titleOrgData.addAll(titles);
        titleOrgAdapter.notifyDataSetChanged();
        // Scrolls to the end so that the current organization stays in view in the horizontal row.
        titleOrgRv.scrollToPosition(titleOrgData.size() - 1);
    }

    /**
     * 获取我的下级人员
     */
    private void getUserData() {
        // is_child=1 asks for the signed-in user's subordinates; the person hint is shown only
        // when some are returned.
        Map<String, Object> params = new HashMap<>();
        params.put("is_child", 1);
        RetrofitService.getMyChildUsers(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UnderlingData>>() {
            @Override
            public void call(BaseModel<UnderlingData> data) {
                if (data.getCode() == 1) {
                    if (data.getCode() == 1) {
                        userData.clear();
                        if (data.getData() != null) {
                            userData.addAll(data.getData());
                        }
                        userAdapter.notifyDataSetChanged();
                        if (data.getData() != null && data.getData().size() != 0) {
                            userHint.setVisibility(View.VISIBLE);
                        } else {
                            userHint.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show(data.getMsg());
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void finished() {

            }
        }, true));
    }

    /**
     * 根据名称搜索人员
     */
    private void searchUserData() {
        Map<String, Object> params = new HashMap<>();
        // Does nothing for an empty keyword; callers already route that case to getOrgUserData.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("user_name", keyword);
            params.put("page_start", 0);
            // Asks for a single page that starts at offset 0 with page_size 50000.
            params.put("page_size", 50000);
            RetrofitService.getUserByName(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StaffModel>>() {
                @Override
                public void call(BaseModel<StaffModel> staffModelBaseModel) {
                    if (staffModelBaseModel.getCode() == 1) {
                        userHint.setVisibility(View.GONE);
                        userData.clear();
                        // Each StaffModel becomes an UnderlingData carrying its id, its user name
                        // and, in the role_name slot, its org_name; user_id is not set here.
                        for (StaffModel model : staffModelBaseModel.getData()) {
                            UnderlingData user = new UnderlingData();
                            user.setId(model.getId());
                            user.setRole_name(model.getOrg_name());
                            user.setUser_name(model.getUser_name());
                            userData.add(user);
                        }
                        userAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(staffModelBaseModel.getMsg());
                    }
                }

                @Override
                public void onError(String s, int i) {

                }

                @Override
                public void finished() {

                }
            }, true));
        }

    }

}
