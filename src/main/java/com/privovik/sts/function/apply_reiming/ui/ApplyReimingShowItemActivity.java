/*
 * Shows one reimbursement record read-only, reusing the add-screen layout with its submit button
 * hidden. onCreate needs an id extra: without one it shows a toast and closes, otherwise bindData
 * fetches that record by id. The response is stored in mData, and a handler message runs initView,
 * which fills the form with display-only fields. It then runs initRecycler, which splits the
 * record's line items into two three-column grids.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.adapter.ApplyReimingShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ApplyReimingShowItemActivity extends BaseActivity
{

    @InjectView(R.id.a_apply_add_button)
    Button mAddButton;
    @InjectView(R.id.a_apply_add_if)
    InputForm mAddIf;
    @InjectView(R.id.a_apply_add_rv)
    RecyclerView mAddRv;
    @InjectView(R.id.a_apply_add_rv_bottom)
    RecyclerView mAddRvBottom;
    private long id;
    private ApplyReimbursement mData;
    private ApplyReimingShowAdapter mCostAdapter;
    private ApplyReimingShowAdapter mProductAdapter;
    /**
     * Read from the launch intent with -1 as the default.
     */
    private int type = -1;
    AnnexGalleryAdapter galleryAdapter;
    /**
     * Message 1 is the only case handled. Sending it defers building the form and lists until
     * mData has been set by the fetch.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    initView();
                    break;
            }
        }
    };

    /**
     * Requires mData to be set, since every field is read from it. All entries are marked
     * display-only, so the form only shows values.
     */
    private void initView()
    {

        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "\u540D\u79F0", "\u8BF7\u8F93\u5165", mData.getApply_title(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(2, "\u53D1\u8D77\u7EC4\u7EC7", "\u8BF7\u9009\u62E9", mData.getOrg_name(), InputType.STRING).setDisplay(true);
        infos.add(info);
        // The type value is one of two labels: one when getIs_be_org() returns 1, the other for
        // any other value.
        info = new InputInfo(31, "\u7C7B\u578B", "\u7C7B\u578B", mData.getIs_be_org() != 1 ? "\u7F51\u70B9" : "\u7EC4\u7EC7", InputType.STRING).setTitleVisable(false).setDisplay(true);
        ArrayList<InputInfo> subInfos = new ArrayList<InputInfo>();
        subInfos.add(info);
        info = new InputInfo(32, "\u540D\u79F0", "\u70B9\u51FB\u9009\u62E9", mData.getBe_org_name(), InputType.STRING).setTitleVisable(false).setDisplay(true);
        subInfos.add(info);
        // Groups the two sub-entries into one FORM entry with params 0, so both appear under a
        // single heading.
        infos.add(new InputInfo(3, "\u627F\u62C5\u7EC4\u7EC7", "", subInfos, InputType.FORM).setParams(0).setRequired(true).setDisplay(true));
        String typeName = "";
        // Activity types 1, 2 and 3 each get their own label. Any other value leaves typeName
        // empty, so that row shows blank.
        switch (mData.getActivity_type())
        {
            case 1:
                typeName = "\u6D3B\u52A8\u8BA2\u5355";
                break;
            case 2:
                typeName = "\u51FA\u5DEE\u8BA2\u5355";
                break;
            case 3:
                typeName = "\u7533\u8BF7\u8BA2\u5355";
                break;
        }
        info = new InputInfo(5, "\u5173\u8054\u7C7B\u578B", "", typeName, InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(6, "\u5173\u8054\u8BA2\u5355", "\u8BF7\u9009\u62E9", mData.getActivity_name(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(7, "\u5408\u4F5C\u5355\u4F4D", "", mData.getCollaboration_unit_name(), InputType.STRING).setDisplay(true);
        infos.add(info);
        // The stored channel value is shown through App's "channel" dictionary lookup, not as the
        // raw value.
        info = new InputInfo(8, "\u6E20\u9053", "", App.getDictionaryItem("channel", mData.getChannel()), InputType.STRING).setDisplay(true);
        infos.add(info);
        galleryAdapter = new AnnexGalleryAdapter(this, mData.getApplyReimAttachments());
        // Deletion is turned off so the attachment gallery stays view-only, matching the rest of
        // the form.
        galleryAdapter.setDeleteable(false);
        info = new InputInfo(9, "\u9644  \u4EF6", mData.getApplyReimAttachments(), InputType.ANNEX).setParams(galleryAdapter).setDisplay(true).setRequired(false);
        infos.add(info);
        mAddIf.setInfos(infos);
        initRecycler();
    }

    /**
     * Sorts items by getApply_detial(): 1 goes to the top grid, and every other value goes to the
     * bottom one. For example, items with values 1, 2 and 1 give two top entries and one bottom
     * entry, each in its original order.
     */
    private void initRecycler()
    {
        ArrayList<ApplyReimbursementItemModel> list = mData.getApplyReimbursementItems();
        ArrayList<ApplyReimbursementItemModel> mDataCost = new ArrayList<>();
        ArrayList<ApplyReimbursementItemModel> mDataProduct = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            ApplyReimbursementItemModel item = list.get(i);
            if (item.getApply_detial() == 1)//费用
            {
                mDataCost.add(item);
            }
            else//物品
            {
                mDataProduct.add(item);
            }
        }
        // The two adapters differ only in their last flag, true for the top list and false for the
        // bottom one.
        mCostAdapter = new ApplyReimingShowAdapter(mDataCost, this, false, true);
        mAddRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAddRv.setAdapter(mCostAdapter);
        mProductAdapter = new ApplyReimingShowAdapter(mDataProduct, this, false, false);
        mAddRvBottom.setLayoutManager(new GridLayoutManager(this, 3));
        mAddRvBottom.setAdapter(mProductAdapter);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_add);
        ButterKnife.inject(this);
        // The shared add layout's button is hidden, because this screen never submits.
        mAddButton.setVisibility(View.GONE);
        id = getIntent().getLongExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);
        setToolbarTitle("\u7533\u8BF7\u8BE6\u60C5");
        // The -1 default means no id was passed, and the screen closes instead of fetching.
        if (id != -1)
        {
            bindData();
        } else
        {
            ToastUtil.show("\u672A\u67E5\u8BE2\u5230\u76F8\u5173\u6570\u636E");
            finish();
        }

    }

    private void bindData()
    {
        RetrofitService.getApplyReimbursementById(id)
                .subscribe(RetrofitService.<BaseModel<ApplyReimbursement>>newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>()
                {
                    @Override
                    public void call(BaseModel<ApplyReimbursement> baseModel)
                    {
                        // Takes the first element of the returned list, so the response must hold
                        // at least one record for this id.
                        mData = baseModel.getData().get(0);
                        handler.sendEmptyMessage(1);
                    }

                    // Errors are ignored here, which leaves the form empty.
                    @Override
                    public void onError(String errorMessage, int errorCode)
                    {

                    }

                    @Override
                    public void finished()
                    {

                    }
                }, true));

    }
}
