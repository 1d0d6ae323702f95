/*
 * Serves as the receiver namespace for the drawable resource extension properties.
 */
package app.drawables

internal object DrawableScope
