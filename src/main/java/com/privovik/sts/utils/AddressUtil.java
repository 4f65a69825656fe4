/*
 * Builds, once per instance, a three-level region tree from AreaDao and shows it in a linked
 * three-column OptionsPickerView. The constructor walks the table top-down: queryArea(1) gives the
 * first level, and each entry's code is queried again to get its children, and each child's code
 * to get the grandchildren. The three fields are parallel: address_02.get(i) holds the children of
 * address_01.get(i), and address_03.get(i).get(j) holds the children of address_02.get(i).get(j),
 * which is the shape setPicker needs. The selection callback turns the chosen indices back into
 * names, a joined address string and the id of the deepest real entry.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.privovik.sts.App;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.function.approval.been.AddressData;
import com.privovik.sts.model.Area;
import com.privovik.sts.utils.bean.ProvinceData;

import java.util.ArrayList;
import java.util.List;

public class AddressUtil {

    private static AddressUtil instance;

    private ArrayList<AddressData> address_01;

    /**
     * Indexed by first-level position; each inner list must stay aligned with address_01, or the
     * picker shows the wrong children for a row.
     */
    private ArrayList<ArrayList<AddressData>> address_02;

    private ArrayList<ArrayList<ArrayList<AddressData>>> address_03;

    private AddressUtil() {
        address_01 = new ArrayList<>();
        address_02 = new ArrayList<>();
        address_03 = new ArrayList<>();
        if (address_01.size() == 0) {
            // One query runs per region: one for the top level, plus one for each first-level and
            // second-level entry.
            List<Area> areas = AreaDao.getInstance(App.getContext()).queryArea(1);
            for (Area area : areas) {
                address_01.add(new AddressData(area.getCode(), area.getValue(), Long.valueOf(area.getArea_code())));
                ArrayList<AddressData> areaLs_02 = new ArrayList<>();
                ArrayList<ArrayList<AddressData>> areaAll_03 = new ArrayList<>();
                for (Area area2 : AreaDao.getInstance(App.getContext()).queryArea(area.getCode())) {
                    areaLs_02.add(new AddressData(area2.getCode(), area2.getValue(), Long.valueOf(area2.getArea_code())));
                    ArrayList<AddressData> areaLs_03 = new ArrayList<>();
                    for (Area area3 : AreaDao.getInstance(App.getContext()).queryArea(area2.getCode())) {
                        areaLs_03.add(new AddressData(area3.getCode(), area3.getValue(), Long.valueOf(area3.getArea_code())));
                    }
                    areaAll_03.add(areaLs_03);
                }
                // A first-level entry with no children gets a single placeholder with id 0, so the
                // second column is never empty; the callback checks that id to skip it.
                if (areaLs_02.size() == 0)
                    areaLs_02.add(new AddressData(0, "不限", 0));
                // areaAll_03 is empty only when there were no second-level rows, so this
                // placeholder list keeps address_03 aligned with the placeholder city. A real city
                // with no children still gets an empty list above, which the callback guards with
                // size() != 0.
                if (areaAll_03.size() == 0) {
                    ArrayList<AddressData> areaEm = new ArrayList<>();
                    areaEm.add(new AddressData(0, "不限", 0));
                    areaAll_03.add(areaEm);
                }

                address_02.add(areaLs_02);
                address_03.add(areaAll_03);
            }

        }
    }

    /**
     * Builds the tree lazily on first use; later calls reuse the same lists.
     */
    public static AddressUtil getInstance() {
        if (instance == null) {
            instance = new AddressUtil();
        }
        return instance;
    }

    /**
     * Replaces any cached instance with a freshly loaded one, so area rows changed after the first
     * load appear only after this call.
     */
    public static void init() {
        instance=new AddressUtil();
    }

    //显示选择地址
    public void showProvinceDialog(Context context, int select1Index, int select2Index, int select3Index, OnProvinceResultListener onProvinceResultListener) {
        OptionsPickerView opv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ProvinceData data = new ProvinceData();
                data.setProvinceIndex(options1);
                data.setCityIndex(options2);
                data.setAreaIndex(options3);
                // areaId starts as the first-level id and is overwritten by the city id, then the
                // district id, whenever those are real entries. Picking province id 11 with the
                // placeholder city gives areaId 11 and an allAddress of just the province name.
                // With city id 1101 and district id 110101 it gives 110101 and
                // "province-city-district".
                data.setProvinceName(address_01.get(options1).getPickerViewText());
                String address=data.getProvinceName();
                data.setAreaId(address_01.get(options1).getId());
                if(address_02.get(options1).get(options2).getId()!=0) {
                    data.setAreaId(address_02.get(options1).get(options2).getId());
                    data.setCityName(address_02.get(options1).get(options2).getPickerViewText());
                    address=address+"-"+data.getCityName();
                } else {
                    data.setCityName("");
                }
                if(address_03.get(options1).get(options2).size()!=0 && address_03.get(options1).get(options2).get(options3).getId()!=0) {
                    data.setAreaName(address_03.get(options1).get(options2).get(options3).getPickerViewText());
                    address=address+"-"+data.getAreaName();
                    data.setAreaId(address_03.get(options1).get(options2).get(options3).getId());
                } else {
                    data.setAreaName("");
                }
                data.setAllAddress(address);
                onProvinceResultListener.onResult(data);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#484848"))
                .setSubmitColor(Color.parseColor("#3CAC17"))
                .setCancelColor(Color.parseColor("#3CAC17"))
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(select1Index, select2Index, select3Index)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true).build();

        // The three lists must keep the parallel shape built in the constructor; the select
        // indices passed above set the starting row in each column.
        opv.setPicker(address_01, address_02, address_03);
        opv.show();
    }
}
