/* Stand-in for the accessor interface Realm's annotation processor generates for LessonRealmEntry. */
package io.realm;

public interface LessonRealmEntryRealmProxyInterface {
    int realmGet$lessonId();
    void realmSet$lessonId(int value);
    int realmGet$topicId();
    void realmSet$topicId(int value);
    boolean realmGet$isFavorited();
    void realmSet$isFavorited(boolean value);
    boolean realmGet$isChallengeCompleted();
    void realmSet$isChallengeCompleted(boolean value);
    int realmGet$testPercent();
    void realmSet$testPercent(int value);
}
