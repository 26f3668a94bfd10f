// Stand-in for the resource class of the XEditText library (not the real library): the library ids
// the app names, pointing at the app's own ids of the same name.
package com.xw.repo;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int image = cn.lantarex.gcmc.app.R.id.image;
    }
}
