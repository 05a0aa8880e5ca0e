// Stand-in for the Firebase client's FirebaseMessaging: instead of asking Google's servers,
// it keeps the set of topics this device follows, which a run can read with getTopics.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        // Takes any name as given; Firebase throws IllegalArgumentException for a name outside its
        // topic format.
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    public Set<String> getTopics() {
        return topics;
    }
}
