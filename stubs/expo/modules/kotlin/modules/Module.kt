/*
 * Stand-in for Expo's Module (Expo is not served): a module builds its definition, and Expo hands
 * it the AppContext that carries the React context.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}
