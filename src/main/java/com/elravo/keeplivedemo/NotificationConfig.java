package com.elravo.keeplivedemo;

/** The resident notification's settings that the SDK config carries. */
public class NotificationConfig {
    public String channelId;
    public String title;
    public String content;
    public int smallIcon;
}
