/* Stand-in for the accessor interface Realm's annotation processor generates for VocaRealmEntry. */
package io.realm;

public interface VocaRealmEntryRealmProxyInterface {
    int realmGet$wordId();
    void realmSet$wordId(int value);
    int realmGet$lessonId();
    void realmSet$lessonId(int value);
    boolean realmGet$isFavorited();
    void realmSet$isFavorited(boolean value);
    boolean realmGet$isRemembered();
    void realmSet$isRemembered(boolean value);
}
