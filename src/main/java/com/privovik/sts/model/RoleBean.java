package com.privovik.sts.model;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Role of the user. is_main marks the role of the main post; weight is the role's rank (below 30
 * the user works on their own records only).
 */
public class RoleBean implements Serializable {
    private long id;
    private String role_name;
    private String role_code;
    private String memo;
    private int enable;
    private int weight;
    private boolean is_main;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_code() {
        return role_code;
    }

    public void setRole_code(String role_code) {
        this.role_code = role_code;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isIs_main() {
        return is_main;
    }

    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }

    /**
     * The fields under their JSON names, as stored by SharedPreferencesUtil.putRoles and read back
     * with JSONParser.
     */
    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("role_name", role_name);
            obj.put("role_code", role_code);
            obj.put("memo", memo);
            obj.put("enable", enable);
            obj.put("weight", weight);
            obj.put("is_main", is_main);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
