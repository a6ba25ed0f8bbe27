/*
 * Callback contract exposing a single no-argument action hook.
 */
package com.brarivia.brarivia.ui.gallery

interface GalleryCallback {
  fun onAction()
}
