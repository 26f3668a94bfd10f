package cn.lantarex.gcmc.app.homepage.api;

import com.hjq.http.config.IRequestApi;

/**
 * The hint words of the home search box; the filter goes in a JSON body set by the caller.
 */
public class SearchBoxConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/searchBoxConfig/query";
    }

    public static final class Bean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
