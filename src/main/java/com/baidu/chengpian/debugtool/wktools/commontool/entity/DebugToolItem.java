/*
 * Describes one debug-menu entry, created through a fluent builder whose fields the item's
 * constructor copies.
 */
package com.baidu.chengpian.debugtool.wktools.commontool.entity;

public class DebugToolItem {

    public String identifier;
    public String name;
    public int iconResId;
    public String router;

    /**
     * Reads the builder's fields once, so later changes to the builder don't affect this item.
     */
    public DebugToolItem(Builder builder) {
        identifier = builder.identifier;
        name = builder.name;
        iconResId = builder.iconResId;
        router = builder.router;
    }

    public static final class Builder {
        public String identifier;
        public String name;
        public int iconResId;
        public String router;

        public Builder() {

        }

        public Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Left unset, the icon stays 0 and the router stays null, as in every item the presenter
         * creates.
         */
        public Builder iconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder router(String router) {
            this.router = router;
            return this;
        }

        /**
         * Each call makes a new item, so one builder can produce several items.
         */
        public DebugToolItem build() {
            return new DebugToolItem(this);
        }
    }
}
