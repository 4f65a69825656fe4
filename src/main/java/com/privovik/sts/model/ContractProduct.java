/*
 * ContractProduct ties a product and a template to a contract at a contract price, and supplies
 * two table columns through TableDisplay. When the product name is absent, it is looked up from
 * ProductDao by product_id. The static helpers turn one item, or a list of items, into JSON.
 */
package com.privovik.sts.model;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.input.TableDisplay;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractProduct implements Serializable, TableDisplay{
    private long id;
    private long contract_id;
    private long template_id;//模板ID
    private long product_id;//产品ID
    private double contract_price;
    private String product_name;

    public String getProduct_name() {
        // A missing name is fetched and cached; if no product matches, the name stays as it was
        // and the next call queries again.
        if(StringUtil.isEmpty(product_name)){
            Product product= ProductDao.getInstance(App.getContext()).queryById(product_id);
            if(product!=null) product_name=product.getProduct_name();
        }
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public double getContract_price() {
        return contract_price;
    }

    public void setContract_price(double contract_price) {
        this.contract_price = contract_price;
    }

    @Override
    public String[] toStringArray() {
        // The columns are name, then price; the price uses the double's string form, e.g. 100
        // becomes "100.0" and 12.5 becomes "12.5".
        return new String[]{getProduct_name(),getContract_price()+""};
    }
    /**
     * Writes five fields and leaves out product_name; any exception is printed, and the object
     * built so far is returned.
     */
    public static JSONObject getJsonObject(ContractProduct contractProduct) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", contractProduct.getId());
            jsonObject.put("contract_id", contractProduct.getContract_id());
            jsonObject.put("contract_price", contractProduct.getContract_price());
            jsonObject.put("product_id", contractProduct.getProduct_id());
            jsonObject.put("template_id", contractProduct.getTemplate_id());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null list gives an empty array.
     */
    public static JSONArray getJsonArray(ArrayList<ContractProduct> contractProductInfoArrayList) {
        JSONArray jsonArray = new JSONArray();
        if (contractProductInfoArrayList != null) {
            for (ContractProduct info : contractProductInfoArrayList)
                jsonArray.put(getJsonObject(info));
        }
        return jsonArray;
    }
}
