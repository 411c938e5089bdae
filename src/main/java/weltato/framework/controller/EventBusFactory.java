package weltato.framework.controller;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus. MyApplication builds a fresh bus at start, so subscribers of an earlier
 * run are not kept.
 */
public class EventBusFactory {

    private static EventBus sBus;

    /**
     * Replaces any earlier bus, so subscribers registered on the old one get no more events.
     */
    public static synchronized void init() {
        sBus = EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .build();
    }

    public static synchronized EventBus getBus() {
        // Built on first use when getBus comes before init.
        if (sBus == null) {
            init();
        }
        return sBus;
    }
}
