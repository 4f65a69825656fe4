package com.privovik.sts;

import com.privovik.sts.db.AreaDao;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.CostBudgetDao;
import com.privovik.sts.db.DictionaryItemDao;
import com.privovik.sts.db.OrganizationDao;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.db.RoleDao;
import com.privovik.sts.utils.MyToast;
import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as each test starts it: a new process, so what the previous test left in static fields
 * (Picasso's singleton, the user in memory, a toast still showing, the database access objects
 * opened on the previous test's files) is gone.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(App.class, "userModel", null);
        ReflectionHelpers.setStaticField(App.class, "dictionary", null);
        ReflectionHelpers.setStaticField(App.class, "organizationHashMap", null);
        ReflectionHelpers.setStaticField(App.class, "promotions", null);
        ReflectionHelpers.setStaticField(MyToast.class, "toast", null);
        ReflectionHelpers.setStaticField(MyToast.class, "isShowing", false);
        ReflectionHelpers.setStaticField(AttachmentDao.class, "attachmentDao", null);
        ReflectionHelpers.setStaticField(AreaDao.class, "areaDao", null);
        ReflectionHelpers.setStaticField(CostBudgetDao.class, "memoDao", null);
        ReflectionHelpers.setStaticField(DictionaryItemDao.class, "dictionaryItemDao", null);
        ReflectionHelpers.setStaticField(OrganizationDao.class, "organizationDao", null);
        ReflectionHelpers.setStaticField(ProductDao.class, "productDao", null);
        ReflectionHelpers.setStaticField(RoleDao.class, "roleDao", null);
        super.onCreate();
    }
}
