/*
 * Lets the user build a case record from sold products, a memo and photos, then save it as a draft
 * or submit it. A positive id in the intent loads an existing case into the product and image
 * lists; otherwise the linked report is loaded to supply the activity fields. Both lists are
 * shared with their adapters, so each change is followed by a notify call. submitData sends
 * everything in one request. Only after the server accepts it are removed images deleted remotely,
 * new photos stored in the local attachment table, a broadcast sent and the screen closed.
 */
package com.privovik.sts.function.implement;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.implement.adapter.CaseSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProductEditDialogCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议及赞助结案新增修改页面
 */
public class SponsorCaseAddActivity extends BaseActivity {

    @InjectView(R.id.sponsor_case_add_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.sponsor_case_add_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.sponsor_case_add_memo_et)
    EditText memoTv;

    /**
     * Made visible for a new record, or for an edited one still at wf_state 0; nothing in this
     * class hides it again.
     */
    @InjectView(R.id.sponsor_case_add_save_tv)
    TextView saveTv;

    //报备ID
    private long report_id;
    //总项目ID
    private long activity_id;
    //活动形式
    private int activity_type;

    //结案详情
    private JudgeCaseData caseData;
    //报备数据
    private ImplementData reportData;
    /**
     * Case id from the intent. 0 means a new record; any positive value switches onCreate,
     * submitData and item building into edit mode.
     */
    private long id;

    private CaseSaleProductAdapter saleAdapter;
    private ImplementImgAdapter imgAdapter;
    /**
     * Request codes shared by startActivityForResult, onActivityResult and the
     * AuthorityUtil.openPermission calls in showPopueWindow.
     */
    private static final int REQUEST_ADD_PRODUCT_CODE = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_PICTURES = 3;

    /**
     * These lists are the same instances handed to the adapters in initView, so they are changed
     * in place, never reassigned. delete_annex collects images removed by long press, which are
     * only deleted on the server after a successful save.
     */
    private ArrayList<Attachment> imgData=new ArrayList<>();
    private ArrayList<Attachment> delete_annex=new ArrayList<>();
    private ArrayList<JudgeCaseItemData> saleData=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor_case_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing extras default to 0, which selects the new-record path below.
        id=getIntent().getLongExtra("id",0);
        report_id =getIntent().getLongExtra("report_id",0);
        // The adapters must exist before either load starts, because the load callbacks fill
        // saleData and imgData and notify the adapters.
        initView();
        if (id>0){
            setCenterToolbarColor("会议及赞助结案修改");
            bindData();
        }else {
            setCenterToolbarColor("会议及赞助结案");
            saveTv.setVisibility(View.VISIBLE);
            bindReportData();
        }
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter=new CaseSaleProductAdapter(this,saleData);
        // A tap removes the product at once. A long press opens an edit dialog whose result
        // overwrites that item's price and count.
        saleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                saleData.remove(position);
                saleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                JudgeCaseItemData data=saleData.get(position);
                BottomListDialog.showBottomEditDialog(SponsorCaseAddActivity.this, data.getProduct_name(), data.getProduct_price(), data.getProduct_count(), new OnProductEditDialogCallBack() {
                    @Override
                    public void onBackClick() {

                    }

                    @Override
                    public void onSubmitClick(double price,int num) {
                        saleData.get(position).setProduct_count(num);
                        saleData.get(position).setProduct_price(price);
                        saleAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mRv.setAdapter(saleAdapter);
        imgRv.setLayoutManager(new GridLayoutManager(this,4));
        imgAdapter=new ImplementImgAdapter(this,imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to imgData.size() is the cell after the last image. With three
                // images, tapping position 3 opens the picker instead of a preview.
                if (position==imgData.size()){
                    showPopueWindow();
                }else {
                    // Images already on the server carry attr_url and are shown by URL; images
                    // added here have only a local file path.
                    if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())){
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()),SponsorCaseAddActivity.this,true);
                    }else {
                        ImageUtil.initImageView(imgData.get(position).getPath(),SponsorCaseAddActivity.this,false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Every removed image is remembered, even one never uploaded; deleteAnnex later
                // skips entries whose id is 0.
                delete_annex.add(imgData.get(position));
                imgData.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(imgAdapter);
    }

    /**
     * New-record mode: fetches the report named by report_id, so submitData can copy its date,
     * place and attendance fields and the activity ids. An error or a code other than 1 closes the
     * screen.
     */
    private void bindReportData(){
        Map<String, Object> vs = new HashMap<String, Object>();
        vs.put("id", report_id);
        RetrofitService.getReportPreparedDetail(vs).
                subscribe(RetrofitService.newSubscriber(SponsorCaseAddActivity.this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String msg, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> t) {
                        if (t.getCode() == 1) {
                            // Only the first element of the returned data list is used.
                            reportData=t.getData().get(0);
                            activity_id=reportData.getUnion_activity();
                            activity_type=reportData.getActivity_form();
                        } else {
                            MyToast.showError(t.getMsg());
                            finish();
                        }
                    }
                }, true));
    }

    /**
     * Edit mode: loads the case by id and fills the memo, product list and image list. An error or
     * a code other than 1 closes the screen.
     */
    private void bindData() {
        final Map<String, Object> vs = new HashMap<String, Object>();
        vs.put("id", id);
        RetrofitService.getCaseData(vs).
                subscribe(RetrofitService.newSubscriber(SponsorCaseAddActivity.this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void onError(String msg, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> t) {
                        if (t.getCode() == 1) {
                            caseData=t.getData().get(0);
                            // Saving as a draft stays possible only while the case is at wf_state
                            // 0; otherwise only submitting is offered.
                            if (caseData.getWf_state()==0){
                                saveTv.setVisibility(View.VISIBLE);
                            }
                            activity_id=caseData.getUnion_activity();
                            activity_type=caseData.getActivity_form();
                            // report_id is replaced by the case's activity id, so the report link
                            // and the later save use the case's own report.
                            report_id=caseData.getActivity_id();
                            if (!TextUtils.isEmpty(caseData.getMemo()))memoTv.setText(caseData.getMemo());
                            if (caseData.getActivityFourThreeCaseItems()!=null){
                                for (JudgeCaseItemData data:caseData.getActivityFourThreeCaseItems()){
                                    // Only items with is_case equal to 1 are loaded, so the other
                                    // items are absent from saleData and from the items sent on
                                    // save.
                                    if (data.getIs_case()==1){
                                        saleData.add(data);
                                    }
                                }
                            }
                            saleAdapter.notifyDataSetChanged();
                            if (caseData.getAttachments()!=null){
                                imgData.addAll(caseData.getAttachments());
                                imgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MyToast.showError(t.getMsg());
                            finish();
                        }
                    }
                }, true));
    }

    /**
     * One handler serves the four clickable views. Save stores wf_state 0, submit stores wf_state
     * 1.
     */
    @OnClick({R.id.sponsor_case_add_go_info_ll,R.id.sponsor_case_add_select_product_ll,R.id.sponsor_case_add_save_tv,R.id.sponsor_case_add_submit_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.sponsor_case_add_go_info_ll:
                Intent intent1=new Intent(SponsorCaseAddActivity.this,SponsorReportDetailActivity.class);
                intent1.putExtra("table_id",report_id);
                startActivity(intent1);
                break;
            case R.id.sponsor_case_add_select_product_ll:
                Intent intent=new Intent(SponsorCaseAddActivity.this,SelectProductActivity.class);
                startActivityForResult(intent,REQUEST_ADD_PRODUCT_CODE);
                break;
            case R.id.sponsor_case_add_save_tv:
                submitData(0);
                break;
            case R.id.sponsor_case_add_submit_tv:
                submitData(1);
                break;

        }
    }

    /**
     * Builds one flat parameter map and sends it. Activity fields come from caseData when editing
     * and from reportData when creating, so the matching load must have finished first.
     */
    private void submitData(int wf_state){
        Map<String,Object> vs=new HashMap<>();
        // Set when the memo is non-empty or any product is listed; a request with neither is
        // refused below.
        boolean isHaveData = false;
        if (id>0){
            vs.put("id",id);
        }
        vs.put("wf_state",wf_state);
        vs.put("activity_id",report_id);
        vs.put("activity_form",activity_type);
        vs.put("union_activity",activity_id);
        if (!TextUtils.isEmpty(memoTv.getText().toString())){
            vs.put("memo",memoTv.getText().toString());
            isHaveData=true;
        }
        if (id>0){
            vs.put("table_count", caseData.getTable_count());
            vs.put("person_type", caseData.getPerson_type());
            vs.put("person_count", caseData.getPerson_count());
            // Only the first ten characters of activity_date are sent, so the string needs at
            // least ten. A 19-character date-time value keeps just its first 10.
            vs.put("activity_date",caseData.getActivity_date().substring(0,10));
            vs.put("activity_address", caseData.getActivity_address());
        }else {
            vs.put("table_count", reportData.getTable_count());
            vs.put("person_type", reportData.getPerson_type());
            vs.put("person_count", reportData.getPerson_count());
            vs.put("activity_date", reportData.getActivity_date().substring(0,10));
            vs.put("activity_address", reportData.getActivity_address());
        }
        // Submitting needs at least one product; a draft may have none.
        if (wf_state==1&&saleData.size()==0){
            MyToast.showWarn("请录入销售产品");
            return;
        }
        JSONArray array=new JSONArray();
        try {
            for (JudgeCaseItemData data:saleData){
                JSONObject object=new JSONObject();
                // When editing, each item is tied to the case by case_id. Items that already exist
                // on the server also send their id, and new items leave it out.
                if (id>0){
                    object.put("case_id",id);
                    if (data.getId()>0){
                        object.put("id",data.getId());
                    }
                }
                object.put("product_id",data.getProduct_id());
                object.put("is_case",1);
                // On submit, a zero count aborts the whole request from inside the loop, before
                // anything is sent. Drafts accept zero counts.
                if (wf_state==1&&data.getProduct_count()==0){
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量和价格");
                    return;
                }
                object.put("product_count",data.getProduct_count());
                object.put("product_price",data.getProduct_price());
                isHaveData=true;
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: a draft with an empty memo and no products reaches here with isHaveData false
        // and is refused.
        if (!isHaveData){
            MyToast.showWarn("请录入至少一项数据");
            return;
        }

        // All items travel as one JSON array string in a single parameter.
        vs.put("items",array.toString());
        RetrofitService.saveCaseData(vs).
                subscribe(RetrofitService.newSubscriber(SponsorCaseAddActivity.this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String msg, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel t) {
                        if (t.getCode() == 1) {
                            // Removed images are deleted remotely only after the record is saved,
                            // so leaving the screen without saving keeps them on the server.
                            if (delete_annex.size()>0){
                                deleteAnnex();
                            }
                            // The first data element is taken as the record id: parsed as a
                            // double, then truncated, so 42.0 becomes 42.
                            double resault=Double.valueOf(t.getData().get(0).toString());
                            long implement_id=(long)resault;
                            AttachmentDao attachmentDao= AttachmentDao.getInstance(SponsorCaseAddActivity.this);
                            for (Attachment annex:imgData){
                                // Only images with id 0, added in this session, are inserted
                                // locally with the returned record id. Images loaded from the
                                // server already have an id and are skipped.
                                if (annex.getId()==0){
                                    annex.setItem_id(implement_id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.ImplementCase.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }
                            // Sends a broadcast with type 1; RESULT_OK then tells the calling
                            // screen that a record was saved.
                            Intent intent=new Intent("com.privovik.erp.coreservice.action");
                            intent.putExtra("type",1);
                            sendBroadcast(intent);
                            setResult(RESULT_OK);
                            MyToast.showSuccess("操作成功");
                            finish();
                        } else {
                            MyToast.showError(t.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Results are handled only when resultCode is RESULT_OK, so cancelled pickers change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_PRODUCT_CODE:
                    OrderProductModel product = (OrderProductModel) data.getSerializableExtra("data");
                    boolean isAdd=true;
                    // Products are unique by product_id. Picking one already listed shows a
                    // warning and adds nothing.
                    for (JudgeCaseItemData itemData:saleData){
                        if (itemData.getProduct_id()==product.getId()){
                            isAdd=false;
                            MyToast.showWarn("不能添加相同的产品");
                            break;
                        }
                    }
                    if (isAdd){
                        JudgeCaseItemData itemData=new JudgeCaseItemData(product.getId(),product.getProduct_name());
                        saleData.add(itemData);
                        saleAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_CODE_ALBUM: {
                    Uri selectImgUri = data.getData();
                    // Resolves the picked image to a file path through the _data column. If the
                    // query gives no cursor, no row or no such column, the pick is ignored.
                    Cursor cursor = getContentResolver().query(selectImgUri, new String[]{"_data"}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex("_data") < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow("_data");
                    String srcpath = cursor.getString(column_index);
                    cursor.close();
                    // ImageUtil.getImage gets the source path and a new path under IMAGE_ROOT
                    // named by the current time in milliseconds; the attachment records the new
                    // path.
                    String imgName=ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    // New attachments keep id 0, which marks them for local insertion after a
                    // successful save.
                    Attachment annex=new Attachment();
                    annex.setState(0);
                    annex.setType("会议及赞助结案");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    }break;
                case REQUEST_CODE_PICTURES: {
                    // The camera writes to the fixed temp.jpg set in showPopueWindow. It goes to
                    // ImageUtil.getImage under a fresh name so each photo gets its own path.
                    String imgName=ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg", imgName, "", null);
                    Attachment annex=new Attachment();
                    annex.setState(0);
                    annex.setType("会议及赞助结案");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                }break;
            }
        }
    }

    /**
     * Bottom popup offering album, camera or cancel. Each button dismisses it, and the dismiss
     * listener restores the window alpha, which is dimmed to 0.5 just before showing.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);

        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽度
        int weight = getResources().getDisplayMetrics().widthPixels;
        //弹窗高度为屏幕高度的三分之一
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;


        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);


        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album picker starts only if openPermission returns true; the popup closes
                // either way.
                if(AuthorityUtil.openPermission(SponsorCaseAddActivity.this,REQUEST_CODE_ALBUM)){
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs mounted external storage, because the photo is written to
                // a file under IMAGE_ROOT.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    if (AuthorityUtil.openPermission(SponsorCaseAddActivity.this,REQUEST_CODE_PICTURES))startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //弹窗关闭时恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        //弹窗显示时使背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置窗口出现的位置
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * 删除附件
     */
    private void deleteAnnex(){
        // Several removed images go to the bulk endpoint as one comma-separated id list, so ids 5
        // and 9 give "5,9". A single image uses the by-id endpoint. Entries with id 0 were never
        // uploaded and are skipped, and the responses are ignored.
        if (delete_annex.size()>1){
            String ids="";
            for (Attachment att:delete_annex){
                if (att.getId()>0){
                    // The first id starts the string and each later one is prefixed with a comma.
                    if (TextUtils.isEmpty(ids))ids+=att.getId();
                    else ids+=","+att.getId();
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(SponsorCaseAddActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs,  new EventFinish() {
                @Override
                public void onFinish(Object obj) {

                }
            });
        }else if (delete_annex.size()==1){
           Attachment att=delete_annex.get(0);
            if (att.getId()>0){
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(SponsorCaseAddActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs,  new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }
    }
}
