/*
 * Connects the app to the Google Play Billing store, launches purchases, and sends bought or
 * restored purchases to the pay server, reporting each outcome to the registered IPayListener
 * objects. start builds the BillingClient once and creates a BillingConnection, which connects,
 * retries after a disconnect, and holds BillingTask queries in a queue until setup finishes. A
 * successful setup restores owned purchases, runs the queue and resumes any pending PayTask. A
 * purchase passes through applyRestoreStrategy and then startPurchase, which stores the restore
 * mode under a preference key and either restores an owned purchase or opens the store's purchase
 * flow. Results from that flow and from the queries reach handlePurchase, which filters them and
 * hands a PurchaseInfo to PayHttpClient.
 */
package com.pritevik.googlepay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.callbacks.MonthYearChangeListener;
import app.callbacks.MultiCallback;
import app.callbacks.PayActions;
import app.callbacks.PurchaseQueryCallback;

import android.content.Context;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pritevik.googlepay.listener.IOnPurchases;
import com.pritevik.googlepay.listener.IPayListener;
import com.pritevik.googlepay.listener.IRestoreStrategy;
import com.pritevik.googlepay.model.AckGoogleParams;
import com.pritevik.googlepay.model.PayParams;
import com.pritevik.googlepay.model.PayTask;
import com.pritevik.googlepay.model.QueryProductTask;
import com.pritevik.googlepay.model.UpOrDownParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * PaySDK holds the single instance and reaches it through its billingManager field.
 */
public class BillingManager {
    /**
     * Lets start build the client only once: a second call, even from another thread, fails
     * compareAndSet and returns.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Handler mainHandler = PayUtils.mainHandler;
    /**
     * Product details keyed by PayUtils.buildKey, e.g. "inapp:coins"; startPurchase launches
     * nothing for a product without an entry here.
     */
    public final ConcurrentHashMap<String, ProductDetails> productDetailsCache = new ConcurrentHashMap<>();
    /**
     * Product ids per product type; queryProductDetails adds an empty set for a type the first
     * time that type is queried.
     */
    public final ConcurrentHashMap<String, HashSet<String>> productIdsByType = new ConcurrentHashMap<>();
    /**
     * Set by startPurchase: true when the task's restore mode is 1.
     */
    public boolean restoring;
    public String packageName;
    /**
     * Type of the last product whose flow was launched; onPurchasesUpdated uses it as the type of
     * the purchases it receives.
     */
    public String productType;
    public String productId;
    /**
     * Written once by start; volatile so that threads other than the one that called start see the
     * built client.
     */
    public volatile BillingClient billingClient;
    public BillingConnection billingConnection;
    public final CopyOnWriteArrayList<IPayListener> listeners = new CopyOnWriteArrayList<>();
    public final PurchasesUpdatedListener purchasesUpdatedListener = this::onPurchasesUpdated;

    /**
     * Builds the store client once and starts connecting. Without a store (as under a test host)
     * setup fails, so nothing can be bought.
     */
    public final void start(Context context) {
        // Only the first call gets past this line; later calls keep the first context's package
        // name and client.
        if (!started.compareAndSet(false, true)) return;
        packageName = context.getPackageName();
        // Play Billing requires pending purchases to be enabled; a one-time purchase may then
        // arrive in the pending state, which handlePurchase ignores because it accepts only state
        // 1 (purchased).
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Building the connection starts connecting at once.
        billingConnection = new BillingConnection(billingClient);
    }

    /**
     * A launched purchase ends here: bought items are handled as new purchases of the launched
     * type, a user cancel and any failure go to the listeners.
     */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Each purchase counts as new, so listeners get onPurchased before the purchase is
            // checked and sent on.
            for (Purchase purchase : purchases) handlePurchase(purchase, productType, true, false);
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            for (IPayListener listener : listeners) listener.onCancel();
        } else {
            // Any other code, including OK with a null list, is reported with code -1 and the
            // store's response code.
            notifyFailure(null, -1, code, result.getDebugMessage());
        }
    }

    /**
     * Tracks the state of the store connection and defers BillingTask work until setup has
     * succeeded.
     */
    public class BillingConnection {
        /**
         * Automatic reconnects since the last successful setup, at most 3; retryConnect starts the
         * count again after it reaches 3.
         */
        public int retryCount;
        /**
         * Tasks waiting for setup; both outcomes of onBillingSetupFinished empty the queue.
         */
        public final ArrayList<BillingTask> queuedTasks = new ArrayList<>(1);
        /**
         * PayTask to start after setup; resumePendingPurchase reads it and clears it.
         */
        public PayTask pendingTask;
        public final BillingClient billingClient;
        /**
         * True while a startConnection call is waiting for its result; connect refuses to start
         * another meanwhile.
         */
        public boolean connecting = false;
        public boolean connected = false;
        /**
         * Posted after a disconnect; connect removes it when it is still waiting.
         */
        public final Runnable retryTask = this::connect;
        public final StateListener stateListener = new StateListener();

        public BillingConnection(BillingClient client) {
            if (client == null) throw new RuntimeException("BillingClient must not be Null!");
            billingClient = client;
            // Connecting starts as soon as the connection object exists.
            retryConnect();
        }
        // 重连
        public final void retryConnect() {
            // Example: after three automatic retries the count is 3, and the next enqueue sets it
            // to 0 so that a later disconnect can retry again.
            if (retryCount >= 3L) retryCount = 0;
            connect();
        }

        public class StateListener implements BillingClientStateListener {
            @Override
            public final void onBillingServiceDisconnected() {
                connected = false;
                connecting = false;
                // Up to three delayed retries; after that, only a new retryConnect call
                // reconnects.
                if (retryCount < 3L) {
                    retryCount++;
                    // Removing the earlier post keeps a single retry scheduled, 5 seconds out.
                    manager().mainHandler.removeCallbacks(retryTask);
                    manager().mainHandler.postDelayed(retryTask, 5000L);
                }
            }
            @Override
            public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // 0 is BillingResponseCode.OK.
                if (responseCode == 0) {
                    retryCount = 0;
                    connected = true;
                    connecting = false;
                    // connected is already true, so the restore queries run directly instead of
                    // joining the queue that the loop below walks.
                    manager().restorePurchases();
                    ArrayList<BillingTask> tasks = queuedTasks;
                    for (BillingTask task : tasks) {
                        // Each waiting task now runs its query on this connection.
                        if (task != null) task.run(BillingConnection.this);
                    }
                    tasks.clear();
                    // Runs after the queue, once the owned purchases have been requested.
                    resumePendingPurchase();
                } else {
                    manager().notifyFailure(null, -1, responseCode, "google pay connect fail = " + billingResult.getDebugMessage());
                    // Reuses the disconnect path to clear both flags and schedule a retry while
                    // fewer than three have run.
                    onBillingServiceDisconnected();
                    // Without a store the waiting tasks get their answer now instead of never.
                    ArrayList<BillingTask> tasks = new ArrayList<>(queuedTasks);
                    queuedTasks.clear();
                    for (BillingTask task : tasks) {
                        if (task != null) task.fail(responseCode);
                    }
                }
            }
        }

        // purchase history
        public final void queryPurchaseHistory(InAppQuery history) {
            // History records are turned into Purchase objects, so the listener gets the same type
            // as from queryPurchases. A RuntimeException from the client is printed, and the
            // listener is not called.
            try {
                billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(history.productType).build(),
                        (result, records) -> history.listener.onPurchases(result.getResponseCode(), history.productType, toPurchases(records)));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         * Asks for the purchases the user currently owns of one type; the listener gets the
         * store's response code, the type and the list.
         */
        public final void queryPurchases(PurchaseQuery task) {
            try {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(task.productType).build(),
                        (result, purchases) -> task.listener.onPurchases(result.getResponseCode(), task.productType, purchases));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        public final void enqueuePurchaseQuery(PurchaseQuery task) {
            // Queued before reconnecting: a setup that fails at once answers it.
            if (connected) queryPurchases(task);
            else queuedTasks.add(task);
            // When connected, this call returns at once inside connect; otherwise it starts
            // connecting or resets the retry count.
            retryConnect();
        }

        /**
         * Like enqueuePurchaseQuery, for the purchase history.
         */
        public final void enqueuePurchaseHistory(InAppQuery task) {
            if (connected) queryPurchaseHistory(task);
            else queuedTasks.add(task);
            retryConnect();
        }

        public final void queryProductDetails(QueryProductTask task) {
            String productType = task.getProductType();
            // Registers an empty id set the first time a type is queried; the set is not filled
            // here.
            HashSet<String> productSet = productIdsByType.get(productType);
            if (productSet == null) {
                productSet = new HashSet<>();
                productIdsByType.put(productType, productSet);
            }
            // Each product id is queried with the task's single product type.
            List<String> products = new ArrayList<>(task.getProducts());
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String product : products) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductType(productType).setProductId(product).build());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingClient.queryProductDetailsAsync(params, new MultiCallback(this, task, 2, productType));
        }
        public final void enqueueProductQuery(QueryProductTask productQueryTask) {
            if (connected) {
                queryProductDetails(productQueryTask);
            } else {
                ArrayList<BillingTask> tasks = queuedTasks;
                // A product query equal to one already queued is not queued again; purchase
                // queries have no such check.
                if (!tasks.contains(productQueryTask)) tasks.add(productQueryTask);
            }
            retryConnect();
        }
        public final void connect() {
            // Returns when setup has succeeded or is still in progress, so only one
            // startConnection call is waiting at a time.
            if (connected || connecting) return;
            connecting = true;
            // An explicit connect replaces any retry that is still scheduled.
            manager().mainHandler.removeCallbacks(retryTask);
            try {
                billingClient.startConnection(stateListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public final void resumePendingPurchase() {
            // A task whose activity is finishing is dropped, because its purchase flow could not
            // be shown.
            if (pendingTask != null && pendingTask.getActivity().isFinishing()) {
                pendingTask = null;
            }
            if (pendingTask == null) return;
            // Starts the purchase once the details of the product to buy are cached.
            androidx.core.util.Consumer<ProductDetails> onReady = details -> {
                // pendingTask is checked again because it may have been cleared before the details
                // arrived.
                if (details != null && pendingTask != null) {
                    BillingManager.startPurchase(manager(), pendingTask, details);
                    pendingTask = null;
                }
            };
            BillingManager manager = manager();
            String productType = pendingTask.getPayParams().getProductType();
            // Sends the pending task through the same restore step that PayTaskRunner uses.
            manager.applyRestoreStrategy(pendingTask, new PayActions(manager, onReady, 0, productType));
        }
        BillingManager manager() {
            return BillingManager.this;
        }
        public BillingManager getBillingManager() {
            return BillingManager.this;
        }
    }

    /**
     * Asks for owned subscriptions and owned in-app purchases, with one MultiCallback, result list
     * and done flag shared by both answers.
     */
    private void restorePurchases() {
        AtomicBoolean done = new AtomicBoolean();
        ArrayList<Pair<Purchase, String>> purchaseHistory = new ArrayList<>();
        MultiCallback callback = new MultiCallback(this, purchaseHistory, 0, done);
        billingConnection.enqueuePurchaseQuery(new PurchaseQuery("subs", callback, "RC"));
        billingConnection.enqueuePurchaseQuery(new PurchaseQuery("inapp", callback, "RC"));
    }
    /**
     * Restore mode 1 first collects the owned purchases of the task's type and gives them to
     * MonthYearChangeListener with the strategy; a null type gives it an empty list without a
     * query. Any other mode passes the product id straight to then.
     */
    public final void applyRestoreStrategy(PayTask payTask, PayActions then) {
        PayParams payParams = payTask.getPayParams();
        if (payParams.getRestoreMode() == 1) {
            IRestoreStrategy strategy = payParams.getRestoreStrategy();
            final String productType = payParams.getProductType();
            final MonthYearChangeListener consumer = new MonthYearChangeListener(this, payParams, strategy, then,1);
            if (productType == null) {
                consumer.accept(new ArrayList<>(0));
            } else {
                ArrayList<Object> merged = new ArrayList<>();
                final PurchaseQueryCallback callback = new PurchaseQueryCallback(merged, consumer, 1);
                billingConnection.enqueuePurchaseQuery(new PurchaseQuery(productType, callback, "query Cache"));
            }
        } else {
            then.accept(payParams.getProductId());
        }
    }
    /**
     * Restores the owned purchase of productId; noBon set skips purchases that are already
     * acknowledged.
     */
    public final void restorePurchases(String productType, String productId, boolean noBon) {
        if (productType == null) {
            // A null type fails at once with code -1001 and response code 0, without asking the
            // store.
            notifyFailure(new PayParams(null).productId(productId)
                    .restoreMode(1), -1001, 0, "Restore Purchase Fail");
            return;
        }
        // The purchase of productId among the owned ones is handled as a restore; without one the
        // restore fails with -1001.
        IOnPurchases listener = (code, type, purchases) -> {
            ArrayList<Pair<Purchase, String>> owned = new ArrayList<>();
            // A failed query or a null list leaves owned empty, so the failure below carries the
            // store's code.
            if (code == BillingClient.BillingResponseCode.OK && purchases != null) collectUnacknowledged(type, purchases, owned, noBon);
            for (Pair<Purchase, String> pair : owned) {
                if (pair.first.getProducts().contains(productId)) {
                    // Only the first owned purchase that contains productId is handled, and not as
                    // new, so onPurchased is not called.
                    handlePurchase(pair.first, pair.second, false, false);
                    return;
                }
            }
            notifyFailure(new PayParams(productType).productId(productId).restoreMode(1), -1001, code, "Restore Purchase Fail");
        };
        billingConnection.enqueuePurchaseQuery(new PurchaseQuery(productType, listener, "S"));
    }
    /**
     * Each listener receives only code and responseCode.
     */
    public final void notifyFailure(PayParams payParams, final int code, final int responseCode, String tag) {
        for (IPayListener listener : listeners) {
            listener.onPayFailed(code, responseCode);
        }
    }

    public static void startPurchase(BillingManager manager, PayTask task, ProductDetails details) {
        int restoreMode = task.getPayParams().getRestoreMode();
        // Example: subscriptions share the key "pay_purchase_subs", while in-app product "coins"
        // gets "pay_purchase_inapp_coins".
        String key = buildPurchaseKey(task.getPayParams().getProductType(), details.getProductId());
        PreferenceStore store = PreferenceStore.instance;
        // Mode 0 deletes the stored mode with a synchronous commit; any other mode is stored with
        // apply, so handlePurchase can read it when the purchase returns.
        if (restoreMode == 0) {
            synchronized (store) {
                store.initPrefs();
                store.editor.remove(key);
                store.editor.commit();
            }
        } else {
            store.initPrefs();
            store.editor.putInt(key, restoreMode);
            store.editor.apply();
        }

        manager.restoring = (restoreMode == 1);
        if (restoreMode == 1) {
            // A restore does not open the store's purchase screen; it searches the owned
            // purchases, including acknowledged ones.
            manager.restorePurchases(task.getPayParams().getProductType(), details.getProductId(), false);
        } else if (!task.getActivity().isFinishing()) {
            String productType = details.getProductType();
            String productId = details.getProductId();
            // the account id carries the user so the purchase can be matched to it later
            String accountId = "user=" + task.getUserId();
            String profileId = task.getProfileId();
            UpOrDownParams upOrDownParams = task.getUpOrDownParams();
            Activity activity = task.getActivity();
            // The cached details are used, not the details passed in; without a cached entry no
            // flow starts and no listener is told.
            ProductDetails cached = manager.productDetailsCache.get(PayUtils.buildKey(productType, productId));
            if (cached != null) {
                boolean isSubs = "subs".equals(cached.getProductType());
                List<ProductDetails.SubscriptionOfferDetails> offers = cached.getSubscriptionOfferDetails();
                // a subscription can only be bought through one of its offers
                if (!isSubs || offers != null && !offers.isEmpty()) {
                    BillingFlowParams.ProductDetailsParams.Builder productParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(cached);
                    if (isSubs) {
                        // The first offer's token is always used.
                        productParams.setOfferToken(offers.get(0).getOfferToken());
                    }
                    // Stored before launching, because onPurchasesUpdated has only these fields to
                    // know the type of what was bought.
                    manager.productType = productType;
                    manager.productId = productId;
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(productParams.build()))
                            .setObfuscatedAccountId(accountId)
                            .setObfuscatedProfileId(profileId);
                    // Replaces the subscription bought with the old token, using the given
                    // replacement mode.
                    if (upOrDownParams != null) {
                        flowBuilder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setSubscriptionReplacementMode(upOrDownParams.getMode())
                                .setOldPurchaseToken(upOrDownParams.getOldProductToken())
                                .build());
                    }
                    // The outcome arrives later in onPurchasesUpdated.
                    int launchResult = manager.billingClient.launchBillingFlow(activity, flowBuilder.build()).getResponseCode();
                }
            }
        }
    }
    public static String buildPurchaseKey(String productType, String productId) {
        // Subscriptions ignore productId, so all of them share one key; other types get one key
        // per product.
        if ("subs".equals(productType)) return "pay_purchase_" + productType;
        return "pay_purchase_" + productType + "_" + productId;
    }

    /**
     * Adds purchases in the purchased state (1), each paired with productType. When noBon is set, acknowledged
     * purchases are skipped.
     */
    public static void collectUnacknowledged(String productType, @NonNull List<Purchase> purchaseList, List<Pair<Purchase, String>> mergedOneAndCache, boolean noBon) {
        for (Purchase purchase : purchaseList) {
            // State 1 is purchased; pending purchases and null entries are skipped.
            if (purchase == null || purchase.getPurchaseState() != 1) continue;
            if (purchase.isAcknowledged() && noBon) continue;
            mergedOneAndCache.add(new Pair<>(purchase, productType));
        }
    }

    // handles a purchased item and reports it when it still needs processing
    public final void handlePurchase(Purchase purchase, String productType, boolean isNewPurchase, boolean bonSubs) {
        // Ends without a callback for a null purchase, an empty type or a state other than
        // purchased.
        if (purchase == null || TextUtils.isEmpty(productType) || purchase.getPurchaseState() != 1) return;
        AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
        // Without account identifiers the id is "", which isCurrentUser rejects.
        String purchaseAccount = (identifiers != null) ? identifiers.getObfuscatedAccountId() : "";
        if (isNewPurchase){
            // Runs before the checks below, so onPurchased can fire for a purchase that is then
            // dropped.
            for (IPayListener cb : listeners) cb.onPurchased();
        }
        // The key uses only the first product of the purchase.
        String pref = buildPurchaseKey(productType, purchase.getProducts().get(0));
        PreferenceStore store = PreferenceStore.instance;
        int restoreMode;
        synchronized (store) {
            store.initPrefs();
            // Defaults to 0 when startPurchase stored no mode for this key.
            restoreMode = store.prefs.getInt(pref, 0);
        }
        // A restore (mode 1) skips the owner check; otherwise the account id must be
        // "user=<current user id>", as startPurchase sets it, and bonSubs lets a subscription pass
        // without it.
        if (restoreMode != 1) {
            if ("subs".equals(productType) && !bonSubs && !PayUtils.isCurrentUser(purchaseAccount)) return;
            if ("inapp".equals(productType) && !PayUtils.isCurrentUser(purchaseAccount)) return;
        }
        // An acknowledged purchase goes on only when restoring or when bonSubs is set; otherwise
        // it ends here without a callback.
        if (!purchase.isAcknowledged() || restoreMode == 1 || bonSubs) {
            PurchaseInfo purchaseInfo = buildPurchaseInfo(purchase, restoreMode, productType);
            // The server's reply decides the confirmed flag passed to the listeners.
            PayHttpClient.enqueueRequest(purchaseInfo, data -> notifyServerResult(isConfirmed(data), purchaseInfo));
        }
    }

    /** Status 0 from the pay server confirms a purchase; anything else, or no reply, rejects it. */
    public static boolean isConfirmed(ConfigData data) {
        return data != null && data.status == 0;
    }

    public final void notifyServerResult(boolean confirmed, PurchaseInfo info) {
        // Listeners get the product id, type and token of the purchase the server answered for.
        AckGoogleParams params = new AckGoogleParams(info.productId, info.productType, info.purchaseToken);
        for (IPayListener listener : listeners) listener.onServerConfirmed(confirmed, params);
    }

    /** History records as purchases; a record that does not parse is left out. */
    static List<Purchase> toPurchases(List<PurchaseHistoryRecord> records) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        // A null list gives an empty list.
        if (records == null) return purchases;
        for (PurchaseHistoryRecord record : records) {
            try {
                purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return purchases;
    }
    public final PurchaseInfo buildPurchaseInfo(Purchase purchase, int restoreMode, String productType) {
        if (purchase == null) return null;
        String pkg = purchase.getPackageName();
        // Falls back to the app's own package name when the purchase has none.
        if (TextUtils.isEmpty(pkg)) pkg = packageName;
        String orderId = purchase.getOrderId();
        // An empty order id is sent as the text "null".
        if (TextUtils.isEmpty(orderId)) orderId = null;
        if (TextUtils.isEmpty(orderId)) orderId = "null";
        String token = purchase.getPurchaseToken();
        String developerPayload = purchase.getDeveloperPayload();
        // Only the first product id is sent, and the user id is read from PaySDK at this moment.
        return new PurchaseInfo(pkg, purchase.getProducts().get(0), token, orderId, developerPayload, restoreMode, productType, PaySDK.instance.userId);
    }
}
