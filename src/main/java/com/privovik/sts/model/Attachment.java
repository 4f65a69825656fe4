/*
 * Attachment holds one file record's metadata, its transfer state and a list of paths, and is
 * Serializable. toJsonObj writes six of its fields into a JSONObject, and toJsonArray does this
 * for a whole list. getFile_type and getType fill in a missing value on first read and keep it;
 * getType takes the value from the app's att_type dictionary.
 */
package com.privovik.sts.model;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.db.DictionaryItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attachment implements Serializable{
    public static final int STATE_ERROR=0;//上传/下载错误
    public static final int STATE_DOWNLOAD=1;//正在下载
    public static final int STATE_PAUSED=2;//下载暂停
    public static final int STATE_WAIT=3;//等待下载
    public static final int STATE_NETWORK=4;//网络错误
    public static final int STATE_FINISH=5;//完成
    private long id;
    private String file_name;
    private String file_type;
    private int att_type;
    private String attr_url;
    private int model;
    private String upload_time;
    private int belongs;
    private String type;
    private String path;
    private String memo;
    /**
     * Kept apart from downstate; this is the field toJsonObj sends as "state".
     */
    private int state;
    private List<String> paths;
    int size;
    int length;
    /**
     * Defaults to STATE_WAIT, one of the codes declared above.
     */
    int downstate=STATE_WAIT;
    private long item_id;
    private String upload_user;
    int menu_id;

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
    /**
     * A null list gives an empty array rather than null.
     */
    public static JSONArray toJsonArray(ArrayList<Attachment> arrayList){
        JSONArray jsonArray=new JSONArray();
        if(arrayList!=null){
            for(Attachment objectModel:arrayList)
                jsonArray.put(objectModel.toJsonObj());
        }
        return jsonArray;
    }
    /**
     * Reads the type field directly rather than through getType, so a dictionary value is included
     * only if getType ran earlier; a JSONException is printed and the partly filled object is
     * returned.
     */
    public JSONObject toJsonObj(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("att_type", att_type);
            jsonObject.put("path", path);
            jsonObject.put("belongs", belongs);
            jsonObject.put("model", model);
            jsonObject.put("type", type);
            jsonObject.put("state", state);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;
    }

    public String getUpload_user() {
        return upload_user;
    }

    public void setUpload_user(String upload_user) {
        this.upload_user = upload_user;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public int getDownstate() {
        return downstate;
    }

    public void setDownstate(int downstate) {
        this.downstate = downstate;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size=size;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * A null file type is replaced by "jpg", and that default stays stored on the object.
     */
    public String getFile_type() {
        if(file_type==null)
            file_type="jpg";
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public int getAtt_type() {
        return att_type;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public String getAttr_url() {
        return attr_url;
    }

    public void setAttr_url(String attr_url) {
        this.attr_url = attr_url;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public int getBelongs() {
        return belongs;
    }

    public void setBelongs(int belongs) {
        this.belongs = belongs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * When type is empty, it looks up the dictionary entry for the att_type code and caches that
     * entry's value; with no entry it stores an empty string.
     */
    public String getType() {
        if(StringUtil.isEmpty(type)){
            DictionaryItem dictionaryItem=App.getDictionaryItem("att_type",att_type);
            type=dictionaryItem==null?"":dictionaryItem.getValue();

        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }
}
