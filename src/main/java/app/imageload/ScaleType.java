/*
 * Package-private set of four ways to fit an image into its target bounds.
 */
package app.imageload;

enum ScaleType {
    FitXY,
    CenterCrop,
    FitCenter,
    CenterInside
}
