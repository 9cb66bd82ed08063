/*
 * Copies the price_TH of the first entry in newList onto every entry of the held list with the
 * same product_id, editing that list in place. Other entries of newList are ignored, and an empty
 * newList throws IndexOutOfBoundsException.
 */
package com.sollemex.view.center

import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels

import java.util.ArrayList

import app.billing.InAppPurchaseManager

class ProductPriceRefresher(private val list: ArrayList<SvInAppDataModels.Data.ProductList>) : InAppPurchaseManager.ProductDataListener {
    override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
        for (index in 0 until list.size) {
            if (list[index].product_id == newList[0].product_id) {
                list[index].price_TH = newList[0].price_TH
            }
        }
        SvConst.loge("SvInAppDialogFragment", "newList.size : ${newList.size}")
        SvConst.loge("SvInAppDialogFragment", "newList[0].price_TH : ${newList[0].price_TH}")
    }
}
