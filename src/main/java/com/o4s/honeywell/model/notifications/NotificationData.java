/*
 * Maps a notification's content. Gson fills the fields by reflection, so there are only getters.
 * String fields and the files list are null when their keys are missing, and eventInfo is null for
 * notifications without an event.
 */
package com.o4s.honeywell.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a notification shows: texts, an optional link, attached files and, for events, the event
 * time.
 */
public class NotificationData {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("hyperlink")
    @Expose
    private String hyperlink;
    /**
     * Declared as java.util.List in full because the List class in this package, the notification
     * entry, would otherwise shadow it; null when no files key is sent.
     */
    @SerializedName("files")
    @Expose
    private java.util.List<File> files;
    @SerializedName("eventInfo")
    @Expose
    private EventInfo eventInfo;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public java.util.List<File> getFiles() {
        return files;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    /**
     * An attached file.
     */
    public static class File {
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Event start, epoch milliseconds.
     */
    public static class EventInfo {
        /**
         * A primitive long, so a missing start time reads as 0, which shows as the epoch start if
         * formatted without a check.
         */
        @SerializedName("startTime")
        @Expose
        private long startTime;

        public long getStartTime() {
            return startTime;
        }
    }
}
