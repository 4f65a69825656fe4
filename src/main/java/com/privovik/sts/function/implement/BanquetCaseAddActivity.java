/*
 * Lets the user create or edit a banquet closing record with returned-product counts and photos,
 * then save it as a draft or submit it. With no positive "id" extra it loads the linked report and
 * keeps that report's products as selectable candidates; with one it loads the existing record,
 * showing items that have a positive return count and keeping the rest as candidates. Products
 * move between the selectProducts candidate list and the adapter's return list through the picker
 * dialog and item taps. submitData sends both lists as JSON items, and only after the server
 * accepts does it ask for deletion of removed photos and store new ones through the local
 * attachment DAO.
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
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.implement.adapter.ReportPreParedAddInfoAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宴席结案新增修改
 */
public class BanquetCaseAddActivity extends BaseActivity {

    /**
     * Shows the products chosen for return entry; the adapter's own list, not selectProducts, is
     * the source for items sent with a product_return value.
     */
    @InjectView(R.id.banquet_case_add_product_rv)
    RecyclerView mRv;//产品数量
    private ReportPreParedAddInfoAdapter saleAdapter;
    /**
     * Candidate products not yet in the return list; each InputParams carries the product name as
     * its value and the ImplementItemData in obj, and the same list is handed to the picker
     * dialog.
     */
    private ArrayList<InputParams> selectProducts = new ArrayList<>();

    @InjectView(R.id.banquet_case_add_img_rv)
    RecyclerView imgRv;//图片
    /**
     * Photos in the grid, mixing attachments loaded from the record (previewed by attr_url) with
     * photos picked or taken here (previewed by local path).
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();
    private ImplementImgAdapter imgAdapter;
    /**
     * Photos removed by long-press; they are only sent for deletion after a save succeeds, so
     * abandoning the screen deletes nothing.
     */
    private ArrayList<Attachment> delete_annex = new ArrayList<>();

    @InjectView(R.id.banquet_case_add_save_tv)
    TextView saveTv;

    /**
     * A value above 0 means editing an existing record; a missing extra gives 0, meaning a new
     * record.
     */
    private long id;
    /**
     * The report this record belongs to; in edit mode it is overwritten with the loaded record's
     * activity_id.
     */
    private long report_id;
    /**
     * Taken from the loaded report or record and sent back unchanged on submit as union_activity.
     */
    private long activity_id;
    /**
     * Also copied from the loaded data, and sent back as activity_form.
     */
    private int activity_type;

    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_PICTURES = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banquet_case_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        id = getIntent().getLongExtra("id", 0);
        report_id = getIntent().getLongExtra("report_id",0);

        // Must run before either load starts, because both load callbacks write into saleAdapter
        // and imgAdapter.
        initView();

        if (id > 0){
            setCenterToolbarColor("宴席结案修改");
            bindData();
        }else {
            setCenterToolbarColor("宴席结案");
            // A new record always gets the save button; in edit mode bindData reveals it only when
            // the loaded wf_state is 0.
            saveTv.setVisibility(View.VISIBLE);
            bindReportData();
        }

    }

    private void initView(){
        mRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter = new ReportPreParedAddInfoAdapter(BanquetCaseAddActivity.this, new ArrayList<ImplementItemData>());
        saleAdapter.setType(1);
        saleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a product in the return list moves it back to the candidates.
                ImplementItemData itemData = saleAdapter.getmData().get(position);
                // The return count is zeroed so a product moved back and then picked again starts
                // with no stale number.
                itemData.setProduct_return(0);
                InputParams params = new InputParams();
                params.setValue(itemData.getProduct_name());
                params.setObj(itemData);
                selectProducts.add(params);
                saleAdapter.getmData().remove(position);
                saleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(saleAdapter);

        // Four photos per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new ImplementImgAdapter(this, imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to imgData.size() is one past the last photo and is treated as
                // the add action; any lower position previews that photo.
                if (position == imgData.size()) {//添加
                    showPopueWindow();
                } else {//预览
                    // Photos with an attr_url are previewed through ImageUtil.getUrl; otherwise
                    // the local file path is used.
                    if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), BanquetCaseAddActivity.this, true);
                    } else {
                        ImageUtil.initImageView(imgData.get(position).getPath(), BanquetCaseAddActivity.this, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The photo is recorded before removal so that deleteAnnex can still reach it
                // after a successful save.
                delete_annex.add(imgData.get(position));
                imgData.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(imgAdapter);
    }

    private ImplementData reportData;

    /**
     * Loads the linked report for a new record. On success it records the activity id and form and
     * fills the candidates from the report's items, leaving the return list empty. An error or a
     * code other than 1 closes the screen.
     */
    private void bindReportData(){
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",report_id);
        RetrofitService.getReportPreparedDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> baseModel) {
                        if (baseModel.getCode() == 1){

                            // Only the first entry of the returned data is used; reportData is
                            // read again later by submitData.
                            reportData = baseModel.getData().get(0);
                            activity_id = reportData.getUnion_activity();
                            activity_type = reportData.getActivity_form();

                            // Clearing first means a repeated load replaces the candidates instead
                            // of appending duplicates.
                            selectProducts.clear();
                            for (ImplementItemData item : reportData.getActivityFourThreeReadyItems()){
                                InputParams params = new InputParams();
                                params.setValue(item.getProduct_name());
                                params.setObj(item);
                                selectProducts.add(params);
                            }

                        }else {
                            MyToast.showError(baseModel.getMsg());
                            finish();
                        }
                    }
                },true));
    }

    private JudgeCaseData caseData;
    /**
     * Loads an existing record for editing, with the same error handling as bindReportData, and
     * splits its items between the return list and the candidates.
     */
    private void bindData(){
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getCaseData(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> baseModel) {
                        if (baseModel.getCode() == 1){

                            // Kept in a field because submitData copies the event details from it
                            // in edit mode.
                            caseData = baseModel.getData().get(0);
                            // 0 is the same wf_state that the save button sends, so saving again
                            // is offered only for records last saved that way.
                            if (caseData.getWf_state() == 0){
                                saveTv.setVisibility(View.VISIBLE);
                            }

                            activity_id = caseData.getUnion_activity();
                            activity_type = caseData.getActivity_form();
                            // The record's own report link replaces the extra, so both the
                            // go-to-report button and submit use it.
                            report_id = caseData.getActivity_id();

                            ArrayList<ImplementItemData> productData = new ArrayList<>();
                            selectProducts.clear();
                            if (caseData.getActivityFourThreeCaseItems() != null){
                                for (JudgeCaseItemData item : caseData.getActivityFourThreeCaseItems()){
                                    ImplementItemData itemData = new ImplementItemData(item.getProduct_id(),item.getProduct_name());
                                    itemData.setId(item.getId());
                                    itemData.setProduct_count(item.getProduct_count());
                                    itemData.setProduct_price(item.getProduct_price());
                                    itemData.setProduct_return(item.getProduct_return());
                                    // For example, an item with return 3 goes straight into the
                                    // return list, while one with return 0 becomes a candidate
                                    // again.
                                    if (item.getProduct_return() > 0){
                                        productData.add(itemData);
                                    }else {
                                        InputParams params = new InputParams();
                                        // The existing item id is kept so the row can be sent back
                                        // with its id.
                                        params.setId(item.getId());
                                        params.setValue(item.getProduct_name());
                                        params.setObj(itemData);
                                        selectProducts.add(params);
                                    }
                                }
                            }
                            // Appended to the adapter's existing list, which is empty when the
                            // screen starts.
                            saleAdapter.getmData().addAll(productData);
                            saleAdapter.notifyDataSetChanged();

                            if (caseData.getAttachments() != null){
                                // Server attachments keep their own ids, so the id-0 check after
                                // saving skips them.
                                imgData.addAll(caseData.getAttachments());
                                imgAdapter.notifyDataSetChanged();
                            }
                        }else {
                            MyToast.showError(baseModel.getMsg());
                            finish();
                        }
                    }
                },true));

    }

    @OnClick({R.id.banquet_case_add_select_product_ll, R.id.banquet_case_add_submit_tv,R.id.banquet_case_add_save_tv, R.id.banquet_case_add_go_info_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banquet_case_add_select_product_ll://选择产品

                // An empty list means every product is already in the return list, or none were
                // loaded.
                if (selectProducts.size() == 0){
                    MyToast.showWarn("没有产品可以选择！");
                    return;
                }

                BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The dialog is built from selectProducts, so the tapped position indexes
                        // that same list.
                        InputParams params = selectProducts.get(position);
                        ImplementItemData itemData = (ImplementItemData) params.getObj();
                        saleAdapter.getmData().add(itemData);
                        saleAdapter.notifyDataSetChanged();
                        // Removed only after the item has been read and added, so the index still
                        // points at the right entry.
                        selectProducts.remove(position);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, selectProducts);

                break;
            case R.id.banquet_case_add_submit_tv://提交

                submitData(1);

                break;
            case R.id.banquet_case_add_save_tv://保存

                submitData(0);

                break;
            case R.id.banquet_case_add_go_info_ll://跳转到报备详情

                Intent intent = new Intent(this,BanquetReportDetailActivity.class);
                intent.putExtra("table_id",report_id);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Builds and sends the record; wf_state is 1 from the submit button and 0 from the save
     * button. The id key is sent only when editing.
     */
    private void submitData(int wf_state){
        Map<String,Object> vs = new HashMap<>();

        if (id > 0){
            vs.put("id",id);
        }

        vs.put("wf_state",wf_state);

        vs.put("activity_id",report_id);
        vs.put("activity_form",activity_type);
        vs.put("union_activity",activity_id);

        // Event details are copied unchanged from the loaded record when editing, or from the
        // report when creating; only the first ten characters of the activity date are sent.
        if (id > 0){
            vs.put("table_count",caseData.getTable_count());
            vs.put("person_type",caseData.getPerson_type());
            vs.put("activity_date",caseData.getActivity_date().substring(0,10));
            vs.put("activity_address",caseData.getActivity_address());
            vs.put("contacts",caseData.getContacts());
            vs.put("contact_number",caseData.getContact_number());
        }else {
            vs.put("table_count",reportData.getTable_count());
            vs.put("person_type",reportData.getPerson_type());
            vs.put("activity_date",reportData.getActivity_date().substring(0,10));
            vs.put("activity_address",reportData.getActivity_address());
            vs.put("contacts",reportData.getContacts());
            vs.put("contact_number",reportData.getContact_number());
        }

        // Candidates are sent without product_return, so they still travel with the record; items
        // in the return list must each pass the return check below.
        JSONArray array = new JSONArray();
        try {
            for (InputParams params : selectProducts){
                JSONObject obj = new JSONObject();
                ImplementItemData itemData = (ImplementItemData) params.getObj();

                // Items that already have an id carry it, while new items omit the key.
                if (itemData.getId() > 0){
                    obj.put("id",itemData.getId());
                }

                // Only in edit mode is the record's own id attached to each item.
                if (id > 0){
                    obj.put("activity_id",id);
                }

                obj.put("product_id",itemData.getProduct_id());
                obj.put("product_count",itemData.getProduct_count());
                obj.put("product_price",itemData.getProduct_price());
                array.put(obj);
            }
            for (ImplementItemData itemData : saleAdapter.getmData()){
                JSONObject obj = new JSONObject();

                if (itemData.getId() > 0){
                    obj.put("id",itemData.getId());
                }

                if (id > 0){
                    obj.put("activity_id",id);
                }

                obj.put("product_id",itemData.getProduct_id());
                obj.put("product_count",itemData.getProduct_count());
                obj.put("product_price",itemData.getProduct_price());

                // For example, with count 10 a return of 12 shows a warning and stops, a return of
                // 0 asks for input and stops, and a return of 4 is added. One failing item means
                // nothing is sent at all.
                if (itemData.getProduct_return() > itemData.getProduct_count()){
                    MyToast.showWarn(itemData.getProduct_name() + "的退货数量不能大于："+itemData.getProduct_count());
                    return;
                }else if (itemData.getProduct_return() > 0){
                    obj.put("product_return",itemData.getProduct_return());
                    array.put(obj);
                }else {
                    MyToast.showWarn("请录入" + itemData.getProduct_name() + "的退货数量");
                    return;
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        vs.put("items",array.toString());
        RetrofitService.saveCaseData(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Photo deletions are requested only once the record is saved.
                            if (delete_annex.size()>0){
                                deleteAnnex();
                            }
                            // The first data entry holds the saved record's id; it is read through
                            // its string form as a double and then truncated, so 15.0 becomes 15.
                            double imp = Double.valueOf(baseModel.getData().get(0).toString());
                            long implement_id = (long) imp;

                            AttachmentDao attachmentDao = AttachmentDao.getInstance(BanquetCaseAddActivity.this);

                            for (Attachment annex : imgData) {
                                // Only photos added on this screen, still with id 0, are stored
                                // with the new record id; loaded server attachments are left
                                // alone.
                                if (annex.getId() == 0l) {
                                    annex.setItem_id(implement_id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.ImplementCase.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }
                            //发送广播
                            Intent intent = new Intent("com.privovik.erp.coreservice.action");
                            // Sent after the local inserts, with type 1 as its only extra.
                            intent.putExtra("type",1);
                            sendBroadcast(intent);

                            // RESULT_OK lets the calling screen know a record was saved.
                            BanquetCaseAddActivity.this.setResult(RESULT_OK);
                            MyToast.showSuccess("操作成功");
                            finish();
                        } else  {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                },true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and captures add nothing.
        if (resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_ALBUM://打开相册并选择照片，这个方式选择单张

                    //获取选择照片的数据视图
                    Uri uri = data.getData();
                    // The DATA column gives the picked image's file path; a null cursor, no row or
                    // no such column adds no photo.
                    Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    //从数据视图中获取已选择图片的路径
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                    String srcpath = cursor.getString(column_index);
                    cursor.close();

                    // The picked image is written by ImageUtil.getImage to a new file named by the
                    // current time in milliseconds, so each photo gets its own path.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "",null);

                    // Built with the same att_type, type and model as a camera photo; the record
                    // id is only filled in after a save.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("宴席结案");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICTURES://相机拍照返回

                    // The camera always writes to the same temp.jpg set in showPopueWindow, so it
                    // is copied to a unique name before the next capture can overwrite it.
                    srcpath = ImageUtil.IMAGE_ROOT + "/temp.jpg";
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "",null);

                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("宴席结案");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Shows a bottom popup to pick a photo from the album or take one with the camera, dimming the
     * activity while the popup is open.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);

        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);

        // Full screen width; the height is a third of the screen, so a 1920-pixel-tall display
        // gives 640.
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable with outside touches enabled, so the popup can be dismissed by touching
        // outside it, which also runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //相册
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If openPermission returns false the picker is not launched; the popup is
                // dismissed either way.
                if (AuthorityUtil.openPermission(BanquetCaseAddActivity.this, REQUEST_CODE_ALBUM)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        //相机
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //执行拍照前，应该先判断SD卡是否存在
                    Intent getImageByCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is told to write its image to the fixed temp.jpg that
                    // onActivityResult reads back.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));

                    if (AuthorityUtil.openPermission(BanquetCaseAddActivity.this, REQUEST_CODE_PICTURES)) {
                        startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        //取消
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Restoring the alpha here covers every way the popup can close, not only the cancel
        // button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is shown.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Anchored at the bottom, raised 50 pixels.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * Asks the server to delete removed photos, ignoring the results. With several removals, the
     * positive ids are joined with commas; for example, ids 5, 0 and 8 give "5,8". A single
     * removal is sent by id, and only when that id is positive.
     */
    private void deleteAnnex() {
        if (delete_annex.size() > 1) {

            String ids = "";
            for (Attachment att : delete_annex) {
                if (att.getId() > 0) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = ids + att.getId();
                    } else {
                        ids = ids + "," + att.getId();
                    }
                }
            }

            ContentValues vs = new ContentValues();
            vs.put("ids", ids);

            //删除服务器附件
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {

                }
            });

        } else if (delete_annex.size() == 1) {

            Attachment att = delete_annex.get(0);

            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());

                //删除服务器附件
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }
    }
}
