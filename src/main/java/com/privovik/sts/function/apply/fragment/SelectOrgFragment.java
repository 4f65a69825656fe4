/*
 * Lets the user pick an organization for SelectOrgOrPointActivity. A horizontal breadcrumb of
 * ancestors sits on top, and the children of the current organization are listed below.
 * getCurrentOrg fetches the children of an id and fills the lower list. It then hands the
 * organization described in the response's ext map to loadTitleOrgData, which climbs through
 * App.getOrg to rebuild the breadcrumb. Click handlers on both lists either drill into an
 * organization by calling getCurrentOrg again, or finish the activity with the chosen id and name,
 * while isUpable blocks breadcrumb picks above the user's main post.
 */
package com.privovik.sts.function.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.apply.SelectOrgOrPointActivity;
import com.privovik.sts.function.dot.adapter.ScreenOrgAdapter;
import com.privovik.sts.function.dot.adapter.ScreenTitleOrgAdapter;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

public class SelectOrgFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.dot_map_screen_title_org_rv)
    RecyclerView titleOrgRv;
    @InjectView(R.id.dot_map_screen_org_rv)
    RecyclerView orgRv;

    private ScreenTitleOrgAdapter titleOrgAdapter;
    /**
     * Breadcrumb entries ordered from the top organization down to the current one, so the last
     * entry is always the organization whose children are shown.
     */
    private ArrayList<OrganizationModel> titleOrgData = new ArrayList<>();
    private ScreenOrgAdapter orgAdapter;
    /**
     * Children of the current organization; each successful getCurrentOrg response replaces the
     * whole list.
     */
    private ArrayList<OrganizationModel> orgData = new ArrayList<>();

    /**
     * Id of the organization being browsed: taken from the arguments or the main organization,
     * then overwritten by every successful response in loadTitleOrgData, where a missing ext gives
     * 0.
     */
    private long currentLoginOrg;


    @Override
    protected int setContentView() {
        return R.layout.select_org_fragment_layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取传入的组织id，没有则使用该员工的主组织
        if (getArguments().getLong("id", 0) != 0) {
            currentLoginOrg = getArguments().getLong("id", 0);
        } else {
            currentLoginOrg = SharedPreferencesUtil.getMainOrg();
        }

        titleOrgRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        titleOrgAdapter = new ScreenTitleOrgAdapter(getActivity(), titleOrgData);
        titleOrgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isUpable(titleOrgData.get(position))) {//判断是否可以点击(就是不能选择主岗位之上的组织)
                    // Any breadcrumb entry but the last drills into that organization; the last
                    // entry is the current organization, and tapping it selects it.
                    if (position != titleOrgData.size() - 1) {
                        // The entry with parent_id -1 is the top one; tapping it reloads from the
                        // main organization rather than from the top itself.
                        if (titleOrgData.get(position).getParent_id() == -1) {
                            currentLoginOrg = SharedPreferencesUtil.getMainOrg();
                            getCurrentOrg(currentLoginOrg);
                        } else {
                            getCurrentOrg(titleOrgData.get(position).getId());
                            // The request is already started here, and its response sets
                            // currentLoginOrg again from the ext data.
                            currentLoginOrg = titleOrgData.get(position).getId();
                        }
                    } else {
                        Intent intent = new Intent();
                        // isOrg 1 marks the result as an organization, while SelectPointFragment
                        // uses 2 for points.
                        intent.putExtra("isOrg", 1);
                        intent.putExtra("id", titleOrgData.get(position).getId());
                        intent.putExtra("name", titleOrgData.get(position).getOrg_name());
                        // The result code is the launching intent's "result_code" extra; the
                        // default -1 is the value of Activity.RESULT_OK.
                        getActivity().setResult(getActivity().getIntent().getIntExtra("result_code", -1), intent);
                        getActivity().finish();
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

        orgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orgAdapter = new ScreenOrgAdapter(getActivity(), orgData);
        orgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a child selects it at once, while a long press (below) drills into it
                // instead.
                Intent intent = new Intent();
                intent.putExtra("isOrg", 1);
                intent.putExtra("id", orgData.get(position).getId());
                intent.putExtra("name", orgData.get(position).getOrg_name());
                getActivity().setResult(getActivity().getIntent().getIntExtra("result_code", -1), intent);
                getActivity().finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                getCurrentOrg(orgData.get(position).getId());
                currentLoginOrg = orgData.get(position).getId();
            }
        });
        orgRv.setAdapter(orgAdapter);

        //打开界面首次加载最新数据
        getCurrentOrg(currentLoginOrg);
    }


    /**
     * Left empty, so the first load comes from onViewCreated.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 判断某组织是否可选
     *
     * @param org 需要判断的组织
     * @return 是否可选
     */
    public boolean isUpable(OrganizationModel org) {//我们只能选择主岗位所在组织和以下的任意组织
        // When the activity allows choosing superiors, every organization is selectable and the
        // main-post walk is skipped.
        boolean selectSuperior = ((SelectOrgOrPointActivity) getActivity()).isSelectSuperior();
        try {
            //选择上级，直接返回true
            if (selectSuperior) {
                return true;
            }
            OrganizationModel main = App.getUserModel().getMainAuthority().getOrg();//主岗
            // The walk starts at the parent of the main post's organization and climbs with
            // App.getOrg: matching any ancestor gives false, and reaching the top gives true.
            // Example: main org 5 with parent 3 and grandparent 0. Org 3 or 0 gives false, while
            // org 7 on another branch climbs to 0, which is marked parent_id -1, and gives true.
            OrganizationModel superiorMain=App.getOrg(main.getParent_id());
            if (superiorMain.getId()==0){
                return true;//如果主岗的上级是最顶级，则所有都能选择
            }
            while (superiorMain != null) {
                if (org.getId() == superiorMain.getId()) {//选择的是主岗位的上级组织
                    return false;//不可选
                }
                //1.根据上一个循环的主岗上级组织，获取它的上级组织，如果上级组织的id是-1代表它是最上级，那么任何点击都可选择
                if (superiorMain.getParent_id() == -1) {
                    return true;
                }
                //2.到这里，不是最上级，那么上一个循环中的主岗上级组织变为它的上级组织，
                //即选择的主上级变大了，选择新组织继续循环，如果选中的组织是大了必定跳出，如果选中的组织是小了则继续循环
                superiorMain = App.getOrg(superiorMain.getParent_id());
                if (superiorMain.getId()==0){//最顶级组织
                    superiorMain.setParent_id(-1);
                }
                /**如果新点击的组织和选择的主上级最终是两个分支，那么最终会循环至顶级组织，
                 *这个时候新点击在最上级组织之下分支上，所以遍历不到自己，所以需要判断最上级
                 *组织的id，如果是0则是最顶级的组织。同时需要设置最上级组织的parent_id为-1，
                 *使之跳出循环*/
            }
            return true;
        } catch (Exception e) {

        }
        // Any exception thrown during the walk makes the organization count as not selectable.
        return false;
    }

    public void getCurrentOrg(long id) {
        // The activity's search keyword filters the children; a null keyword is sent as an empty
        // string.
        String keyword = ((SelectOrgOrPointActivity) getActivity()).getKeyWord();
        if (TextUtils.isEmpty(keyword)) keyword = "";
        // onError and finished are empty, so a failed request leaves both lists as they were.
        RetrofitService.getChildrenById(id, keyword)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrganizationModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrganizationModel> baseModel) {
                        // Only code 1 counts as success; any other code shows the server message
                        // and keeps the old lists.
                        if (baseModel.getCode() == 1) {
                            orgData.clear();
                            orgData.addAll(baseModel.getData());
                            orgAdapter.notifyDataSetChanged();
                            if (baseModel.getExt() != null) {
                                // The ext map describes the organization whose children were
                                // returned, and it becomes the last breadcrumb entry.
                                OrganizationModel data = new OrganizationModel();
                                Map<String, Object> extMap = (Map<String, Object>) baseModel.getExt();
                                data.setOrg_name(extMap.get("org_name").toString());
                                // ext values are untyped, so numbers are parsed through Double and
                                // truncated to long.
                                data.setParent_id(Double.valueOf(extMap.get("parent_id").toString()).longValue());
                                data.setId(Double.valueOf(extMap.get("id").toString()).longValue());
                                loadTitleOrgData(data);
                            } else {
                                // Without ext the breadcrumb is emptied and currentLoginOrg
                                // becomes 0.
                                loadTitleOrgData(null);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 加载用户的头部组织信息
     *
     * @param data 当前组织对象
     */
    private void loadTitleOrgData(OrganizationModel data) {
        if (data == null) {
            currentLoginOrg = 0;
        } else {
            currentLoginOrg = data.getId();
        }

        //根据当前组织向上获取各级组织，依次插入到头部列表的最前面
        ArrayList<OrganizationModel> datas = new ArrayList<>();
        // Each pass builds a new list with the current organization first, followed by the entries
        // gathered so far, so the result runs from the top down. Example: org 5 with parent 3, and
        // 3 with parent 0, gives [5], then [3, 5], then [0, 3, 5]. The loop ends there because 0
        // is given parent_id -1.
        while (data != null) {
            ArrayList<OrganizationModel> data1 = new ArrayList<>();
            data1.add(data);
            for (OrganizationModel org : datas) {
                data1.add(org);
            }
            datas = data1;
            // parent_id -1 marks the top and ends the climb; an ext organization already marked -1
            // yields a one-entry breadcrumb.
            if (data.getParent_id() == -1) {
                break;
            } else {
                data = App.getOrg(data.getParent_id());

                //id为0则是最顶级组织，设置它的parent_id为-1和显示数据
                if (data.getId() == 0) {
                    // This edits the object App.getOrg returned: the top organization gets a fixed
                    // display name and area, plus the -1 parent that stops the next pass.
                    data.setId(0);
                    data.setParent_id(-1);
                    data.setOrg_name("全公司");
                    data.setArea_name("中国");
                }
            }
        }
        titleOrgData.clear();
        titleOrgData.addAll(datas);
        titleOrgAdapter.notifyDataSetChanged();
        // Scrolling to the last entry keeps the current organization visible at the end of the
        // horizontal row.
        titleOrgRv.scrollToPosition(titleOrgData.size() - 1);
    }

}
