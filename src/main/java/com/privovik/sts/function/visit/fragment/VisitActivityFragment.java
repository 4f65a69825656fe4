/*
 * Builds and shows the visit-activity screen. Raw activity rows handed in through
 * bindVisitActivityData are sorted and grouped once bindActivityend receives the matching tag:
 * first by activity_id into VisitActivityBeen items for the horizontal list, then, for the
 * selected activity, by visit_implement_type into VisitActivityBeen2 groups for the vertical list.
 * Tapping an activity rebuilds those groups and empties all eight photo lists. showTackPhoto
 * launches the camera with a request code, and onActivityResult turns the shot into an Attachment,
 * adds it to the photo list picked by that code and sets that list on the group at the row index
 * saved by showTackPhoto.
 */
package com.privovik.sts.function.visit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.adapter.VisitActivityAdapter;
import com.privovik.sts.function.visit.adapter.VisitActivityListAdapter;
import com.privovik.sts.function.visit.bean.VisitActivityBeen;
import com.privovik.sts.function.visit.bean.VisitActivityBeen2;
import com.privovik.sts.function.visit.bean.VisitSelectActivityBeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VisitActivityFragment extends Fragment {

    /**
     * mRecyclerView shows the activities horizontally, and mRecyclerView02 shows the
     * implement-type groups of the selected activity vertically. Both stay hidden until
     * bindVisitActivityData runs.
     */
    private RecyclerView mRecyclerView, mRecyclerView02;

    private VisitActivityAdapter mVisitActivityAdapter;

    private VisitActivityListAdapter mVisitActivityListAdapter;

    /**
     * Raw rows collected across every bindVisitActivityData call. Rows are only ever appended
     * here, and bindActivityend sorts them in place.
     */
    private ArrayList<VisitSelectActivityBeen> mVisitSelectActivityBeen = new ArrayList<>();

    /**
     * Holds one entry per distinct activity_id, built by bindActivityend and then replaced by the
     * list the activity adapter returns.
     */
    private ArrayList<VisitActivityBeen> mVisitActivityBeen = new ArrayList<>();

    /**
     * Groups of the selected activity by visit_implement_type. onActivityResult indexes it by
     * positon, so it must hold at least positon+1 entries when a photo comes back.
     */
    private ArrayList<VisitActivityBeen2> mVisitActivityBeen2 = new ArrayList<>();

    /**
     * Eight photo lists, one per request code 14 to 21 in declaration order. showTackPhoto checks
     * them by row position 0 to 7, and onItemClick replaces them all with empty lists.
     */
    private ArrayList<Attachment> mActivityAttachment = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentTwo = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentThere = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentFour = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentFive = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentSis = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentSeven = new ArrayList<>();

    private ArrayList<Attachment> mActivityAttachmentEty = new ArrayList<>();

    /**
     * Holds the Attachment built by the latest camera result.
     */
    private Attachment annex ;

    private String imgName = "";//添加图片的位置

    /**
     * Tag expected by bindActivityend, set by bindVisitActivityData. Grouping runs only when the
     * tag passed in equals it.
     */
    private int i = 0;//当前位置
    /**
     * Last tag passed to bindActivityend.
     */
    private int mTag;//请求成功的的位置

    /**
     * Holds the activity_id of the selected activity, not a list index, and is returned by
     * backVisitActivityId.
     */
    private int mDickedPosition = 0;//点击的活动id

    /**
     * Goes false once grouping has started, so later bindActivityend calls neither group nor show
     * the toast.
     */
    private boolean isTure = true;//是否只执行一次
    /**
     * Row index saved by showTackPhoto and read by onActivityResult to pick which group gets the
     * photo list.
     */
    private int positon;
    private LinearLayout mNoNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent. The three views are looked up here so that onViewCreated and
        // bindVisitActivityData can use them.
        View view = inflater.inflate(R.layout.visit_activity_fragment,null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.visit_activity_fragment_rv);
        mRecyclerView02 = (RecyclerView) view.findViewById(R.id.visit_activity_fragment_rv02);
        mNoNumber = (LinearLayout) view.findViewById(R.id.visit_activity_no_number);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists start hidden, and bindVisitActivityData later shows them and hides the
        // mNoNumber placeholder.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView02.setVisibility(View.GONE);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(getActivity());
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mHoriLayoutManager);
        // Adapters start with no data and receive lists only through setBackOnePicture.
        mVisitActivityAdapter = new VisitActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mVisitActivityAdapter);
        mVisitActivityAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//点击的位置
                // Builds new groups for the tapped activity into a fresh list, so this field no
                // longer holds the old group entries or the photo lists set on them.
                mVisitActivityBeen2 = null;
                mDickedPosition = mVisitActivityBeen.get(position).getActivity_id();
                mVisitActivityBeen2 = new ArrayList<>();
                // A group starts whenever visit_implement_type differs from the previous item's,
                // and the inner loop collects every item of that type from the whole activity.
                // Example: types [1,1,2] give two groups, type 1 with two items and type 2 with
                // one. Because m starts at 0, leading items of type 0 start no group.
                for (int j = 0, m = 0; j < mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().size(); j++) {
                    if (m != mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(j).getVisit_implement_type()) {
                        m = mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(j).getVisit_implement_type();
                        VisitActivityBeen2 data = new VisitActivityBeen2();
                        data.setVisit_implement_type(mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(j).getVisit_implement_type());
                        data.setActivity_id(mVisitActivityBeen.get(position).getActivity_id());
                        data.setId(mVisitActivityBeen.get(position).getId());
                        data.setOrg_id(mVisitActivityBeen.get(position).getOrg_id());
                        data.setActivity_type(mVisitActivityBeen.get(position).getActivity_type());
                        data.setActivity_name(mVisitActivityBeen.get(position).getActivity_name());
                        data.setActivity_item_type(mVisitActivityBeen.get(position).getActivity_item_type());

                        ArrayList<VisitActivityBeen2.VisitBeen> dates = new ArrayList<>();
                        for (int g = 0; g < mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().size(); g++) {
                            if (m == mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(g).getVisit_implement_type()) {
                                dates.add(new VisitActivityBeen2.VisitBeen(
                                        mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(g).getProduct_id(),
                                        mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(g).getId(),
                                        mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(g).getProduct_name(),
                                        0,
                                        mVisitActivityBeen.get(position).getmVisitSelectActivityBeen().get(g).getVisit_implement_type(),
                                        0));
                            }
                        }
                        data.setmVisitBeen(dates);
                        mVisitActivityBeen2.add(data);
                    }
                }

                // Fresh empty photo lists for the new selection, so the four-photo cap in
                // showTackPhoto counts from zero again and new shots are not mixed with the
                // previous activity's.
                mActivityAttachment = null;
                mActivityAttachment = new ArrayList<>();
                mActivityAttachmentTwo = null;
                mActivityAttachmentTwo = new ArrayList<>();
                mActivityAttachmentThere = null;
                mActivityAttachmentThere = new ArrayList<>();
                mActivityAttachmentFour = null;
                mActivityAttachmentFour = new ArrayList<>();
                mActivityAttachmentFive = null;
                mActivityAttachmentFive = new ArrayList<>();
                mActivityAttachmentSis = null;
                mActivityAttachmentSis = new ArrayList<>();
                mActivityAttachmentSeven = null;
                mActivityAttachmentSeven = new ArrayList<>();
                mActivityAttachmentEty = null;
                mActivityAttachmentEty = new ArrayList<>();

                // Each adapter is handed null before the real data, the same order used for every
                // refresh in this class. The position marks the tapped activity.
                mVisitActivityAdapter.setBackOnePicture(null,-1);
                mVisitActivityAdapter.setBackOnePicture(mVisitActivityBeen,position);
                mVisitActivityListAdapter.setBackOnePicture(null);
                mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecyclerView02.setLayoutManager(mLinearLayoutManager);
        // The list adapter receives this fragment as well as the context.
        mVisitActivityListAdapter = new VisitActivityListAdapter(getActivity(), this, null);
        mRecyclerView02.setAdapter(mVisitActivityListAdapter);
        mVisitActivityListAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The adapter calls this with a group list, which is fed straight back into the adapter.
        mVisitActivityListAdapter.setmListeners(new VisitActivityListAdapter.OnTextChangedListenerTwo() {
            @Override
            public void TextChanged(ArrayList<VisitActivityBeen2> mVisitActivityBeen2) {
               // The parameter shadows the field, so only the adapter is refreshed here. The field
               // is refreshed only when backVisitActivityListbeen runs.
               mVisitActivityListAdapter.setBackOnePicture(null);
               mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
            }
        });

    }

    /**
     * 绑定活动数据
     */
    public void bindVisitActivityData(ArrayList<VisitSelectActivityBeen> mVisitSelectActivityBeen, int i) {
        // Shows both lists and hides the placeholder even when the passed list is empty.
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView02.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        // Stores the tag that bindActivityend must later receive for grouping to run.
        this.i = i;
        // Appends without clearing, so rows from repeated calls accumulate until grouping.
        for (VisitSelectActivityBeen mm : mVisitSelectActivityBeen) {
            this.mVisitSelectActivityBeen.add(mm);
        }
    }

    /**
     * 返回VisitActivityBeen2
     */
    public ArrayList<VisitActivityBeen2> backVisitActivityListbeen() {
        // When the field is non-null, it is first replaced by the adapter's current list, so
        // values held by the adapter are what the caller gets.
        return mVisitActivityBeen2 == null ? null : (mVisitActivityBeen2 = mVisitActivityListAdapter.backVisitActivityListbeen());
    }

    /**
     * 返回当前条活动的id
     */
    public int backVisitActivityId() {
        return mDickedPosition;
    }

    /**
     * 返回VisitActivityBeen List
     */
    public ArrayList<VisitActivityBeen> backVisitActivitybeen() {
        // Returns null under the same null check on the group list as backVisitActivityListbeen,
        // not on the activity list itself.
        return mVisitActivityBeen2 == null ? null : mVisitActivityBeen;
    }

    /**
     * 活动请求完，按活动和 visit_implement_type 分组
     */
    public void bindActivityend(int mTag) {
        this.mTag = mTag;
        // Grouping runs at most once. Until the tag matches, each call shows the in-progress
        // toast, and after grouping, calls only record the tag.
        if (isTure) {
            if (mTag == i) {
                isTure = false;
                // With no rows, nothing is grouped, but isTure is already false, so later calls
                // will not retry.
                if (mVisitSelectActivityBeen.size() > 0) {
                    //根据id排序
                    Collections.sort(mVisitSelectActivityBeen, new VisitSelectActivityBeen.VisitSelectActivityBeenComparator());
                    for (int i = 0, l = 0; i < mVisitSelectActivityBeen.size(); i++) {
                        // Grouping relies on equal activity_ids being adjacent after the sort. A
                        // new activity starts when the id differs from the previous row's, and the
                        // inner loop gathers every row with that id. Example: ids [3,3,5] give
                        // activity 3 with two classes and activity 5 with one. Because l starts at
                        // 0, leading rows with activity_id 0 start no activity. Header fields are
                        // copied from the first row of each run.
                        if (l != mVisitSelectActivityBeen.get(i).getActivity_id()) {//要求Com影响id排序
                            l = mVisitSelectActivityBeen.get(i).getActivity_id();
                            VisitActivityBeen data = new VisitActivityBeen();
                            data.setActivity_id(mVisitSelectActivityBeen.get(i).getActivity_id());
                            data.setActivity_name(mVisitSelectActivityBeen.get(i).getActivity_name());
                            data.setEnd_time(mVisitSelectActivityBeen.get(i).getEnd_time());
                            data.setStart_time(mVisitSelectActivityBeen.get(i).getStart_time());
                            data.setActivity_type(mVisitSelectActivityBeen.get(i).getActivity_type());
                            data.setOrg_id(mVisitSelectActivityBeen.get(i).getOrg_id());
                            data.setPoint_name(mVisitSelectActivityBeen.get(i).getPoint_name());
                            data.setOrg_name(mVisitSelectActivityBeen.get(i).getOrg_name());
                            data.setId(mVisitSelectActivityBeen.get(i).getId());
                            data.setVisit_implement_type(mVisitSelectActivityBeen.get(i).getVisit_implement_type());
                            data.setActivity_item_type(mVisitSelectActivityBeen.get(i).getActivity_item_type());

                            ArrayList<VisitActivityBeen.VisitClass> dates = new ArrayList<>();
                            for (int j = 0; j < mVisitSelectActivityBeen.size(); j++) {
                                if (l == mVisitSelectActivityBeen.get(j).getActivity_id()) {
                                        dates.add(new VisitActivityBeen.VisitClass(
                                                mVisitSelectActivityBeen.get(j).getProduct_id(),
                                                mVisitSelectActivityBeen.get(j).getId(),
                                                mVisitSelectActivityBeen.get(j).getProduct_name(), 0,
                                                mVisitSelectActivityBeen.get(j).getVisit_implement_type()));
                                }
                            }
                            data.setmVisitSelectActivityBeen(dates);
                            mVisitActivityBeen.add(data);
                        }
                    }


                    // Builds the implement-type groups for the first activity with the same rule
                    // as the tap handler, so the first activity appears selected. get(0) needs at
                    // least one activity to have been built above.
                    for (int j = 0, m = 0; j < mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().size(); j++) {
                        if (m != mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(j).getVisit_implement_type()) {
                            m = mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(j).getVisit_implement_type();
                            VisitActivityBeen2 data = new VisitActivityBeen2();
                            data.setVisit_implement_type(mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(j).getVisit_implement_type());
                            data.setActivity_id(mVisitActivityBeen.get(0).getActivity_id());
                            data.setId(mVisitActivityBeen.get(0).getId());
                            data.setOrg_id(mVisitActivityBeen.get(0).getOrg_id());
                            data.setActivity_type(mVisitActivityBeen.get(0).getActivity_type());
                            data.setActivity_name(mVisitActivityBeen.get(0).getActivity_name());
                            data.setActivity_item_type(mVisitActivityBeen.get(0).getActivity_item_type());
                            ArrayList<VisitActivityBeen2.VisitBeen> dates = new ArrayList<>();
                            for (int g = 0; g < mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().size(); g++) {
                                if (m == mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(g).getVisit_implement_type()) {
                                    dates.add(new VisitActivityBeen2.VisitBeen(
                                            mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(g).getProduct_id(),
                                            mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(g).getId(),
                                            mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(g).getProduct_name(),
                                            0,
                                            mVisitActivityBeen.get(0).getmVisitSelectActivityBeen().get(g).getVisit_implement_type(),
                                            0));
                                }
                            }
                            data.setmVisitBeen(dates);
                            mVisitActivityBeen2.add(data);
                        }
                    }

                    // Selects the first activity by default, matching position 0 passed to the
                    // activity adapter below.
                    mDickedPosition = mVisitActivityBeen.get(0).getActivity_id();
                    // Both fields take the lists the adapters return, so later reads through the
                    // back methods see the adapters' lists.
                    mVisitActivityBeen = mVisitActivityAdapter.setBackOnePicture(mVisitActivityBeen, 0);
                    mVisitActivityBeen2 = mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
            } else {
                // The toast says that activity data is still being requested.
                ToastUtil.show("正在请求活动数据");
            }
        }

    }


    public void showTackPhoto(int i,int position) {
        // positon and position hold the same value here. Positions 0 to 7 map to the eight photo
        // lists in order, and any other position skips the cap check.
        positon = position;
        if (positon==0){
            // The cap check tests for exactly four photos in that row's list.
            if (mActivityAttachment.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if (positon==1){
            if (mActivityAttachmentTwo.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if (position==2){
            if (mActivityAttachmentThere.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if(position==3){
            if (mActivityAttachmentFour.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if(position==4){
            if (mActivityAttachmentFive.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if(position==5){
            if (mActivityAttachmentSis.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if(position==6){
            if (mActivityAttachmentSeven.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }else if(position==7){
            if (mActivityAttachmentEty.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }
        // The camera starts only when external storage is mounted; otherwise a long toast asks the
        // user to insert an SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            // 启动拍照活动
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   // 打开相机
            // The camera writes to a fixed temp.jpg under ImageUtil.IMAGE_ROOT, which each result
            // case reads back, so a second shot taken before its result is handled overwrites the
            // first.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));  // 设置图片路径
            // Starts the camera only if AuthorityUtil.openPermission returns true. The request
            // code i comes from the caller, and onActivityResult stores the photo only when it is
            // 14 to 21.
            if(AuthorityUtil.openPermission(getActivity(), AuthorityUtil.CAMERA)) {
                startActivityForResult(getImageByCamera, i);
            }
        }else
        {
            Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14 to 21 pick the first to eighth photo list in field order. A result other than
        // RESULT_OK, or any other code, changes nothing. All eight cases run the same steps except
        // for the list they use.
        switch (requestCode){//拜访活动
            case 14:
                if(resultCode==Activity.RESULT_OK)
                {
                    // Deletes a file only when imgName still holds a path. Each case resets it to
                    // an empty string after use.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // Each photo gets a new name from the current time in milliseconds under
                    // ImageUtil.IMAGE_ROOT, with temp.jpg passed as the source.
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    // Every photo attachment is built with state 0, att_type 7, belongs 0 and the
                    // Visit model code.
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    // Adds to the list for code 14. showTackPhoto checked the cap against the list
                    // for positon, which is this list only when the caller paired code 14 with row
                    // 0.
                    mActivityAttachment.add(annex);
                    imgName = "";
                    // The whole accumulated list for this code is set on the group at positon,
                    // replacing any list set on it before.
                    mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachment);

                    // Refreshes the vertical list with null first, then the groups, so the new
                    // photo shows.
                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the second photo list.
            case 15:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentTwo.add(annex);
                    imgName = "";
                    mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentTwo);

                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the third photo list.
            case 16:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentThere.add(annex);
                    imgName = "";
                    mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentThere);

                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the fourth photo list.
            case 17:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentFour.add(annex);
                    imgName = "";
                    mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentFour);

                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the fifth photo list.
            case 18:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentFive.add(annex);
                    imgName = "";
                    mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentFive);

                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the sixth photo list.
            case 19:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentSis.add(annex);
                    imgName = ""; mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentSis);
                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the seventh photo list.
            case 20:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentSeven.add(annex);
                    imgName = ""; mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentSeven);
                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
            // Same steps as code 14, storing into the eighth photo list.
            case 21:
                if(resultCode==Activity.RESULT_OK)
                {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT+"/temp.jpg",imgName,null,null);
                    annex= new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mActivityAttachmentEty.add(annex);
                    imgName = ""; mVisitActivityBeen2.get(positon).setmAttachment(null);
                    mVisitActivityBeen2.get(positon).setmAttachment(mActivityAttachmentEty);
                    mVisitActivityListAdapter.setBackOnePicture(null);
                    mVisitActivityListAdapter.setBackOnePicture(mVisitActivityBeen2);
                }
                break;
        }
    }
}
