// Stand-in for the ad SDK's global ad-loading config bean (com.xm.ark ad core); it carries no settings.
package com.xm.ark.adcore.ad.loader.config;

public class GlobalConfigBean {
}
