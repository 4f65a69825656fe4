/*
 * Reads the current user's authorities from the app-wide user model and answers three queries on
 * them: the full list, the one flagged as main, and the organization of each. Every call to the
 * factory builds a new instance whose constructor reloads the static user field, so all instances
 * see whichever user model was loaded last.
 */
package com.privovik.sts.utils;

import com.privovik.sts.App;
import com.privovik.sts.model.ErpGrantedAuthority;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.UserModel;

import java.util.ArrayList;

/**
 * 职责查询方法类;可以获得所有的职责和个人主要职责权限
 */
public class DutyQueryUtil {
    private static UserModel point;
    private static DutyQueryUtil dutyQuery = null;

    private DutyQueryUtil() {
        point = App.getUserModel();
    }

    public static DutyQueryUtil getDutyQueryUtil() {
        dutyQuery = new DutyQueryUtil();
        return dutyQuery;
    }

    /**
     * 返回全部职责权限
     * @return
     */
    public ArrayList<ErpGrantedAuthority> getAllDuty() {
        return point.getAuthorities();
    }

    /**
     * 返回主要职责
     * @return
     */
    public ErpGrantedAuthority getMainDuty() {
        ArrayList<ErpGrantedAuthority> duties = getAllDuty();
        for (int i = 0; i < duties.size(); i++) {
            // The first authority with is_main equal to 1 wins; null is returned when none is
            // flagged.
            if (duties.get(i).getIs_main() == 1) {
                return duties.get(i);
            }
        }
        return null;
    }

    /**
     * 返回所有的职责权限的组织机构
     * @return
     */
    public ArrayList<OrganizationModel> getAllOrg(){
        ArrayList<OrganizationModel> allOrgs = new ArrayList<>();
        for (int i = 0; i <getAllDuty().size() ; i++) {
            allOrgs.add(getAllDuty().get(i).getOrg());
        }
        return allOrgs;
    }
}
