/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint (React Native is not served): the
 * New Architecture is never loaded here, so fabric stays off.
 */
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}
