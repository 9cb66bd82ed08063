package com.sollemex.data;

import com.sollemex.view.center.models.SvCenterModels;

/**
 * Holds no state; its one method reaches through the model's data to the page-center list.
 */
public final class PageCenterAccess {

    // Returns the page-center entry at the given position of the model's data.
    public static SvCenterModels.CenterData.PageData getPageCenterItem(SvCenterModels models, int index) {
        // Throws if getData() or getPageCenter() returns null, and the list's own bounds check
        // applies to index.
        return models.getData().getPageCenter().get(index);
    }
}
