/*
 * Pairs a string id with a Boolean status; the status is boxed, so it may be null and throws
 * NullPointerException if unboxed while null.
 */
package com.sollemex.info;

public class StatusInfo {
    public String strId;
    public Boolean booStatus;

    public StatusInfo(String strId, Boolean booStatus) {
        this.strId = strId;
        this.booStatus = booStatus;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public Boolean getBooStatus() {
        return booStatus;
    }

    public void setBooStatus(Boolean booStatus) {
        this.booStatus = booStatus;
    }
}
