/*
 * Navigation events with two data-less cases, Back and Close.
 */
package com.brarivia.brarivia.login.viewmodel

sealed class NavigationEvent {
    object Back : NavigationEvent()
    object Close : NavigationEvent()
}
