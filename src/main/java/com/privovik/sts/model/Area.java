/*
 * Area is an InputParams subclass that carries a region's codes, its level and a comma-separated
 * fullpath of ancestor ids. getShangId reads one id out of fullpath by index. toFullString uses it
 * to look up, through AreaDao, the areas at path positions 2 to 5 and joins their names.
 */
package com.privovik.sts.model;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.input.InputParams;

public class Area extends InputParams {
    String area_code,parent_code;
    String level,fullpath;
    int parent_id;

    public Area(int id,String value,boolean must,boolean keepid){
        super(id,value,must,keepid);
    }
    public Area(int id,String value,boolean must){
        super(id,value,must);
    }
    public Area(int id,String value){
        super(id,value);
    }
    public Area(){
    }
    @Override
    public int getParent_id() {
        return parent_id;
    }

    @Override
    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFullpath() {
        return fullpath;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    /**
     * Displays as the inherited value field alone.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Joins the names with no separator and skips any position that yields no area; the position-3
     * name is also left out when it equals either of the two listed strings.
     */
    public String toFullString() {
        String str="";
        AreaDao areaDao=AreaDao.getInstance(App.getInstance().getApplicationContext());
        Area temp=areaDao.queryAreaById(getShangId(2,-1));
        if(temp!=null) str=str+temp.getValue();
        temp=areaDao.queryAreaById(getShangId(3,-1));
        if(temp!=null&&!temp.getValue().equals("县")&&!temp.getValue().equals("市辖区")) str=str+temp.getValue();
        temp=areaDao.queryAreaById(getShangId(4,-1));
        if(temp!=null)str=str+temp.getValue();
        temp=areaDao.queryAreaById(getShangId(5,-1));
        if(temp!=null)str=str+temp.getValue();
        return str;
    }
    /**
     * Clamps an index past the end to the last element, e.g. fullpath "1,12,123" with index 5
     * returns 123; fullpath must be non-null, and a part that does not parse gives 0.
     */
    public int getShangId(int index){
        int value=0;
        String[] values=fullpath.split(",");
        if(index>=values.length)
            index=values.length-1;
        try{
            value=Integer.parseInt(values[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logs.e("index"+index+","+value);
        return value;
    }
    /**
     * Does not clamp, unlike the one-argument form: with "1,12,123", index 2 gives 123, index 3 is
     * still tried, and index 4 is replaced by def; any index outside the array ends in the catch
     * and returns 0.
     */
    public int getShangId(int index,int def){
        int value=0;
        String[] values=fullpath.split(",");
        if(index>values.length)
            index=def;
        try{
            value=Integer.parseInt(values[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logs.e("index"+index+","+value);
        return value;
    }
}
