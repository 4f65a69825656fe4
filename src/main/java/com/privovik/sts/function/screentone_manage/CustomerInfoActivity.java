/*
 * Shows a read-only form describing one outlet, a Point passed as the Serializable "data" extra.
 * onCreate binds the form, reads the outlet and calls initView. initView builds a list of
 * display-only InputInfo rows and hands it to the form in one setInfos call.
 */
package com.privovik.sts.function.screentone_manage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Contact;

import java.util.ArrayList;

public class CustomerInfoActivity extends BaseActivity {

    @InjectView(R.id.customer_info_if)
    InputForm mForm;
    private Point data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_activity);
        ButterKnife.inject(this);
        data = (com.privovik.sts.function.screentone_manage.Point)
                getIntent().getSerializableExtra("data");
        setToolbarTitle("网点详情");
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "地点", data.getAddress(), InputType.STRING)
                .setDisplay(true);
        infos.add(info);
        info = new InputInfo(2, "网点名称", data.getPoint_name(), InputType.STRING)
                .setDisplay(true);
        infos.add(info);
        // The type row joins two dictionary lookups, point_type and sub_point_type, with a colon
        // between them.
        info = new InputInfo(3, "网点类型",
                App.getDictionaryItem("point_type", data.getPoint_type()) + ":"
                        + App.getDictionaryItem("sub_point_type", data.getSub_point_type()), InputType.STRING)
                .setDisplay(true);
        infos.add(info);
        info = new InputInfo(4, "上级机构", data.getParent_point_name(), InputType.STRING)
                .setDisplay(true);
        infos.add(info);
        String str = "";
        // Each main contact (is_main 1) adds its own name, phone and duty rows, with ids 5, 6 and
        // 7. Every other contact is appended to str as "name---phone", one per line, with no
        // newline before the first, e.g. "A---1\nB---2".
        for (Contact contact : data.getContacts()) {
            if(contact.getIs_main() == 1){
                info = new InputInfo(5, "联系人", contact.getContract_user_name(), InputType.STRING)
                        .setDisplay(true);
                infos.add(info);
                info = new InputInfo(6, "联系电话", contact.getContract_phone(), InputType.STRING)
                        .setDisplay(true);
                infos.add(info);
                info = new InputInfo(7, "职务", contact.getDuty(), InputType.STRING)
                        .setDisplay(true);
                infos.add(info);
            }else {
                if(str.isEmpty()){
                    str += contact.getContract_user_name() + "---" + contact.getContract_phone();
                }else {
                    str += "\n"+contact.getContract_user_name() + "---" + contact.getContract_phone();
                }
            }
        }
        // The more-contacts row is always added, with an empty mark text when there are no other
        // contacts.
        info = new InputInfo(8, "更多联系人", str, InputType.MARK)
                .setDisplay(true);
        infos.add(info);

        mForm.setInfos(infos);
    }
}
