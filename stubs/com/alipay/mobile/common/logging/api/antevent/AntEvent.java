package com.alipay.mobile.common.logging.api.antevent;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's event reporting: send() writes the event as one log line in place
 * of the upload to the event server.
 */
public class AntEvent {
    private String eventId;
    private String bizType;
    private int loggerLevel;
    private final Map<String, String> extParams = new LinkedHashMap<>();

    public void send() {
        Log.i("AntEvent", "eventId=" + eventId + " bizType=" + bizType + " level=" + loggerLevel + " params=" + extParams);
    }

    public static class Builder {
        private final AntEvent event = new AntEvent();

        public void setEventID(String eventId) {
            event.eventId = eventId;
        }

        public void setBizType(String bizType) {
            event.bizType = bizType;
        }

        public void setLoggerLevel(int loggerLevel) {
            event.loggerLevel = loggerLevel;
        }

        public void addExtParam(String key, String value) {
            event.extParams.put(key, value);
        }

        public AntEvent build() {
            return event;
        }
    }
}
