/*
 * Declares the app's HTTP calls to its server as one Retrofit interface. Each method becomes a
 * POST whose relative path comes from @POST. Its arguments go into a form-encoded body when the
 * method carries @FormUrlEncoded with @Field or @FieldMap, or into the URL query string through
 * @Query. Every method returns an RxJava 1 Observable, so no request goes out until a caller
 * subscribes, and each new subscription sends the request again. All responses but one are decoded
 * into BaseModel typed with a bean; a raw BaseModel gives the converter no payload type. Several
 * paths appear on more than one method, so one endpoint can be read into different types or called
 * with different argument styles.
 */
package com.privovik.sts.api;

import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.activity.ActivityInfo;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.bean.ActivityDot;
import com.privovik.sts.function.activity.bean.ActivityDynamicData;
import com.privovik.sts.function.activity.bean.ActivityImplementDetialData;
import com.privovik.sts.function.activity.bean.ActivityImplementInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityReportFormData;
import com.privovik.sts.function.activity.bean.ActivityReportFormItemData;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;
import com.privovik.sts.function.activity.bean.DistributorData;
import com.privovik.sts.function.activity.bean.EscrowStockData;
import com.privovik.sts.function.activity.bean.EscrowStockInfoData;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;
import com.privovik.sts.function.activity.bean.StockData;
import com.privovik.sts.function.activity.bean.WateBillData;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;
import com.privovik.sts.function.activity.bean.WriteOffListData;
import com.privovik.sts.function.activity.bean.WriteOffPointData;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.approval.been.BankData;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.approval.been.ElectronicContract;
import com.privovik.sts.function.approval.been.FiveCodeData;
import com.privovik.sts.function.approval.been.FiveCodeListData;
import com.privovik.sts.function.approval.been.OaManagementBeen;
import com.privovik.sts.function.approval.been.ProductData;
import com.privovik.sts.function.approval.been.SignInDetailBeen;
import com.privovik.sts.function.approval.been.TypeProductData;
import com.privovik.sts.function.attendance.bean.CalendarData;
import com.privovik.sts.function.attendance.bean.CalendarInfoData;
import com.privovik.sts.function.attendance.bean.UnderlingData;
import com.privovik.sts.function.audit.bean.CostApplyData;
import com.privovik.sts.function.audit.bean.CostWriteOffData;
import com.privovik.sts.function.audit.bean.SalesPromotionData;
import com.privovik.sts.function.back_payment.been.AccountBalance;
import com.privovik.sts.function.back_payment.been.AccountBalanceDetails;
import com.privovik.sts.function.back_payment.been.BalanceDetails;
import com.privovik.sts.function.back_payment.been.Details;
import com.privovik.sts.function.back_payment.been.HistoricalBilling;
import com.privovik.sts.function.back_payment.been.MoneyBackDetails;
import com.privovik.sts.function.back_payment.been.ReportInfo;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;
import com.privovik.sts.function.back_payment.been.ReturnReport;
import com.privovik.sts.function.back_payment.been.ReturnReportDetails;
import com.privovik.sts.function.clocking_in.CheckworkLocus;
import com.privovik.sts.function.clocking_in.ClockInfo;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.contract.bean.ContractCost;
import com.privovik.sts.function.contract.bean.ContractModel;
import com.privovik.sts.function.cost_apply.bean.JudgeData;
import com.privovik.sts.function.cost_apply.bean.TravelApplyData;
import com.privovik.sts.function.cost_apply.bean.TravelListData;
import com.privovik.sts.function.cost_apply.bean.TreatApplyData;
import com.privovik.sts.function.cost_apply.bean.TreatListData;
import com.privovik.sts.function.day_report.bean.DayReportItemData;
import com.privovik.sts.function.day_report.bean.DayReportListData;
import com.privovik.sts.function.distribution.bean.UserListData;
import com.privovik.sts.function.distribution.bean.VerificationCodeData;
import com.privovik.sts.function.dot.bean.DotCount;
import com.privovik.sts.function.dot.bean.DotReportData;
import com.privovik.sts.function.dot.bean.DotStockPageData;
import com.privovik.sts.function.dot.bean.EscrowStockDetailData;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.ReportPerParedListData;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.function.logistics_scan.bean.QRCodeData;
import com.privovik.sts.function.main.bean.AllYearTarget;
import com.privovik.sts.function.main.bean.ApplyData;
import com.privovik.sts.function.main.bean.BindingListData;
import com.privovik.sts.function.main.bean.CurrentMonthData;
import com.privovik.sts.function.main.bean.Financial;
import com.privovik.sts.function.main.bean.GroupData;
import com.privovik.sts.function.main.bean.MainData;
import com.privovik.sts.function.main.bean.RunBean;
import com.privovik.sts.function.order.add.OrderAddSale;
import com.privovik.sts.function.order.add.OrderMoneyModel;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.order.show.OrderModel;
import com.privovik.sts.function.order_new.been.NewAddOrderAdress;
import com.privovik.sts.function.order_new.been.NewAddOrderBeen;
import com.privovik.sts.function.order_new.been.OAContractProduct;
import com.privovik.sts.function.order_new.been.OrderCountFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderCountListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderDeliveryListBeen;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetailsProductBeen;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderProductBeen;
import com.privovik.sts.function.order_new.been.OrderShippingFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderShippingListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.function.order_new.been.ShowGiftsPopueWindow;
import com.privovik.sts.function.order_new.been.SubPointTypeBeen;
import com.privovik.sts.function.order_pilot.been.DotChildData;
import com.privovik.sts.function.order_pilot.been.DotStockData;
import com.privovik.sts.function.order_pilot.been.NewAddQuery;
import com.privovik.sts.function.order_pilot.been.WaitReceivingGoodsListData;
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.function.outgoing.bean.OutGoingApply;
import com.privovik.sts.function.outgoing.bean.Warehouse;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.function.purchase.bean.PurchaseOrder;
import com.privovik.sts.function.report_receipts.bean.ReportReceipts;
import com.privovik.sts.function.scan_out_stock.bean.OutStockReimbursementData;
import com.privovik.sts.function.scan_out_stock.bean.QRProduct;
import com.privovik.sts.function.scan_out_stock.bean.ReimbursementProductData;
import com.privovik.sts.function.scan_out_stock.bean.SendOutGoodsInfoData;
import com.privovik.sts.function.scan_out_stock.bean.StockFromPoint;
import com.privovik.sts.function.scan_out_stock.bean.StockInfoData;
import com.privovik.sts.function.scan_return.bean.LogisticsCode;
import com.privovik.sts.function.scan_return.bean.ReturnListData;
import com.privovik.sts.function.scan_return.bean.ScanCodeData;
import com.privovik.sts.function.screentone_manage.CustomerContract;
import com.privovik.sts.function.screentone_manage.OfficeListData;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.function.screentone_manage.PointMoney;
import com.privovik.sts.function.screentone_manage.VendorBean;
import com.privovik.sts.function.splash.SplashBean;
import com.privovik.sts.function.statement.bean.AllParentOrg;
import com.privovik.sts.function.statement.bean.DayReturnCount;
import com.privovik.sts.function.statement.bean.DayReturnMoney;
import com.privovik.sts.function.statement.bean.ReturnStatement;
import com.privovik.sts.function.statement.bean.SalesReports;
import com.privovik.sts.function.statement.bean.SubCustomerOrg;
import com.privovik.sts.function.statement.bean.SubDetails;
import com.privovik.sts.function.statement.bean.SubOrg;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesArea;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesChannl;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesCustomer;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesPeople;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesReport;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCost;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostLower;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostOrg;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.DetailsReport;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.PointType;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostBranch;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostReport;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostTown;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.DeliveryItem;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesBackReportCustomer;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReport;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCanal;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCustomer;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportPeople;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReporttOrg;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReportPoint;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.AtmosphereReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReportPoint;
import com.privovik.sts.function.stock.bean.ProductStockData;
import com.privovik.sts.function.visit.bean.ActivityEffect;
import com.privovik.sts.function.visit.bean.ActivityProduct;
import com.privovik.sts.function.visit.bean.Competitor;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.function.visit.bean.Dot;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.function.visit.bean.VisitCycle;
import com.privovik.sts.function.visit.bean.VisitInfo;
import com.privovik.sts.function.visit.bean.VisitInfoFragmentData;
import com.privovik.sts.function.visit.bean.VisitListInfo;
import com.privovik.sts.function.visit.bean.VisitNewInfoListData;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.function.visit.bean.VisitReportNotNumber;
import com.privovik.sts.function.visit.bean.VisitReportNotTime;
import com.privovik.sts.function.visit.bean.VisitReportNumber;
import com.privovik.sts.function.visit.bean.VisitReportNumberDelivery;
import com.privovik.sts.function.visit.bean.VisitReportTime;
import com.privovik.sts.function.visit.bean.VisitReportTimeDetail;
import com.privovik.sts.function.visit.bean.VisitSelectActivityBeen;
import com.privovik.sts.function.visit.bean.VisitSelectCustomerbeen;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.model.Attendance;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.model.CostBudgetModel;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.model.EstimatedCostModel;
import com.privovik.sts.model.HelpModel;
import com.privovik.sts.model.InputParamsModel;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.PointList;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.model.ProductModel;
import com.privovik.sts.model.PromotionModel;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.model.StaffModel;
import com.privovik.sts.model.StockBean;
import com.privovik.sts.model.SupplyModel;
import com.privovik.sts.model.UserModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /*
     * 获取登录用户
     * */
    @FormUrlEncoded
    @POST("phone_login")
    Observable<BaseModel<UserModel>> phoneLogin(@Field("j_username") String j_username,
                                                @Field("j_password") String j_password,
                                                @Field("is_from") String is_from,
                                                @Field("imsi") String imsi);

    /*
    * 检查更新
    * */
    @POST("action/get_apk_version.action")
    Observable<BaseModel<SplashBean>> getAPKVersion();

    /*
     * 手机端查询个人自己库存
     * */
    @FormUrlEncoded
    @POST("action/get_productUserCollar_by_user.action")
    Observable<BaseModel<StockData>> getPersonalStock(@FieldMap Map<String, Object> map);

    /*
     * 手机端查询本部门有多少人
     * */
    @FormUrlEncoded
    @POST("action/get_userRole_by_Org_id.action")
    Observable<BaseModel<UnderlingData>> getOrgUser(@FieldMap Map<String, Object> map);

    /*
     * 手机端查询本部门库存
     * */
    @FormUrlEncoded
    @POST("action/get_productUserCollar_by_orgId.action")
    Observable<BaseModel<StockData>> getOrgStock(@FieldMap Map<String, Object> map);

    /*
     * 手机端查询托管库存
     * */
    @FormUrlEncoded
    @POST("action/get_productUserCollar_by_orgId1.action")
    Observable<BaseModel<EscrowStockData>> getEscrowStockList(@FieldMap Map<String, Object> map);

    /*
     * 根据组织名称查询组织子项
     * */
    @POST("action/get_children_byid.action")
    Observable<BaseModel<OrganizationModel>> getChildrenById(@Query("id") long parent_id,
                                                             @Query("keyword") String name);

    @POST("action/get_user_orgs.action")
    Observable<BaseModel<OfficeListData>> getOfficeList(@Query("id") long parent_id);

    /*
     * 获取组织列表
     * */
    @POST("action/get_organization_page.action")
    Observable<BaseModel<OrganizationModel>> getOrganizationPage(@Query("org_type") int org_type,
                                                                 @Query("page_start") int page_start,
                                                                 @Query("page_size") int page_size);

    /*
     * 获取所有得组织信息
     * */
    @POST("action/get_all_organization.action")
    Observable<BaseModel<OrganizationModel>> getAllOrganization();

    /*
     * 添加提醒
     * **/
    @FormUrlEncoded
    @POST("action/add_ActionVisit_day.action")
    Observable<BaseModel> addActionVisit(@FieldMap Map<String, Object> params);

    /*
     * 左侧菜单栏
     * */
    @POST("action/get_role_getmaxpower.action")
    Observable<BaseModel> isShowDistributor(@Query("id") long org_id);

    /*
     * 左侧菜单 客户维护
     * */
    @POST("action/get_point_list.action")
    Observable<BaseModel<VendorBean>> getPointList(@Query("point_type") int point_type,
                                                   @Query("page_start") int page_start,
                                                   @Query("page_size") int page_size);

    /*
     * 左侧菜单   添加客户
     * */
    @POST("action/get_point.action")
    Observable<BaseModel<Point>> getPointInfo(@Query("id") int point_id
    );

    /*
     * 左侧菜单   添加客户保存方法
     * */
    @FormUrlEncoded
    @POST("action/sub_point.action")
    Observable<BaseModel> subPoint(@FieldMap Map<String, Object> params);

    /**
     * Overload of the form-encoded subPoint just above, on the same path. Here every value goes
     * into the query string instead of the body, and Java picks this version only for this exact
     * argument list. A null String such as contacts or address_item is left off the URL, while the
     * int and double values are always sent, zeros included.
     */
    @POST("action/sub_point.action")
    Observable<BaseModel> subPoint(@Query("id") int id, @Query("point_name") String point_name,
                                   @Query("address") String address, @Query("gpsx") double gpsx,
                                   @Query("gpsy") double gpsy, @Query("point_type") int point_type,
                                   @Query("sub_point_type") int sub_point_type, @Query("contacts") String contacts,
                                   @Query("org_id") int org_id, @Query("address_item") String address_item);

    /*
  * 供应商   维护
  * */
    @FormUrlEncoded
    @POST("action/get_point_list.action")
    Observable<BaseModel<PointList>> getPointList(@FieldMap Map<String, Object> params);

    /**
     * Takes no arguments, so the request has neither query string nor form fields. The response
     * uses the same PointList type as the other point-list calls in this interface.
     */
    @POST("action/get_company_point_by_user_id.action")
    Observable<BaseModel<PointList>> getSalePointAll();

    /**
     * Each map entry becomes one body field, written as its value's toString. A null key or null
     * value makes Retrofit throw IllegalArgumentException while building the request, so callers
     * must leave absent values out of the map rather than put null.
     */
    @FormUrlEncoded
    @POST("action/get_company_point_all.action")
    Observable<BaseModel<PointList>> getBranchPointALL(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("action/get_sub_point_type.action")
    Observable<BaseModel<SubPointTypeBeen>> getSubPointType(@FieldMap Map<String, Object> map);

    /*
    * 根据点位id查询联系人等信息(地址列表)
    * */
    @FormUrlEncoded
    @POST("action/get_pointContact_byPoint_id.action")
    Observable<BaseModel<NewAddOrderAdress>> getPointContactByPointId(@FieldMap Map<String, Object> map);

    /*
     * 供应商   左侧菜单   编辑客户保存方法
     * */
    @FormUrlEncoded
    @POST("action/update_point.action")
    Observable<BaseModel> updatePoint(@FieldMap Map<String, Object> params);

    /**
     * Query-string twin of the form-encoded updatePoint above, using the same path. Unlike
     * subPoint's query version, org_id here is a long, so ids above the int range can only be sent
     * through this overload.
     */
    @POST("action/update_point.action")
    Observable<BaseModel> updatePoint(@Query("id") int id, @Query("point_name") String point_name,
                                      @Query("address") String address, @Query("gpsx") double gpsx,
                                      @Query("gpsy") double gpsy, @Query("point_type") int point_type,
                                      @Query("sub_point_type") int sub_point_type, @Query("contacts") String contacts,
                                      @Query("org_id") long org_id, @Query("address_item") String address_item);

    /*
     * 客户维护   入驻
     * */
    @FormUrlEncoded
    @POST("action/add_newContractUser.action")
    Observable<BaseModel> newContract(@FieldMap Map<String, Object> params);

    /*
     * 客户维护  协议
     * */
    @FormUrlEncoded
    @POST("action/newContractUser_pages.action")
    Observable<BaseModel<Agreement>> newContractUserPages(@FieldMap Map<String, Object> map);

    /*
     * 客户维护  编辑协议
     * */
    @FormUrlEncoded
    @POST("action/update_newContract.action")
    Observable<BaseModel> updateContract(@FieldMap Map<String, Object> params);

    /*
     * 客户维护  编辑协议通过id查询
     * */
    @POST("action/newContractUser_byId.action")
    Observable<BaseModel<Agreement>> getAgreementById(@Query("id") long id);

    /*
     * 五码  协议列表
     * */
    @FormUrlEncoded
    @POST("action/point_agreement_list.action")
    Observable<BaseModel<FiveCodeListData>> getFiveCodeContractList(@FieldMap Map<String, Object> params);

    /*
     * 五码  保存协议
     * */
    @FormUrlEncoded
    @POST("action/add_point_agreement.action")
    Observable<BaseModel> addFiveCodeContract(@FieldMap Map<String, Object> params);

    /*
     * 五码  协议查看详情
     * */
    @FormUrlEncoded
    @POST("action/point_agreement_detail.action")
    Observable<BaseModel<FiveCodeData>> getFiveCodeContract(@FieldMap Map<String, Object> params);

    /*
     * 五码协议点位选择  -- 前端添加查询
     * */
    @FormUrlEncoded
    @POST("action/get_point_list_wuma.action")
    Observable<BaseModel<PointList>> getPointFiveCodeList(@FieldMap Map<String, Object> params);

    /*
     * 五码协议产品选择  -- 前端添加查询
     * */
    @FormUrlEncoded
    @POST("action/select_fiveCode_productList.action")
    Observable<BaseModel<TypeProductData>> getFiveCodeProduct(@FieldMap Map<String, Object> params);

    /**
     * Uses the same path and the same id parameter as getAgreementById above but decodes the
     * payload as ContractModel. Which method the caller picks decides the bean shape; the request
     * itself is identical.
     */
    @POST("action/newContractUser_byId.action")
    Observable<BaseModel<ContractModel>> getContractById(@Query("id") long id);

    /*
    * 选择部门级联查询类型接口
    * */
    @FormUrlEncoded
    @POST("action/product_catena_list.action")
    Observable<BaseModel<TypeProductData>> getProductOfType(@FieldMap Map<String, Object> params);

    /*
    * 选择产品类型
    * */
    @FormUrlEncoded
    @POST("action/get_productPrice_page.action")
    Observable<BaseModel<PriceList>> getProductPriceList(@FieldMap Map<String, Object> params);

    /*
     * 选择商家以下所有部门
     * */
    @POST("action/get_user_org_stock_special.action")
    Observable<BaseModel<OrganizationModel>> getUserOrgStockSpecial(@Query("item_name") String item_name,
                                                                     @Query("item_type") int item_type);

    /*
     * 首页数据查询
     * **/
    @FormUrlEncoded
    @POST("action/get_index_point_and_order.action")
    Observable<BaseModel<MainData>> getMainData(@FieldMap Map<String, Object> params);


    /*
     * 选择部门库存
     * */

    @FormUrlEncoded
    @POST("action/query_stock_fromSAP.action")
    Observable<BaseModel<StockInfoData>> getStockFromSAP(@FieldMap Map<String, Object> params);

    /*
     * 物料领用    选择客户
     * */

    @FormUrlEncoded
    @POST("action/stockSend_querySends_point.action")
    Observable<BaseModel<EscrowStockDetailData>> getDotStockDetail(@FieldMap Map<String, Object> params);

    /*
     * 物料领用    选择客户申领库存
     * */

    @FormUrlEncoded
    @POST("action/stockSend_addStock_point.action")
    Observable<BaseModel> assignedStock(@FieldMap Map<String, Object> params);

    /*
     * 业代借出    提交
     * */

    @FormUrlEncoded
    @POST("action/stockSend_addStock_driver.action")
    Observable<BaseModel> sendStockDriver(@FieldMap Map<String, Object> params);

    /*
     * 个人申请/部门申请     提交申请物料
     * */
    @FormUrlEncoded
    @POST("action/stockSend_addStockApply.action")
    Observable<BaseModel> addApplyStock(@FieldMap Map<String, Object> params);

    /*
     * 个人归还/获取部门名称     获取子业代物料
     * */
    @FormUrlEncoded
    @POST("action/get_MyChild_list.action")
    Observable<BaseModel<UnderlingData>> getMyChildUsers(@FieldMap Map<String, Object> params);

    /*
     * 个人归还     提交归还物料
     * */
    @FormUrlEncoded
    @POST("action/stockSend_addStock_return_library.action")
    Observable<BaseModel> addLibraryScanStock(@FieldMap Map<String, Object> params);

    /*
     * 业代归还     根据物料编码查询物料信息
     * */
    @FormUrlEncoded
    @POST("action/get_product_by_qr_code.action")
    Observable<BaseModel<com.privovik.sts.function.home_clock.bean.ProductData>> queryCode(@FieldMap Map<String, Object> params);

    /*
     * 业代归还     提交归还
     * */

    @FormUrlEncoded
    @POST("action/stockSend_addStock_return_driver.action")
    Observable<BaseModel> addStockReturnDriver(@FieldMap Map<String, Object> params);

    /*
     * 申请审核    查询负责人的审批
     * */

    @FormUrlEncoded
    @POST("action/get_MyAuditData.action")
    Observable<BaseModel<com.privovik.sts.function.commission.Process>> getMyAuditData(@FieldMap Map<String, Object> params);

    /*
     * 申请审核    通过审批
     * */
    @FormUrlEncoded
    @POST("action/exec_workflow_success.action")
    Observable<BaseModel> execWorkFlowSuccess(@FieldMap Map<String, Object> params);

    /*
     * 出库扫码    查询点位物料
     * */
    @FormUrlEncoded
    @POST("action/query_stock_from_point.action")
    Observable<BaseModel<StockFromPoint>> queryStockFromPoint(@FieldMap Map<String, Object> params);

    /*
     * 出库扫码    查询物流单号
     * */
    @FormUrlEncoded
    @POST("action/get_order_ex_number.action")
    Observable<BaseModel<LogisticsData>> getExpress(@FieldMap Map<String, Object> params);

    /*
     * 出库扫码    物流单号提交
     * */
    @FormUrlEncoded
    @POST("action/stockSend_five_code.action")
    Observable<BaseModel> submitLogisticsData(@FieldMap Map<String, Object> params);

    /*
    * 出库扫码    获取申请出库单
    * */

    @FormUrlEncoded
    @POST("action/stockSend_queryApply.action")
    Observable<BaseModel<OutGoingApply>> getStockApply(@FieldMap Map<String, Object> params);

    /*
 * 出库扫码    申请出库单明细
 * */
    @POST("action/get_applyDetial_byApplyIdStock.action")
    Observable<BaseModel<ApplyStock>> getStockApplyInfo(@Query("apply_id") long id);

    /*
     * 出库扫码    获取订单信息
     * */

    @FormUrlEncoded
    @POST("action/stockSend_queryOrder.action")
    Observable<BaseModel<OrderItemModel>> getStockOrder(@FieldMap Map<String, Object> params);

    /**
     * Sends the id as a query parameter on an empty POST. Compare getStockOrderInfo3, which
     * reaches a different path with a form map and still decodes into OrderStock.
     */
    @POST("action/get_order_detailStock2.action")
    Observable<BaseModel<OrderStock>> getStockOrderInfo(@Query("id") long id);

    /*
     * 出库扫码    获取报销单
     * */

    @FormUrlEncoded
    @POST("action/stockSend_queryApplyReimbursement.action")
    Observable<BaseModel<OutStockReimbursementData>> getStockReimbursement(@FieldMap Map<String, Object> params);

    /*
 * 出库扫码    添加报销单
 * */

    @FormUrlEncoded
    @POST("action/stockSend_addStockApplyReimbursement.action")
    Observable<BaseModel> addReimbursementStock(@FieldMap Map<String, Object> params);

    /*
     * 出库扫码    报销单关联产品
     * */
    @POST("action/get_applyReimbursementStock_byid.action")
    Observable<BaseModel<ReimbursementProductData>> getStockReimbursementProduct(@Query("id") long id);

    /*
 * 出库扫码    获取关联订单信息
 * */
    @FormUrlEncoded
    @POST("action/stockSend_queryOrder_driver.action")
    Observable<BaseModel<OrderItemModel>> getDriverStockOrder(@FieldMap Map<String, Object> params);

    /*
     * 部门领用   获取申请单
     * */

    @FormUrlEncoded
    @POST("action/stockSend_getStockSends.action")
    Observable<BaseModel<SendOutGoodsInfoData>> getSendOutGoodsInfo(@FieldMap Map<String, Object> params);

    /*
* 部门领用   获取申请单信息
* */
    @FormUrlEncoded
    @POST("action/stockSend_Order_Point.action")
    Observable<BaseModel<OrderItemModel>> getStockOrderPoint(@FieldMap Map<String, Object> params);

    /*
     * 业代送货 扫码订单
     * */
    @FormUrlEncoded
    @POST("action/stockSend_querySend_by_order_item.action")
    Observable<BaseModel<OrderDeliveryListDetails>> getStockSendQuerySendByOrderItem(@FieldMap Map<String, Object> params);

    /*
     *
     *业代送货 订单详情 数据查询
     * */
    @FormUrlEncoded
    @POST("action/stockSend_querySend_by_order_item.action")
    Observable<BaseModel> getStockSendQueryByOrder(@FieldMap Map<String, Object> params);

    /*
     *
     *业代送货  扫码后数量统计查询
     * */

    @FormUrlEncoded
    @POST("action/query_gift_count_by_id.action")
    Observable<BaseModel<OrderDeliveryListDetailsProductBeen>> queryGiftCountById(@FieldMap Map<String, Object> params);

    /*
     *业代送货  扫码跳判断物流信息
     * */
    @FormUrlEncoded
    @POST("action/stockSend_querySend_by_order2.action")
    Observable<BaseModel<OrderDeliveryListDetails>> getJudgeLogistics(@FieldMap Map<String, Object> params);

    /*
     *业代送货  提交
     * */
    @FormUrlEncoded
    @POST("action/stockSend_addStock.action")
    Observable<BaseModel> addStock(@FieldMap Map<String, Object> params);

    /*
     * 零散托管推送    查询物料信息
     * */
    @POST("action/query_stockAll_fromSAP.action")
    Observable<BaseModel<StockBean>> getAllStock();

    /*
     * 获取点位库存
     * */
    @FormUrlEncoded
    @POST("action/get_stock_page.action")
    Observable<BaseModel<DotStockPageData>> getDotStockPage(@FieldMap Map<String, Object> params);


    /**
     * Takes no parameters. The request carries only what the Retrofit client adds outside this
     * interface, and the payload is read as MobileSet.
     */
    @POST("action/get_mobile_set.action")
    Observable<BaseModel<MobileSet>> getMobileSet();

    /*
     * 扫码退货   扫码请求的数据
     * */
    @FormUrlEncoded
    @POST("action/get_qr_product.action")
    Observable<BaseModel<ScanCodeData>> queryQrCode(@FieldMap Map<String, Object> map);

    /*
     * 扫码退货  去扫码后获取的数据
     * */
    @FormUrlEncoded
    @POST("action/get_qr_stock_code_user.action")
    Observable<BaseModel<QRProduct>> queryQRCode(@FieldMap Map<String, Object> map);

    /*
     * 扫码退货  获取部门名称
     * */
    @POST("action/get_userRole_byUserId.action")
    Observable<BaseModel<OrganizationAllModel>> getUserRoleByUserId();

    /*
     * 扫码退货   提交退货
     * */
    @FormUrlEncoded
    @POST("action/sub_return_five_order.action")
    Observable<BaseModel> subReturnOrder(@FieldMap Map<String, Object> map);

    /**
     * Returns a raw BaseModel, so whatever payload the server sends is decoded with no target
     * bean. Callers must read the result without a typed getter.
     */
    @POST("action/get_amount_money_By_User_id.action")
    Observable<BaseModel> getMonthMoney();

    /*
 * 条码管理   扫条形码
 * */
    @FormUrlEncoded
    @POST("action/get_qr_stock_code.action")
    Observable<BaseModel<QRCodeData>> getQRProduct(@FieldMap Map<String, Object> map);

    /**
     * The map is form-encoded into the body, and the payload is decoded as Leave, the same bean
     * used by the leave list and holiday lookups further down.
     */
    @FormUrlEncoded
    @POST("action/get_overtime_byid.action")
    Observable<BaseModel<Leave>> getOverTime(@FieldMap Map<String, Object> map);

    /**
     * Five query parameters, all sent even when numeric zero; a null startDate, endDate or time
     * string is simply left off the URL. The Java parameter names match the wire names except for
     * their case in userId and org_id, which are written exactly as declared.
     */
    @POST("action/get_workPlan_num.action")
    Observable<BaseModel<RunBean>> getWorkPlanNum(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("org_id") long org_id, @Query("time") String time, @Query("userId") long userId);

    /**
     * Form-encoded map request; it returns the shared PointList bean, so the screen can reuse the
     * point-list parsing used by the other point queries.
     */
    @FormUrlEncoded
    @POST("action/get_workPlan_pointTypeData.action")
    Observable<BaseModel<PointList>> getWorkPlanPointTypeData(@FieldMap Map<String, Object> map);

    /**
     * Both itemId and flowName go on the query string, where Retrofit URL-encodes flowName. A name
     * containing spaces or non-ASCII characters is therefore sent percent-encoded.
     */
    @POST("action/init_auditrecord.action")
    Observable<BaseModel<ProcessRecord>> initAuditRecord(@Query("itemId") long itemId,
                                                         @Query("flowName") String flowName);

    /**
     * Parameterless POST whose payload is decoded as HelpModel.
     */
    @POST("action/get_all_help.action")
    Observable<BaseModel<HelpModel>> getAllHelp();

    /*
      * OA审批  成本预算
      * */
    @POST("action/get_all_salePlanCostBudget.action")
    Observable<BaseModel<CostBudgetModel>> getAllCostBudget();

    /*
  * OA审批  输入参数
  * */
    @POST("action/get_all_contractGdlSet.action")
    Observable<BaseModel<InputParamsModel>> getAllGdlSet();

    /*
  * OA审批  合作单位
  * */
    @POST("action/get_all_collaborationUnit.action")
    Observable<BaseModel<Collaboration>> getAllCollaborationUnit();


    /**
     * Query parameter wf_process_id takes a long. The raw BaseModel result leaves the audit info
     * payload untyped for the caller.
     */
    @POST("action/load_auditinfo.action")
    Observable<BaseModel> loadAuditInfo(@Query("wf_process_id") long wf_process_id);

    /**
     * Same query names as initAuditRecord, itemId and flowName, but a different path and an
     * untyped result. Swapping the two calls would change both the endpoint and the decoded shape.
     */
    @POST("action/init_auditinfo.action")
    Observable<BaseModel> initAuditInfo(@Query("itemId") long itemId,
                                        @Query("flowName") String flowName);

    /*
     * OA审批  获取审批通过后所有审批的值
     * */
    @POST("action/get_child_wfFlow.action")
    Observable<BaseModel> getChildWFFlow(@Query("table_name") String table_name,
                                         @Query("item_id") long item_id);

    /*
       * 广宣品   查询广宣品
       * */
    @POST("action/get_Propaganda_list.action")
    Observable<BaseModel<GuangXuanPromotion>> getPromotionVisit();

    /*
     * 广宣品   新增保存接口
     * */
    @FormUrlEncoded
    @POST("action/add_addFinishVisit_day.action")
    Observable<BaseModel> finishVisit(@FieldMap Map<String, Object> params);

    /*
     * 广宣品   获取拜访单详情
     * */
    @FormUrlEncoded
    @POST("action/get_finishvisit_byid.action")
    Observable<BaseModel<VisitInfo>> getVisitInfo(@FieldMap Map<String, Object> params);

    /*
     * 广宣品   获取拜访单列表
     * */
    @FormUrlEncoded
    @POST("action/get_subordinatevisit_byid.action")
    Observable<BaseModel<VisitListInfo>> getSubordinateVisit(@FieldMap Map<String, Object> params);

    /*
     * 广宣品   申请列表查询
     * */
    @FormUrlEncoded
    @POST("action/get_user_visitInfo_day.action")
    Observable<BaseModel> getVisitRecord(@FieldMap Map<String, Object> params);

    /*
     * 广宣品   拜访日期检索拜访单
     * */
    @FormUrlEncoded
    @POST("action/get_user_visitInfo_by_visitId.action")
    Observable<BaseModel<VisitListInfo>> getVisitInfoById(@FieldMap Map<String, Object> params);

    /*
     * 媒介素材   获取素材
     * */
    @FormUrlEncoded
    @POST("action/get_getLibrary_page.action")
    Observable<BaseModel<Library>> getLibrary(@FieldMap Map<String, Object> params);

    /*
     * 申请审核      审批单明细
     * */

    @POST("action/get_MyAuditData.action")
    Observable<BaseModel> getMyAuditData(@Query("page_start") int page_start,
                                         @Query("page_size") int page_size,
                                         @Query("flownames") String flownames);

    /**
     * Shares its path with getVisitByMonth below. The two requests can be identical, and only the
     * declared bean, VisitNewInfoListData here, differs.
     */
    @FormUrlEncoded
    @POST("action/get_pointVisitPlan_month.action")
    Observable<BaseModel<VisitNewInfoListData>> getPointVisitPlanMonth(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getPointVisitPlanMonth, decoded as VisitInfoFragmentData instead. Callers
     * choose by which bean their screen reads.
     */
    @FormUrlEncoded
    @POST("action/get_pointVisitPlan_month.action")
    Observable<BaseModel<VisitInfoFragmentData>> getVisitByMonth(@FieldMap Map<String, Object> params);

    /*
     * 个人中心     修改手机号
     * */
    @POST("action/update_user.action")
    Observable<BaseModel> upPhone(@Query("mobile") String mobile,
                                  @Query("id") long id);

    /**
     * The leading slash makes this path absolute, so it replaces any path part of the base URL
     * instead of being appended to it. contract_id is URL-encoded into the path, so a slash inside
     * it becomes %2F, and a null id throws IllegalArgumentException. The response is decoded
     * straight into ElectronicContract, without the BaseModel wrapper every other call uses.
     */
    @POST("/bestSign/contract/read/{contract_id}")
    Observable<ElectronicContract> isCanContractInfo(@Path("contract_id") String contract_id);

    /*
    *拜访单
    * */
    @FormUrlEncoded
    @POST("action/get_pointVisitPlan_day.action")
    Observable<BaseModel<Dot>> getPointVisit(@FieldMap Map<String, Object> params);

    /*
    *附近客户列表
    * */
    @FormUrlEncoded
    @POST("action/get_pointNearby_id.action")
    Observable<BaseModel<Dot>> getSimilarPoint(@FieldMap Map<String, Object> params);

    /*
    *附近客户查询点位名称
    * */
    @FormUrlEncoded
    @POST("action/get_pointNearby_id.action")
    Observable<BaseModel<VisitSelectCustomerbeen>> getPointNearById(@FieldMap Map<String, Object> params);

    /*
    * 客户管理新增拜访单保存
    * */
    @FormUrlEncoded
    @POST("action/add_pointVisitPlan_day.action")
    Observable<BaseModel> addPointVisit(@FieldMap Map<String, Object> params);

    /*
    * 开始拜访
    * */
    @FormUrlEncoded
    @POST("action/start_point_visit.action")
    Observable<BaseModel<VisitSelectManagerBeen>> startPointVisit(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded submit with an untyped result. Callers only learn success or failure from the
     * raw BaseModel.
     */
    @FormUrlEncoded
    @POST("action/finish_point_visit.action")
    Observable<BaseModel> finishPointVisit(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded into DisplayProduct.
     */
    @FormUrlEncoded
    @POST("action/get_pointproductdisplay_id.action")
    Observable<BaseModel<DisplayProduct>> getProductDisplay(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the payload is read as ActivityProduct.
     */
    @FormUrlEncoded
    @POST("action/get_activitieproduct_list.action")
    Observable<BaseModel<ActivityProduct>> getActivityProduct(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the payload is read as ActivityEffect.
     */
    @FormUrlEncoded
    @POST("action/get_activitieresult_list.action")
    Observable<BaseModel<ActivityEffect>> getActivityEffect(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the payload is read as VisitCycle.
     */
    @FormUrlEncoded
    @POST("action/get_visittime_all.action")
    Observable<BaseModel<VisitCycle>> getVisitTimeAll(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as Competitor.
     */
    @POST("action/get_competition_list.action")
    Observable<BaseModel<Competitor>> getCompetitionList();

    /*
    *客户所有协议
    * */
    @POST("action/newContractUser_byPointId.action")
    Observable<BaseModel<Agreement>> getContractProduct(@Query("point_id") long point_id);

    /**
     * Sends point_id as a query value and returns a raw BaseModel, so the balance arrives untyped.
     */
    @POST("action/get_order_money_bystatus.action")
    Observable<BaseModel> getDotBalance(@Query("point_id") long point_id);

    /*
    *点位年度达成进度条
    * */
    @POST("action/get_order_sumamount.action")
    Observable<BaseModel<Financial>> getAchievement(@Query("id") long id);

    /*
     *  首页获取群信息
     **/
    @POST("action/sts_index_group_info.action")
    Observable<BaseModel<GroupData>> getGroupInfo();

    /*
     *拜访报表接口
     * **/
    @FormUrlEncoded
    @POST("action/get_pointType_message.action")
    Observable<BaseModel<VisitReportNumberDelivery>> getPointTypeMessage(@FieldMap Map<String, Object> params);

    /*
     拜访率-计划
     */
    @FormUrlEncoded
    @POST("action/get_pointvisit_ra.action")
    Observable<BaseModel<VisitReportNumber>> getPointVisitRate(@FieldMap Map<String, Object> params);

    /*
 拜访率-实际
 */
    @FormUrlEncoded
    @POST("action/get_pointvisit_time.action")
    Observable<BaseModel<VisitReportTime>> getPointVisitTime(@FieldMap Map<String, Object> params);

    /*
     未拜访率-计划
     */
    @FormUrlEncoded
    @POST("action/get_pointnovisit_rate.action")
    Observable<BaseModel<VisitReportNotNumber>> getPointNoVisitRate(@FieldMap Map<String, Object> params);

    /*
     未拜访率-实际
     */
    @FormUrlEncoded
    @POST("action/get_pointnovisit_time.action")
    Observable<BaseModel<VisitReportNotTime>> getPointNoVisitTime(@FieldMap Map<String, Object> params);

    /*
     拜访率-计划数跳转接口
     */
    @FormUrlEncoded
    @POST("action/get_pointvisit_circle.action")
    Observable<BaseModel<VisitNewUnderlingbeen>> getPointVisitCircle(@FieldMap Map<String, Object> params);

    /*
    拜访率-计划数跳转详情接口
    */
    @FormUrlEncoded
    @POST("action/get_point_visit_detail_by_id.action")
    Observable<BaseModel<VisitNewUnderlingbeen.PageBean.LstBean>> getPointVisitDetailById(@FieldMap Map<String, Object> params);

    /*
     * 拜访率/次数-实际次数跳转接口
     */
    @FormUrlEncoded
    @POST("action/get_pointTime_list.action")
    Observable<BaseModel<VisitReportTimeDetail>> getPointTimeList(@FieldMap Map<String, Object> params);


    /*
    签到接口
    * */
    @FormUrlEncoded
    @POST("action/check_checkwork_sign.action")
    Observable<BaseModel<ClockInfo>> getClockInfo(@FieldMap Map<String, Object> params);

    /*
    * 根据角色查产品(分发角色查询是否显示分店供应产品)
    * */
    @FormUrlEncoded
    @POST("action/get_marketProTypePoint_ByOrgId.action")
    Observable<BaseModel<DistributorData>> getProTypePoint(@FieldMap Map<String, Object> params);

    /**
     * Decodes into SalesBackReportCustomer, the same bean as getPointPageByTime further down. The
     * two differ only in path, so one parser serves both report variants.
     */
    @FormUrlEncoded
    @POST("action/get_report_send_detail_by_timeType.action")
    Observable<BaseModel<SalesBackReportCustomer>> getPointPageByTimeType(@FieldMap Map<String, Object> params);

    /*
              * 拜访下级   下钻数据
              * */
    @FormUrlEncoded
    @POST("action/get_pointVisitPlanother_day.action")
    Observable<BaseModel<VisitPoint>> getPointVisitPlan(@FieldMap Map<String, Object> params);

    /*
             * 根据code查询物流公司
             * */
    @FormUrlEncoded
    @POST("action/getComp_by_code.action")
    Observable<BaseModel<LogisticsCode>> getLogisticsCompany(@FieldMap Map<String, Object> params);

    /*
    * 退货单
    * */

    @FormUrlEncoded
    @POST("action/get_five_return_order.action")
    Observable<BaseModel<ReturnListData>> getReturnOrderList(@FieldMap Map<String, Object> params);

    /*
    * 选择业务员
    * */
    @FormUrlEncoded
    @POST("action/get_userInfo_byCondition.action")
    Observable<BaseModel<UserModel>> getSubordinates(@FieldMap Map<String, Object> params);

    /*
     拜访 获取附近点位
     */
    @FormUrlEncoded
    @POST("action/get_point_new.action")
    Observable<BaseModel<PointList>> getDotTypeList(@FieldMap Map<String, Object> params);

    /*
* 销量查看页面 选择部门功能
* */
    @FormUrlEncoded
    @POST("action/get_point_fororder.action")
    Observable<BaseModel<PointList>> getPointForcoder(@FieldMap Map<String, Object> params);

    /*
    * 下单    保存方法
    * */
    @FormUrlEncoded
    @POST("action/sub_order.action")
    Observable<BaseModel> subOrder(@FieldMap Map<String, Object> params);

    /*
    * 确认收货  查询可收货状态
    * */
    @FormUrlEncoded
    @POST("action/stockSend_querySend_by_point.action")
    Observable<BaseModel<WaitReceivingGoodsListData>> getSendStockList(@FieldMap Map<String, Object> params);

    /*
    * 消费记录  查询订单
    * */

    @FormUrlEncoded
    @POST("action/get_order_page.action")
    Observable<BaseModel<SalesReportCustomer>> getOrderPage(@FieldMap Map<String, Object> params);

    /**
     * Query version of the order page, sending page_start, page_size, keyword and is_submit. The
     * Java parameter type is sent under the wire name is_submit, and a null keyword is dropped
     * from the URL. getOrder_page2 reaches the same path with a form map and decodes
     * OrderListFragmentBeen instead of OrderModel.
     */
    @POST("action/get_order_page2.action")
    Observable<BaseModel<OrderModel>> getOrder_page(@Query("page_start") int page_start, @Query("page_size") int page_size, @Query("keyword") String keyword, @Query("is_submit") int type);

    /*
    * 广宣品申请  根据根据点位id查询店员  分档
    * */
    @FormUrlEncoded
    @POST("action/get_point_visit_role_product.action")
    Observable<BaseModel<VisitSelectActivityBeen>> getPointVisitRoleProduct(@FieldMap Map<String, Object> params);

    /*
    * 消费记录  查询订单详情
    * */
    @POST("action/get_order_detail.action")
    Observable<BaseModel<OrdreNewDetailBeen>> getOrderDetail(@Query("id") long id);
    /*
    * 提醒/未来7天日期
    * */
    @POST("action/get_sumday_byid.action")
    Observable<BaseModel> getSumday();

    /**
     * Form-encoded update with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/update_apply.action")
    Observable<BaseModel> upDataApply(@FieldMap Map<String, Object> params);

    /*
    *零散托管  案场表
    * */

    @FormUrlEncoded
    @POST("action/save_or_update_activity_four_three_ready.action")
    Observable<BaseModel> saveReportPrePared(@FieldMap Map<String, Object> params);

    /*
    *零散托管  案场表  列表
    * */

    @FormUrlEncoded
    @POST("action/get_activity_four_three_ready_list.action")
    Observable<BaseModel<ReportPerParedListData>> getReportPreparedList(@FieldMap Map<String, Object> params);

    /*
    *零散托管  案场表 详情
    * */

    @FormUrlEncoded
    @POST("action/get_activity_four_three_ready_by_id.action")
    Observable<BaseModel<ImplementData>> getReportPreparedDetail(@FieldMap Map<String, Object> params);
    /*
    *零散托管  修改密码
    * */

    @FormUrlEncoded
    @POST("action/set_password.action")
    Observable<BaseModel> setPassword(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /*
    *拜访计划下——拜访录入 保存问题
    * */

    @FormUrlEncoded
    @POST("action/add_pointContact.action")
    Observable<BaseModel> addPointContact(@FieldMap Map<String, Object> params);

    /*
    *拜访计划下——拜访录入 更新问题
    * */

    @FormUrlEncoded
    @POST("action/update_pointContact.action")
    Observable<BaseModel> updatePointContact(@FieldMap Map<String, Object> params);

    //OA采购申请提交
    @FormUrlEncoded
    @POST("action/add_apply_procurement.action")
    Observable<BaseModel> subApplyProcurement(@FieldMap Map<String, Object> params);

    //查询所有的OA采购申请单
    @FormUrlEncoded
    @POST("action/get_apply_procurement_page.action")
    Observable<BaseModel<PurchaseApply>> getApplyProcurementList(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理   查询所有未完成的的合同列表
    * */

    @FormUrlEncoded
    @POST("action/get_oa_contract_page.action")
    Observable<BaseModel<OaManagementBeen>> getOaContractPage(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理   查询所有点位
    * */
    @FormUrlEncoded
    @POST("action/get_oa_contract_point.action")
    Observable<BaseModel<OAContractProduct>> getOaContractProduct(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理   查询点位关联产品
    * */
    @FormUrlEncoded
    @POST("action/get_oa_contract_product_by_point.action")
    Observable<BaseModel<ProductData>> getContractProductPage(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理 保存合同
    * */
    @FormUrlEncoded
    @POST("action/add_Oa_Contract.action")
    Observable<BaseModel> addOAContract(@FieldMap Map<String, Object> params);

    /*
        * OA合同管理  查询所有合同详情
        * */
    @FormUrlEncoded
    @POST("action/get_oa_contract_byId.action")
    Observable<BaseModel<ContractDetailBeen>> getOAContractById(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理  确认签字
    * */
    @FormUrlEncoded
    @POST("action/add_Oa_Sign.action")
    Observable<BaseModel> addOASign(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理  签单详情
    * */

    @FormUrlEncoded
    @POST("action/get_oa_sign_byId.action")
    Observable<BaseModel<SignInDetailBeen>> getOaSignById(@FieldMap Map<String, Object> params);

    /*
    * OA合同管理   作废合同
    * */
    @FormUrlEncoded
    @POST("action/update_oa_contract_enable.action")
    Observable<BaseModel> updateOAContract(@FieldMap Map<String, Object> params);

    /*
     * 绑定JGPush
     * */
    @FormUrlEncoded
    @POST("action/jg_binding.action")
    Observable<BaseModel> bindJG(@FieldMap Map<String, Object> params);

    /*
    * 终端申领上传文件
    * */
    @FormUrlEncoded
    @POST("action/add_activity_productUserCollar.action")
    Observable<BaseModel> addProductCollar(@FieldMap Map<String, Object> fields);

    /*
           * 终端申领   获取借款详情
           * */
    @POST("action/get_activity_reimbursement_ById.action")
    Observable<BaseModel<WriteOffInfoData>> getWriteOffInfo(@Query("id") long id);

    /*
         * 终端申领   点位申领物料信息
                   * */
    @FormUrlEncoded
    @POST("action/get_productUserCollarItemByUser.action")
    Observable<BaseModel<WateBillData>> getUseCollarItem(@FieldMap Map<String, Object> params);

    /*
            * 终端申领   查询申领单信息
    * */
    @FormUrlEncoded
    @POST("action/get_productUserCollarItem.action")
    Observable<BaseModel<WateBillData>> getCollarItem(@FieldMap Map<String, Object> params);

    /*
  * 提交申领单  查看已提交申领单
  * */
    @FormUrlEncoded
    @POST("action/get_activity_reimbursement_ByOrgId.action")
    Observable<BaseModel> getIsWriteOff(@FieldMap Map<String, Object> params);

    /*
              * 提交申领单  提交明细
              * */
    @FormUrlEncoded
    @POST("action/sub_marketActivity.action")
    Observable<BaseModel> subActivity(@FieldMap Map<String, Object> params);

    /*
  * 提交申领单    编辑表格保存
  * */
    @FormUrlEncoded
    @POST("action/save_or_update_activity_four_three_case.action")
    Observable<BaseModel> saveCaseData(@FieldMap Map<String, Object> params);

    /*
    *  提交申领单   提交审核
    * */
    @FormUrlEncoded
    @POST("action/sub_marketActivityImplement.action")
    Observable<BaseModel<ImplementInfoData>> subActivityImplement(@FieldMap Map<String, Object> params);

    /*
     *性价比 -- 删除行社活动实现单
     * */
    @POST("action/delete_activity_implemenByActivityId.action")
    Observable<BaseModel> deleteImplement(@Query("id") long id);

    /*
    *行销签到 --行销签到初始化
    * */

    @FormUrlEncoded
    @POST("action/get_checkwork_sign_list.action")
    Observable<BaseModel<Attendance>> getCheckWorkSignList(@FieldMap Map<String, Object> params);

    //新增协议(分店)
    @FormUrlEncoded
    @POST("action/add_newContractSale.action")
    Observable<BaseModel> addNewContractSale(@FieldMap Map<String, Object> map);

    /*
              * 派发重新绑定
                  * */
    @FormUrlEncoded
    @POST("action/add_point_bound.action")
    Observable<BaseModel> addBindingPoint(@FieldMap Map<String, Object> stringObjectMap);

    /**
     * The payload is a boxed Long, so assigning it to a primitive long unboxes it and throws
     * NullPointerException if it is null.
     */
    @POST("action/get_point_id.action")
    Observable<BaseModel<Long>> getPointId(@Query("id") long id);

    /**
     * Form-encoded submit; the result is a raw BaseModel.
     */
    @FormUrlEncoded
    @POST("action/sub_marketActivityReimbursement.action")
    Observable<BaseModel> subWriteOff(@FieldMap Map<String, Object> stringObjectMap);

    /*
                                  * 已绑定渠道列表
                                      * */
    @FormUrlEncoded
    @POST("action/get_point_bound_page.action")
    Observable<BaseModel<BindingListData>> getBindingList(@FieldMap Map<String, Object> stringObjectMap);

    /**
     * Form-encoded submit with an untyped result; its details are read back through
     * getCostJudgeDetail and getCostJudgeList.
     */
    @FormUrlEncoded
    @POST("action/apply_subTastWine.action")
    Observable<BaseModel> addCostJudgeApply(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded submit; its entries are read back through getDailyList and getDailyItem.
     */
    @FormUrlEncoded
    @POST("action/add_daily.action")
    Observable<BaseModel> addDaily(@FieldMap Map<String, Object> params);

    /**
     * Uses the same path as newContract above, also with a form map and a raw result. The two
     * methods send identical requests when given the same map.
     */
    @FormUrlEncoded
    @POST("action/add_newContractUser.action")
    Observable<BaseModel> addNewContractUser(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded submit with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/add_receipts_report.action")
    Observable<BaseModel> addReceiptsReport(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded submit; getTravelList and getTravelApplyInfo read these entries.
     */
    @FormUrlEncoded
    @POST("action/apply_travel_sub.action")
    Observable<BaseModel> addTravelApply(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded submit; getTreatList and getTreatApplyInfo read these entries.
     */
    @FormUrlEncoded
    @POST("action/apply_pleaseEatAdd.action")
    Observable<BaseModel> addTreatApply(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/stockSend_resetSendStock.action")
    Observable<BaseModel> againSendStock(@FieldMap Map<String, Object> params);

    /**
     * version, count and page are all Strings, so the caller formats numbers itself, for example
     * page "1". A null one is omitted from the query rather than sent empty.
     */
    @POST("action/checkDataDictionary.action")
    Observable<BaseModel<DictionaryItem>> checkDataDictionary(@Query("version") String version, @Query("count") String count,
                                                              @Query("page") String page);

    /**
     * Same three String query parameters as checkDataDictionary, on a different path, decoded into
     * ProductModel.
     */
    @POST("action/check_product.action")
    Observable<BaseModel<ProductModel>> checkProduct(@Query("version") String version, @Query("count") String count,
                                                     @Query("page") String page);

    /**
     * Form-encoded delete with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/delete_pointVisitPlan_day.action")
    Observable<BaseModel> deletePlanVisit(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST returning a raw BaseModel, so the count is read without a declared type.
     */
    @POST("action/get_checkWorkrest_count.action")
    Observable<BaseModel> geRestCount();

    /**
     * Shares its path with getAccountDetailDetails below. This method decodes MoneyBackDetails
     * from the same kind of request.
     */
    @FormUrlEncoded
    @POST("action/get_account_detail_detail.action")
    Observable<BaseModel<MoneyBackDetails>> getAccountDetailDetail(@FieldMap Map<String, Object> params);

    /**
     * Same path and form map as getAccountDetailDetail, decoded as Details instead.
     */
    @FormUrlEncoded
    @POST("action/get_account_detail_detail.action")
    Observable<BaseModel<Details>> getAccountDetailDetails(@FieldMap Map<String, Object> params);

    /**
     * Despite the similar name, this hits a different path from getAccountsReceivableDetails
     * below; both decode BalanceDetails.
     */
    @FormUrlEncoded
    @POST("action/get_point_account_balance.action")
    Observable<BaseModel<BalanceDetails>> getAccountsReceivableDetail(@FieldMap Map<String, Object> params);

    /**
     * Differs from getAccountsReceivableDetail by one letter in the method name but targets
     * another path. Picking the wrong one changes the endpoint while the result type stays the
     * same.
     */
    @FormUrlEncoded
    @POST("action/get_accounts_receivable_detail.action")
    Observable<BaseModel<BalanceDetails>> getAccountsReceivableDetails(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the payload is decoded as ActivityCreateType.
     */
    @FormUrlEncoded
    @POST("action/get_marketItemTypeCost_by_activity.action")
    Observable<BaseModel<ActivityCreateType>> getActivityContentTypeOrCost(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as CostModel, the same bean as getDictionaryCost on another path.
     */
    @FormUrlEncoded
    @POST("action/get_dictionary_activity.action")
    Observable<BaseModel<CostModel>> getActivityCost(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the payload is decoded as ActivityDynamicData.
     */
    @FormUrlEncoded
    @POST("action/get_marketActivityImplement_index.action")
    Observable<BaseModel<ActivityDynamicData>> getActivityDynamicList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ImplementInfoData, the bean also returned by
     * subActivityImplement and getImplementRecord.
     */
    @FormUrlEncoded
    @POST("action/get_activity_implement_page.action")
    Observable<BaseModel<ImplementInfoData>> getActivityImplement(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityImplementDetialData.
     */
    @FormUrlEncoded
    @POST("action/get_marketActivityImplement_detial.action")
    Observable<BaseModel<ActivityImplementDetialData>> getActivityImplementDetial(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes ActivityInfoData, the same bean as the item list and page
     * calls next to it.
     */
    @POST("action/get_market_activityById.action")
    Observable<BaseModel<ActivityInfoData>> getActivityInfo(@Query("id") long id);

    /**
     * Query parameter activity_id as a long, decoded into ActivityInfoData.
     */
    @POST("action/get_market_activity_item.action")
    Observable<BaseModel<ActivityInfoData>> getActivityItemList(@Query("activity_id") long activity_id);

    /**
     * Form-encoded paging request that also yields ActivityInfoData, so the one bean covers a
     * single item, item lists and pages.
     */
    @FormUrlEncoded
    @POST("action/get_market_activityPage.action")
    Observable<BaseModel<ActivityInfoData>> getActivityListPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityDot.
     */
    @FormUrlEncoded
    @POST("action/query_point_activity_implement.action")
    Observable<BaseModel<ActivityDot>> getActivityPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ApplyReimbursement, also returned by the by-id and page
     * reimbursement calls below.
     */
    @FormUrlEncoded
    @POST("action/get_applyReimbursement_by_top_Id.action")
    Observable<BaseModel<ApplyReimbursement>> getActivityReimbursement(@FieldMap Map<String, Object> params);

    /**
     * Form map request; the page is decoded as WriteOffListData.
     */
    @FormUrlEncoded
    @POST("action/get_applyReimbursement_by_top_page.action")
    Observable<BaseModel<WriteOffListData>> getActivityReimbursementPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityReportFormData.
     */
    @FormUrlEncoded
    @POST("action/get_marketActivityImplement.action")
    Observable<BaseModel<ActivityReportFormData>> getActivityReportFormData(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityReportFormItemData.
     */
    @FormUrlEncoded
    @POST("action/get_marketActivityImplement_item.action")
    Observable<BaseModel<ActivityReportFormItemData>> getActivityReportFormItem(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityTypeProduct.
     */
    @FormUrlEncoded
    @POST("action/get_marketTypeProduct_by_activity_type.action")
    Observable<BaseModel<ActivityTypeProduct>> getActivityTypeProduct(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as HistoricalBilling.
     */
    @FormUrlEncoded
    @POST("action/get_all_accounts_receivable_detail.action")
    Observable<BaseModel<HistoricalBilling>> getAllAccountsReceivableDetail(@FieldMap Map<String, Object> params);

    /**
     * The payload is declared as an ArrayList of AllParentOrg, so the converter expects a JSON
     * array in that position.
     */
    @FormUrlEncoded
    @POST("action/get_all_parantOrg.action")
    Observable<BaseModel<ArrayList<AllParentOrg>>> getAllParentOrg(@FieldMap Map<String, Object> params);

    /**
     * Same path as getPromotionDropListAll further down, but isProcurement here is a String and
     * may be null, which drops it from the URL. The int overload always sends a number.
     */
    @POST("action/get_promotionDroplist_all.action")
    Observable<BaseModel<PromotionModel>> getAllPromotion(@Query("isProcurement") String isProcurement);

    /**
     * Parameterless POST; the payload is decoded as RoleBean.
     */
    @POST("action/get_all_role.action")
    Observable<BaseModel<RoleBean>> getAllRole();

    /**
     * Parameterless POST; the payload is decoded as AllYearTarget.
     */
    @POST("action/sts_index_all_target.action")
    Observable<BaseModel<AllYearTarget>> getAllYearTarget();

    /**
     * Form map request decoded into the shared Leave bean.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkHoliday_for_record.action")
    Observable<BaseModel<Leave>> getApplicationRecord(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes ApplyModel, the same bean as getApplyPage.
     */
    @POST("action/get_apply_byid.action")
    Observable<BaseModel<ApplyModel>> getApplyById(@Query("id") long id);

    /**
     * Form-encoded paging request decoded as ApplyModel.
     */
    @FormUrlEncoded
    @POST("action/get_apply_page.action")
    Observable<BaseModel<ApplyModel>> getApplyPage(@FieldMap Map<String, Object> params);

    /**
     * Query id request decoded as PurchaseApply, the same bean as getApplyProcurementList.
     */
    @POST("action/get_apply_procurement_by_id.action")
    Observable<BaseModel<PurchaseApply>> getApplyProcurement(@Query("id") long id);

    /**
     * Query id request decoded as ApplyReimbursement.
     */
    @POST("action/get_applyReimbursement_byid.action")
    Observable<BaseModel<ApplyReimbursement>> getApplyReimbursementById(@Query("id") long id);

    /**
     * Form map paging request decoded as ApplyReimbursement.
     */
    @FormUrlEncoded
    @POST("action/get_applyReimbursement_page.action")
    Observable<BaseModel<ApplyReimbursement>> getApplyReimbursementPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as PointType.
     */
    @FormUrlEncoded
    @POST("action/get_apply_type_id.action")
    Observable<BaseModel<PointType>> getApplyTypeId(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded into the shared PointList bean.
     */
    @FormUrlEncoded
    @POST("action/get_area_point_list.action")
    Observable<BaseModel<PointList>> getAreaPointList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BankData.
     */
    @FormUrlEncoded
    @POST("action/point_bank_info.action")
    Observable<BaseModel<BankData>> getBankInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BindingListData, the same bean as the bound-channel list.
     */
    @FormUrlEncoded
    @POST("action/get_point_bound_id.action")
    Observable<BaseModel<BindingListData>> getBindingInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_point_bound_enable.action")
    Observable<BaseModel> getBindingSate(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_budget_sub.action")
    Observable<BaseModel> getBudget(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as OrderProductBeen.
     */
    @FormUrlEncoded
    @POST("action/get_Cj_order_give_by_product.action")
    Observable<BaseModel<OrderProductBeen>> getCJOrderGiveByProduct(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as NewAddOrderBeen.
     */
    @FormUrlEncoded
    @POST("action/get_Cj_PointContract_product_by_point.action")
    Observable<BaseModel<NewAddOrderBeen>> getCJPointContractProductByPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as JudgeCaseData.
     */
    @FormUrlEncoded
    @POST("action/get_activity_four_three_case_by_id.action")
    Observable<BaseModel<JudgeCaseData>> getCaseData(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ReportPerParedListData, the same bean as getReportPreparedList
     * on its own path.
     */
    @FormUrlEncoded
    @POST("action/get_activity_four_three_case_list.action")
    Observable<BaseModel<ReportPerParedListData>> getCaseList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DetailsReport.
     */
    @FormUrlEncoded
    @POST("action/get_chargeList_id.action")
    Observable<BaseModel<DetailsReport>> getChargeListId(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as CalendarData; getCheckWorkCalendarInfo gives the per-day detail.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkDetial_calendar_phone.action")
    Observable<BaseModel<CalendarData>> getCheckWorkCalendar(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as CalendarInfoData.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkDetial_calendar_detail_phone.action")
    Observable<BaseModel<CalendarInfoData>> getCheckWorkCalendarInfo(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; the payload is decoded as Leave.
     */
    @POST("action/get_checkworkHoliday_byid.action")
    Observable<BaseModel<Leave>> getCheckWorkHolidayById(@Query("id") long id);

    /**
     * Form map request decoded as ClockInfo, the same bean as getClockList on a neighbouring path.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkDetial_page_phone.action")
    Observable<BaseModel<ClockInfo>> getCheckWorkInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ShowGiftsPopueWindow.
     */
    @FormUrlEncoded
    @POST("action/get_Cj_order_give_by_point.action")
    Observable<BaseModel<ShowGiftsPopueWindow>> getCjOrderGiveByPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ClockInfo; its path differs from getCheckWorkInfo's only by
     * "forphone" versus "phone".
     */
    @FormUrlEncoded
    @POST("action/get_checkworkDetial_page_forphone.action")
    Observable<BaseModel<ClockInfo>> getClockList(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as MatereilCollarInfoData, the same bean as the single-item
     * lookup getMaterielCollarInfo.
     */
    @FormUrlEncoded
    @POST("action/get_product_user_collarPage.action")
    Observable<BaseModel<MatereilCollarInfoData>> getCollarList(@FieldMap Map<String, Object> params);

    /**
     * Sends point_id as a query value; decodes CustomerContract.
     */
    @POST("action/get_contract_forPhone.action")
    Observable<BaseModel<CustomerContract>> getContractForPhone(@Query("point_id") long point_id);

    /**
     * Sends id as a query value; decodes ContractCost, the same bean as getCostContract.
     */
    @POST("action/get_newContractSale_byid.action")
    Observable<BaseModel<ContractCost>> getContractSale(@Query("id") long id);

    /**
     * Sends cost_code as a query String; a null code is omitted from the URL.
     */
    @POST("action/budgetCost_getCost.action")
    Observable<BaseModel<EstimatedCostModel>> getCost(@Query("cost_code") String cost_code);

    /**
     * Sends id as a query value; decodes CostApplyData.
     */
    @POST("action/cj_get_cost_apply_by_id.action")
    Observable<BaseModel<CostApplyData>> getCostApplyInfo(@Query("id") long id);

    /**
     * Paging is passed as two int query values, for example page_start=0 and page_size=20.
     */
    @POST("action/get_newContractSale_page.action")
    Observable<BaseModel<ContractCost>> getCostContract(@Query("page_start") int page_start, @Query("page_size") int page_size);

    /**
     * Sends id as a query value; decodes SalesPromotionData.
     */
    @POST("action/cj_get_order_give_by_id.action")
    Observable<BaseModel<SalesPromotionData>> getCostGiveApplyInfo(@Query("id") long id);

    /**
     * Form map request decoded as JudgeData, the same bean as getCostJudgeList.
     */
    @FormUrlEncoded
    @POST("action/apply_tast_wine_detail.action")
    Observable<BaseModel<JudgeData>> getCostJudgeDetail(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as JudgeData.
     */
    @FormUrlEncoded
    @POST("action/apply_tast_wine_list.action")
    Observable<BaseModel<JudgeData>> getCostJudgeList(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as CurrentMonthData.
     */
    @POST("action/sts_index_current_month.action")
    Observable<BaseModel<CurrentMonthData>> getCurrentMonthData();

    /**
     * Form map request decoded as DayReportItemData.
     */
    @FormUrlEncoded
    @POST("action/get_dailyItem_all.action")
    Observable<BaseModel<DayReportItemData>> getDailyItem(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReportListData.
     */
    @FormUrlEncoded
    @POST("action/get_daily_page.action")
    Observable<BaseModel<DayReportListData>> getDailyList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as CostModel.
     */
    @FormUrlEncoded
    @POST("action/get_dictionary_cost.action")
    Observable<BaseModel<CostModel>> getDictionaryCost(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as DotCount.
     */
    @POST("action/get_classify_count.action")
    Observable<BaseModel<DotCount>> getDotCount();

    /**
     * Parameterless summary call. Its per-item pages come from getDotReportFalseItem, and both
     * decode DotReportData.
     */
    @POST("action/get_point_by_false.action")
    Observable<BaseModel<DotReportData>> getDotReportFalse();

    /**
     * Form map paging request decoded as DotReportData.
     */
    @FormUrlEncoded
    @POST("action/get_point_by_FalseItem_page.action")
    Observable<BaseModel<DotReportData>> getDotReportFalseItem(@FieldMap Map<String, Object> params);

    /**
     * Parameterless counterpart of getDotReportFalse, decoded into the same DotReportData bean.
     */
    @POST("action/get_point_by_true.action")
    Observable<BaseModel<DotReportData>> getDotReportTrue();

    /**
     * Form map paging request decoded as DotReportData.
     */
    @FormUrlEncoded
    @POST("action/get_point_by_TrueItem_page.action")
    Observable<BaseModel<DotReportData>> getDotReportTrueItem(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as DotStockData.
     */
    @POST("action/get_point_stock1.action")
    Observable<BaseModel<DotStockData>> getDotStock();

    /**
     * Form map request decoded as DotChildData.
     */
    @FormUrlEncoded
    @POST("action/get_point_stock_item.action")
    Observable<BaseModel<DotChildData>> getDotStockChild(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ImplementInfoData.
     */
    @FormUrlEncoded
    @POST("action/get_activity_by_reimbursementId.action")
    Observable<BaseModel<ImplementInfoData>> getImplementByWriteOff(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes ActivityImplementInfoData.
     */
    @POST("action/get_activity_implemenById.action")
    Observable<BaseModel<ActivityImplementInfoData>> getImplementInfo(@Query("id") long id);

    /**
     * Sends activity_id as a query value; decodes ImplementInfoData.
     */
    @POST("action/get_activity_implemenByActivityId.action")
    Observable<BaseModel<ImplementInfoData>> getImplementRecord(@Query("activity_id") long activity_id);

    /**
     * Form map request decoded as SalesCostBranch.
     */
    @FormUrlEncoded
    @POST("action/get_newincomeAndCost_page.action")
    Observable<BaseModel<SalesCostBranch>> getIncomeAndCostPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as JudgeClockData, the bean shared by the three sign-judge reads.
     */
    @FormUrlEncoded
    @POST("action/get_sign_judge_ready_end.action")
    Observable<BaseModel<JudgeClockData>> getJudgeNeedSignList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as JudgeClockData.
     */
    @FormUrlEncoded
    @POST("action/get_sign_judge_by_id.action")
    Observable<BaseModel<JudgeClockData>> getJudgeSign(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as JudgeClockData.
     */
    @FormUrlEncoded
    @POST("action/get_sign_judge_by_sign_start_time.action")
    Observable<BaseModel<JudgeClockData>> getJudgeSignList(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as Leave.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkHoliday_page.action")
    Observable<BaseModel<Leave>> getLeaveList(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes MatereilCollarInfoData.
     */
    @POST("action/get_product_user_collar_ById.action")
    Observable<BaseModel<MatereilCollarInfoData>> getMaterielCollarInfo(@Query("id") long id);

    /**
     * Parameterless POST; the payload is decoded as ApplyData.
     */
    @POST("action/get_myType_all.action")
    Observable<BaseModel<ApplyData>> getMyApplyList();

    /**
     * Shares its path with getNewAtmosphereRateArea below; this method reads the response as
     * BranchAtmosphereItemReportArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate_area.action")
    Observable<BaseModel<BranchAtmosphereItemReportArea>> getNewAtmosphereItemRateArea(@FieldMap Map<String, Object> params);

    /**
     * The path's capital "A" matches getNewAtmosphereRateCustomer below, so both send to the same
     * endpoint with different result beans.
     */
    @FormUrlEncoded
    @POST("action/get_new_Atmosphere_rate_customer.action")
    Observable<BaseModel<BranchAtmosphereItemReportCustomer>> getNewAtmosphereItemRateCustomer(@FieldMap Map<String, Object> params);

    /**
     * Same path as getNewAtmosphereRatePerson below, decoded as BranchAtmosphereItemReportPeople.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate_person.action")
    Observable<BaseModel<BranchAtmosphereItemReportPeople>> getNewAtmosphereItemRatePeople(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as AtmosphereReport.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate.action")
    Observable<BaseModel<AtmosphereReport>> getNewAtmosphereRate(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getNewAtmosphereItemRateArea, decoded as BranchAtmosphereReportArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate_area.action")
    Observable<BaseModel<BranchAtmosphereReportArea>> getNewAtmosphereRateArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAtmosphereReportChannel.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate_channel.action")
    Observable<BaseModel<BranchAtmosphereReportChannel>> getNewAtmosphereRateChannel(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getNewAtmosphereItemRateCustomer, decoded as
     * BranchAtmosphereReportCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_new_Atmosphere_rate_customer.action")
    Observable<BaseModel<BranchAtmosphereReportCustomer>> getNewAtmosphereRateCustomer(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getNewAtmosphereItemRatePeople, decoded as BranchAtmosphereReportPeople.
     */
    @FormUrlEncoded
    @POST("action/get_new_atmosphere_rate_person.action")
    Observable<BaseModel<BranchAtmosphereReportPeople>> getNewAtmosphereRatePerson(@FieldMap Map<String, Object> params);

    /**
     * Sends point_id as a query value; decodes OrderMoneyModel.
     */
    @POST("action/get_newContractUser_money.action")
    Observable<BaseModel<OrderMoneyModel>> getNewContractUserMoney(@Query("point_id") long point_id);

    /**
     * Form map request decoded as NewLocationAddReportPoint.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_area.action")
    Observable<BaseModel<NewLocationAddReportPoint>> getNewPointArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as NewLocationAddReport.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate.action")
    Observable<BaseModel<NewLocationAddReport>> getNewPointRate(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchnewLocationAddArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_area.action")
    Observable<BaseModel<BranchnewLocationAddArea>> getNewPointRateArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchNewLocationsAddReportClickArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_area_area.action")
    Observable<BaseModel<BranchNewLocationsAddReportClickArea>> getNewPointRateAreaArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchNewLocationsAddReportClickChannel.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_area_channel.action")
    Observable<BaseModel<BranchNewLocationsAddReportClickChannel>> getNewPointRateAreaChannel(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchnewLocationAddChannel.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_channel.action")
    Observable<BaseModel<BranchnewLocationAddChannel>> getNewPointRateChannel(@FieldMap Map<String, Object> params);

    /**
     * Decodes BranchnewLocationAddCustomer, the same bean as getNewPointRateCustomeres on another
     * path.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_customer.action")
    Observable<BaseModel<BranchnewLocationAddCustomer>> getNewPointRateCustomer(@FieldMap Map<String, Object> params);

    /**
     * Differs from getNewPointRateCustomer only by the trailing "es" in its name, but hits the
     * channel-detail path. Both decode BranchnewLocationAddCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_area_channel_detail.action")
    Observable<BaseModel<BranchnewLocationAddCustomer>> getNewPointRateCustomeres(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchnewLocationAddPeople.
     */
    @FormUrlEncoded
    @POST("action/get_new_point_rate_person.action")
    Observable<BaseModel<BranchnewLocationAddPeople>> getNewPointRatePerson(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as AddedSingleItemReportPoint.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_effect.action")
    Observable<BaseModel<AddedSingleItemReportPoint>> getNewProductEffect(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleReportArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_effect_area.action")
    Observable<BaseModel<BranchAddedSingleReportArea>> getNewProductEffectArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleReportChannel.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_effect_channel.action")
    Observable<BaseModel<BranchAddedSingleReportChannel>> getNewProductEffectChannel(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleReportCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_effect_customer.action")
    Observable<BaseModel<BranchAddedSingleReportCustomer>> getNewProductEffectCustomer(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleReportPeople.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_effect_person.action")
    Observable<BaseModel<BranchAddedSingleReportPeople>> getNewProductEffectPerson(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as AddedSingleItemReport.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_rate.action")
    Observable<BaseModel<AddedSingleItemReport>> getNewProductRate(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleItemReportArea.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_rate_area.action")
    Observable<BaseModel<BranchAddedSingleItemReportArea>> getNewProductRateArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleItemReportChannel.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_rate_channel.action")
    Observable<BaseModel<BranchAddedSingleItemReportChannel>> getNewProductRateChannel(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleItemReportCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_rate_customer.action")
    Observable<BaseModel<BranchAddedSingleItemReportCustomer>> getNewProductRateCustomer(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchAddedSingleItemReportPeople.
     */
    @FormUrlEncoded
    @POST("action/get_new_product_rate_person.action")
    Observable<BaseModel<BranchAddedSingleItemReportPeople>> getNewProductRatePerson(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ActivityInfoData.
     */
    @FormUrlEncoded
    @POST("action/get_market_ByNotReimbursement.action")
    Observable<BaseModel<ActivityInfoData>> getNotWriteOffActivity(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getOrderByUser below; this method reads the response as
     * SalesReporttOrg.
     */
    @FormUrlEncoded
    @POST("action/get_report_area.action")
    Observable<BaseModel<SalesReporttOrg>> getOrderByParentOrgId(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as OrderCountListFragmentBeen.
     */
    @FormUrlEncoded
    @POST("action/get_order_by_point_type_item.action")
    Observable<BaseModel<OrderCountListFragmentBeen>> getOrderByPointType(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getOrderByParentOrgId, decoded as SalesReportPeople.
     */
    @FormUrlEncoded
    @POST("action/get_report_area.action")
    Observable<BaseModel<SalesReportPeople>> getOrderByUser(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getOrderByUserIdAndChannel below; decodes SalesReportCanal.
     */
    @FormUrlEncoded
    @POST("action/get_user_sale.action")
    Observable<BaseModel<SalesReportCanal>> getOrderByUserId(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getOrderByUserId but decodes SalesReportCustomer.
     * getOrderByUserIdAndChannelAnd returns that bean from yet another path.
     */
    @FormUrlEncoded
    @POST("action/get_user_sale.action")
    Observable<BaseModel<SalesReportCustomer>> getOrderByUserIdAndChannel(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReportCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_order_byUser_id_and_channel.action")
    Observable<BaseModel<SalesReportCustomer>> getOrderByUserIdAndChannelAnd(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DynamicSalesCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_order_byUser_id_detail.action")
    Observable<BaseModel<DynamicSalesCustomer>> getOrderByUserIdDetail(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnCount.
     */
    @FormUrlEncoded
    @POST("action/get_report_count_byPoint.action")
    Observable<BaseModel<DayReturnCount>> getOrderCountByPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as OrderListFragmentBeen, the same bean as getOrder_page2.
     */
    @FormUrlEncoded
    @POST("action/get_order_page3.action")
    Observable<BaseModel<OrderListFragmentBeen>> getOrderPage3(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as OrderCountFragmentBeen.
     */
    @FormUrlEncoded
    @POST("action/get_order_by_point_type.action")
    Observable<BaseModel<OrderCountFragmentBeen>> getOrderPointType(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes PurchaseOrder.
     */
    @POST("action/get_order_procurement_by_id.action")
    Observable<BaseModel<PurchaseOrder>> getOrderProcurement(@Query("id") long id);

    /**
     * Form map paging request decoded as PurchaseOrder.
     */
    @FormUrlEncoded
    @POST("action/get_order_procurement_page.action")
    Observable<BaseModel<PurchaseOrder>> getOrderProcurementList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReport.
     */
    @FormUrlEncoded
    @POST("action/get_report_send.action")
    Observable<BaseModel<SalesReport>> getOrderReport(@FieldMap Map<String, Object> params);

    /**
     * Decodes DayReturnMoney, the same bean as getOrderReportByMonth, getOrgSellingDay and
     * getReturnStatementByMonth.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_seven.action")
    Observable<BaseModel<DayReturnMoney>> getOrderReportBy(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnMoney.
     */
    @FormUrlEncoded
    @POST("action/get_report_send_seven.action")
    Observable<BaseModel<DayReturnMoney>> getOrderReportByMonth(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; its per-state items come from getOrderStockSendStateItem.
     */
    @POST("action/get_order_stock_send_state.action")
    Observable<BaseModel<OrderShippingFragmentBeen>> getOrderStockSendState();

    /**
     * Form map request decoded as OrderShippingListFragmentBeen.
     */
    @FormUrlEncoded
    @POST("action/get_order_stock_send_state_item.action")
    Observable<BaseModel<OrderShippingListFragmentBeen>> getOrderStockSendStateItem(@FieldMap Map<String, Object> params);

    /**
     * The payload is declared as a map of maps, so the converter builds nested Map objects with no
     * bean class. Inner values come back as plain Objects the caller must cast.
     */
    @POST("action/get_order_sumamount1.action")
    Observable<BaseModel<Map<String, Map<String, Object>>>> getOrderSumamount();

    /**
     * Form map version of the same path used by getOrder_page, decoded as OrderListFragmentBeen
     * instead of OrderModel.
     */
    @FormUrlEncoded
    @POST("action/get_order_page2.action")
    Observable<BaseModel<OrderListFragmentBeen>> getOrder_page2(@FieldMap Map<String, Object> params);

    /**
     * Decodes SalesCostTown, the same bean as getOrgDownIncomeAndCostIn.
     */
    @FormUrlEncoded
    @POST("action/get_orgdown_newincomeAndCost.action")
    Observable<BaseModel<SalesCostTown>> getOrgDownIncomeAndCost(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesCostTown.
     */
    @FormUrlEncoded
    @POST("action/get_orgdown_newincomeAndCostIn.action")
    Observable<BaseModel<SalesCostTown>> getOrgDownIncomeAndCostIn(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchCostLower.
     */
    @FormUrlEncoded
    @POST("action/get_orgdown_newcostIn.action")
    Observable<BaseModel<BranchCostLower>> getOrgDownSellingCostIn(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesCostReport.
     */
    @FormUrlEncoded
    @POST("action/get_neworg_selling.action")
    Observable<BaseModel<SalesCostReport>> getOrgSelling(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnMoney.
     */
    @FormUrlEncoded
    @POST("action/get_orgselling_day.action")
    Observable<BaseModel<DayReturnMoney>> getOrgSellingDay(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReports.
     */
    @FormUrlEncoded
    @POST("action/get_NewRate_ofreturn.action")
    Observable<BaseModel<SalesReports>> getOrgdownRateofreturn(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchCostOrg.
     */
    @FormUrlEncoded
    @POST("action/get_neworgdown_selling.action")
    Observable<BaseModel<BranchCostOrg>> getOrgdownSelling(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as BranchCost.
     */
    @FormUrlEncoded
    @POST("action/get_orgdown_newcost.action")
    Observable<BaseModel<BranchCost>> getOrgdownSellingCost(@FieldMap Map<String, Object> params);

    /**
     * Takes the id as an int, unlike getPointForPhone's long, so only values up to 2147483647 can
     * be passed.
     */
    @POST("action/get_point_forPhone.action")
    Observable<BaseModel<Point>> getPoint(@Query("id") int id);

    /**
     * Decodes the nested bean NewAddQuery.PointAgreeMentItemListBean, the same type getQRContract
     * returns.
     */
    @FormUrlEncoded
    @POST("action/get_point_agreement_item_page.action")
    Observable<BaseModel<NewAddQuery.PointAgreeMentItemListBean>> getPointAgreementItemPage(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as NewAddQuery.
     */
    @FormUrlEncoded
    @POST("action/get_point_agreement_page.action")
    Observable<BaseModel<NewAddQuery>> getPointAgreementPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/pointAgreeMent_get_point_sign_authentication.action")
    Observable<BaseModel> getPointAuthentication(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_point_cash_money.action")
    Observable<BaseModel> getPointCashMoney(@FieldMap Map<String, Object> params);

    /**
     * Sends the id as a long query value; decodes PointMoney.
     */
    @POST("action/get_point1_forPhone.action")
    Observable<BaseModel<PointMoney>> getPointForPhone(@Query("id") long id);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_point_Is_cash_money.action")
    Observable<BaseModel> getPointIsCashMoney(@FieldMap Map<String, Object> params);

    /**
     * Decodes SalesBackReportCustomer, the same bean as getPointPageByTimeType.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_detail_by_timeType.action")
    Observable<BaseModel<SalesBackReportCustomer>> getPointPageByTime(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_point_promotion_money.action")
    Observable<BaseModel> getPointPromotionMoney(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as CheckworkLocus.
     */
    @FormUrlEncoded
    @POST("action/get_checkworkLocus_byUserId.action")
    Observable<BaseModel<CheckworkLocus>> getPositioningHistory(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes ActivityInfo.
     */
    @POST("action/get_product_activity.action")
    Observable<BaseModel<ActivityInfo>> getProductActivity(@Query("id") long id);

    /**
     * Sends id as a query value; decodes ActivityListItem, the same bean as
     * getProductActivityList.
     */
    @POST("action/get_productActivity_byid.action")
    Observable<BaseModel<ActivityListItem>> getProductActivityInfo(@Query("id") long id);

    /**
     * Form map paging request decoded as ActivityListItem.
     */
    @FormUrlEncoded
    @POST("action/get_product_activity_list.action")
    Observable<BaseModel<ActivityListItem>> getProductActivityList(@FieldMap Map<String, Object> params);

    /**
     * Sends point_id as a query value; decodes OrderProductModel.
     */
    @POST("action/get_product_contract.action")
    Observable<BaseModel<OrderProductModel>> getProductContract(@Query("point_id") long point_id);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_product_count.action")
    Observable<BaseModel> getProductCount(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getProductPage below; this method decodes the response as
     * OrderProductModel.
     */
    @FormUrlEncoded
    @POST("action/get_product_page.action")
    Observable<BaseModel<OrderProductModel>> getProductOrStockPage(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getProductOrStockPage, decoded as PriceList.
     */
    @FormUrlEncoded
    @POST("action/get_product_page.action")
    Observable<BaseModel<PriceList>> getProductPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_product_price.action")
    Observable<BaseModel> getProductPrice(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as ProductBean.
     */
    @FormUrlEncoded
    @POST("action/get_productPromotion_page.action")
    Observable<BaseModel<ProductBean>> getProductPromotionPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_product_time_num.action")
    Observable<BaseModel> getProductTimeNum(@FieldMap Map<String, Object> params);

    /**
     * Same path as getAllPromotion, but the int isProcurement is always written, for example
     * isProcurement=0. The String version can omit it.
     */
    @POST("action/get_promotionDroplist_all.action")
    Observable<BaseModel<PromotionModel>> getPromotionDropListAll(@Query("isProcurement") int isProcurement);

    /**
     * Form map request decoded as NewAddQuery.PointAgreeMentItemListBean.
     */
    @FormUrlEncoded
    @POST("action/get_qr_agreement_item.action")
    Observable<BaseModel<NewAddQuery.PointAgreeMentItemListBean>> getQRContract(@FieldMap Map<String, Object> params);

    /**
     * Same path as getReportInfo below, but this one sends id on the query string and decodes
     * ReportReceipts. getReportInfo sends a form map and decodes ReportInfo.
     */
    @POST("action/get_receipts_byid.action")
    Observable<BaseModel<ReportReceipts>> getReceiptsInfo(@Query("id") long id);

    /**
     * Form map request decoded as ReturnReport.
     */
    @FormUrlEncoded
    @POST("action/get_receiptsReport_list.action")
    Observable<BaseModel<ReturnReport>> getReceiptsReportList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ReturnReportDetails.
     */
    @FormUrlEncoded
    @POST("action/get_receiptsReport_list_point_type.action")
    Observable<BaseModel<ReturnReportDetails>> getReceiptsReportListPoint(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; its per-item breakdown comes from getReceiptsReportPointMoneyItem.
     */
    @POST("action/get_receiptsReport_point_money.action")
    Observable<BaseModel<AccountBalance>> getReceiptsReportPointMoney();

    /**
     * Form map request decoded as AccountBalanceDetails.
     */
    @FormUrlEncoded
    @POST("action/get_receiptsReport_point_money_item.action")
    Observable<BaseModel<AccountBalanceDetails>> getReceiptsReportPointMoneyItem(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReports.
     */
    @FormUrlEncoded
    @POST("action/get_receivablein_up.action")
    Observable<BaseModel<SalesReports>> getReceivable(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ReturnStatement.
     */
    @FormUrlEncoded
    @POST("action/get_receivable_point.action")
    Observable<BaseModel<ReturnStatement>> getReceivablePoint(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getReportOrderArea below; this method decodes DynamicSalesPeople.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_area.action")
    Observable<BaseModel<DynamicSalesPeople>> getReportArea(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded call to the same path as getReceiptsInfo, decoded as ReportInfo.
     */
    @FormUrlEncoded
    @POST("action/get_receipts_byid.action")
    Observable<BaseModel<ReportInfo>> getReportInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DynamicSalesReport.
     */
    @FormUrlEncoded
    @POST("action/get_report_order.action")
    Observable<BaseModel<DynamicSalesReport>> getReportOrder(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint as getReportArea, decoded as DynamicSalesArea.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_area.action")
    Observable<BaseModel<DynamicSalesArea>> getReportOrderArea(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnCount.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_count.action")
    Observable<BaseModel<DayReturnCount>> getReportOrderCount(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReports.
     */
    @FormUrlEncoded
    @POST("action/get_report_order_total_info.action")
    Observable<BaseModel<SalesReports>> getReportOrderTotalInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SalesReports.
     */
    @FormUrlEncoded
    @POST("action/get_report_send_total_info.action")
    Observable<BaseModel<SalesReports>> getReportSendTotalInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SubOrg.
     */
    @FormUrlEncoded
    @POST("action/get_receivable_org.action")
    Observable<BaseModel<SubOrg>> getReturnByParentOrgId(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnCount.
     */
    @FormUrlEncoded
    @POST("action/get_receivablecount_point.action")
    Observable<BaseModel<DayReturnCount>> getReturnByPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SubDetails.
     */
    @FormUrlEncoded
    @POST("action/get_receivableIn_point.action")
    Observable<BaseModel<SubDetails>> getReturnByPointId(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as SubCustomerOrg.
     */
    @FormUrlEncoded
    @POST("action/get_receivable_is.action")
    Observable<BaseModel<SubCustomerOrg>> getReturnByPointPage(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as ReturnStatement.
     */
    @FormUrlEncoded
    @POST("action/get_receivable_statements.action")
    Observable<BaseModel<ReturnStatement>> getReturnStatement(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as DayReturnMoney.
     */
    @FormUrlEncoded
    @POST("action/get_receivable_day.action")
    Observable<BaseModel<DayReturnMoney>> getReturnStatementByMonth(@FieldMap Map<String, Object> params);

    /**
     * Sends orgId on the query string. getSaleList below calls the same path with no parameter at
     * all.
     */
    @POST("action/point_getByBranch.action")
    Observable<BaseModel<OrderAddSale>> getSale(@Query("orgId") long orgId);

    /**
     * Same path as getSale but without orgId, so the server receives no org value from this call.
     */
    @POST("action/point_getByBranch.action")
    Observable<BaseModel<OrderAddSale>> getSaleList();

    /**
     * Form map request decoded as DeliveryItem.
     */
    @FormUrlEncoded
    @POST("action/get_report_send_by_send.action")
    Observable<BaseModel<DeliveryItem>> getSendReportList(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as Warehouse.
     */
    @POST("action/query_stock_fromSTS.action")
    Observable<BaseModel<Warehouse>> getStock();

    /**
     * Form map request decoded as EscrowStockInfoData.
     */
    @FormUrlEncoded
    @POST("action/get_market_activity_org_and_product.action")
    Observable<BaseModel<EscrowStockInfoData>> getStockInfoNum(@FieldMap Map<String, Object> params);

    /**
     * Form map request with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/get_procurement_put_page.action")
    Observable<BaseModel> getStockMeterList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as OrderStock, the same bean as getStockOrderInfo.
     */
    @FormUrlEncoded
    @POST("action/get_order_detailStock3.action")
    Observable<BaseModel<OrderStock>> getStockOrderInfo3(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST; the payload is decoded as OrganizationModel.
     */
    @POST("action/get_stock_organization.action")
    Observable<BaseModel<OrganizationModel>> getStockOrganization();

    /**
     * Shares its path with getStockFromSAP above; this method decodes ProductStockData instead of
     * StockInfoData.
     */
    @FormUrlEncoded
    @POST("action/query_stock_fromSAP.action")
    Observable<BaseModel<ProductStockData>> getStockProduct(@FieldMap Map<String, Object> params);

    /**
     * Sends order_id on the query string; decodes OrderDeliveryListBeen.
     */
    @POST("action/stockSend_querySend_by_order.action")
    Observable<BaseModel<OrderDeliveryListBeen>> getStockSendQuerySendByOrder(@Query("order_id") long order_id);

    /**
     * Three query values, all primitives and so always present. For example, is_noRef_return=0 is
     * sent explicitly rather than omitted.
     */
    @POST("action/get_supply_andprice.action")
    Observable<BaseModel<SupplyModel>> getSupply(@Query("point_id") long point_id, @Query("product_id") long product_id,
                                                 @Query("is_noRef_return") int is_noRef_return);

    /**
     * Form map request decoded as TravelApplyData.
     */
    @FormUrlEncoded
    @POST("action/apply_travel_detail.action")
    Observable<BaseModel<TravelApplyData>> getTravelApplyInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as TravelListData.
     */
    @FormUrlEncoded
    @POST("action/apply_travel_list.action")
    Observable<BaseModel<TravelListData>> getTravelList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as TreatApplyData.
     */
    @FormUrlEncoded
    @POST("action/apply_eat_detail.action")
    Observable<BaseModel<TreatApplyData>> getTreatApplyInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as TreatListData.
     */
    @FormUrlEncoded
    @POST("action/apply_eat_list.action")
    Observable<BaseModel<TreatListData>> getTreatList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as StaffModel.
     */
    @FormUrlEncoded
    @POST("action/get_user_byName.action")
    Observable<BaseModel<StaffModel>> getUserByName(@FieldMap Map<String, Object> params);

    /**
     * First of three methods on this path; this one decodes DynamicSalesChannl.
     */
    @FormUrlEncoded
    @POST("action/get_user_order_sale.action")
    Observable<BaseModel<DynamicSalesChannl>> getUserOrderSale(@FieldMap Map<String, Object> params);

    /**
     * Same path, form map and result type as getUserOrderSaleProduct, so the two differ only in
     * what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("action/get_user_order_sale.action")
    Observable<BaseModel<DynamicSalesCustomer>> getUserOrderSaleCustomer(@FieldMap Map<String, Object> params);

    /**
     * Identical request and bean to getUserOrderSaleCustomer.
     */
    @FormUrlEncoded
    @POST("action/get_user_order_sale.action")
    Observable<BaseModel<DynamicSalesCustomer>> getUserOrderSaleProduct(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as VisitClockData, shared with getVisitSignList.
     */
    @FormUrlEncoded
    @POST("action/get_sign_visit_by_id.action")
    Observable<BaseModel<VisitClockData>> getVisitSign(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as VisitClockData.
     */
    @FormUrlEncoded
    @POST("action/get_sign_visit_by_sign_time.action")
    Observable<BaseModel<VisitClockData>> getVisitSignList(@FieldMap Map<String, Object> params);

    /**
     * Sends id as a query value; decodes CostWriteOffData.
     */
    @POST("action/cj_get_apply_write_off_by_id.action")
    Observable<BaseModel<CostWriteOffData>> getWriteOffApplyInfo(@Query("id") long id);

    /**
     * Overloads the query-id getWriteOffInfo above. Passing a Map picks this version, with its
     * different path and ActivityInfoData result, while passing a long picks the other.
     */
    @FormUrlEncoded
    @POST("action/get_market_activity_item_implement.action")
    Observable<BaseModel<ActivityInfoData>> getWriteOffInfo(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as WriteOffInfoData.
     */
    @FormUrlEncoded
    @POST("action/get_activity_reimbursementPage.action")
    Observable<BaseModel<WriteOffInfoData>> getWriteOffList(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as WriteOffPointData.
     */
    @FormUrlEncoded
    @POST("action/get_activity_bearPointId.action")
    Observable<BaseModel<WriteOffPointData>> getWriteOffPoint(@FieldMap Map<String, Object> params);

    /**
     * Form map request decoded as VerificationCodeData.
     */
    @FormUrlEncoded
    @POST("action/get_stock_send_code_user.action")
    Observable<BaseModel<VerificationCodeData>> queryIsProduct(@FieldMap Map<String, Object> params);

    /**
     * The id is an int, so it is limited to the int range. It is sent as, for example, id=7 on an
     * empty POST body.
     */
    @POST("action/query_order_byid.action")
    Observable<BaseModel<OrderItemModel>> queryOrderById(@Query("id") int id);

    /**
     * Form map request decoded as ReportMoneyBack.
     */
    @FormUrlEncoded
    @POST("action/query_pagedata.action")
    Observable<BaseModel<ReportMoneyBack>> queryPageData(@FieldMap Map<String, Object> params);

    /**
     * Form map paging request decoded as UserListData.
     */
    @FormUrlEncoded
    @POST("action/get_user_page.action")
    Observable<BaseModel<UserListData>> queryUserListPage(@FieldMap Map<String, Object> params);

    /**
     * Form map save with an untyped result; getJudgeSign reads the record back.
     */
    @FormUrlEncoded
    @POST("action/save_or_update_sign_judge.action")
    Observable<BaseModel> saveJudgeSign(@FieldMap Map<String, Object> params);

    /**
     * Form map save with an untyped result; getVisitSign reads the record back.
     */
    @FormUrlEncoded
    @POST("action/save_or_update_sign_visit.action")
    Observable<BaseModel> saveVisitSign(@FieldMap Map<String, Object> params);

    /**
     * Form map submit with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/sub_cj_order.action")
    Observable<BaseModel> sendSubCJOrder(@FieldMap Map<String, Object> params);

    /**
     * gpsx and gpsy are doubles sent through their string form, for example 12.5 becomes "12.5". A
     * null address or get_time is left off the URL.
     */
    @POST("action/sub_checkwork_locus.action")
    Observable<BaseModel> subCheckWorkLocation(@Query("gpsx") double gpsx, @Query("gpsy") double gpsy,
                                               @Query("address") String address, @Query("get_time") String get_time);

    /**
     * Form map submit with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/sub_checkwork_sign.action")
    Observable<BaseModel> subCheckWorkSign(@FieldMap Map<String, Object> params);

    /**
     * Form map submit with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/sub_leave.action")
    Observable<BaseModel> subLeave(@FieldMap Map<String, Object> params);

    /**
     * Form map submit; getOrderProcurement and getOrderProcurementList read these orders back.
     */
    @FormUrlEncoded
    @POST("action/add_order_procurement.action")
    Observable<BaseModel> subOrderProcurement(@FieldMap Map<String, Object> params);

    /**
     * All five values are primitives on the query string, so each is always sent; isSubmitWf=0
     * still appears on the URL.
     */
    @POST("action/add_pointShare.action")
    Observable<BaseModel> subPointShare(@Query("point_id") long point_id, @Query("isSubmitWf") int isSubmitWf,
                                        @Query("org_id") long org_id, @Query("create_user") long create_user,
                                        @Query("maintain_user") long maintain_user);

    /**
     * The payload is typed as Object, so the converter produces a generic structure rather than a
     * bean.
     */
    @FormUrlEncoded
    @POST("action/sub_productActivity.action")
    Observable<BaseModel<Object>> subProductActivity(@FieldMap Map<String, Object> params);

    /**
     * Form map update with an untyped result.
     */
    @FormUrlEncoded
    @POST("action/update_productActivity_phone.action")
    Observable<BaseModel> updateActivity(@FieldMap Map<String, Object> params);
}
