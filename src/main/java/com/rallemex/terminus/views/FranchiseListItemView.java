/*
 * A row view that inflates its layout into itself from either constructor, then shows one
 * FranchiseOrder when setFranchiseOrder is called.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.models.orderlist.dto.Product;

import java.util.Locale;

/**
 * One franchise order row.
 */
public class FranchiseListItemView extends LinearLayout {

    public TextView mOrderNoTv;
    public TextView mProductsTv;
    public TextView mPriceTv;

    public FranchiseListItemView(Context context) {
        super(context);
        initView();
    }

    public FranchiseListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.franchise_list_item_view, this);
        mOrderNoTv = findViewById(R.id.franchise_item_order_no);
        mProductsTv = findViewById(R.id.franchise_item_products);
        mPriceTv = findViewById(R.id.franchise_item_price);
    }

    /**
     * Shows the order number, a line per product ("name variant xquantity") and the products'
     * price times quantity summed; a missing quantity counts as 1, a missing price as 0.
     */
    public void setFranchiseOrder(FranchiseOrder order) {
        mOrderNoTv.setText(getContext().getString(R.string.franchise_order_no, order.getOrderId()));
        StringBuilder products = new StringBuilder();
        double total = 0;
        // The last non-null currency among the products is shown; amounts in other currencies are
        // summed as they are.
        String currency = "";
        if (order.getProducts() != null) {
            for (Product product : order.getProducts()) {
                // The default quantity of 1 is used in both the product text and the total.
                int quantity = product.getQuantity() != null ? product.getQuantity() : 1;
                // A newline goes only between product lines, never before the first.
                if (products.length() > 0) products.append('\n');
                products.append(getContext().getString(R.string.franchise_product, product.getName(),
                        product.getVariantName() != null ? product.getVariantName() : "", quantity));
                // For example, 12.50 x 2 plus a product with no price x 3 gives 25.00.
                if (product.getPrice() != null) total += product.getPrice() * quantity;
                if (product.getCurrency() != null) currency = product.getCurrency();
            }
        }
        mProductsTv.setText(products);
        // trim drops the trailing space when no currency was found, so 25.00 with no currency
        // reads "25.00"; no products give "0.00". The decimal separator follows the default
        // locale.
        mPriceTv.setText(String.format(Locale.getDefault(), "%.2f %s", total, currency).trim());
    }
}
