/*
 * Describes one product-details query for a fixed type and list of ids. Running it passes the task
 * itself to queryProductDetails on the connection. A failure calls onResult with false and a null
 * list, and onResult does nothing until a subclass overrides it.
 */
package com.pritevik.googlepay.model;

import com.android.billingclient.api.ProductDetails;
import com.pritevik.googlepay.BillingManager.BillingConnection;
import com.pritevik.googlepay.BillingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Queries the details of products of one type; tasks for the same type and ids are equal. */
public class QueryProductTask implements BillingTask {
    private final String productType;
    private final List<String> products;

    public QueryProductTask(String productType, List<String> products) {
        this.productType = productType;
        // Copied, so later changes to the caller's list affect neither the query nor equals and
        // hashCode.
        this.products = new ArrayList<>(products);
    }

    public String getProductType() {
        return productType;
    }

    public List<String> getProducts() {
        return products;
    }

    /** Called with the details found; [succeeded] is false when none came back. */
    public void onResult(boolean succeeded, List<ProductDetails> productDetails) {
    }

    @Override
    public void run(BillingConnection billingConnection) {
        billingConnection.queryProductDetails(this);
    }

    @Override
    public void fail(int responseCode) {
        // The response code is not passed on, and the list is null rather than empty, so overrides
        // must handle null.
        onResult(false, null);
    }

    @Override
    public boolean equals(Object o) {
        // Order matters: ids a, b and ids b, a give unequal tasks.
        return o instanceof QueryProductTask && Objects.equals(productType, ((QueryProductTask) o).productType)
                && products.equals(((QueryProductTask) o).products);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productType, products);
    }
}
