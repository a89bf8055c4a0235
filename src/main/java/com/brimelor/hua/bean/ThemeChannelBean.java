package com.brimelor.hua.bean;

/**
 * A theme channel entry in channel lists; no caller reads its fields, so the parser skips them.
 */
public class ThemeChannelBean {
}
