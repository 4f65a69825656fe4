/*
 * Lets the user pick a set of organizations and staff as a map filter and returns it as this
 * activity's result. onCreate reads the caller's flags, picks a start org and sets up three lists:
 * a horizontal path of ancestor orgs ending at the current org, that org's child orgs, and staff.
 * getCurrentOrg loads child orgs and the current org from the server, and loadTitleOrgData turns
 * that org into the path. getUserData, getOrgUserData and searchUserData each replace the staff
 * list. Selections live as flags on the list items, and onViewClicked reads them into intent
 * extras on submit. currentLoginOrg is shared state: click handlers rewrite it, loadTitleOrgData
 * rewrites it, and submit falls back to it.
 */
package com.privovik.sts.function.dot;

import android.app.Activity;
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
 * 类描述：地图筛选，选择组织和人员范围
 */
public class DotMapScreenActivity extends BaseActivity {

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

    /**
     * Path from the topmost ancestor at index 0 to the current org at the last index, as built by
     * loadTitleOrgData.
     */
    private ArrayList<OrganizationModel> titleOrgData = new ArrayList<>();
    /**
     * Child orgs of the current org; each item's selected flag is the org selection read on
     * submit.
     */
    private ArrayList<OrganizationModel> orgData = new ArrayList<>();
    /**
     * Staff shown in the lower list. It is replaced wholesale by whichever loader's response
     * arrives, and each item's checked flag is the user selection.
     */
    private ArrayList<UnderlingData> userData = new ArrayList<>();

    private ScreenTitleOrgAdapter titleOrgAdapter;
    private ScreenOrgAdapter orgAdapter;
    private UnderlingAdapter userAdapter;

    /**
     * Mirrors the all button's state so a second click can turn it off. getCurrentOrg resets it to
     * false whenever a new child list arrives.
     */
    private boolean isChecked = false;
    /**
     * The org whose children and staff are shown. It is also the result when nothing is picked,
     * and loadTitleOrgData sets it to 0 when the server sends no org info.
     */
    private long currentLoginOrg;

    /**
     * When false, isUpable refuses path entries that are ancestors of the user's own org.
     */
    private boolean upable = true;
    /**
     * When true, only one org or one user can be selected across both lists, the all button stays
     * hidden, and submit returns single values instead of lists.
     */
    private boolean isCheckBox = false;
    /**
     * A value above 0 means the caller passed otherOrgId; that org then replaces the main org as
     * the start org and as the base for isUpable.
     */
    private long currentOtherOrg;
    private boolean isShowSearch = true;//是否显示搜索

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_map_screen_activity_layout);
        ButterKnife.inject(this);

        App.setStatusBarColor(this);
        setCenterToolbarColor("选择范围");

        // Defaults apply when the caller omits an extra: ancestors allowed, multi-select, search
        // shown and no other org.
        upable = getIntent().getBooleanExtra("upable", true);
        isCheckBox = getIntent().getBooleanExtra("isCheckBox", false);
        isShowSearch = getIntent().getBooleanExtra("isShowSearch", true);
        currentOtherOrg = getIntent().getLongExtra("otherOrgId", 0);
        if (currentOtherOrg > 0) {
            currentLoginOrg = currentOtherOrg;
        } else {
            currentLoginOrg = SharedPreferencesUtil.getMainOrg();
        }
        // The path list scrolls sideways, and loadTitleOrgData scrolls it to its last entry, the
        // current org.
        titleOrgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        titleOrgAdapter = new ScreenTitleOrgAdapter(this, titleOrgData);
        titleOrgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Clicking the last entry does nothing because it is already the current org. An
                // entry with parent_id -1 is the topmost one and leads back to the start org
                // rather than to its own id. For example, with the path [top, A, B], clicking top
                // reloads the start org and clicking A shows A's children and staff.
                if (isUpable(titleOrgData.get(position))) {
                    if (position != titleOrgData.size() - 1) {
                        if (titleOrgData.get(position).getParent_id() == -1) {
                            if (currentOtherOrg > 0) {
                                currentLoginOrg = currentOtherOrg;
                                getCurrentOrg(currentLoginOrg);
                            } else {

                                currentLoginOrg = SharedPreferencesUtil.getMainOrg();
                                getCurrentOrg(currentLoginOrg);
                            }

                            getOrgUserData();


                        } else {
                            // 跳转到组织
                            getCurrentOrg(titleOrgData.get(position).getId());
                            // getCurrentOrg already received the id as its argument, so setting
                            // currentLoginOrg afterwards still gives getOrgUserData on the next
                            // line the clicked org.
                            currentLoginOrg = titleOrgData.get(position).getId();
                            getOrgUserData();

                        }
                    }
                } else {
                    ToastUtil.show("不能选择上级组织");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        titleOrgRv.setAdapter(titleOrgAdapter);

        orgRv.setLayoutManager(new LinearLayoutManager(this));
        orgAdapter = new ScreenOrgAdapter(this, orgData);
        orgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /**单选**/
                if (isCheckBox) {
                    for (OrganizationModel organizationModel : orgData) {
                        organizationModel.setSelected(false);
                    }
                    for (UnderlingData underlingData : userData) {
                        underlingData.setChecked(false);
                    }
                    orgData.get(position).setSelected(true);
                } else {
                    // In multi-select mode a click simply toggles that org's flag.
                    if (orgData.get(position).isSelected()) {
                        orgData.get(position).setSelected(false);
                    } else {
                        orgData.get(position).setSelected(true);
                    }
                }
                orgAdapter.notifyDataSetChanged();

            }

            // A long press moves into the pressed child org: its children, its path and its staff
            // are reloaded.
            @Override
            public void onItemLongClick(View view, int position) {
                getCurrentOrg(orgData.get(position).getId());
                currentLoginOrg = orgData.get(position).getId();
                getOrgUserData();
            }
        });
        orgRv.setAdapter(orgAdapter);

        userRv.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new UnderlingAdapter(this, userData);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /**单选**/
                if (isCheckBox) {
                    for (OrganizationModel organizationModel : orgData) {
                        organizationModel.setSelected(false);
                    }
                    for (UnderlingData underlingData : userData) {
                        underlingData.setChecked(false);
                    }
                    userData.get(position).setChecked(true);
                } else {
                    if (userData.get(position).isChecked()) {
                        userData.get(position).setChecked(false);
                    } else {
                        userData.get(position).setChecked(true);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        userRv.setAdapter(userAdapter);


        // The first load shows the start org's children, but the staff come from getUserData (the
        // user's own subordinates), not from getOrgUserData for that org.
        getCurrentOrg(currentLoginOrg);
        getUserData();
    }

    /**
     * @param organizationModel 组织对象
     * @return 是否可以选
     */
    public boolean isUpable(OrganizationModel organizationModel) {
        boolean flag = true;
        try {
            if (!upable) {
                OrganizationModel tempOrg;
                if (currentOtherOrg > 0) {
                    tempOrg = SharedPreferencesUtil.getOtherOrg().getOrganization();
                } else {
                    tempOrg = App.getUserModel().getMainAuthority().getOrg();
                }
                tempOrg = App.getOrg(tempOrg.getParent_id());
                if(tempOrg.getId()!=0) {
                    do {
                        if (organizationModel.getId() == tempOrg.getId()) {
                            flag = false;
                            break;
                        }
                        // A parent lookup that yields id 0 is marked with parent_id -1, so it is
                        // compared once (catching an entry with id 0) and the next pass breaks.
                        if (tempOrg.getParent_id() != -1) {
                            tempOrg = App.getOrg(tempOrg.getParent_id());
                            if (tempOrg.getId() == 0) {
                                tempOrg.setParent_id(-1);
                            }
                        } else {
                            break;
                        }

                    } while (tempOrg != null);
                }

            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    @OnClick({R.id.dot_map_screen_all_rb, R.id.dot_map_screen_submit_btn})
    public void onViewClicked(View view) {
        // A RadioButton click only ever checks it, so isChecked is used to uncheck on alternate
        // clicks. The new state is copied to every child org but leaves users untouched.
        switch (view.getId()) {
            case R.id.dot_map_screen_all_rb:
                if (isChecked) {
                    allBtn.setChecked(false);
                    isChecked = false;
                } else {
                    allBtn.setChecked(true);
                    isChecked = true;
                }
                for (OrganizationModel organizationModel : orgData) {
                    organizationModel.setSelected(allBtn.isChecked());
                }
                orgAdapter.notifyDataSetChanged();
                break;
            case R.id.dot_map_screen_submit_btn:
                Intent intent = new Intent();
                // Single mode keeps the last flagged org and user. The user id is taken from
                // user_id, or from id when user_id is 0, as for search results.
                if (isCheckBox) {
                    long user_id = 0;
                    long org_id = 0;
                    String user_name = "";
                    String org_name = "";
                    for (OrganizationModel organizationModel : orgData) {
                        if (organizationModel.isSelected()) {
                            org_id = organizationModel.getId();
                            org_name = organizationModel.getOrg_name();
                        }
                    }
                    for (UnderlingData underlingData : userData) {
                        if (underlingData.isChecked()) {
                            if (underlingData.getUser_id() == 0) {
                                user_id = underlingData.getId();
                            } else {
                                user_id = underlingData.getUser_id();
                            }
                            user_name = underlingData.getUser_name();

                        }
                    }
                    // With no org picked, the current org is returned and its name is looked up in
                    // the path list. A picked user thus comes back paired with the current org.
                    if (org_id == 0) {
                        org_id = currentLoginOrg;
                        for (OrganizationModel titleOrgDatum : titleOrgData) {
                            if (titleOrgDatum.getId() == org_id) {
                                org_name = titleOrgDatum.getOrg_name();
                            }
                        }
                    }
                    intent.putExtra("user_name", user_name);
                    intent.putExtra("org_name", org_name);
                    intent.putExtra("org_id", org_id);
                    intent.putExtra("user_id", user_id);
                } else {

                    // Multi mode returns the flagged org ids as a list and the users as
                    // comma-joined ids. For example, a user with user_id 5 and a search result
                    // with id 9 and user_id 0 give "5,9".
                    ArrayList<Long> orgs = new ArrayList<>();
                    for (OrganizationModel organizationModel : orgData) {
                        if (organizationModel.isSelected()) {
                            orgs.add(organizationModel.getId());
                        }
                    }
                    String users = "";
                    for (UnderlingData underlingData : userData) {
                        if (underlingData.isChecked()) {
                            if (TextUtils.isEmpty(users)) {
                                if (underlingData.getUser_id() == 0) {
                                    users += underlingData.getId();
                                } else {
                                    users += underlingData.getUser_id();
                                }
                            } else {
                                if (underlingData.getUser_id() == 0) {
                                    users += "," + underlingData.getId();
                                } else {
                                    users += "," + underlingData.getUser_id();
                                }
                            }
                        }
                    }

                    // If nothing at all is picked, the result is the current org alone, so the
                    // caller always gets some scope.
                    if ((orgs == null || orgs.size() == 0) && TextUtils.isEmpty(users)) {
                        orgs.add(currentLoginOrg);
                    }

                    intent.putExtra("orgs", orgs);
                    intent.putExtra("users", users);
                }
                // The result is set before finish so the caller receives it in onActivityResult.
                DotMapScreenActivity.this.setResult(Activity.RESULT_OK, intent);
                DotMapScreenActivity.this.finish();
                break;
        }
    }

    /**
     * 获取当前组织下的所有人员
     */
    private void getOrgUserData() {
        // Requests staff of currentLoginOrg, filtered by the last typed keyword if there is one.
        // On code 1 the list is replaced and userHint hidden; any other code shows the server's
        // message, and onError does nothing.
        Map<String, Object> vs = new HashMap<>();
        vs.put("org_ids", currentLoginOrg);
        if (!TextUtils.isEmpty(keyword)) {
            vs.put("keyword", keyword);
        }

        RetrofitService
                .getOrgUser(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UnderlingData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(final BaseModel<UnderlingData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            userHint.setVisibility(View.GONE);
                            userData.clear();
                            userData.addAll(baseModel.getData());
                            userAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 获取组织的下级组织，并加载标题组织
     *
     * @param id 组织id
     */
    private void getCurrentOrg(long id) {

        // Loads the child orgs of id and always unchecks the all button, since the old selection
        // belonged to the previous list. The all button is visible only in multi-select mode when
        // children exist. The ext map carries the org itself, which is turned into the path;
        // without ext the path is emptied.
        RetrofitService
                .getChildrenById(id, "")
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(final BaseModel<OrganizationModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            orgData.clear();
                            allBtn.setChecked(false);
                            isChecked = false;
                            orgData.addAll(baseModel.getData());
                            orgAdapter.notifyDataSetChanged();
                            if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                                if (isCheckBox) {
                                    allBtn.setVisibility(View.GONE);
                                } else {
                                    allBtn.setVisibility(View.VISIBLE);
                                }
                                orghint.setVisibility(View.VISIBLE);

                            } else {
                                orghint.setVisibility(View.GONE);
                                allBtn.setVisibility(View.GONE);
                            }
                            if (baseModel.getExt() != null) {
                                OrganizationModel organizationModel = new OrganizationModel();
                                Map<String, Object> vs = (Map<String, Object>) baseModel.getExt();

                                organizationModel.setOrg_name(vs.get("org_name").toString());
                                // Ext numbers can arrive as decimal text such as "12.0", so they
                                // are parsed as Double and truncated: "12.0" gives 12.
                                organizationModel.setParent_id(Double.valueOf(vs.get("parent_id").toString()).longValue());
                                organizationModel.setId(Double.valueOf(vs.get("id").toString()).longValue());
                                loadTitleOrgData(organizationModel);
                            } else {
                                loadTitleOrgData(null);
                            }

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));

    }

    /**
     * 获取标题组织
     *
     * @param loginOrg 当前组织
     */
    private void loadTitleOrgData(OrganizationModel loginOrg) {
        // Overwrites currentLoginOrg with the org the server reported, so after any getCurrentOrg
        // response the current org follows that org rather than whatever the caller set.
        if (loginOrg == null) {
            currentLoginOrg = 0;
        } else {
            currentLoginOrg = loginOrg.getId();
        }


        ArrayList<OrganizationModel> tempData = new ArrayList<>();

        // Builds the path by prepending each ancestor to the list so far. For example, C whose
        // parent B has parent_id -1 gives [C], then [B, C], and stops.
        while (loginOrg != null) {
            ArrayList<OrganizationModel> data = new ArrayList<>();
            data.add(loginOrg);
            for (OrganizationModel organizationModel : tempData) {
                data.add(organizationModel);
            }
            tempData = data;

            if (loginOrg.getParent_id() == -1) {
                // 已到顶层
                break;
            }
            /**获取上级**/

            loginOrg = App.getOrg(loginOrg.getParent_id());
            // A parent lookup with id 0 is turned into a company-wide top entry with parent_id -1,
            // so it is prepended once and the walk ends there.
            if (loginOrg.getId() == 0) {
                loginOrg.setId(0);
                loginOrg.setParent_id(-1);
                loginOrg.setOrg_name("全公司");
                loginOrg.setArea_name("中国");
            }

        }

        titleOrgData.clear();
        titleOrgData.addAll(tempData);
        titleOrgAdapter.notifyDataSetChanged();
        titleOrgRv.scrollToPosition(titleOrgData.size() - 1);
    }

    /**
     * 获取自己及下辖所有人员
     */
    private void getUserData() {
        // Requests the logged-in user's own and subordinate staff via is_child 1. Unlike the other
        // loaders it shows userHint when the list is non-empty; it runs only from onCreate.
        Map<String, Object> vs = new HashMap<>();
        vs.put("is_child", 1);

        RetrofitService
                .getMyChildUsers(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UnderlingData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(final BaseModel<UnderlingData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            userData.clear();
                            userData.addAll(baseModel.getData());
                            userAdapter.notifyDataSetChanged();
                            if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                                userHint.setVisibility(View.VISIBLE);
                            } else {
                                userHint.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));

    }

    /**
     * keyword is updated on every text change, so later calls to getOrgUserData from path
     * navigation filter by whatever text is typed, even if it was never submitted.
     */
    private SearchView searchView;
    private String keyword;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        // With search disabled the menu item is hidden and searchView stays null.
        if (!isShowSearch) {
            searchItem.setVisible(false);
        } else {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setQueryHint("人员名称");//搜素页面默认显示内容

            // Styles the SearchView's inner text field, found by its search_src_text id, with grey
            // text and hint at size 16.
            EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
            editText.setTextColor(Color.parseColor("#797979"));
            editText.setHintTextColor(Color.parseColor("#797979"));
            editText.setTextSize(16);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // An empty query restores the current org's unfiltered staff; any other text
                    // searches all staff by name.
                    keyword = query;

                    searchView.clearFocus();//不获取焦点
                    if (TextUtils.isEmpty(keyword)) {
                        getOrgUserData();
                    } else {
                        searchUserData();
                    }
                    // Returning false leaves SearchView's default submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    keyword = newText;
                    return false;
                }
            });

        }

        return true;
    }

    /**
     * 通过人员名称查询
     */
    private void searchUserData() {
        // Does nothing for an empty keyword. Otherwise it asks for the first 50000 matches as one
        // page and maps each StaffModel to an UnderlingData with id, user_name and the org name as
        // role_name. user_id is never set here; submit uses id whenever user_id is 0.
        Map<String, Object> vs = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {

            vs.put("user_name", keyword);
            vs.put("page_start", 0);
            vs.put("page_size", 50000);

            RetrofitService
                    .getUserByName(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StaffModel>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(final BaseModel<StaffModel> baseModel) {
                            if (baseModel.getCode() == 1) {
                                userHint.setVisibility(View.GONE);

                                userData.clear();
                                for (StaffModel staffModel : baseModel.getData()) {
                                    UnderlingData underlingData = new UnderlingData();
                                    underlingData.setId(staffModel.getId());
                                    underlingData.setRole_name(staffModel.getOrg_name());
                                    underlingData.setUser_name(staffModel.getUser_name());
                                    userData.add(underlingData);
                                }
                                userAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    }, true));
        }
    }
}
