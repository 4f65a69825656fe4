/*
 * Gives the screens one static entry point per ApiService call and a standard subscriber to pass
 * to each one. init() builds the Retrofit proxy on top of client(). client() lazily builds a
 * single OkHttpClient whose cookie jar reads and writes one java.net.CookieManager, and
 * cookieManager() also installs that manager as the process-wide CookieHandler. Every call method
 * hands its arguments to the ApiService method of the same or a close name and routes the result
 * through io(), so the request runs on an io thread and its result arrives on the main thread.
 * newSubscriber() relies on that main-thread delivery to close its LoadDialog, show a toast on
 * failure and drive ActionRequest's call, onError and finished. init() must run before any call
 * method, because each of them dereferences apiService as soon as it is invoked.
 */
package com.privovik.sts.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.content.Context;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.activity.ActivityInfo;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.api.ApiService;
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
import com.privovik.sts.function.distribution.bean.VerificationCodeData;
import com.privovik.sts.function.dot.bean.DotReportData;
import com.privovik.sts.function.dot.bean.DotStockPageData;
import com.privovik.sts.function.dot.bean.EscrowStockDetailData;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.ReportPerParedListData;
import com.privovik.sts.function.logistics_scan.bean.QRCodeData;
import com.privovik.sts.function.main.bean.AllYearTarget;
import com.privovik.sts.function.main.bean.ApplyData;
import com.privovik.sts.function.main.bean.BindingListData;
import com.privovik.sts.function.main.bean.CurrentMonthData;
import com.privovik.sts.function.main.bean.GroupData;
import com.privovik.sts.function.main.bean.MainData;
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
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.function.visit.bean.Dot;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.function.visit.bean.VisitCycle;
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
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.model.CostBudgetModel;
import com.privovik.sts.model.CostModel;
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
import com.privovik.sts.model.UserModel;
import com.privovik.sts.utils.ToastUtil;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's access to ApiService: one static method per call the screens make, each running the
 * request on an io thread and delivering on the main thread, and newSubscriber() that turns an
 * ActionRequest into the subscriber of such a call.
 * <p>
 * One OkHttp client with one cookie store serves Retrofit, Http and HttpConnet, and the store is
 * also the default CookieHandler (HttpURLConnection): the session cookie set by phone_login goes
 * with every later request.
 */
public final class RetrofitService {

    /**
     * Created by the first cookieManager() call and kept for the life of the process. The same
     * instance backs SessionCookieJar and the JVM default CookieHandler, so a cookie stored
     * through either path is visible to the other.
     */
    private static CookieManager cookieManager;
    /**
     * Built once by client() and returned to every later caller. Retrofit (through init()) and
     * HttpConnet.doPost both use it, so they share its connection pool, timeouts and cookie jar.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Null until init() runs. Every call method below dereferences it when invoked, so a call made
     * before init() throws NullPointerException in the caller's own thread, before any subscriber
     * or dialog exists.
     */
    private static ApiService apiService;

    /**
     * No instances: all state is static and shared process-wide.
     */
    private RetrofitService() {
    }

    /**
     * Builds the Retrofit proxy for ApiService over client(), so Retrofit requests carry the same
     * cookies as HttpConnet.doPost. Calling it again builds a new proxy and replaces apiService.
     * It still reuses the same OkHttpClient and cookie store, so a logged-in session survives a
     * second init().
     */
    public static void init() {
        // Retrofit resolves each ApiService path against NetWork.HTTP_ROOT and rejects a base URL
        // whose path does not end in '/' with IllegalArgumentException at build time. The Gson
        // converter turns reply bodies into the BaseModel types that ApiService declares. The
        // RxJava adapter lets each ApiService method return an rx.Observable instead of a Call.
        apiService = new Retrofit.Builder()
                .baseUrl(NetWork.HTTP_ROOT)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized on the class, the same lock that client() uses. client() calls this while
     * already holding the lock, which works because Java monitors are reentrant. The lock ensures
     * that threads racing on the first call get one manager and one setDefault call.
     */
    static synchronized CookieManager cookieManager() {
        // Only the first call creates the manager; later calls return the stored one, so cookies
        // persist across all requests until the process ends.
        if (cookieManager == null) {
            // A null store makes CookieManager use its built-in in-memory CookieStore, so cookies
            // are lost when the process dies. ACCEPT_ALL stores cookies from any host, skipping
            // the origin check of the default policy.
            cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
            // Installing it as the JVM-wide default makes HttpURLConnection requests made anywhere
            // in the app send and store cookies in this same store. It replaces any default set
            // earlier.
            CookieHandler.setDefault(cookieManager);
        }
        return cookieManager;
    }

    /**
     * The one client of the app's HTTP calls (and its session cookie).
     */
    public static synchronized OkHttpClient client() {
        // Built only on the first call. Later calls, from init() or HttpConnet, get this same
        // instance, so the timeouts and cookie jar set here apply to every request sent through
        // it.
        if (okHttpClient == null) {
            // A connect gives up after 30 seconds, and a read or write after 60 seconds without
            // progress. A timeout surfaces as an IOException, which newSubscriber maps to the
            // network-failure toast and HttpConnet maps to "-1".
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new SessionCookieJar(cookieManager()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * newSubscriber(context, request, true).
     */
    public static <T> Subscriber<T> newSubscriber(Context context, ActionRequest<T> request) {
        // The common form: every call subscribed through this overload shows a loading dialog when
        // the context is an activity.
        return newSubscriber(context, request, true);
    }

    /**
     * The subscriber of one call: it shows a LoadDialog on context while the call runs (when
     * isShowDialog and context is an activity), hands the reply to request.call() (the callers
     * check its code themselves), a failed request (network, HTTP status, unreadable reply) to
     * request.onError() after a toast, and then runs request.finished().
     */
    public static <T> Subscriber<T> newSubscriber(final Context context, final ActionRequest<T> request, final boolean isShowDialog) {
        // Builds a fresh subscriber per call, because the dialog field below belongs to that one
        // call. A terminal event unsubscribes it, so each new request needs a new subscriber from
        // here. Callers pass it to subscribe() on an Observable returned by the call methods
        // below.
        return new Subscriber<T>() {
            // Written by the runnable posted in onStart and read by closeDialog. Both run on the
            // main thread when the Observable comes from io(), so no locking is needed. It stays
            // null when no dialog was asked for.
            private LoadDialog dialog;

            // RxJava runs onStart synchronously on the thread that calls subscribe(), before the
            // request is started on the io scheduler.
            @Override
            public void onStart() {
                // Both conditions must hold. With isShowDialog false, or with a non-activity
                // context such as the application context, no runnable is posted and dialog stays
                // null.
                if (isShowDialog && context instanceof Activity) {
                    // calls are also made from worker threads (the sync); a dialog lives on the main thread,
                    // where the reply that closes it is delivered too, after this
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Each call gets its own dialog rather than the shared one of
                            // LoadDialog.Show. So LoadDialog.Hide() does not close it, and two
                            // overlapping calls each close only their own spinner.
                            dialog = new LoadDialog(context);
                            // open() shows nothing when the activity is already finishing, but
                            // dialog is still set. closeDialog later calls close(), which
                            // dismisses only a dialog that is actually showing.
                            dialog.open();
                        }
                    });
                }
            }

            // Runs on the main thread with the parsed body. For these single-reply Observables it
            // runs once, before onCompleted. The reply is passed on whatever code it carries, so a
            // failure the server reports inside BaseModel reaches call(), not onError().
            @Override
            public void onNext(T t) {
                request.call(t);
            }

            // Terminal success path. The dialog is closed first, so the spinner is already gone
            // when finished() runs. onCompleted and onError exclude each other, so finished() runs
            // once per call.
            @Override
            public void onCompleted() {
                closeDialog();
                request.finished();
            }

            // Reached for any failure of the call. Retrofit's RxJava adapter signals a non-2xx
            // status as HttpException, and OkHttp signals connection, timeout and I/O problems as
            // IOException. Anything else, such as a converter exception on a body that does not
            // match the declared type, falls to the third branch.
            @Override
            public void onError(Throwable e) {
                closeDialog();
                Logs.e("RetrofitService", android.util.Log.getStackTraceString(e));
                // -1 means no HTTP status, since request.onError gets the real status only for
                // HttpException. Example: a 502 reply gives code 502 and the message 服务器错误(502); a
                // read timeout gives code -1 with the network message.
                int code = -1;
                String msg;
                if (e instanceof HttpException) {
                    code = ((HttpException) e).code();
                    msg = "服务器错误(" + code + ")";
                } else if (e instanceof IOException) {
                    msg = "网络连接失败，请检查网络";
                } else {
                    // getMessage() may be null, which string concatenation turns into the text
                    // "null" after the prefix.
                    msg = "数据错误：" + e.getMessage();
                }
                // The toast is shown for every failure, even when isShowDialog is false, and it
                // comes before request.onError, so the caller's own handling runs after it.
                ToastUtil.show(msg);
                // finished() follows onError() here as it follows onCompleted, so a caller that
                // resets its state in finished() does so on both paths.
                request.onError(msg, code);
                request.finished();
            }

            // Setting dialog to null makes a second call do nothing. The null check also covers
            // subscribers that never asked for a dialog. LoadDialog.close casts its context to
            // Activity, and that cast holds because a dialog is only created here for an Activity
            // context.
            private void closeDialog() {
                if (dialog != null) {
                    dialog.close();
                    dialog = null;
                }
            }
        };
    }

    /**
     * Every call method below goes through here. subscribeOn makes the network call on RxJava's io
     * thread pool, and observeOn posts onNext, onCompleted and onError to the Android main thread.
     * Nothing is sent until subscribe(), and Retrofit's adapter issues a new HTTP call per
     * subscription, so subscribing twice sends the request twice.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * OkHttp cookies kept in (and read from) the shared java.net.CookieManager.
     */
    private static class SessionCookieJar implements CookieJar {
        /**
         * The same instance that cookieManager() returns, so CookieManager's own parsing, domain
         * and path matching, and expiry rules apply to OkHttp's cookies too.
         */
        private final CookieManager manager;

        SessionCookieJar(CookieManager manager) {
            this.manager = manager;
        }

        /**
         * OkHttp calls this with the cookies parsed from a response. Each Cookie is turned back
         * into Set-Cookie header text (Cookie.toString() renders that form) and handed to
         * CookieManager.put as if it were the response's own header, so CookieManager parses,
         * filters by its policy and stores them. An empty list yields an empty header list and
         * stores nothing.
         */
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<String> values = new ArrayList<>();
            for (Cookie cookie : cookies) {
                values.add(cookie.toString());
            }
            Map<String, List<String>> headers = new HashMap<>();
            headers.put("Set-Cookie", values);
            try {
                // url.uri() gives CookieManager the origin it uses for a cookie's default domain
                // and path.
                manager.put(url.uri(), headers);
            } catch (IOException e) {
                // The failure is only logged: the response still reaches its caller, and later
                // requests go out without that cookie.
                Logs.e("RetrofitService", "cookie not kept: " + e);
            }
        }

        /**
         * OkHttp asks for the cookies of each outgoing request. CookieManager.get returns request
         * headers, normally one "Cookie" entry whose text joins "name=value" pairs with "; ", and
         * this method splits that text back into Cookie objects. Example: "sid=abc; lang=zh"
         * becomes the two cookies sid=abc and lang=zh.
         */
        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            Map<String, List<String>> headers;
            try {
                // An empty header map is passed because this query has no request headers of its
                // own; CookieManager needs only the URI to pick the matching, unexpired cookies.
                headers = manager.get(url.uri(), Collections.<String, List<String>>emptyMap());
            } catch (IOException e) {
                // A store failure sends the request without cookies rather than failing it.
                return cookies;
            }
            // Every returned header value is parsed, whatever its key. With no matching cookie the
            // lists are empty and an empty list is returned.
            for (List<String> values : headers.values()) {
                for (String header : values) {
                    for (String pair : header.split(";")) {
                        // Only the first '=' separates name from value, so "t=a=b" gives name t
                        // and value a=b.
                        int eq = pair.indexOf('=');
                        // eq > 0 skips fragments with no '=' and fragments that start with '=',
                        // which have no name to build a Cookie from.
                        if (eq > 0) {
                            // The domain is set to the request host so OkHttp accepts the rebuilt
                            // cookie for this very request. Path and expiry are left at the
                            // builder defaults because CookieManager already applied them when it
                            // chose these cookies. Trimming removes the space that follows each
                            // ';'.
                            cookies.add(new Cookie.Builder()
                                    .name(pair.substring(0, eq).trim())
                                    .value(pair.substring(eq + 1).trim())
                                    .domain(url.host())
                                    .build());
                        }
                    }
                }
            }
            return cookies;
        }
    }

    // ---- ApiService calls ----

    public static Observable<BaseModel<UserModel>> phoneLogin(String j_username, String j_password, String is_from, String imsi) {
        // Arguments go to ApiService positionally as given. Any cookie the login reply sets is
        // stored by SessionCookieJar while the response is received, before onNext runs, so a call
        // started from the login's callback already carries it.
        return io(apiService.phoneLogin(j_username, j_password, is_from, imsi));
    }

    public static Observable<BaseModel<SplashBean>> getAPKVersion() {
        // Takes no arguments; the Gson converter shapes the reply as BaseModel<SplashBean>, and
        // nothing is requested until a subscriber arrives.
        return io(apiService.getAPKVersion());
    }

    public static Observable<BaseModel<StockData>> getPersonalStock(Map<String, Object> map) {
        // Calls taking a Map hand the caller's map to the ApiService method unchanged. The keys
        // and value types the server needs are fixed by ApiService, not here.
        return io(apiService.getPersonalStock(map));
    }

    public static Observable<BaseModel<UnderlingData>> getOrgUser(Map<String, Object> map) {
        // Same UnderlingData reply type as getMyChildUsers, so one bean serves both lists.
        return io(apiService.getOrgUser(map));
    }

    public static Observable<BaseModel<StockData>> getOrgStock(Map<String, Object> map) {
        // Shares the StockData reply type with getPersonalStock.
        return io(apiService.getOrgStock(map));
    }

    public static Observable<BaseModel<EscrowStockData>> getEscrowStockList(Map<String, Object> map) {
        return io(apiService.getEscrowStockList(map));
    }

    public static Observable<BaseModel<OrganizationModel>> getChildrenById(long parent_id, String name) {
        // parent_id and name go positionally; the reply uses the same OrganizationModel type as
        // getAllOrganization.
        return io(apiService.getChildrenById(parent_id, name));
    }

    public static Observable<BaseModel<OfficeListData>> getOfficeList(long parent_id) {
        return io(apiService.getOfficeList(parent_id));
    }

    public static Observable<BaseModel<OrganizationModel>> getAllOrganization() {
        // No arguments; the organisation tree comes back as one OrganizationModel payload.
        return io(apiService.getAllOrganization());
    }

    public static Observable<BaseModel> addActionVisit(Map<String, Object> params) {
        // A raw BaseModel: no type argument is fixed, so a caller that reads the payload sees its
        // erased type and must cast it. Several submitting calls below return this raw form.
        return io(apiService.addActionVisit(params));
    }

    public static Observable<BaseModel> isShowDistributor(long org_id) {
        // org_id is a long; the reply is a raw BaseModel, so any flag inside it is read by the
        // caller with a cast.
        return io(apiService.isShowDistributor(org_id));
    }

    public static Observable<BaseModel<PointList>> getPointList(Map<String, Object> params) {
        return io(apiService.getPointList(params));
    }

    public static Observable<BaseModel<PointList>> getSalePointAll() {
        // Same PointList reply type as getPointList and getBranchPointALL, but with no filter map.
        return io(apiService.getSalePointAll());
    }

    public static Observable<BaseModel<PointList>> getBranchPointALL(Map<String, Object> params) {
        return io(apiService.getBranchPointALL(params));
    }

    public static Observable<BaseModel<SubPointTypeBeen>> getSubPointType(Map<String, Object> map) {
        return io(apiService.getSubPointType(map));
    }

    public static Observable<BaseModel<NewAddOrderAdress>> getPointContactByPointId(Map<String, Object> map) {
        return io(apiService.getPointContactByPointId(map));
    }

    public static Observable<BaseModel> newContract(Map<String, Object> params) {
        return io(apiService.newContract(params));
    }

    public static Observable<BaseModel<Agreement>> newContractUserPages(Map<String, Object> map) {
        return io(apiService.newContractUserPages(map));
    }

    public static Observable<BaseModel> updateContract(Map<String, Object> params) {
        return io(apiService.updateContract(params));
    }

    public static Observable<BaseModel<Agreement>> getAgreementById(long id) {
        // Looks up one agreement by a long id; the Agreement type is shared with
        // newContractUserPages and getContractProduct.
        return io(apiService.getAgreementById(id));
    }

    public static Observable<BaseModel<FiveCodeListData>> getFiveCodeContractList(Map<String, Object> params) {
        return io(apiService.getFiveCodeContractList(params));
    }

    public static Observable<BaseModel> addFiveCodeContract(Map<String, Object> params) {
        return io(apiService.addFiveCodeContract(params));
    }

    public static Observable<BaseModel<FiveCodeData>> getFiveCodeContract(Map<String, Object> params) {
        return io(apiService.getFiveCodeContract(params));
    }

    public static Observable<BaseModel<PointList>> getPointFiveCodeList(Map<String, Object> params) {
        return io(apiService.getPointFiveCodeList(params));
    }

    public static Observable<BaseModel<TypeProductData>> getFiveCodeProduct(Map<String, Object> params) {
        return io(apiService.getFiveCodeProduct(params));
    }

    public static Observable<BaseModel<ContractModel>> getContractById(long id) {
        // Single record by long id, typed as ContractModel.
        return io(apiService.getContractById(id));
    }

    public static Observable<BaseModel<PriceList>> getProductPriceList(Map<String, Object> params) {
        return io(apiService.getProductPriceList(params));
    }

    public static Observable<BaseModel<MainData>> getMainData(Map<String, Object> params) {
        return io(apiService.getMainData(params));
    }

    public static Observable<BaseModel<StockInfoData>> getStockFromSAP(Map<String, Object> params) {
        return io(apiService.getStockFromSAP(params));
    }

    public static Observable<BaseModel<EscrowStockDetailData>> getDotStockDetail(Map<String, Object> params) {
        return io(apiService.getDotStockDetail(params));
    }

    public static Observable<BaseModel> assignedStock(Map<String, Object> params) {
        return io(apiService.assignedStock(params));
    }

    public static Observable<BaseModel> sendStockDriver(Map<String, Object> params) {
        return io(apiService.sendStockDriver(params));
    }

    public static Observable<BaseModel> addApplyStock(Map<String, Object> params) {
        return io(apiService.addApplyStock(params));
    }

    public static Observable<BaseModel<UnderlingData>> getMyChildUsers(Map<String, Object> params) {
        return io(apiService.getMyChildUsers(params));
    }

    public static Observable<BaseModel> addLibraryScanStock(Map<String, Object> params) {
        return io(apiService.addLibraryScanStock(params));
    }

    /**
     * The reply type is written fully qualified because another ProductData, from the approval
     * package, is imported by simple name in this file; the two classes share a name.
     */
    public static Observable<BaseModel<com.privovik.sts.function.home_clock.bean.ProductData>> queryCode(Map<String, Object> params) {
        return io(apiService.queryCode(params));
    }

    public static Observable<BaseModel> addStockReturnDriver(Map<String, Object> params) {
        return io(apiService.addStockReturnDriver(params));
    }

    /**
     * commission.Process is written fully qualified, unlike the other imported reply types.
     * getMyAuditDataSize uses a different ApiService overload of the same name.
     */
    public static Observable<BaseModel<com.privovik.sts.function.commission.Process>> getMyAuditData(Map<String, Object> params) {
        return io(apiService.getMyAuditData(params));
    }

    /**
     * The raw (Observable) cast retypes whatever ApiService declares as BaseModel<Object>. Nothing
     * is converted at run time: the elements are whatever Gson built for ApiService's declared
     * type, and a wrong cast by a caller fails only when it reads the payload.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> execWorkFlowSuccess(Map<String, Object> params) {
        return io((Observable) apiService.execWorkFlowSuccess(params));
    }

    public static Observable<BaseModel<StockFromPoint>> queryStockFromPoint(Map<String, Object> params) {
        return io(apiService.queryStockFromPoint(params));
    }

    public static Observable<BaseModel<OutGoingApply>> getStockApply(Map<String, Object> params) {
        return io(apiService.getStockApply(params));
    }

    public static Observable<BaseModel<ApplyStock>> getStockApplyInfo(long id) {
        // Detail by a long id; getStockApply gives the paged list typed as OutGoingApply.
        return io(apiService.getStockApplyInfo(id));
    }

    public static Observable<BaseModel<OrderItemModel>> getStockOrder(Map<String, Object> params) {
        // OrderItemModel is also the reply type of getDriverStockOrder, getStockOrderPoint and
        // queryOrderById.
        return io(apiService.getStockOrder(params));
    }

    public static Observable<BaseModel<OrderStock>> getStockOrderInfo(long id) {
        // Takes a long id; getStockOrderInfo3 reaches the same OrderStock type through a Map of
        // parameters instead.
        return io(apiService.getStockOrderInfo(id));
    }

    public static Observable<BaseModel<OutStockReimbursementData>> getStockReimbursement(Map<String, Object> params) {
        return io(apiService.getStockReimbursement(params));
    }

    public static Observable<BaseModel> addReimbursementStock(Map<String, Object> params) {
        return io(apiService.addReimbursementStock(params));
    }

    public static Observable<BaseModel<ReimbursementProductData>> getStockReimbursementProduct(long id) {
        // Products of one reimbursement, looked up by a long id.
        return io(apiService.getStockReimbursementProduct(id));
    }

    public static Observable<BaseModel<OrderItemModel>> getDriverStockOrder(Map<String, Object> params) {
        return io(apiService.getDriverStockOrder(params));
    }

    public static Observable<BaseModel<SendOutGoodsInfoData>> getSendOutGoodsInfo(Map<String, Object> params) {
        return io(apiService.getSendOutGoodsInfo(params));
    }

    public static Observable<BaseModel<OrderItemModel>> getStockOrderPoint(Map<String, Object> params) {
        return io(apiService.getStockOrderPoint(params));
    }

    public static Observable<BaseModel<OrderDeliveryListDetails>> getStockSendQuerySendByOrderItem(Map<String, Object> params) {
        // Same OrderDeliveryListDetails reply type as getJudgeLogistics.
        return io(apiService.getStockSendQuerySendByOrderItem(params));
    }

    public static Observable<BaseModel<OrderDeliveryListDetailsProductBeen>> queryGiftCountById(Map<String, Object> params) {
        return io(apiService.queryGiftCountById(params));
    }

    public static Observable<BaseModel<OrderDeliveryListDetails>> getJudgeLogistics(Map<String, Object> params) {
        return io(apiService.getJudgeLogistics(params));
    }

    public static Observable<BaseModel> addStock(Map<String, Object> params) {
        return io(apiService.addStock(params));
    }

    public static Observable<BaseModel<DotStockPageData>> getDotStockPage(Map<String, Object> params) {
        return io(apiService.getDotStockPage(params));
    }

    public static Observable<BaseModel<MobileSet>> getMobileSet() {
        return io(apiService.getMobileSet());
    }

    public static Observable<BaseModel<ScanCodeData>> queryQrCode(Map<String, Object> map) {
        // Differs from queryQRCode only in the case of "Qr"; they are distinct ApiService calls
        // with distinct reply types (ScanCodeData here, QRProduct there).
        return io(apiService.queryQrCode(map));
    }

    public static Observable<BaseModel<QRProduct>> queryQRCode(Map<String, Object> map) {
        // See queryQrCode; this one is typed as QRProduct.
        return io(apiService.queryQRCode(map));
    }

    public static Observable<BaseModel<OrganizationAllModel>> getUserRoleByUserId() {
        // No arguments; the server works out the user itself, presumably from the session cookie
        // the shared client sends.
        return io(apiService.getUserRoleByUserId());
    }

    public static Observable<BaseModel> subReturnOrder(Map<String, Object> map) {
        return io(apiService.subReturnOrder(map));
    }

    public static Observable<BaseModel<QRCodeData>> getQRProduct(Map<String, Object> map) {
        return io(apiService.getQRProduct(map));
    }

    public static Observable<BaseModel<Leave>> getOverTime(Map<String, Object> map) {
        // Leave is also the reply type of getApplicationRecord, getLeaveList and
        // getCheckWorkHolidayById.
        return io(apiService.getOverTime(map));
    }

    public static Observable<BaseModel<PointList>> getWorkPlanPointTypeData(Map<String, Object> map) {
        return io(apiService.getWorkPlanPointTypeData(map));
    }

    public static Observable<BaseModel<ProcessRecord>> initAuditRecord(long itemId, String flowName) {
        // itemId (long) and flowName go positionally in that order.
        return io(apiService.initAuditRecord(itemId, flowName));
    }

    public static Observable<BaseModel<HelpModel>> getAllHelp() {
        return io(apiService.getAllHelp());
    }

    public static Observable<BaseModel<CostBudgetModel>> getAllCostBudget() {
        return io(apiService.getAllCostBudget());
    }

    public static Observable<BaseModel<InputParamsModel>> getAllGdlSet() {
        return io(apiService.getAllGdlSet());
    }

    public static Observable<BaseModel<Collaboration>> getAllCollaborationUnit() {
        return io(apiService.getAllCollaborationUnit());
    }

    public static Observable<BaseModel<GuangXuanPromotion>> getPromotionVisit() {
        return io(apiService.getPromotionVisit());
    }

    public static Observable<BaseModel> finishVisit(Map<String, Object> params) {
        return io(apiService.finishVisit(params));
    }

    public static Observable<BaseModel<VisitListInfo>> getSubordinateVisit(Map<String, Object> params) {
        // Same VisitListInfo reply type as getVisitInfoById.
        return io(apiService.getSubordinateVisit(params));
    }

    public static Observable<BaseModel<VisitListInfo>> getVisitInfoById(Map<String, Object> params) {
        return io(apiService.getVisitInfoById(params));
    }

    public static Observable<BaseModel<Library>> getLibrary(Map<String, Object> params) {
        return io(apiService.getLibrary(params));
    }

    /**
     * All pending approvals of the user in one page, for counting them (data.size()).
     */
    public static Observable<BaseModel> getMyAuditDataSize(String flownames) {
        // Unlike getMyAuditData(Map), this positional overload gets a raw BaseModel, so the caller
        // casts the payload before counting it. Page start 0 with Integer.MAX_VALUE as page size
        // makes the first page the whole list.
        return io(apiService.getMyAuditData(0, Integer.MAX_VALUE, flownames));
    }

    public static Observable<BaseModel<VisitNewInfoListData>> getPointVisitPlanMonth(Map<String, Object> params) {
        return io(apiService.getPointVisitPlanMonth(params));
    }

    public static Observable<BaseModel<VisitInfoFragmentData>> getVisitByMonth(Map<String, Object> params) {
        return io(apiService.getVisitByMonth(params));
    }

    /**
     * Another raw-cast call, used for upPhone: mobile and id go positionally, and the payload is
     * typed only as Object.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> upPhone(String mobile, long id) {
        return io((Observable) apiService.upPhone(mobile, id));
    }

    public static Observable<BaseModel<Dot>> getPointVisit(Map<String, Object> params) {
        return io(apiService.getPointVisit(params));
    }

    public static Observable<BaseModel<Dot>> getSimilarPoint(Map<String, Object> params) {
        // Shares the Dot reply type with getPointVisit.
        return io(apiService.getSimilarPoint(params));
    }

    public static Observable<BaseModel<VisitSelectCustomerbeen>> getPointNearById(Map<String, Object> params) {
        return io(apiService.getPointNearById(params));
    }

    public static Observable<BaseModel> addPointVisit(Map<String, Object> params) {
        return io(apiService.addPointVisit(params));
    }

    public static Observable<BaseModel<VisitSelectManagerBeen>> startPointVisit(Map<String, Object> params) {
        return io(apiService.startPointVisit(params));
    }

    public static Observable<BaseModel> finishPointVisit(Map<String, Object> params) {
        return io(apiService.finishPointVisit(params));
    }

    public static Observable<BaseModel<DisplayProduct>> getProductDisplay(Map<String, Object> params) {
        return io(apiService.getProductDisplay(params));
    }

    public static Observable<BaseModel<VisitCycle>> getVisitTimeAll(Map<String, Object> params) {
        return io(apiService.getVisitTimeAll(params));
    }

    public static Observable<BaseModel<Agreement>> getContractProduct(long point_id) {
        // point_id is a long; the reply reuses the Agreement type of the contract calls.
        return io(apiService.getContractProduct(point_id));
    }

    public static Observable<BaseModel> getDotBalance(long point_id) {
        // Raw BaseModel keyed by a long point_id; the caller casts any balance it reads.
        return io(apiService.getDotBalance(point_id));
    }

    public static Observable<BaseModel<GroupData>> getGroupInfo() {
        return io(apiService.getGroupInfo());
    }

    public static Observable<BaseModel<VisitReportNumberDelivery>> getPointTypeMessage(Map<String, Object> params) {
        return io(apiService.getPointTypeMessage(params));
    }

    public static Observable<BaseModel<VisitReportNumber>> getPointVisitRate(Map<String, Object> params) {
        return io(apiService.getPointVisitRate(params));
    }

    public static Observable<BaseModel<VisitReportTime>> getPointVisitTime(Map<String, Object> params) {
        return io(apiService.getPointVisitTime(params));
    }

    public static Observable<BaseModel<VisitReportNotNumber>> getPointNoVisitRate(Map<String, Object> params) {
        return io(apiService.getPointNoVisitRate(params));
    }

    public static Observable<BaseModel<VisitReportNotTime>> getPointNoVisitTime(Map<String, Object> params) {
        return io(apiService.getPointNoVisitTime(params));
    }

    public static Observable<BaseModel<VisitNewUnderlingbeen>> getPointVisitCircle(Map<String, Object> params) {
        return io(apiService.getPointVisitCircle(params));
    }

    /**
     * The reply is typed by a class nested inside VisitNewUnderlingbeen, which is the element type
     * of getPointVisitCircle's list.
     */
    public static Observable<BaseModel<VisitNewUnderlingbeen.PageBean.LstBean>> getPointVisitDetailById(Map<String, Object> params) {
        return io(apiService.getPointVisitDetailById(params));
    }

    public static Observable<BaseModel<VisitReportTimeDetail>> getPointTimeList(Map<String, Object> params) {
        return io(apiService.getPointTimeList(params));
    }

    public static Observable<BaseModel<ClockInfo>> getClockInfo(Map<String, Object> params) {
        // ClockInfo is also returned by getCheckWorkInfo and getClockList.
        return io(apiService.getClockInfo(params));
    }

    public static Observable<BaseModel<DistributorData>> getProTypePoint(Map<String, Object> params) {
        return io(apiService.getProTypePoint(params));
    }

    public static Observable<BaseModel<SalesBackReportCustomer>> getPointPageByTimeType(Map<String, Object> params) {
        // Same SalesBackReportCustomer type as getPointPageByTime.
        return io(apiService.getPointPageByTimeType(params));
    }

    public static Observable<BaseModel<VisitPoint>> getPointVisitPlan(Map<String, Object> params) {
        return io(apiService.getPointVisitPlan(params));
    }

    public static Observable<BaseModel<LogisticsCode>> getLogisticsCompany(Map<String, Object> params) {
        return io(apiService.getLogisticsCompany(params));
    }

    public static Observable<BaseModel<ReturnListData>> getReturnOrderList(Map<String, Object> params) {
        return io(apiService.getReturnOrderList(params));
    }

    public static Observable<BaseModel<UserModel>> getSubordinates(Map<String, Object> params) {
        return io(apiService.getSubordinates(params));
    }

    public static Observable<BaseModel<PointList>> getDotTypeList(Map<String, Object> params) {
        return io(apiService.getDotTypeList(params));
    }

    public static Observable<BaseModel<PointList>> getPointForcoder(Map<String, Object> params) {
        return io(apiService.getPointForcoder(params));
    }

    public static Observable<BaseModel> subOrder(Map<String, Object> params) {
        return io(apiService.subOrder(params));
    }

    public static Observable<BaseModel<WaitReceivingGoodsListData>> getSendStockList(Map<String, Object> params) {
        return io(apiService.getSendStockList(params));
    }

    public static Observable<BaseModel<SalesReportCustomer>> getOrderPage(Map<String, Object> params) {
        // The Map overload of getOrderPage. It calls ApiService.getOrderPage and is typed as
        // SalesReportCustomer, while the positional overload below calls getOrder_page and is
        // typed as OrderModel; Java picks between them by the argument types.
        return io(apiService.getOrderPage(params));
    }

    /**
     * The paged form of getOrderPage; the last argument is sent as is_submit.
     */
    public static Observable<BaseModel<OrderModel>> getOrderPage(int page_start, int page_size, String keyword, int type) {
        // Four positional arguments in this order: page_start, page_size, keyword, type. Swapping
        // the two ints still compiles, so the order must match ApiService.
        return io(apiService.getOrder_page(page_start, page_size, keyword, type));
    }

    public static Observable<BaseModel<VisitSelectActivityBeen>> getPointVisitRoleProduct(Map<String, Object> params) {
        return io(apiService.getPointVisitRoleProduct(params));
    }

    public static Observable<BaseModel<OrdreNewDetailBeen>> getOrderDetail(long id) {
        return io(apiService.getOrderDetail(id));
    }

    /**
     * Another raw-cast call with no arguments; the payload reaches call() typed only as Object.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> getSumday() {
        return io((Observable) apiService.getSumday());
    }

    public static Observable<BaseModel> saveReportPrePared(Map<String, Object> params) {
        return io(apiService.saveReportPrePared(params));
    }

    public static Observable<BaseModel<ReportPerParedListData>> getReportPreparedList(Map<String, Object> params) {
        return io(apiService.getReportPreparedList(params));
    }

    public static Observable<BaseModel<ImplementData>> getReportPreparedDetail(Map<String, Object> params) {
        return io(apiService.getReportPreparedDetail(params));
    }

    /**
     * Another raw-cast call. old_password and new_password are both Strings passed in that order,
     * so swapping them still compiles.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> setPassword(String old_password, String new_password) {
        return io((Observable) apiService.setPassword(old_password, new_password));
    }

    public static Observable<BaseModel> addPointContact(Map<String, Object> params) {
        return io(apiService.addPointContact(params));
    }

    public static Observable<BaseModel> subPoint(Map<String, Object> params) {
        return io(apiService.subPoint(params));
    }

    public static Observable<BaseModel> updatePoint(Map<String, Object> params) {
        return io(apiService.updatePoint(params));
    }

    public static Observable<BaseModel> updatePointContact(Map<String, Object> params) {
        return io(apiService.updatePointContact(params));
    }

    public static Observable<BaseModel> subApplyProcurement(Map<String, Object> params) {
        return io(apiService.subApplyProcurement(params));
    }

    public static Observable<BaseModel<PurchaseApply>> getApplyProcurementList(Map<String, Object> params) {
        return io(apiService.getApplyProcurementList(params));
    }

    public static Observable<BaseModel<OaManagementBeen>> getOaContractPage(Map<String, Object> params) {
        return io(apiService.getOaContractPage(params));
    }

    public static Observable<BaseModel<OAContractProduct>> getOaContractProduct(Map<String, Object> params) {
        return io(apiService.getOaContractProduct(params));
    }

    public static Observable<BaseModel<ProductData>> getContractProductPage(Map<String, Object> params) {
        return io(apiService.getContractProductPage(params));
    }

    public static Observable<BaseModel> addOAContract(Map<String, Object> params) {
        return io(apiService.addOAContract(params));
    }

    public static Observable<BaseModel<ContractDetailBeen>> getOAContractById(Map<String, Object> params) {
        return io(apiService.getOAContractById(params));
    }

    public static Observable<BaseModel> addOASign(Map<String, Object> params) {
        return io(apiService.addOASign(params));
    }

    public static Observable<BaseModel<SignInDetailBeen>> getOaSignById(Map<String, Object> params) {
        return io(apiService.getOaSignById(params));
    }

    public static Observable<BaseModel> updateOAContract(Map<String, Object> params) {
        return io(apiService.updateOAContract(params));
    }

    public static Observable<BaseModel> bindJG(Map<String, Object> params) {
        return io(apiService.bindJG(params));
    }

    public static Observable<BaseModel> addProductCollar(Map<String, Object> fields) {
        // Same map hand-off as the other calls; the parameter is only named fields here.
        return io(apiService.addProductCollar(fields));
    }

    public static Observable<BaseModel<WriteOffInfoData>> getWriteOffInfo(long id) {
        // The long-id overload returns WriteOffInfoData, while the Map overload of getWriteOffInfo
        // returns ActivityInfoData.
        return io(apiService.getWriteOffInfo(id));
    }

    public static Observable<BaseModel<WateBillData>> getUseCollarItem(Map<String, Object> params) {
        return io(apiService.getUseCollarItem(params));
    }

    public static Observable<BaseModel<WateBillData>> getCollarItem(Map<String, Object> params) {
        return io(apiService.getCollarItem(params));
    }

    public static Observable<BaseModel> getIsWriteOff(Map<String, Object> params) {
        return io(apiService.getIsWriteOff(params));
    }

    public static Observable<BaseModel> subActivity(Map<String, Object> params) {
        return io(apiService.subActivity(params));
    }

    public static Observable<BaseModel> saveCaseData(Map<String, Object> params) {
        return io(apiService.saveCaseData(params));
    }

    public static Observable<BaseModel<ImplementInfoData>> subActivityImplement(Map<String, Object> params) {
        return io(apiService.subActivityImplement(params));
    }

    public static Observable<BaseModel> deleteImplement(long id) {
        // Deletes by a long id; the raw BaseModel reply carries only what the caller casts out of
        // it.
        return io(apiService.deleteImplement(id));
    }

    public static Observable<BaseModel> addNewContractSale(Map<String, Object> map) {
        return io(apiService.addNewContractSale(map));
    }

    public static Observable<BaseModel> addBindingPoint(Map<String, Object> stringObjectMap) {
        return io(apiService.addBindingPoint(stringObjectMap));
    }

    public static Observable<BaseModel<Long>> getPointId(long id) {
        // The payload is a boxed Long. Gson leaves it null when the reply lacks it, and unboxing
        // that null into a long throws NullPointerException.
        return io(apiService.getPointId(id));
    }

    public static Observable<BaseModel> subWriteOff(Map<String, Object> stringObjectMap) {
        return io(apiService.subWriteOff(stringObjectMap));
    }

    public static Observable<BaseModel<BindingListData>> getBindingList(Map<String, Object> stringObjectMap) {
        return io(apiService.getBindingList(stringObjectMap));
    }

    public static Observable<BaseModel> addCostJudgeApply(Map<String, Object> params) {
        return io(apiService.addCostJudgeApply(params));
    }

    public static Observable<BaseModel> addDaily(Map<String, Object> params) {
        return io(apiService.addDaily(params));
    }

    public static Observable<BaseModel> addNewContractUser(Map<String, Object> params) {
        return io(apiService.addNewContractUser(params));
    }

    public static Observable<BaseModel> addReceiptsReport(Map<String, Object> params) {
        return io(apiService.addReceiptsReport(params));
    }

    public static Observable<BaseModel> addTravelApply(Map<String, Object> params) {
        return io(apiService.addTravelApply(params));
    }

    public static Observable<BaseModel> addTreatApply(Map<String, Object> params) {
        return io(apiService.addTreatApply(params));
    }

    public static Observable<BaseModel> againSendStock(Map<String, Object> params) {
        return io(apiService.againSendStock(params));
    }

    public static Observable<BaseModel<ProductModel>> checkProduct(String version, String count, String page) {
        // version, count and page are all Strings, passed positionally in that order.
        return io(apiService.checkProduct(version, count, page));
    }

    public static Observable<BaseModel> deletePlanVisit(Map<String, Object> params) {
        return io(apiService.deletePlanVisit(params));
    }

    /**
     * Another raw-cast call with no arguments; the payload is typed only as Object.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> geRestCount() {
        return io((Observable) apiService.geRestCount());
    }

    public static Observable<BaseModel<MoneyBackDetails>> getAccountDetailDetail(Map<String, Object> params) {
        return io(apiService.getAccountDetailDetail(params));
    }

    public static Observable<BaseModel<BalanceDetails>> getAccountsReceivableDetail(Map<String, Object> params) {
        return io(apiService.getAccountsReceivableDetail(params));
    }

    public static Observable<BaseModel<BalanceDetails>> getAccountsReceivableDetails(Map<String, Object> params) {
        return io(apiService.getAccountsReceivableDetails(params));
    }

    public static Observable<BaseModel<ActivityCreateType>> getActivityContentTypeOrCost(Map<String, Object> params) {
        return io(apiService.getActivityContentTypeOrCost(params));
    }

    public static Observable<BaseModel<CostModel>> getActivityCost(Map<String, Object> params) {
        return io(apiService.getActivityCost(params));
    }

    public static Observable<BaseModel<ActivityDynamicData>> getActivityDynamicList(Map<String, Object> params) {
        return io(apiService.getActivityDynamicList(params));
    }

    public static Observable<BaseModel<ImplementInfoData>> getActivityImplement(Map<String, Object> params) {
        return io(apiService.getActivityImplement(params));
    }

    public static Observable<BaseModel<ActivityImplementDetialData>> getActivityImplementDetial(Map<String, Object> params) {
        return io(apiService.getActivityImplementDetial(params));
    }

    public static Observable<BaseModel<ActivityInfoData>> getActivityInfo(long id) {
        return io(apiService.getActivityInfo(id));
    }

    public static Observable<BaseModel<ActivityInfoData>> getActivityItemList(long activity_id) {
        return io(apiService.getActivityItemList(activity_id));
    }

    public static Observable<BaseModel<ActivityInfoData>> getActivityListPage(Map<String, Object> params) {
        return io(apiService.getActivityListPage(params));
    }

    public static Observable<BaseModel<ActivityDot>> getActivityPoint(Map<String, Object> params) {
        return io(apiService.getActivityPoint(params));
    }

    public static Observable<BaseModel<ApplyReimbursement>> getActivityReimbursement(Map<String, Object> params) {
        return io(apiService.getActivityReimbursement(params));
    }

    public static Observable<BaseModel<WriteOffListData>> getActivityReimbursementPage(Map<String, Object> params) {
        return io(apiService.getActivityReimbursementPage(params));
    }

    public static Observable<BaseModel<ActivityReportFormData>> getActivityReportFormData(Map<String, Object> params) {
        return io(apiService.getActivityReportFormData(params));
    }

    public static Observable<BaseModel<ActivityReportFormItemData>> getActivityReportFormItem(Map<String, Object> params) {
        return io(apiService.getActivityReportFormItem(params));
    }

    public static Observable<BaseModel<ActivityTypeProduct>> getActivityTypeProduct(Map<String, Object> params) {
        return io(apiService.getActivityTypeProduct(params));
    }

    public static Observable<BaseModel<HistoricalBilling>> getAllAccountsReceivableDetail(Map<String, Object> params) {
        return io(apiService.getAllAccountsReceivableDetail(params));
    }

    public static Observable<BaseModel<ArrayList<AllParentOrg>>> getAllParentOrg(Map<String, Object> params) {
        // The payload itself is an ArrayList, so Gson builds the list directly from the reply's
        // data value rather than from a wrapper bean.
        return io(apiService.getAllParentOrg(params));
    }

    /**
     * getAllPromotion without the isProcurement flag (not sent).
     */
    public static Observable<BaseModel<PromotionModel>> getAllPromotion() {
        // Shares the PromotionModel type with getPromotionDropListAll, which always sends its int
        // flag.
        return io(apiService.getAllPromotion(null));
    }

    public static Observable<BaseModel<RoleBean>> getAllRole() {
        return io(apiService.getAllRole());
    }

    public static Observable<BaseModel<AllYearTarget>> getAllYearTarget() {
        return io(apiService.getAllYearTarget());
    }

    public static Observable<BaseModel<Leave>> getApplicationRecord(Map<String, Object> params) {
        return io(apiService.getApplicationRecord(params));
    }

    public static Observable<BaseModel<ApplyModel>> getApplyById(long id) {
        // Single apply record by long id; getApplyPage returns the same ApplyModel type for a
        // page.
        return io(apiService.getApplyById(id));
    }

    public static Observable<BaseModel<ApplyModel>> getApplyPage(Map<String, Object> params) {
        return io(apiService.getApplyPage(params));
    }

    public static Observable<BaseModel<PurchaseApply>> getApplyProcurement(long id) {
        return io(apiService.getApplyProcurement(id));
    }

    public static Observable<BaseModel<ApplyReimbursement>> getApplyReimbursementById(long id) {
        return io(apiService.getApplyReimbursementById(id));
    }

    public static Observable<BaseModel<ApplyReimbursement>> getApplyReimbursementPage(Map<String, Object> params) {
        return io(apiService.getApplyReimbursementPage(params));
    }

    public static Observable<BaseModel<PointType>> getApplyTypeId(Map<String, Object> params) {
        return io(apiService.getApplyTypeId(params));
    }

    public static Observable<BaseModel<PointList>> getAreaPointList(Map<String, Object> params) {
        return io(apiService.getAreaPointList(params));
    }

    public static Observable<BaseModel<BankData>> getBankInfo(Map<String, Object> params) {
        return io(apiService.getBankInfo(params));
    }

    public static Observable<BaseModel<BindingListData>> getBindingInfo(Map<String, Object> params) {
        return io(apiService.getBindingInfo(params));
    }

    public static Observable<BaseModel> getBindingSate(Map<String, Object> params) {
        return io(apiService.getBindingSate(params));
    }

    public static Observable<BaseModel> getBudget(Map<String, Object> params) {
        // Raw BaseModel: the budget value is read by the caller with a cast.
        return io(apiService.getBudget(params));
    }

    public static Observable<BaseModel<OrderProductBeen>> getCJOrderGiveByProduct(Map<String, Object> params) {
        return io(apiService.getCJOrderGiveByProduct(params));
    }

    public static Observable<BaseModel<NewAddOrderBeen>> getCJPointContractProductByPoint(Map<String, Object> params) {
        return io(apiService.getCJPointContractProductByPoint(params));
    }

    public static Observable<BaseModel<JudgeCaseData>> getCaseData(Map<String, Object> params) {
        return io(apiService.getCaseData(params));
    }

    public static Observable<BaseModel<ReportPerParedListData>> getCaseList(Map<String, Object> params) {
        return io(apiService.getCaseList(params));
    }

    public static Observable<BaseModel<DetailsReport>> getChargeListId(Map<String, Object> params) {
        return io(apiService.getChargeListId(params));
    }

    public static Observable<BaseModel<CalendarData>> getCheckWorkCalendar(Map<String, Object> params) {
        return io(apiService.getCheckWorkCalendar(params));
    }

    public static Observable<BaseModel<CalendarInfoData>> getCheckWorkCalendarInfo(Map<String, Object> params) {
        return io(apiService.getCheckWorkCalendarInfo(params));
    }

    public static Observable<BaseModel<Leave>> getCheckWorkHolidayById(long id) {
        // Looks up by a long id and reuses the Leave reply type.
        return io(apiService.getCheckWorkHolidayById(id));
    }

    public static Observable<BaseModel<ClockInfo>> getCheckWorkInfo(Map<String, Object> params) {
        return io(apiService.getCheckWorkInfo(params));
    }

    public static Observable<BaseModel<ShowGiftsPopueWindow>> getCjOrderGiveByPoint(Map<String, Object> params) {
        return io(apiService.getCjOrderGiveByPoint(params));
    }

    public static Observable<BaseModel<ClockInfo>> getClockList(Map<String, Object> params) {
        return io(apiService.getClockList(params));
    }

    public static Observable<BaseModel<MatereilCollarInfoData>> getCollarList(Map<String, Object> params) {
        return io(apiService.getCollarList(params));
    }

    public static Observable<BaseModel<CustomerContract>> getContractForPhone(long point_id) {
        // Keyed by a long point_id and typed as CustomerContract.
        return io(apiService.getContractForPhone(point_id));
    }

    public static Observable<BaseModel<ContractCost>> getContractSale(long id) {
        return io(apiService.getContractSale(id));
    }

    public static Observable<BaseModel<CostApplyData>> getCostApplyInfo(long id) {
        return io(apiService.getCostApplyInfo(id));
    }

    public static Observable<BaseModel<ContractCost>> getCostContract(int page_start, int page_size) {
        // page_start and page_size are positional ints.
        return io(apiService.getCostContract(page_start, page_size));
    }

    public static Observable<BaseModel<SalesPromotionData>> getCostGiveApplyInfo(long id) {
        return io(apiService.getCostGiveApplyInfo(id));
    }

    public static Observable<BaseModel<JudgeData>> getCostJudgeDetail(Map<String, Object> params) {
        return io(apiService.getCostJudgeDetail(params));
    }

    public static Observable<BaseModel<JudgeData>> getCostJudgeList(Map<String, Object> params) {
        return io(apiService.getCostJudgeList(params));
    }

    public static Observable<BaseModel<CurrentMonthData>> getCurrentMonthData() {
        // No arguments; the reply is typed as CurrentMonthData.
        return io(apiService.getCurrentMonthData());
    }

    public static Observable<BaseModel<DayReportItemData>> getDailyItem(Map<String, Object> params) {
        return io(apiService.getDailyItem(params));
    }

    public static Observable<BaseModel<DayReportListData>> getDailyList(Map<String, Object> params) {
        return io(apiService.getDailyList(params));
    }

    public static Observable<BaseModel<CostModel>> getDictionaryCost(Map<String, Object> params) {
        return io(apiService.getDictionaryCost(params));
    }

    public static Observable<BaseModel<DotReportData>> getDotReportFalse() {
        // getDotReportFalse and getDotReportTrue take no arguments and, like their Item variants,
        // return DotReportData.
        return io(apiService.getDotReportFalse());
    }

    public static Observable<BaseModel<DotReportData>> getDotReportFalseItem(Map<String, Object> params) {
        return io(apiService.getDotReportFalseItem(params));
    }

    public static Observable<BaseModel<DotReportData>> getDotReportTrue() {
        return io(apiService.getDotReportTrue());
    }

    public static Observable<BaseModel<DotReportData>> getDotReportTrueItem(Map<String, Object> params) {
        return io(apiService.getDotReportTrueItem(params));
    }

    public static Observable<BaseModel<DotStockData>> getDotStock() {
        return io(apiService.getDotStock());
    }

    public static Observable<BaseModel<DotChildData>> getDotStockChild(Map<String, Object> params) {
        return io(apiService.getDotStockChild(params));
    }

    public static Observable<BaseModel<ImplementInfoData>> getImplementByWriteOff(Map<String, Object> params) {
        return io(apiService.getImplementByWriteOff(params));
    }

    public static Observable<BaseModel<ActivityImplementInfoData>> getImplementInfo(long id) {
        return io(apiService.getImplementInfo(id));
    }

    public static Observable<BaseModel<SalesCostBranch>> getIncomeAndCostPage(Map<String, Object> params) {
        return io(apiService.getIncomeAndCostPage(params));
    }

    public static Observable<BaseModel<JudgeClockData>> getJudgeNeedSignList(Map<String, Object> params) {
        // getJudgeNeedSignList, getJudgeSign and getJudgeSignList all return JudgeClockData.
        return io(apiService.getJudgeNeedSignList(params));
    }

    public static Observable<BaseModel<JudgeClockData>> getJudgeSign(Map<String, Object> params) {
        return io(apiService.getJudgeSign(params));
    }

    public static Observable<BaseModel<JudgeClockData>> getJudgeSignList(Map<String, Object> params) {
        return io(apiService.getJudgeSignList(params));
    }

    public static Observable<BaseModel<Leave>> getLeaveList(Map<String, Object> params) {
        return io(apiService.getLeaveList(params));
    }

    public static Observable<BaseModel<MatereilCollarInfoData>> getMaterielCollarInfo(long id) {
        return io(apiService.getMaterielCollarInfo(id));
    }

    public static Observable<BaseModel<ApplyData>> getMyApplyList() {
        // No arguments; the reply is typed as ApplyData.
        return io(apiService.getMyApplyList());
    }

    public static Observable<BaseModel<BranchAtmosphereItemReportArea>> getNewAtmosphereItemRateArea(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereItemRateArea(params));
    }

    public static Observable<BaseModel<BranchAtmosphereItemReportCustomer>> getNewAtmosphereItemRateCustomer(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereItemRateCustomer(params));
    }

    public static Observable<BaseModel<BranchAtmosphereItemReportPeople>> getNewAtmosphereItemRatePeople(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereItemRatePeople(params));
    }

    public static Observable<BaseModel<AtmosphereReport>> getNewAtmosphereRate(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereRate(params));
    }

    public static Observable<BaseModel<BranchAtmosphereReportArea>> getNewAtmosphereRateArea(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereRateArea(params));
    }

    public static Observable<BaseModel<BranchAtmosphereReportChannel>> getNewAtmosphereRateChannel(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereRateChannel(params));
    }

    public static Observable<BaseModel<BranchAtmosphereReportCustomer>> getNewAtmosphereRateCustomer(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereRateCustomer(params));
    }

    public static Observable<BaseModel<BranchAtmosphereReportPeople>> getNewAtmosphereRatePerson(Map<String, Object> params) {
        return io(apiService.getNewAtmosphereRatePerson(params));
    }

    public static Observable<BaseModel<OrderMoneyModel>> getNewContractUserMoney(long point_id) {
        return io(apiService.getNewContractUserMoney(point_id));
    }

    public static Observable<BaseModel<NewLocationAddReportPoint>> getNewPointArea(Map<String, Object> params) {
        return io(apiService.getNewPointArea(params));
    }

    public static Observable<BaseModel<NewLocationAddReport>> getNewPointRate(Map<String, Object> params) {
        return io(apiService.getNewPointRate(params));
    }

    public static Observable<BaseModel<BranchnewLocationAddArea>> getNewPointRateArea(Map<String, Object> params) {
        return io(apiService.getNewPointRateArea(params));
    }

    public static Observable<BaseModel<BranchNewLocationsAddReportClickArea>> getNewPointRateAreaArea(Map<String, Object> params) {
        return io(apiService.getNewPointRateAreaArea(params));
    }

    public static Observable<BaseModel<BranchNewLocationsAddReportClickChannel>> getNewPointRateAreaChannel(Map<String, Object> params) {
        return io(apiService.getNewPointRateAreaChannel(params));
    }

    public static Observable<BaseModel<BranchnewLocationAddChannel>> getNewPointRateChannel(Map<String, Object> params) {
        return io(apiService.getNewPointRateChannel(params));
    }

    public static Observable<BaseModel<BranchnewLocationAddCustomer>> getNewPointRateCustomer(Map<String, Object> params) {
        return io(apiService.getNewPointRateCustomer(params));
    }

    public static Observable<BaseModel<BranchnewLocationAddCustomer>> getNewPointRateCustomeres(Map<String, Object> params) {
        // Same BranchnewLocationAddCustomer type as getNewPointRateCustomer, but a separate
        // ApiService call.
        return io(apiService.getNewPointRateCustomeres(params));
    }

    public static Observable<BaseModel<BranchnewLocationAddPeople>> getNewPointRatePerson(Map<String, Object> params) {
        return io(apiService.getNewPointRatePerson(params));
    }

    public static Observable<BaseModel<AddedSingleItemReportPoint>> getNewProductEffect(Map<String, Object> params) {
        return io(apiService.getNewProductEffect(params));
    }

    public static Observable<BaseModel<BranchAddedSingleReportArea>> getNewProductEffectArea(Map<String, Object> params) {
        return io(apiService.getNewProductEffectArea(params));
    }

    public static Observable<BaseModel<BranchAddedSingleReportChannel>> getNewProductEffectChannel(Map<String, Object> params) {
        return io(apiService.getNewProductEffectChannel(params));
    }

    public static Observable<BaseModel<BranchAddedSingleReportCustomer>> getNewProductEffectCustomer(Map<String, Object> params) {
        return io(apiService.getNewProductEffectCustomer(params));
    }

    public static Observable<BaseModel<BranchAddedSingleReportPeople>> getNewProductEffectPerson(Map<String, Object> params) {
        return io(apiService.getNewProductEffectPerson(params));
    }

    public static Observable<BaseModel<AddedSingleItemReport>> getNewProductRate(Map<String, Object> params) {
        return io(apiService.getNewProductRate(params));
    }

    public static Observable<BaseModel<BranchAddedSingleItemReportArea>> getNewProductRateArea(Map<String, Object> params) {
        return io(apiService.getNewProductRateArea(params));
    }

    public static Observable<BaseModel<BranchAddedSingleItemReportChannel>> getNewProductRateChannel(Map<String, Object> params) {
        return io(apiService.getNewProductRateChannel(params));
    }

    public static Observable<BaseModel<BranchAddedSingleItemReportCustomer>> getNewProductRateCustomer(Map<String, Object> params) {
        return io(apiService.getNewProductRateCustomer(params));
    }

    public static Observable<BaseModel<BranchAddedSingleItemReportPeople>> getNewProductRatePerson(Map<String, Object> params) {
        return io(apiService.getNewProductRatePerson(params));
    }

    public static Observable<BaseModel<ActivityInfoData>> getNotWriteOffActivity(Map<String, Object> params) {
        // Reuses ActivityInfoData, like getActivityInfo, getActivityItemList and
        // getActivityListPage.
        return io(apiService.getNotWriteOffActivity(params));
    }

    public static Observable<BaseModel<SalesReporttOrg>> getOrderByParentOrgId(Map<String, Object> params) {
        return io(apiService.getOrderByParentOrgId(params));
    }

    public static Observable<BaseModel<OrderCountListFragmentBeen>> getOrderByPointType(Map<String, Object> params) {
        return io(apiService.getOrderByPointType(params));
    }

    public static Observable<BaseModel<SalesReportPeople>> getOrderByUser(Map<String, Object> params) {
        return io(apiService.getOrderByUser(params));
    }

    public static Observable<BaseModel<SalesReportCanal>> getOrderByUserId(Map<String, Object> params) {
        return io(apiService.getOrderByUserId(params));
    }

    public static Observable<BaseModel<SalesReportCustomer>> getOrderByUserIdAndChannel(Map<String, Object> params) {
        return io(apiService.getOrderByUserIdAndChannel(params));
    }

    public static Observable<BaseModel<SalesReportCustomer>> getOrderByUserIdAndChannelAnd(Map<String, Object> params) {
        return io(apiService.getOrderByUserIdAndChannelAnd(params));
    }

    public static Observable<BaseModel<DynamicSalesCustomer>> getOrderByUserIdDetail(Map<String, Object> params) {
        return io(apiService.getOrderByUserIdDetail(params));
    }

    public static Observable<BaseModel<DayReturnCount>> getOrderCountByPoint(Map<String, Object> params) {
        return io(apiService.getOrderCountByPoint(params));
    }

    public static Observable<BaseModel<OrderListFragmentBeen>> getOrderPage3(Map<String, Object> params) {
        // Same OrderListFragmentBeen type as getOrder_page2.
        return io(apiService.getOrderPage3(params));
    }

    public static Observable<BaseModel<OrderCountFragmentBeen>> getOrderPointType(Map<String, Object> params) {
        return io(apiService.getOrderPointType(params));
    }

    public static Observable<BaseModel<PurchaseOrder>> getOrderProcurement(long id) {
        return io(apiService.getOrderProcurement(id));
    }

    public static Observable<BaseModel<PurchaseOrder>> getOrderProcurementList(Map<String, Object> params) {
        return io(apiService.getOrderProcurementList(params));
    }

    public static Observable<BaseModel<SalesReport>> getOrderReport(Map<String, Object> params) {
        return io(apiService.getOrderReport(params));
    }

    public static Observable<BaseModel<DayReturnMoney>> getOrderReportBy(Map<String, Object> params) {
        return io(apiService.getOrderReportBy(params));
    }

    public static Observable<BaseModel<DayReturnMoney>> getOrderReportByMonth(Map<String, Object> params) {
        return io(apiService.getOrderReportByMonth(params));
    }

    public static Observable<BaseModel<OrderShippingFragmentBeen>> getOrderStockSendState() {
        // No arguments; the reply is typed as OrderShippingFragmentBeen, and
        // getOrderStockSendStateItem takes a Map for the item list.
        return io(apiService.getOrderStockSendState());
    }

    public static Observable<BaseModel<OrderShippingListFragmentBeen>> getOrderStockSendStateItem(Map<String, Object> params) {
        return io(apiService.getOrderStockSendStateItem(params));
    }

    public static Observable<BaseModel<OrderListFragmentBeen>> getOrder_page2(Map<String, Object> params) {
        return io(apiService.getOrder_page2(params));
    }

    public static Observable<BaseModel<SalesCostTown>> getOrgDownIncomeAndCost(Map<String, Object> params) {
        return io(apiService.getOrgDownIncomeAndCost(params));
    }

    public static Observable<BaseModel<SalesCostTown>> getOrgDownIncomeAndCostIn(Map<String, Object> params) {
        return io(apiService.getOrgDownIncomeAndCostIn(params));
    }

    public static Observable<BaseModel<BranchCostLower>> getOrgDownSellingCostIn(Map<String, Object> params) {
        return io(apiService.getOrgDownSellingCostIn(params));
    }

    public static Observable<BaseModel<SalesCostReport>> getOrgSelling(Map<String, Object> params) {
        return io(apiService.getOrgSelling(params));
    }

    public static Observable<BaseModel<DayReturnMoney>> getOrgSellingDay(Map<String, Object> params) {
        return io(apiService.getOrgSellingDay(params));
    }

    public static Observable<BaseModel<SalesReports>> getOrgdownRateofreturn(Map<String, Object> params) {
        return io(apiService.getOrgdownRateofreturn(params));
    }

    public static Observable<BaseModel<BranchCostOrg>> getOrgdownSelling(Map<String, Object> params) {
        return io(apiService.getOrgdownSelling(params));
    }

    public static Observable<BaseModel<BranchCost>> getOrgdownSellingCost(Map<String, Object> params) {
        return io(apiService.getOrgdownSellingCost(params));
    }

    public static Observable<BaseModel<Point>> getPoint(int id) {
        // The id is an int, unlike most id parameters in this class, which are long; an id above
        // Integer.MAX_VALUE cannot be passed.
        return io(apiService.getPoint(id));
    }

    public static Observable<BaseModel<NewAddQuery.PointAgreeMentItemListBean>> getPointAgreementItemPage(Map<String, Object> params) {
        // The reply is typed by a class nested inside NewAddQuery, the same type as getQRContract.
        return io(apiService.getPointAgreementItemPage(params));
    }

    public static Observable<BaseModel<NewAddQuery>> getPointAgreementPage(Map<String, Object> params) {
        return io(apiService.getPointAgreementPage(params));
    }

    public static Observable<BaseModel> getPointAuthentication(Map<String, Object> params) {
        // Raw BaseModel reply; the caller casts whatever result it reads.
        return io(apiService.getPointAuthentication(params));
    }

    public static Observable<BaseModel> getPointCashMoney(Map<String, Object> params) {
        return io(apiService.getPointCashMoney(params));
    }

    public static Observable<BaseModel<PointMoney>> getPointForPhone(long id) {
        return io(apiService.getPointForPhone(id));
    }

    public static Observable<BaseModel> getPointIsCashMoney(Map<String, Object> params) {
        return io(apiService.getPointIsCashMoney(params));
    }

    public static Observable<BaseModel<SalesBackReportCustomer>> getPointPageByTime(Map<String, Object> params) {
        return io(apiService.getPointPageByTime(params));
    }

    public static Observable<BaseModel> getPointPromotionMoney(Map<String, Object> params) {
        return io(apiService.getPointPromotionMoney(params));
    }

    public static Observable<BaseModel<CheckworkLocus>> getPositioningHistory(Map<String, Object> params) {
        return io(apiService.getPositioningHistory(params));
    }

    public static Observable<BaseModel<ActivityInfo>> getProductActivity(long id) {
        return io(apiService.getProductActivity(id));
    }

    public static Observable<BaseModel<ActivityListItem>> getProductActivityInfo(long id) {
        return io(apiService.getProductActivityInfo(id));
    }

    public static Observable<BaseModel<ActivityListItem>> getProductActivityList(Map<String, Object> params) {
        return io(apiService.getProductActivityList(params));
    }

    public static Observable<BaseModel> getProductCount(Map<String, Object> params) {
        return io(apiService.getProductCount(params));
    }

    public static Observable<BaseModel<OrderProductModel>> getProductOrStockPage(Map<String, Object> params) {
        return io(apiService.getProductOrStockPage(params));
    }

    public static Observable<BaseModel<PriceList>> getProductPage(Map<String, Object> params) {
        return io(apiService.getProductPage(params));
    }

    public static Observable<BaseModel<ProductBean>> getProductPromotionPage(Map<String, Object> params) {
        return io(apiService.getProductPromotionPage(params));
    }

    public static Observable<BaseModel> getProductTimeNum(Map<String, Object> params) {
        return io(apiService.getProductTimeNum(params));
    }

    public static Observable<BaseModel<PromotionModel>> getPromotionDropListAll(int isProcurement) {
        // The int flag is always sent; see getAllPromotion for the form that leaves it out.
        return io(apiService.getPromotionDropListAll(isProcurement));
    }

    public static Observable<BaseModel<NewAddQuery.PointAgreeMentItemListBean>> getQRContract(Map<String, Object> params) {
        return io(apiService.getQRContract(params));
    }

    public static Observable<BaseModel<ReportReceipts>> getReceiptsInfo(long id) {
        return io(apiService.getReceiptsInfo(id));
    }

    public static Observable<BaseModel<ReturnReport>> getReceiptsReportList(Map<String, Object> params) {
        return io(apiService.getReceiptsReportList(params));
    }

    public static Observable<BaseModel<ReturnReportDetails>> getReceiptsReportListPoint(Map<String, Object> params) {
        return io(apiService.getReceiptsReportListPoint(params));
    }

    public static Observable<BaseModel<AccountBalance>> getReceiptsReportPointMoney() {
        // No arguments; typed as AccountBalance.
        return io(apiService.getReceiptsReportPointMoney());
    }

    public static Observable<BaseModel<AccountBalanceDetails>> getReceiptsReportPointMoneyItem(Map<String, Object> params) {
        return io(apiService.getReceiptsReportPointMoneyItem(params));
    }

    public static Observable<BaseModel<SalesReports>> getReceivable(Map<String, Object> params) {
        return io(apiService.getReceivable(params));
    }

    public static Observable<BaseModel<ReturnStatement>> getReceivablePoint(Map<String, Object> params) {
        return io(apiService.getReceivablePoint(params));
    }

    public static Observable<BaseModel<DynamicSalesPeople>> getReportArea(Map<String, Object> params) {
        return io(apiService.getReportArea(params));
    }

    public static Observable<BaseModel<ReportInfo>> getReportInfo(Map<String, Object> params) {
        return io(apiService.getReportInfo(params));
    }

    public static Observable<BaseModel<DynamicSalesReport>> getReportOrder(Map<String, Object> params) {
        return io(apiService.getReportOrder(params));
    }

    public static Observable<BaseModel<DynamicSalesArea>> getReportOrderArea(Map<String, Object> params) {
        return io(apiService.getReportOrderArea(params));
    }

    public static Observable<BaseModel<DayReturnCount>> getReportOrderCount(Map<String, Object> params) {
        return io(apiService.getReportOrderCount(params));
    }

    public static Observable<BaseModel<SubOrg>> getReturnByParentOrgId(Map<String, Object> params) {
        return io(apiService.getReturnByParentOrgId(params));
    }

    public static Observable<BaseModel<DayReturnCount>> getReturnByPoint(Map<String, Object> params) {
        return io(apiService.getReturnByPoint(params));
    }

    public static Observable<BaseModel<SubDetails>> getReturnByPointId(Map<String, Object> params) {
        return io(apiService.getReturnByPointId(params));
    }

    public static Observable<BaseModel<SubCustomerOrg>> getReturnByPointPage(Map<String, Object> params) {
        return io(apiService.getReturnByPointPage(params));
    }

    public static Observable<BaseModel<ReturnStatement>> getReturnStatement(Map<String, Object> params) {
        return io(apiService.getReturnStatement(params));
    }

    public static Observable<BaseModel<DayReturnMoney>> getReturnStatementByMonth(Map<String, Object> params) {
        return io(apiService.getReturnStatementByMonth(params));
    }

    public static Observable<BaseModel<OrderAddSale>> getSale(long orgId) {
        // orgId is a long; getSaleList returns the same OrderAddSale type with no arguments.
        return io(apiService.getSale(orgId));
    }

    public static Observable<BaseModel<OrderAddSale>> getSaleList() {
        return io(apiService.getSaleList());
    }

    public static Observable<BaseModel<DeliveryItem>> getSendReportList(Map<String, Object> params) {
        return io(apiService.getSendReportList(params));
    }

    public static Observable<BaseModel<EscrowStockInfoData>> getStockInfoNum(Map<String, Object> params) {
        return io(apiService.getStockInfoNum(params));
    }

    public static Observable<BaseModel> getStockMeterList(Map<String, Object> params) {
        return io(apiService.getStockMeterList(params));
    }

    public static Observable<BaseModel<OrderStock>> getStockOrderInfo3(Map<String, Object> params) {
        return io(apiService.getStockOrderInfo3(params));
    }

    public static Observable<BaseModel<OrderDeliveryListBeen>> getStockSendQuerySendByOrder(long order_id) {
        // Keyed by a long order_id.
        return io(apiService.getStockSendQuerySendByOrder(order_id));
    }

    public static Observable<BaseModel<TravelApplyData>> getTravelApplyInfo(Map<String, Object> params) {
        return io(apiService.getTravelApplyInfo(params));
    }

    public static Observable<BaseModel<TravelListData>> getTravelList(Map<String, Object> params) {
        return io(apiService.getTravelList(params));
    }

    public static Observable<BaseModel<TreatApplyData>> getTreatApplyInfo(Map<String, Object> params) {
        return io(apiService.getTreatApplyInfo(params));
    }

    public static Observable<BaseModel<TreatListData>> getTreatList(Map<String, Object> params) {
        return io(apiService.getTreatList(params));
    }

    public static Observable<BaseModel<StaffModel>> getUserByName(Map<String, Object> params) {
        return io(apiService.getUserByName(params));
    }

    public static Observable<BaseModel<DynamicSalesChannl>> getUserOrderSale(Map<String, Object> params) {
        return io(apiService.getUserOrderSale(params));
    }

    public static Observable<BaseModel<DynamicSalesCustomer>> getUserOrderSaleCustomer(Map<String, Object> params) {
        return io(apiService.getUserOrderSaleCustomer(params));
    }

    public static Observable<BaseModel<DynamicSalesCustomer>> getUserOrderSaleProduct(Map<String, Object> params) {
        return io(apiService.getUserOrderSaleProduct(params));
    }

    public static Observable<BaseModel<VisitClockData>> getVisitSign(Map<String, Object> params) {
        return io(apiService.getVisitSign(params));
    }

    public static Observable<BaseModel<VisitClockData>> getVisitSignList(Map<String, Object> params) {
        return io(apiService.getVisitSignList(params));
    }

    public static Observable<BaseModel<CostWriteOffData>> getWriteOffApplyInfo(long id) {
        return io(apiService.getWriteOffApplyInfo(id));
    }

    public static Observable<BaseModel<ActivityInfoData>> getWriteOffInfo(Map<String, Object> params) {
        return io(apiService.getWriteOffInfo(params));
    }

    public static Observable<BaseModel<WriteOffInfoData>> getWriteOffList(Map<String, Object> params) {
        return io(apiService.getWriteOffList(params));
    }

    public static Observable<BaseModel<WriteOffPointData>> getWriteOffPoint(Map<String, Object> params) {
        return io(apiService.getWriteOffPoint(params));
    }

    public static Observable<BaseModel<VerificationCodeData>> queryIsProduct(Map<String, Object> params) {
        return io(apiService.queryIsProduct(params));
    }

    public static Observable<BaseModel<OrderItemModel>> queryOrderById(int id) {
        // Keyed by an int id, like getPoint.
        return io(apiService.queryOrderById(id));
    }

    public static Observable<BaseModel<ReportMoneyBack>> queryPageData(Map<String, Object> params) {
        return io(apiService.queryPageData(params));
    }

    public static Observable<BaseModel> saveJudgeSign(Map<String, Object> params) {
        return io(apiService.saveJudgeSign(params));
    }

    public static Observable<BaseModel> saveVisitSign(Map<String, Object> params) {
        return io(apiService.saveVisitSign(params));
    }

    public static Observable<BaseModel> sendSubCJOrder(Map<String, Object> params) {
        return io(apiService.sendSubCJOrder(params));
    }

    /**
     * Another raw-cast call: the Map goes to ApiService and the payload is typed only as Object.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> subCheckWorkSign(Map<String, Object> params) {
        return io((Observable) apiService.subCheckWorkSign(params));
    }

    /**
     * Another raw-cast call for subLeave; only the payload typing changes, not the request.
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseModel<Object>> subLeave(Map<String, Object> params) {
        return io((Observable) apiService.subLeave(params));
    }

    public static Observable<BaseModel> subOrderProcurement(Map<String, Object> params) {
        return io(apiService.subOrderProcurement(params));
    }

    public static Observable<BaseModel> subPointShare(long point_id, int isSubmitWf, long org_id, long create_user, long maintain_user) {
        // Five positional arguments. org_id, create_user and maintain_user are all long, so
        // passing them in the wrong order still compiles; the order must match ApiService.
        return io(apiService.subPointShare(point_id, isSubmitWf, org_id, create_user, maintain_user));
    }

    public static Observable<BaseModel<Object>> subProductActivity(Map<String, Object> params) {
        // Already typed BaseModel<Object> without a cast, so the generics line up with ApiService
        // as declared.
        return io(apiService.subProductActivity(params));
    }

    public static Observable<BaseModel> updateActivity(Map<String, Object> params) {
        // Raw BaseModel reply, like the other update calls; callers check its code through
        // ActionRequest.call.
        return io(apiService.updateActivity(params));
    }
}
