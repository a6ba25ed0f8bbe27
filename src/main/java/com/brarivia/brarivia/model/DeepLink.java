/*
 * Plain data holder for link strings, a target, a redirect id and a java.util.Date timestamp, with
 * no logic.
 */
package com.brarivia.brarivia.model;

import java.util.Date;

public class DeepLink {
    public String url;
    public String deeplink;
    public String target;
    public String appStoreRedirectId;
    public Date timestamp;
}
