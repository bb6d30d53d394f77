package com.cylerix.evocaflashcard.realm;

import android.content.Context;

import com.cylerix.evocaflashcard.App;

import io.realm.Realm;

public class MyRealm {

    /**
     * Returns the default Realm, initialising it through App on the first failure and retrying
     * once; the retry's exception is not caught.
     */
    public static Realm getRealm(Context context) {
        Realm realm;

        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception ignore) {
            App.initRealm(context);
            realm = Realm.getDefaultInstance();
        }

        return realm;
    }

}
