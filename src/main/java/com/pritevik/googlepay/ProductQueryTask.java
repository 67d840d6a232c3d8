/*
 * A product details query that runs a given callback only when the query succeeds; the details are
 * not passed to the callback.
 */
package com.pritevik.googlepay;

import com.android.billingclient.api.ProductDetails;
import com.pritevik.googlepay.model.QueryProductTask;

import java.util.List;

public class ProductQueryTask extends QueryProductTask {
    public final Runnable callback;
    public ProductQueryTask(String type, List<String> list, Runnable value) {
        super(type, list);
        callback=value;
    }
    @Override
    public final void onResult(boolean succeeded, List<ProductDetails> productDetails) {
        if (succeeded) callback.run();
    }
}
