package com.privovik.sts.function.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.Contact;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AddressUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.OnProvinceResultListener;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.utils.bean.ProvinceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新增客户，或修改一个客户（extra "id"）：名称、类型、区域、定位、联系人、门头和营业执照照片。
 * 打回修改的客户（wf_state 2）重新提交到 sub_point；"isUpDateDot" 为 true 时改已通过的客户（update_point）。
 * 照片在保存后按客户 id 放进上传队列，由 CoreService 上传。
 */
public class DotAddActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_SHOP_INVITING = 1;
    private static final int REQUEST_BUSINESS_LICENSE = 2;

    private EditText nameEt;
    private TextView typeTv;
    private TextView provinceTv;
    private TextView locationTv;
    private EditText addressItemEt;
    private EditText contactsEt;
    private EditText contactNumberEt;
    private TextView mechanismName;
    private TextView shopInvitingTv;
    private TextView businessLicenseTv;

    private long id;
    private boolean isUpDateDot;
    private DictionaryItem typeItem;
    private DictionaryItem subTypeItem;
    private ProvinceData province = new ProvinceData();
    private long area_id;
    private LocationBean locationBean;
    private long org_id;
    private Attachment annex, businessAnnex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_add_activity_layout);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("id", 0);
        isUpDateDot = getIntent().getBooleanExtra("isUpDateDot", false);
        setCenterToolbarColor(id == 0 ? "新增客户" : "修改客户");

        nameEt = (EditText) findViewById(R.id.dot_add_name);
        typeTv = (TextView) findViewById(R.id.dot_add_type_name_tv);
        provinceTv = (TextView) findViewById(R.id.dot_add_info_province_tv);
        locationTv = (TextView) findViewById(R.id.dot_add_location);
        addressItemEt = (EditText) findViewById(R.id.dot_add_contact_address_item_et);
        contactsEt = (EditText) findViewById(R.id.dot_add_contacts_et);
        contactNumberEt = (EditText) findViewById(R.id.dot_add_contact_number_et);
        mechanismName = (TextView) findViewById(R.id.dot_add_mechanism_name);
        shopInvitingTv = (TextView) findViewById(R.id.dot_add_shop_inviting_tv);
        businessLicenseTv = (TextView) findViewById(R.id.dot_add_business_license_tv);
        typeTv.setOnClickListener(this);
        provinceTv.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        findViewById(R.id.dot_add_shop_inviting_btn).setOnClickListener(this);
        findViewById(R.id.dot_add_business_license_btn).setOnClickListener(this);
        findViewById(R.id.dot_add_submit_btn).setOnClickListener(this);

        //新客户归当前用户的主组织，维护人是自己
        OrganizationModel org = SharedPreferencesUtil.getOrgAndWeight().getOrganization();
        if (org != null) {
            org_id = org.getId();
            mechanismName.setText(org.getOrg_name());
        }
        ((TextView) findViewById(R.id.dot_add_mechanism_people)).setText(SharedPreferencesUtil.getUserInfo().getUser_name());

        if (id != 0) {
            bindData();
        } else {
            getLocation();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.dot_add_type_name_tv:
                selectType();
                break;
            case R.id.dot_add_info_province_tv:
                AddressUtil.getInstance().showProvinceDialog(this, province.getProvinceIndex(), province.getCityIndex(), province.getAreaIndex(), new OnProvinceResultListener() {
                    @Override
                    public void onResult(ProvinceData entity) {
                        province = entity;
                        area_id = entity.getAreaId();
                        provinceTv.setText(entity.getAllAddress());
                    }
                });
                break;
            case R.id.dot_add_location:
                getLocation();
                break;
            case R.id.dot_add_shop_inviting_btn:
                intent = new Intent(this, DotAddImageActivity.class);
                intent.putExtra("annex", annex);
                intent.putExtra("location", locationBean);
                startActivityForResult(intent, REQUEST_SHOP_INVITING);
                break;
            case R.id.dot_add_business_license_btn:
                intent = new Intent(this, DotAddImageActivity.class);
                intent.putExtra("annex", businessAnnex);
                intent.putExtra("location", locationBean);
                intent.putExtra("isBusinessLicense", true);
                startActivityForResult(intent, REQUEST_BUSINESS_LICENSE);
                break;
            case R.id.dot_add_submit_btn:
                submit();
                break;
        }
    }

    /**
     * 先选客户类型，该类型下有子类型时再选子类型
     */
    private void selectType() {
        MessageBoxUtil.ShowList(this, "客户类型", App.getDictionary("point_type"), new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                typeItem = (DictionaryItem) obj;
                subTypeItem = null;
                typeTv.setText(typeItem.getValue());
                ArrayList<DictionaryItem> subTypes = App.getDictionary("sub_point_type", typeItem.getCode());
                if (subTypes.size() != 0) {
                    MessageBoxUtil.ShowList(DotAddActivity.this, typeItem.getValue(), subTypes, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            subTypeItem = (DictionaryItem) obj;
                            typeTv.setText(subTypeItem.getValue());
                        }
                    });
                }
            }
        });
    }

    private void getLocation() {
        locationTv.setText("定位中…");
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@org.jetbrains.annotations.Nullable AMapLocation location) {
                if (location != null && location.getErrorCode() != 0) {
                    locationTv.setText(locationBean == null ? "定位失败，请点击重新定位" : locationBean.getContent());
                } else if (location != null) {
                    locationBean = new LocationBean(location.getAddress(), location.getLatitude(), location.getLongitude());
                    locationTv.setText(location.getAddress());
                }
            }
        });
    }

    /**
     * 修改时先显示客户现在的资料
     */
    private void bindData() {
        RetrofitService.getPoint((int) id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<Point> baseModel) {
                        if (baseModel.getCode() != 1) {
                            ToastUtil.show(baseModel.getMsg());
                            return;
                        }
                        Point point = baseModel.getData().get(0);
                        nameEt.setText(point.getPoint_name());
                        typeItem = App.getDictionaryItem("point_type", point.getPoint_type());
                        typeTv.setText(typeItem.getValue());
                        if (point.getSub_point_type() > 0) {
                            subTypeItem = App.getDictionaryItem("sub_point_type", point.getSub_point_type());
                            typeTv.setText(subTypeItem.getValue());
                        }
                        area_id = point.getArea_id();
                        provinceTv.setText(point.getArea_name());
                        locationBean = new LocationBean(point.getAddress(), point.getGpsx(), point.getGpsy());
                        locationTv.setText(point.getAddress());
                        addressItemEt.setText(point.getAddress_item());
                        if (point.getContacts() != null && point.getContacts().size() != 0) {
                            Contact contact = point.getContacts().get(0);
                            contactsEt.setText(contact.getContract_user_name());
                            contactNumberEt.setText(contact.getContract_phone());
                        }
                        if (point.getOrg_id() > 0) {
                            org_id = point.getOrg_id();
                            mechanismName.setText(point.getOrg_name());
                        }
                        if (point.getAttachments() != null && point.getAttachments().size() != 0) {
                            annex = point.getAttachments().get(0);
                            shopInvitingTv.setText(" 1/个  ");
                        }
                        if (point.getPoint_detail() != null && point.getPoint_detail().size() != 0) {
                            businessAnnex = point.getPoint_detail().get(0);
                            businessLicenseTv.setText(" 1/个  ");
                        }
                    }
                }, true));
    }

    private void submit() {
        // The first check that fails shows its toast and stops the save.
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtil.show("请输入客户名称");
            return;
        }
        if (typeItem == null) {
            ToastUtil.show("请选择客户类型");
            return;
        }
        if (area_id == 0) {
            ToastUtil.show("请选择所在区域");
            return;
        }
        if (locationBean == null) {
            ToastUtil.show("定位失败，请点击重新定位");
            return;
        }
        if (TextUtils.isEmpty(contactsEt.getText().toString().trim())) {
            ToastUtil.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactNumberEt.getText().toString().trim())) {
            ToastUtil.show("请输入联系电话");
            return;
        }
        if (annex == null) {
            ToastUtil.show("请拍摄客户门头");
            return;
        }

        ArrayList<Contact> contacts = new ArrayList<>();
        Contact contact = new Contact(contactsEt.getText().toString().trim(), contactNumberEt.getText().toString().trim(), "");
        contact.setIs_main(1);
        contacts.add(contact);

        Map<String, Object> params = new HashMap<>();
        if (id != 0) {
            params.put("id", id);
        }
        params.put("point_name", nameEt.getText().toString().trim());
        params.put("point_type", typeItem.getCode());
        params.put("sub_point_type", subTypeItem == null ? 0 : subTypeItem.getCode());
        params.put("area_id", area_id);
        params.put("address", locationBean.getContent());
        params.put("gpsx", locationBean.getLat());
        params.put("gpsy", locationBean.getLon());
        params.put("address_item", addressItemEt.getText().toString().trim());
        params.put("contacts", new Gson().toJson(contacts));
        params.put("org_id", org_id);

        ActionRequest<BaseModel> request = new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    // A new point's id comes back as the first element of data, e.g. "57.0".
                    long point_id = id;
                    if (point_id == 0) {
                        point_id = Math.round(Double.valueOf(baseModel.getData().get(0).toString()));
                    }
                    sendImage(point_id);
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        };
        if (isUpDateDot) {
            RetrofitService.updatePoint(params).subscribe(RetrofitService.newSubscriber(this, request, true));
        } else {
            RetrofitService.subPoint(params).subscribe(RetrofitService.newSubscriber(this, request, true));
        }
    }

    /**
     * 新拍的照片（有本地路径的）按客户 id 放进上传队列，并通知后台服务上传
     */
    private void sendImage(long point_id) {
        AttachmentDao dao = AttachmentDao.getInstance(this);
        if (annex != null && !TextUtils.isEmpty(annex.getPath())) {
            annex.setItem_id(point_id);
            dao.insert(annex);
        }
        if (businessAnnex != null && !TextUtils.isEmpty(businessAnnex.getPath())) {
            businessAnnex.setItem_id(point_id);
            businessAnnex.setModel(ModelType.Business_license.getCode());
            dao.insert(businessAnnex);
        }
        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);
        sendBroadcast(intent);
        ToastUtil.show("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Attachment result = (Attachment) data.getSerializableExtra("annex");
        if (requestCode == REQUEST_SHOP_INVITING) {
            annex = result;
            shopInvitingTv.setText(annex == null ? " 0/个  " : " 1/个  ");
        } else if (requestCode == REQUEST_BUSINESS_LICENSE) {
            businessAnnex = result;
            businessLicenseTv.setText(businessAnnex == null ? " 0/个  " : " 1/个  ");
        }
    }
}
