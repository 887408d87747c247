/*
 * Holds one application's settings as a plain serializable bean: display texts and images, date
 * and time formats, home-screen styling numbers, navigation and container codes, and on/off flags
 * for sign-in options and optional features. Each field is written only through its setter and
 * read only through its getter. There are no checks, defaults or derived values, so a caller reads
 * back exactly what was set. Fields never set keep Java defaults: null for the strings and the id,
 * 0 for the ints and false for the flags.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Every field is a String, Long, int or boolean, so the whole object can go through standard Java
 * serialization with no extra handling.
 */
public class AppConfig implements Serializable {
    private String theme;
    /**
     * Boxed Long, so an id that was never set reads as null rather than 0, and code that unboxes
     * it must check for null first.
     */
    private Long id;
    private String token;
    /**
     * The date and time format strings are kept as plain text; nothing here parses or validates
     * them.
     */
    private String dateFormat;
    private String timeFormat;
    private String version;
    private String banner;
    private String bannerLarge;
    private String title;
    private String subtitle;
    private String intro;
    private String name;
    private String homeFontColor;
    /**
     * These four ints are stored as given, with no range check, so negative or very large values
     * are kept. An unset one reads 0, which a reader cannot tell apart from an explicit 0.
     */
    private int homeFontOrientation;
    private int homeIconScale;
    private int commIconScale;
    private int containerType;
    /**
     * Read through isContent rather than a get-prefixed getter, as for every boolean here.
     */
    private boolean content;

    private String contentLabel;
    /**
     * The navigation code is an int with no allowed range enforced in this class.
     */
    private int navType;

    private  String domain;
    /**
     * Each sign-in and feature flag below defaults to false, so an instance built without calling
     * its setter reports the option as off.
     */
    private boolean allowManualAuth;
    private boolean allowGoogleAuth;
    private boolean allowFacebookAuth;
    private boolean allowRegister;
    private boolean allowRemember;
    private boolean allowDismiss;
    private boolean allowSaveSession;
    private boolean allowAvatar;
    private boolean showWelcomePage;
    private boolean showChannelsList;
    private boolean allowIntegratedAuth;
    private boolean allowGamification;
    private boolean allowReferals;

    /**
     * Getters and setters marked final cannot be overridden by a subclass, while the unmarked ones
     * can. Changing that mix changes what a subclass is allowed to customise.
     */
    public final String getTheme() {
        return theme;
    }

    public final Long getId() {
        return id;
    }

    public final String getToken() {
        return token;
    }

    public final String getDateFormat() {
        return dateFormat;
    }

    public final String getTimeFormat() {
        return timeFormat;
    }

    public final String getVersion() {
        return version;
    }

    public final String getBanner() {
        return banner;
    }

    public final String getBannerLarge() {
        return bannerLarge;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getIntro() {
        return intro;
    }

    public final String getName() {
        return name;
    }

    /**
     * The colour is a String kept as given; its format is not checked here.
     */
    public String getHomeFontColor() {
        return homeFontColor;
    }

    public int getHomeFontOrientation() {
        return homeFontOrientation;
    }

    public int getHomeIconScale() {
        return homeIconScale;
    }

    public int getCommIconScale() {
        return commIconScale;
    }

    public int getContainerType() {
        return containerType;
    }

    public boolean isContent() {
        return content;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public final int getNavType() {
        return navType;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isAllowManualAuth() {
        return allowManualAuth;
    }

    /**
     * Written on one line but behaves like the other getters, returning the stored flag.
     */
    public boolean isAllowGoogleAuth() { return allowGoogleAuth; }

    public boolean isAllowFacebookAuth() { return allowFacebookAuth; }

    public final boolean isAllowRegister() {
        return allowRegister;
    }

    public final boolean isAllowRemember() {
        return allowRemember;
    }

    public boolean isAllowDismiss() {
        return allowDismiss;
    }

    public final boolean isAllowSaveSession() {
        return allowSaveSession;
    }

    public boolean isAllowAvatar() {
        return allowAvatar;
    }

    public boolean isShowWelcomePage() {
        return showWelcomePage;
    }

    public boolean isShowChannelsList() {
        return showChannelsList;
    }

    public final boolean isAllowIntegratedAuth() {
        return allowIntegratedAuth;
    }

    public boolean isAllowGamification() {
        return allowGamification;
    }

    public boolean isAllowReferals() {
        return allowReferals;
    }

    /**
     * Setters only assign. A null string or an out-of-range number is stored as is and comes back
     * unchanged from the matching getter.
     */
    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setBannerLarge(String bannerLarge) {
        this.bannerLarge = bannerLarge;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public void setHomeFontColor(String homeFontColor) {
        this.homeFontColor = homeFontColor;
    }

    public void setHomeFontOrientation(int homeFontOrientation) {
        this.homeFontOrientation = homeFontOrientation;
    }

    public void setHomeIconScale(int homeIconScale) {
        this.homeIconScale = homeIconScale;
    }

    public void setCommIconScale(int commIconScale) {
        this.commIconScale = commIconScale;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    /**
     * Final like the getter, so a subclass cannot intercept writes to the navigation code.
     */
    public final void setNavType(int navType) {
        this.navType = navType;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public final void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * The domain is stored as given, with no trimming or format check.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAllowManualAuth(boolean allowManualAuth) {
        this.allowManualAuth = allowManualAuth;
    }

    public void setAllowGoogleAuth(boolean allowGoogleAuth) {
        this.allowGoogleAuth = allowGoogleAuth;
    }

    /**
     * Assigns the flag as given; it has no final modifier, so a subclass may override it, unlike
     * setAllowRegister below.
     */
    public void setAllowFacebookAuth(boolean allowFacebookAuth) { this.allowFacebookAuth = allowFacebookAuth; }

    public final void setAllowRegister(boolean allowRegister) { this.allowRegister = allowRegister;}

    public final void setAllowRemember(boolean allowRemember) {
        this.allowRemember = allowRemember;
    }

    public void setAllowDismiss(boolean allowDismiss) {
        this.allowDismiss = allowDismiss;
    }

    public final void setAllowSaveSession(boolean allowSaveSession) { this.allowSaveSession = allowSaveSession;}

    public void setAllowAvatar(boolean allowAvatar) {
        this.allowAvatar = allowAvatar;
    }

    public void setShowWelcomePage(boolean showWelcomePage) {
        this.showWelcomePage = showWelcomePage;
    }

    public void setShowChannelsList(boolean showChannelsList) {
        this.showChannelsList = showChannelsList;
    }

    /**
     * Final, matching its getter, so this flag's accessors cannot be overridden, unlike the
     * gamification and referral ones below.
     */
    public final void setAllowIntegratedAuth(boolean allowIntegratedAuth) {
        this.allowIntegratedAuth = allowIntegratedAuth;
    }

    public void setAllowGamification(boolean allowGamification) {
        this.allowGamification = allowGamification;
    }

    public void setAllowReferals(boolean allowReferals) {
        this.allowReferals = allowReferals;
    }
}
