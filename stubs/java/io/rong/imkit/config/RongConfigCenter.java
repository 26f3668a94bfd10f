// Stand-in for the RongCloud IM SDK (not the real library): holds the feature switches.
package io.rong.imkit.config;

public final class RongConfigCenter {

    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    private RongConfigCenter() {
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }
}
