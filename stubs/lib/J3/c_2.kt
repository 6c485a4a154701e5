package J3

// Stand-ins for library internals (their obfuscated names are kept): c_2 is the one shared
// registrar, created on first use; b_2 publishes the library versions (a_2) with it.
class c_2(val kind: Int) {
    companion object {
        @JvmField
        var b: c_2? = null
    }
}

class b_2(val libraryVersions: Set<*>, val registrar: c_2?)

open class a_2
