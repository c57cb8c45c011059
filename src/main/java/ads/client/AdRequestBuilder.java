/*
 * Holds the parts of an ad request. Callers set the public fields or fill the collections in
 * place, and each static getter returns the builder's own object, so a change made through a
 * returned collection lands in the builder. The collections are final and start empty, so those
 * getters never return null. The strings may be null, and the ints and the boolean default to 0
 * and false.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What an ad request is built from; AdRequestParams takes its snapshot through the getters. */
public final class AdRequestBuilder {
    public String contentUrl;
    /**
     * The list keeps insertion order and duplicates. The HashSets below drop duplicates and keep
     * no order, so adding the same test device id twice leaves one entry.
     */
    public final List<String> keywords = new ArrayList<>();
    public final Set<String> testDeviceIds = new HashSet<>();
    public final Bundle mediationExtras = new Bundle();
    /**
     * Holds one value per class key, so a second put for the same class replaces the first.
     */
    public final Map<Class<?>, Object> customTargeting = new HashMap<>();
    public String adUnitId;
    public String requestAgent;
    public int requestType;
    public final Set<String> neighboringContentUrls = new HashSet<>();
    public final Bundle publisherExtras = new Bundle();
    public final Set<String> categoryExclusions = new HashSet<>();
    public boolean designedForFamilies;
    public String requestId;
    public int maxAdContentRating;

    /**
     * Every getter dereferences its argument, so a null builder throws NullPointerException.
     */
    public static String getContentUrl(AdRequestBuilder builder) {
        return builder.contentUrl;
    }

    public static List<String> getKeywords(AdRequestBuilder builder) {
        return builder.keywords;
    }

    public static Set<String> getTestDeviceIds(AdRequestBuilder builder) {
        return builder.testDeviceIds;
    }

    public static Bundle getMediationExtras(AdRequestBuilder builder) {
        return builder.mediationExtras;
    }

    public static Map<Class<?>, Object> getCustomTargeting(AdRequestBuilder builder) {
        return builder.customTargeting;
    }

    public static String getAdUnitId(AdRequestBuilder builder) {
        return builder.adUnitId;
    }

    public static String getRequestAgent(AdRequestBuilder builder) {
        return builder.requestAgent;
    }

    public static int getRequestType(AdRequestBuilder builder) {
        return builder.requestType;
    }

    public static Set<String> getNeighboringContentUrls(AdRequestBuilder builder) {
        return builder.neighboringContentUrls;
    }

    public static Bundle getPublisherExtras(AdRequestBuilder builder) {
        return builder.publisherExtras;
    }

    public static Set<String> getCategoryExclusions(AdRequestBuilder builder) {
        return builder.categoryExclusions;
    }

    public static boolean isDesignedForFamilies(AdRequestBuilder builder) {
        return builder.designedForFamilies;
    }

    public static String getRequestId(AdRequestBuilder builder) {
        return builder.requestId;
    }

    public static int getMaxAdContentRating(AdRequestBuilder builder) {
        return builder.maxAdContentRating;
    }
}
