/*
 * Holds one ad entry read from JSON. Gson maps the keys ad_id, isEnabled and ad_title onto the
 * three fields, and callers read or change them through the getters and setters.
 */
package com.dortevo.miracast.chromecast.casttotv.advertisement;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the class and its members through code shrinking, so the fields and annotations Gson reads
 * by reflection stay in place.
 */
@Keep
public final class Ad {
    @Expose
    @SerializedName("ad_id")
    private String adId;
    @Expose
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @Expose
    @SerializedName("ad_title")
    private String adTitle;

    /**
     * Gson uses this no-argument constructor when one exists, so a key missing from the JSON
     * leaves its field at the empty string or false set here.
     */
    public Ad() {
        adId = "";
        isEnabled = false;
        adTitle = "";
    }

    public Ad(String adId, String adTitle, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adTitle, "adTitle");
        this.adId = adId;
        this.adTitle = adTitle;
        this.isEnabled = isEnabled;

    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getAdTitle() {
        return this.adTitle;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * A null argument makes the check throw before the field is touched, so this path never stores
     * null into adId.
     */
    public final void setAdId(String adId) {
        Intrinsics.checkNotNullParameter(adId, "<set-?>");
        this.adId = adId;
    }

    public final void setAdTitle(String adTitle) {
        Intrinsics.checkNotNullParameter(adTitle, "<set-?>");
        this.adTitle = adTitle;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Ad(adId='");
        sb.append(this.adId);
        sb.append("', isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", adTitle='");
        sb.append(this.adTitle);
        sb.append("')");
        return sb.toString();
    }
}
