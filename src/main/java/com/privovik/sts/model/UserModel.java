package com.privovik.sts.model;

import com.privovik.sts.App;
import com.privovik.sts.utils.SharedPreferencesUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The signed-in user, from phone_login. authorities are the user's posts (organization per post);
 * only the login reply carries them, the copy restored by SharedPreferencesUtil.getUserInfo has none.
 */
public class UserModel implements Serializable {
    private long id;
    private String user_name;
    private String user_account;
    private String user_password;
    private String mobile;
    private String org_name;
    private long parent_user_id;
    private String parent_user_name;
    private String token;
    private int index;
    private int staff_state;
    private ArrayList<ErpGrantedAuthority> authorities;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public long getParent_user_id() {
        return parent_user_id;
    }

    public void setParent_user_id(long parent_user_id) {
        this.parent_user_id = parent_user_id;
    }

    public String getParent_user_name() {
        return parent_user_name;
    }

    public void setParent_user_name(String parent_user_name) {
        this.parent_user_name = parent_user_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStaff_state() {
        return staff_state;
    }

    public void setStaff_state(int staff_state) {
        this.staff_state = staff_state;
    }

    public ArrayList<ErpGrantedAuthority> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(ArrayList<ErpGrantedAuthority> authorities) {
        this.authorities = authorities;
    }

    /**
     * The post flagged is_main 1, else the first post; null when the user has no posts.
     */
    public ErpGrantedAuthority getMainAuthority() {
        if (authorities == null || authorities.isEmpty()) {
            return null;
        }
        for (ErpGrantedAuthority authority : authorities) {
            if (authority.getIs_main() == 1) {
                return authority;
            }
        }
        return authorities.get(0);
    }

    /**
     * Whether a dictionary or product row restricted to org_id is visible to this user: the org
     * is one of the user's post orgs or one of their parent orgs. Without posts nothing is hidden.
     */
    public boolean isShowDict(long org_id) {
        if (authorities == null || authorities.isEmpty()) {
            return true;
        }
        for (ErpGrantedAuthority authority : authorities) {
            OrganizationModel org = authority.getOrg();
            HashSet<Long> seen = new HashSet<>();
            while (org != null && org.getId() > 0 && seen.add(org.getId())) {
                if (org.getId() == org_id) {
                    return true;
                }
                if (org.getParent_id() <= 0) {
                    break;
                }
                org = App.getOrg(org.getParent_id());
            }
        }
        return false;
    }

    /**
     * A salesman works on his own records: the role of his main post ranks below weight 30.
     */
    public boolean isSalesman() {
        ArrayList<RoleBean> roles = SharedPreferencesUtil.getRoles();
        if (roles == null) {
            return false;
        }
        for (RoleBean role : roles) {
            if (role.isIs_main()) {
                return role.getWeight() < 30;
            }
        }
        return false;
    }
}
