package g2

// Stand-ins for library internals (their obfuscated names are kept): c_2 maps a value to a code.
interface c_2 {
    fun d(value: k_2): Any?
}

open class k_2
