/* Stand-in for Realm's generated-proxy marker (io.realm.internal); no stand-in model implements it. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
