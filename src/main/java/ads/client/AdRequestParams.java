/*
 * Holds one ad request's settings, copied out of an AdRequestBuilder at construction and
 * afterwards read through getters. Every field is final except lastUpdateTime, which changes only
 * through setLastUpdateTime. isTestDevice combines the request's own test device ids with the
 * global settings from MobileAds.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.common.DeviceUtils;

public final class AdRequestParams {
    public final String contentUrl;
    public final Bundle mediationExtras;
    public final List<String> keywords;
    public final String adUnitId;
    public final Set<String> testDeviceIds;
    public final int requestType;
    public final Map<Class<?>, Object> customTargeting;
    public final String requestAgent;
    public final boolean designedForFamilies;
    public final Bundle publisherExtras;
    public final Set<String> neighboringContentUrls;
    public final Set<String> categoryExclusions;
    /**
     * Stays 0 until setLastUpdateTime is called.
     */
    public long lastUpdateTime = 0L;
    public final int maxAdContentRating;
    public final String requestId;

    /**
     * The builder's sets and map are wrapped in read-only views rather than copied, so holders of
     * this object cannot modify them through it. The keywords list and the bundles are stored as
     * the builder returns them.
     */
    public AdRequestParams(AdRequestBuilder builder, ads.options.AdRequestOptions adRequestOptions) {
        this.contentUrl = AdRequestBuilder.getContentUrl(builder);
        this.keywords = AdRequestBuilder.getKeywords(builder);
        this.testDeviceIds = Collections.unmodifiableSet(AdRequestBuilder.getTestDeviceIds(builder));
        this.mediationExtras = AdRequestBuilder.getMediationExtras(builder);
        this.customTargeting = Collections.unmodifiableMap(AdRequestBuilder.getCustomTargeting(builder));
        this.adUnitId = AdRequestBuilder.getAdUnitId(builder);
        this.requestAgent = AdRequestBuilder.getRequestAgent(builder);
        this.requestType = AdRequestBuilder.getRequestType(builder);
        this.neighboringContentUrls = Collections.unmodifiableSet(AdRequestBuilder.getNeighboringContentUrls(builder));
        this.publisherExtras = AdRequestBuilder.getPublisherExtras(builder);
        this.categoryExclusions = Collections.unmodifiableSet(AdRequestBuilder.getCategoryExclusions(builder));
        this.designedForFamilies = AdRequestBuilder.isDesignedForFamilies(builder);
        this.requestId = AdRequestBuilder.getRequestId(builder);
        this.maxAdContentRating = AdRequestBuilder.getMaxAdContentRating(builder);
    }

    public final int getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public final int getRequestType() {
        return requestType;
    }

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }


    public final Bundle getPublisherExtras() {
        return publisherExtras;
    }

    public final Bundle getMediationExtras(Class<? extends Object> extrasClass) {
        // Per-adapter extras are stored under the fully qualified class name, so a class
        // pkg.FooAdapter is looked up under the key "pkg.FooAdapter". Bundle.getBundle returns
        // null when no such key exists.
        return mediationExtras.getBundle(extrasClass.getName());
    }


    public final Bundle getMediationExtrasBundle() {
        // Returns the stored bundle itself, not a copy, so changes the caller makes are seen by
        // this object.
        return mediationExtras;
    }


    public final ads.options.AdRequestOptions getAdRequestOptions() {
        return null;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final String getRequestAgent() {
        return requestAgent;
    }

    public final List<String> getKeywords() {
        // Returns a fresh copy on each call, so a caller that edits the list leaves the stored
        // keywords unchanged.
        return new ArrayList<>(keywords);
    }

    public final Set<String> getCategoryExclusions() {
        // Read-only view: add or remove throws UnsupportedOperationException.
        return categoryExclusions;
    }

    public final Set<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final boolean isDesignedForFamilies() {
        return designedForFamilies;
    }

    /**
     * Makes sure the SDK is initialized before reading this device's test id. The id is then
     * matched against this request's testDeviceIds set or the globally configured test
     * device ids.
     */
    public final boolean isTestDevice(Context context) {
        ads.api.TestDeviceSettings settings = MobileAds.getInstance().getSettings();
        AdsInitializer.ensureInitialized();
        String testDeviceId = DeviceUtils.getTestDeviceId(context);

        // The request's own set is checked first and the global list only if that misses. For
        // example, with testDeviceIds {"X"} and device id "X" the result is true without reading
        // the global list.
        return testDeviceIds.contains(testDeviceId) || settings.getTestDeviceIds().contains(testDeviceId);
    }
}
