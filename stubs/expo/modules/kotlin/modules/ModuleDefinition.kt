/*
 * Stand-in for Expo's module definition DSL (Expo is not served): it keeps the module's name and
 * each function it declares, which Expo calls by name with JavaScript's arguments.
 */
package expo.modules.kotlin.modules

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name: String? = null
    private set
  val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  @Suppress("UNCHECKED_CAST")
  fun <P0, R> Function(name: String, body: (P0) -> R) {
    functions[name] = { args -> body(args[0] as P0) }
  }
}
