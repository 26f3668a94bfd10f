/*
 * Holds the Application passed to init and a debug flag; getApplication throws a RuntimeException
 * when called before init.
 */
package cn.lantarex.gcmc.app.utils

import android.app.Application

object NetworkConfig {

    private var mApplication: Application? = null

    fun init(application: Application) {
        mApplication = application
    }

    /**
     * @return application
     */
    fun getApplication(): Application {
        if (mApplication == null)
            throw RuntimeException("Please init in Application#onCreate first.")
        return mApplication!!
    }

    var debug = false

    fun openDebug() {
        debug = true
    }
}
