package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's hit builders, which are not rebuilt here.
 */
public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        /** Sets the category. */
        public EventBuilder a(String category) {
            hit.put("category", category);
            return this;
        }

        /** Sets the action. */
        public EventBuilder b(String action) {
            hit.put("action", action);
            return this;
        }

        /** Sets the label. */
        public EventBuilder c(String label) {
            hit.put("label", label);
            return this;
        }

        /** The event's fields. */
        public Map<String, String> a() {
            return hit;
        }
    }
}
