/*
 * Returns the product entry at index in the model's price list; no bounds check happens here.
 */
package app.store;

import com.sollemex.view.lgsdk.models.SvInAppDataModels;

public final class PriceListAccessor {

    public static SvInAppDataModels.Data.ProductList getPriceAt(SvInAppDataModels dataModel, int index) {
        return dataModel.getData().getPriceList().get(index);
    }
}
