/*
 * Loads one customer point from the server by table_id and fills a read-only detail page with its
 * name, address, first contact, type, area, organization, and first storefront and license images.
 * The image buttons open DotAddImageActivity with the stored Attachment for viewing. When
 * isShowItem is set, bottom fragments for the visit flow, and also for approval when isFlow is
 * set, are added once the data arrives, built from table_id, table_name and process_id.
 */
package com.privovik.sts.function.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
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
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.Contact;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

/**
 * 【客户详情】
 */
public class DotInfoActivity extends BaseActivity {

    @InjectView(R.id.dot_add_location)
    TextView location;
    @InjectView(R.id.dot_add_name)
    TextView dotName;
    @InjectView(R.id.dot_add_type_name_tv)
    TextView typeName;
    @InjectView(R.id.dot_add_mechanism_name)
    TextView mechanismName;
    @InjectView(R.id.dot_add_contacts_et)
    TextView contacts;
    @InjectView(R.id.dot_add_contact_number_et)
    TextView contactNumb;
    @InjectView(R.id.dot_add_contact_address_item_et)
    TextView contactAddress;
    @InjectView(R.id.dot_add_mechanism_people)
    TextView contactPeople;
    @InjectView(R.id.dot_add_shop_inviting_tv)
    TextView shopInviting;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.dot_add_business_license_tv)
    TextView businessLicense;
    @InjectView(R.id.dot_add_info_province_tv)
    TextView provinceTv;


    private DictionaryItem typeItem;
    /**
     * The first storefront attachment and the first license attachment of the loaded point; they
     * stay null until bindData succeeds, or when the point has none, and in that case the buttons
     * only show a toast.
     */
    private Attachment annex,businessAnnex;
    /**
     * Defaults to -1 when no extra is passed, and is narrowed to int for the request.
     */
    private long table_id;
    private long process_id;
    /**
     * Table name passed to both bottom fragments alongside table_id.
     */
    private String table_name = "t_point";
    private boolean isFlow;
    private boolean isShowItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("客户详情");

        table_id = getIntent().getLongExtra("table_id", -1);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        isShowItem = getIntent().getBooleanExtra("isShowItem", false);
        bindData();

    }

    @OnClick({R.id.dot_add_business_license_btn, R.id.dot_add_shop_inviting_btn})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.dot_add_shop_inviting_btn:
                if (annex == null) {
                    ToastUtil.show("没有门头照");
                    return;
                }
                // Only the annex is passed, without a location, so the image screen shows it but
                // offers no deletion; startActivity is used, so no result comes back.
                intent = new Intent(DotInfoActivity.this, DotAddImageActivity.class);
                intent.putExtra("annex", annex);
                startActivity(intent);
                break;
            case R.id.dot_add_business_license_btn:
                if (businessAnnex == null) {
                    ToastUtil.show("没有营业执照");
                    return;
                }
                intent = new Intent(DotInfoActivity.this, DotAddImageActivity.class);
                intent.putExtra("annex", businessAnnex);
                // Switches the image screen's titles to the business license texts.
                intent.putExtra("isBusinessLicense",true);
                startActivity(intent);
                break;
        }
    }

    private void bindData() {
        RetrofitService.getPoint((int) table_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {

                    // The error and finished callbacks do nothing here, so the page only changes
                    // on a successful response.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<Point> baseModel) {
                        // Code 1 marks success, and then only the first element of the data list
                        // is used; any other code shows the server's message.
                        if (baseModel.getCode() == 1) {
                            Point mPoint = baseModel.getData().get(0);
                            dotName.setText(mPoint.getPoint_name());
                            location.setText(" " + mPoint.getAddress());
                            // Only the first contact is shown; a missing or empty list leaves the
                            // contact fields unchanged.
                            if (mPoint.getContacts() != null && mPoint.getContacts().size() != 0) {
                                Contact contact = mPoint.getContacts().get(0);
                                contacts.setText(contact.getContract_user_name());
                                contactNumb.setText(contact.getContract_phone());
                            }

                            // A positive sub_point_type takes precedence: sub type 3 looks up
                            // ("sub_point_type", 3), while sub type 0 falls back to ("point_type",
                            // point_type).
                            if (mPoint.getSub_point_type() > 0) {
                                typeItem = App.getDictionaryItem("sub_point_type", mPoint.getSub_point_type());
                            } else {
                                typeItem = App.getDictionaryItem("point_type", mPoint.getPoint_type());
                            }

                            typeName.setText(typeItem.getValue());

                            provinceTv.setText(mPoint.getArea_name());

                            // The organization name is shown only when org_id is positive.
                            if (mPoint.getOrg_id() > 0) {
                                mechanismName.setText(mPoint.getMaintainUserOrg());
                            }

                            contactAddress.setText(mPoint.getAddress_item());
                            contactPeople.setText(mPoint.getMaintainUserName());

                            // Setting annex here is what lets the storefront button open the
                            // image; the count text and green icon signal one image.
                            if (mPoint.getAttachments() != null && mPoint.getAttachments().size() != 0) {
                                annex = mPoint.getAttachments().get(0);
                                shopInviting.setText(" 1/个  ");
                                shopInviting.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, 0, 0);
                            }

                            if (mPoint.getPoint_detail() != null && mPoint.getPoint_detail().size() != 0) {
                                businessAnnex = mPoint.getPoint_detail().get(0);
                                businessLicense.setText(" 1/个  ");
                                businessLicense.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, 0, 0);
                            }

                            // With isFlow, the frame is made visible and gets the flow fragment
                            // built with true, and fragment_bottom gets the approval fragment with
                            // process_id; otherwise only the flow fragment built with false goes
                            // into fragment_bottom.
                            if (isShowItem) {
                                FragmentManager manager = getSupportFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                if (isFlow) {
                                    frameLayout.setVisibility(View.VISIBLE);
                                    //拜访流程
                                    transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
                                    //审批
                                    transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name, process_id));
                                } else {
                                    transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false));
                                }
                                // The transaction is committed only while fragment_bottom holds no
                                // fragment, so a repeated load does not add a second set; when it
                                // is skipped, the whole transaction, including any
                                // activity_fragment_bottom add, is dropped.
                                if (manager.findFragmentById(R.id.fragment_bottom) == null) {
                                    transaction.commit();
                                }
                            }

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
