package com.brimelor.hua.bean;

/**
 * An entry of HomePlaza.tagList; no caller reads its fields, so the parser skips them.
 */
public class TagList {
}
