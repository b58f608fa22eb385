/*
 * Shows a full-screen, untitled purchase prompt with a close button, a shaking purchase button and
 * a don't-show-again checkbox, and starts a purchase of the first product the host MainActivity
 * has loaded. The checkbox is tied to the shouldShowPurchaseDialog flag in the autoClickerAS
 * preferences: onCreateView loads the flag inverted into the box, and onDismiss writes it back, so
 * the box state is saved whichever way the dialog closes. The purchase click dismisses the dialog,
 * checks the product list and the activity's billingClient, and then picks a buy-intent request
 * and an API level from the client's flags and the product's JSON. It waits up to five seconds for
 * the request's Bundle. It then either starts ProxyBillingActivity with the returned pending
 * intent or posts a ResultNotifier carrying the error.
 */
package purchase;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billingflow.BillingResults;
import billingflow.BuyIntentCallable;
import billingflow.BuyIntentExtraParamsCallable;
import billingflow.PurchaseResult;
import billingflow.ResultNotifier;

import billingsupport.ArrayReadOnlyList;
import billingsupport.BillingLogger;
import billingsupport.ReadOnlyList;
import billingsupport.ReadOnlyListIterator;

/**
 * Purchases work only when the host is a MainActivity, because the click handler reads its
 * skuDetailsList and billingClient; under any other host the purchase button just closes the
 * dialog.
 */
public class PurchaseDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView and read in onDismiss, so the view must have been created before
     * the dialog is dismissed.
     */
    public CheckBox dontShowCheckBox;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeats the no-title and transparent-background setup from onCreateDialog on the
        // dialog's window before the layout is inflated.
        getDialog().getWindow().requestFeature((int) Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        View view = inflater.inflate(R.layout.purchase_as_dialog, container, false);

        ImageView closeButton = (ImageView) view.findViewById(R.id.closeButton);
        dontShowCheckBox = (CheckBox) view.findViewById(R.id.cbDontShow);
        Button purchaseButton = (Button) view.findViewById(R.id.purchaseButton);

        // A missing preference defaults to true, so on first use the box starts unchecked; the box
        // always shows the inverse of the stored flag.
        boolean shouldShowPurchaseDialog = getContext().getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).getBoolean("shouldShowPurchaseDialog", true);
        dontShowCheckBox.setChecked(!shouldShowPurchaseDialog);
        // Closing only dismisses; the checkbox state is still saved by onDismiss.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

        // The animation is loaded with the activity as context and started once, when the view is
        // created.
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.purchase_as_button_animation);
        purchaseButton.startAnimation(shake);

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The dialog is closed before any check runs, so every outcome below, including
                // the early returns, leaves it closed.
                dismiss();
                // Any other host gets nothing but the dismissal above.
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    // Products may not be loaded yet: a null list, an empty list or a null first
                    // entry each show a message and stop before the billing client is touched.
                    if(activity.skuDetailsList == null || activity.skuDetailsList.isEmpty() || activity.skuDetailsList.get(0) == null){
                        activity.showMessage("Packages under Process");
                        return;
                    }
                    // Only the first loaded product is bought, and the request list is rebuilt to
                    // hold just that entry.
                    SkuDetails skuDetails = activity.skuDetailsList.get(0);
                    ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList <> ();
                    skuDetailsParamsList.add(skuDetails);
                    // The request list must be non-empty and contain no null before the flow
                    // parameters are built; breaking either rule throws IllegalArgumentException.
                    if (skuDetailsParamsList.isEmpty()){
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (skuDetailsParamsList.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // For several products, all must share the first one's type unless either side
                    // is play_pass_subs, and likewise share its packageName from the product JSON.
                    if (skuDetailsParamsList.size() > 1) {
                        SkuDetails firstSkuDetails = skuDetailsParamsList.get(0);
                        String firstSkuType = firstSkuDetails.getType();
                        int productsSize = skuDetailsParamsList.size();
                        for (int i = 0; i < productsSize; ++i) {
                            SkuDetails skuDetailsParams = skuDetailsParamsList.get(i);
                            if (!"play_pass_subs".equals(firstSkuType) && !"play_pass_subs".equals(skuDetailsParams.getType())) {
                                if (!firstSkuType.equals(skuDetailsParams.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                        }
                        String firstSkuPackageName = firstSkuDetails.b.optString("packageName");
                        int numOfSkus = skuDetailsParamsList.size();
                        for (int i = 0; i < numOfSkus; i++) {
                            SkuDetails productDetails = skuDetailsParamsList.get(i);
                            if (!"play_pass_subs".equals(firstSkuType) && !"play_pass_subs".equals(productDetails.getType())) {
                                if (!firstSkuPackageName.equals(productDetails.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                    }

                    // The flow parameters are filled directly. Only a comes from data: it is true
                    // when the first product's JSON has a non-empty packageName. The other fields
                    // are cleared, g gets a copy of the product list and f gets the empty list.
                    BillingFlowParams billingFlowParams = new BillingFlowParams();
                    billingFlowParams.a = !skuDetailsParamsList.get(0).b.optString("packageName").isEmpty();
                    billingFlowParams.b = null;
                    billingFlowParams.d = null;
                    billingFlowParams.c = null;
                    billingFlowParams.e = 0;
                    billingFlowParams.g = new ArrayList<>(skuDetailsParamsList);
                    billingFlowParams.h = false;
                    ReadOnlyListIterator skusWithSkuDetails = ReadOnlyList.SHARED_ITERATOR;
                    billingFlowParams.f = ArrayReadOnlyList.EMPTY;

                    BillingClientImpl billingFlowParams1 = activity.billingClient;
                    // If the client is not ready, CLIENT_NOT_READY is posted through a
                    // ResultNotifier unless the interrupt flag was set. Thread.interrupted also
                    // clears that flag.
                    if (!billingFlowParams1.isReady()) {
                        if (!Thread.interrupted()) {
                            billingFlowParams1.c.post(new ResultNotifier(0, billingFlowParams1, BillingResults.CLIENT_NOT_READY));
                        }
                        return;
                    }

                    // The request works on a copy of g, so the list used below is independent of
                    // the flow parameters object.
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(billingFlowParams.g);
                    ReadOnlyList productDetailsList = billingFlowParams.f;
                    Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
                    // firstSku is the single product checked above and so is never null here;
                    // firstProduct is null because f is the empty list.
                    SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
                    Iterator productIterator = productDetailsList.iterator();
                    c_2 firstProduct = (c_2) (productIterator.hasNext() ? productIterator.next() : null);
                    // The productId from the product JSON and its type are what both kinds of buy
                    // request name.
                    String skuTitle = firstSku.b.optString("productId");
                    String skuType = firstSku.getType();

                    // Stays null unless a check or the request fails; whatever it holds at the end
                    // is the result that gets posted.
                    PurchaseResult billingClientError = null;
                    // The checks run in order and the first failure wins. For example, a product
                    // of type subs while the client's h is false stops here with
                    // SUBSCRIPTIONS_NOT_SUPPORTED, before any later check.
                    if (skuType.equals("subs") && !billingFlowParams1.h) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                        billingClientError = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                    } else if ((billingFlowParams.h || billingFlowParams.b != null || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a) && !billingFlowParams1.j) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                        billingClientError = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                    } else if (skuDetailsList.size() > 1 && !billingFlowParams1.o) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                        billingClientError = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                    } else if (!productDetailsList.isEmpty() && !billingFlowParams1.p) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        billingClientError = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                    } else if (billingFlowParams1.r && !billingFlowParams1.j) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support alternative billing.");
                        billingClientError = BillingResults.ALTERNATIVE_BILLING_NOT_SUPPORTED;
                    } else {
                        Callable callable = null;
                        Handler handler = null;
                        if (billingFlowParams1.j) {
                            // Buy intent with extra params
                            boolean pendingPurchasesEnabled = billingFlowParams1.k;
                            // The client's k and q are read before the extras bundle is built,
                            // because enablePendingPurchases is sent only when both are true.
                            boolean pendingPurchasesSupported = billingFlowParams1.q;
                            String libraryVersion = billingFlowParams1.b;
                            int processorCount = BillingLogger.processorCount;
                            // Extras sent with the buy request. Each key is added only when its
                            // value is set, so unset options are left out rather than sent empty.
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            // A zero e leaves prorationMode out; e was set to 0 above, so it is
                            // omitted here.
                            int prorationMode = billingFlowParams.e;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                bundle.putString("accountId", billingFlowParams.b);
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                bundle.putString("obfuscatedProfileId", billingFlowParams.d);
                            }
                            if (billingFlowParams.h) {
                                bundle.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                bundle.putString("oldSkuPurchaseToken", billingFlowParams.c);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (pendingPurchasesEnabled && pendingPurchasesSupported) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            // The client's r adds enableAlternativeBilling; the check above
                            // already ensured j is set when r is.
                            if (billingFlowParams1.r) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            // Per-product lists are built in product order, so index i of each
                            // list refers to the same product. Each list is sent only if at least
                            // one entry is non-empty or non-zero, so a product with no offer data
                            // adds no offer keys.
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocId = false;
                                for (SkuDetails skuDetails2 : skuDetailsList) {
                                    // skuDetailsTokens skips empty values, unlike the other lists,
                                    // so its indexes need not line up with the products.
                                    if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                                    }
                                    // offerIdToken is tried first and offer_id_token second. For
                                    // example, JSON with only offer_id_token still fills the token
                                    // list, and SKU_OFFER_ID_TOKEN_LIST is then sent with that one
                                    // token.
                                    String offerIdToken = skuDetails2.b.optString("offerIdToken");
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = skuDetails2.b.optString("offer_id_token");
                                    }
                                    String offerId = skuDetails2.b.optString("offer_id");
                                    // optInt gives 0 for a missing key, so a product without
                                    // offer_type adds 0 and leaves hasOfferType false.
                                    int offerType = skuDetails2.b.optInt("offer_type");
                                    String serializedDocId = skuDetails2.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocId) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                // Products after the first are sent separately with their types,
                                // because the request itself names only the first; with the single
                                // product here this block is skipped.
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    for (int i = 1; i < skuDetailsList.size(); i++) {
                                        additionalSkus.add(skuDetailsList.get(i).b.optString("productId"));
                                        additionalSkuTypes.add(skuDetailsList.get(i).getType());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                if (productDetailsList.size() > 0) {
                                    c_2 productDetailsParams = (c_2) productDetailsList.get(0);
                                    throw null;
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // Offer tokens need the client's m. If the key is present without m,
                            // no request is made and OFFER_TOKENS_NOT_SUPPORTED is posted at the
                            // end.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingFlowParams1.m) {
                                billingClientError = BillingResults.OFFER_TOKENS_NOT_SUPPORTED;
                            } else {
                                boolean hasSkuPackageName;
                                // The first product's packageName is sent as skuPackageName, and
                                // hasSkuPackageName records this for the API level choice below.
                                if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    if (firstProduct != null) {
                                        throw null;
                                    }
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // If the host activity was started with a PROXY_PACKAGE extra,
                                // that package's name and installed versionName are forwarded. A
                                // package that is not installed is sent as "package not found"
                                // instead of failing the purchase.
                                Intent activityIntent = activity.getIntent();
                                if (activityIntent == null) {
                                    BillingLogger.logWarning("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                billingFlowParams1.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The API level is chosen by the first match: 17 when p is set and
                                // f is non-empty, 15 when n is set and a package name was sent, 9
                                // when k is set, otherwise 7 or 6 depending on the flow's h. For
                                // example, n false and k true gives 9.
                                int apiVersion;
                                if (billingFlowParams1.p && !productDetailsList.isEmpty()) {
                                    apiVersion = 17;
                                } else if (billingFlowParams1.n && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else if (billingFlowParams1.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = billingFlowParams.h ? 7 : 6;
                                }
                                // The request is built from the client, the level, the product id
                                // and type, the flow parameters and the bundle; it is passed to
                                // the client's g below together with the handler.
                                callable = new BuyIntentExtraParamsCallable(billingFlowParams1, apiVersion, skuTitle, skuType, billingFlowParams, bundle);
                                handler = billingFlowParams1.c;
                            }
                        } else {
                            // Without j, a plain buy-intent request is built from the product id
                            // and type only, and none of the extras above are sent.
                            callable = new BuyIntentCallable(billingFlowParams1, skuTitle, skuType);
                            handler = billingFlowParams1.c;
                        }
                        if (billingClientError == null) {
                            // Both the g call and the wait on the Future use 5000 ms, so the click
                            // waits here up to five seconds for the request's Bundle.
                            Future future = billingFlowParams1.g(callable, 5000L, null, handler);
                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero response code read from the returned Bundle is a
                                // failure: it is logged and posted with its debug message, and no
                                // purchase screen is launched.
                                int responseCode = BillingLogger.getResponseCode("BillingClient", buyIntentBundle);
                                String debugMessage = BillingLogger.getDebugMessage("BillingClient", buyIntentBundle);
                                if (responseCode != 0) {
                                    BillingLogger.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    PurchaseResult result = new PurchaseResult();
                                    result.responseCode = responseCode;
                                    result.debugMessage = debugMessage;
                                    // An interrupted thread skips the notification, and
                                    // Thread.interrupted clears the flag as it checks it.
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    billingFlowParams1.c.post(new ResultNotifier(0, billingFlowParams1, result));
                                    return;
                                }
                                // On code 0, the BUY_INTENT pending intent goes to
                                // ProxyBillingActivity, which the activity starts. The purchase
                                // outcome does not come back to this listener.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                                PurchaseResult okResult = BillingResults.OK;
                                return;
                            } catch (TimeoutException | CancellationException e) {
                                BillingLogger.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                billingClientError = BillingResults.TIMEOUT;
                            } catch (Exception e) {
                                BillingLogger.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                billingClientError = BillingResults.CLIENT_NOT_READY;
                            }
                        }
                    }
                    // Report the failure on the billing client's handler
                    if (!Thread.interrupted()) {
                        // Reached after a failed check, an offer-token refusal or a failed wait,
                        // so the posted error is never null; success and non-zero response codes
                        // have already returned.
                        billingFlowParams1.c.post(new ResultNotifier(0, billingFlowParams1, billingClientError));
                    }
                }
            }
        });
        return view;
    }

    /**
     * Runs after the dialog is created, so this full-screen size replaces the WRAP_CONTENT height
     * set in onCreateDialog(). The null check covers the case where the fragment has no dialog.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog on the activity with no title and a transparent window, so only the
        // inflated layout's own background shows.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Context context = getContext();
        // A checked box means the dialog should not be shown again, so it is saved as false.
        boolean shouldShowPurchaseDialog = !dontShowCheckBox.isChecked();

        SharedPreferences.Editor editor = context.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).edit();
        editor.putBoolean("shouldShowPurchaseDialog", shouldShowPurchaseDialog);
        // commit writes to disk before returning and reports success as a boolean, which is not
        // read here.
        editor.commit();
    }
}
