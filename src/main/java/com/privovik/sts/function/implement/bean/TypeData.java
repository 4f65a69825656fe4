/*
 * Describes one entry of a type menu: a code and display value, plus an icon resource and an
 * activity class to open, both picked from the code in the constructor. TypeAdapter reads the icon
 * and class when it binds a row and handles a tap.
 */
package com.privovik.sts.function.implement.bean;

import com.privovik.sts.R;
import com.privovik.sts.function.implement.BanquetReportAddActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedAddActivity;
import com.privovik.sts.function.implement.NotRestaurantCaseAddActivity;
import com.privovik.sts.function.implement.RestaurantCaseAddActivity;
import com.privovik.sts.function.implement.SponsorReportAddActivity;
import com.privovik.sts.input.InputParams;

import java.io.Serializable;

public class TypeData<T> extends InputParams implements Serializable{

    private int img;
    private Class goToClass;

    /**
     * code and value are inherited from InputParams and set first; the switch then fills img and
     * goToClass, so code 3 gives R.mipmap.implement_meet and SponsorReportAddActivity.
     */
    public TypeData(int code, String value) {
        this.code = code;
        this.value = value;
        switch (code) {
            case 1:
                this.img = R.mipmap.implement_wine;
                this.goToClass = JudgeReportPreparedAddActivity.class;
                break;
            case 2:
                this.img = R.mipmap.implement_activity;
                this.goToClass = BanquetReportAddActivity.class;
                break;
            case 3:
                this.img = R.mipmap.implement_meet;
                this.goToClass = SponsorReportAddActivity.class;
                break;
            case 4:
                this.img = R.mipmap.implement_tableware;
                this.goToClass = RestaurantCaseAddActivity.class;
                break;
            case 5:
                this.img = R.mipmap.implement_house;
                this.goToClass = NotRestaurantCaseAddActivity.class;
                break;
            // Code 6 and any unknown code leave goToClass null, so tapping such a row only shows a
            // toast; unknown codes reuse the code 1 icon.
            case 6:
                this.img = R.mipmap.implement_recreation;
                break;
            default:
                this.img = R.mipmap.implement_wine;
                break;
        }
    }


    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * The field is a raw Class, so the returned Class<T> is unchecked and T is not enforced.
     */
    public Class<T> getGoToClass() {
        return goToClass;
    }

    public void setGoToClass(Class<T> goToClass) {
        this.goToClass = goToClass;
    }
}
