// Stand-in for the RongCloud IM SDK (not the real library): chat feature switches.
package io.rong.imkit.config;

public class FeatureConfig {

    public boolean rc_set_java_script_enabled = true;
}
